/*
 * Tests two rules of MineViewModel without the app's own Application. A @Before step puts the
 * Robolectric application into the static context the app code reads and initialises two utility
 * singletons with it. One test stores a user as JSON in UserPreferencesUtils and loads it into the
 * view model. It then edits the copy from getNeedEditUser one field at a time, checking what
 * checkUserChange reports. The other test feeds upLoadImage three files and counts the failure and
 * success messages posted on EventBus.
 */
package com.ralnozo.musician.module.home.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.google.gson.Gson;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.message.user.UserAvatarUploadFailMsg;
import com.ralnozo.musician.message.user.UserAvatarUploadSuccessMsg;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.utils.MusicianUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The rules the profile editor rests on: what counts as a change, and which avatars are sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineViewModelTest {

    /**
     * Holds the upload messages in order of arrival, both kinds together, so their count and
     * positions can be checked.
     */
    private final List<Object> received = new ArrayList<>();

    @Subscribe
    public void onUploadFail(UserAvatarUploadFailMsg msg) {
        received.add(msg);
    }

    @Subscribe
    public void onUploadSuccess(UserAvatarUploadSuccessMsg msg) {
        received.add(msg);
    }

    @Before
    public void context() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The @Config here uses a plain Application, so the static sContext is set by reflection
        // to the Robolectric application.
        Field context = MusicianApplicationLike.class.getDeclaredField("sContext");
        context.setAccessible(true);
        context.set(null, app);
        // Both utilities are given the same application before each test, ahead of any
        // MineViewModel use.
        MusicianUtils.init(app);
        UserPreferencesUtils.init(app);
    }

    @Test
    public void onlyRealEditsCountAsChanges() {
        // Gson maps the JSON keys to User's fields; this user has gender 1, a birth value, an
        // avatar and one favourite genre, but no achievement, experience or signature.
        User stored = new Gson().fromJson("{\"uid\":\"201\",\"un\":\"听风的人\",\"gender\":\"1\",\"area\":\"北京\","
                + "\"birth\":757353600,\"avatar_url\":\"a.png\",\"fav_genre_info\":[{\"genre_id\":\"1\"}]}", User.class);
        // The user is stored as JSON in preferences, and getUserFromNatvie reads it back from
        // there.
        UserPreferencesUtils.getInstance().setUser(new Gson().toJson(stored));
        MineViewModel vm = new MineViewModel();
        vm.getUserFromNatvie();
        vm.createEditUser();
        // Edits go to this user, and the asserts show checkUserChange weighing it against the
        // stored one.
        User edit = vm.getNeedEditUser();
        // Right after createEditUser nothing differs, so there is no change.
        assertFalse(vm.checkUserChange());
        // Achievement or experience added where the server had none is a change to send.
        edit.setAchievement("年度新人");
        // The stored user had no achievement, so any value counts.
        assertTrue(vm.checkUserChange());
        edit.setAchievement(null);
        edit.setExperience("巡演十场");
        // Achievement is reset to null first, so only the experience differs here.
        assertTrue(vm.checkUserChange());
        edit.setExperience(null);
        // A signature set where there was none is a change; undoing it is not.
        edit.setSignature("");
        // An empty signature where the stored one is null still counts as a change.
        assertTrue(vm.checkUserChange());
        edit.setSignature(null);
        // With every edited field back to its stored value, no change is reported.
        assertFalse(vm.checkUserChange());
        edit.setGender("2");
        // Stored gender is 1, so 2 is a change.
        assertTrue(vm.checkUserChange());
        edit.setGender("1");
        // Gender is restored first, so only birth differs: 0 against the stored value.
        edit.setBirth(0);
        assertTrue(vm.checkUserChange());
    }

    @Test
    public void avatarsThatAreMissingTooLargeOrNoImagesAreNotUploaded() throws Exception {
        EventBus.getDefault().register(this);
        try {
            File dir = RuntimeEnvironment.getApplication().getCacheDir();
            MineViewModel vm = new MineViewModel();
            // Not an image: refused before any upload, nothing announced.
            File notes = new File(dir, "notes.txt");
            // Creates an empty file with a .txt name; it has no content and no image type.
            new RandomAccessFile(notes, "rw").close();
            vm.upLoadImage(Uri.fromFile(notes));
            // The text file posts neither a failure nor a success message.
            assertTrue(received.isEmpty());
            // Missing, or 10 MB and more: the upload fails at once.
            vm.upLoadImage(Uri.fromFile(new File(dir, "gone.png")));
            // The missing gone.png posts one message at once.
            assertEquals(1, received.size());
            File big = new File(dir, "big.jpg");
            try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
                // 10 * 1024 * 1024 = 10485760 bytes, exactly the smallest size refused; setLength
                // gives the file that length without writing data.
                f.setLength(10 * 1024 * 1024);
            }
            vm.upLoadImage(Uri.fromFile(big));
            assertEquals(2, received.size());
            // The oversized file's message is a failure, not a success.
            assertTrue(received.get(1) instanceof UserAvatarUploadFailMsg);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
