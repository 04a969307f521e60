/*
 * Drives profile editing from the Mine tab through to the server. Each field opens its own
 * sub-screen, popup or picker on top of `UserEditActivity`. Results reach that page either
 * directly or by relaying an activity result back to it, as the avatar does. Saving is tried first
 * with a nickname the server refuses and then with an accepted one. The saved user is then read
 * from the Mine view model, which the tab refreshes from the server. The helpers `open`, `start`
 * and `clickText` turn a click into the next started screen or the first visible text button.
 */
package com.ralnozo.musician.module.user;

import static com.ralnozo.musician.AppHost.all;
import static com.ralnozo.musician.AppHost.first;
import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lyft.android.scissors.CropView;
import com.ralnozo.core.extra.flowlayout.TagFlowLayout;
import com.ralnozo.core.extra.pickerview.lib.WheelView;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicEditorAppTest;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.setting.photo.ImageActivity;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * From the Mine tab the user edits the profile (nickname, signature, gender, area, birthday,
 * favourite genres, a cropped avatar uploaded to the upload host), saves, and the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class UserEditAppTest {

    /**
     * Runs after each test, through the shared host.
     */
    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void editedProfileIsSavedOnTheServer() throws Exception {
        Application app = AppHost.start();
        // Signs in as the seeded account before Home is created, so the Mine tab loads that user.
        AppHost.logIn("13800000001");
        settle(1000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        home.findViewById(R.id.flTabMine).performClick();
        settle(2000);
        home.findViewById(R.id.tv_edit).performClick();
        // The edit button starts the editor, which is built from the intent Home started.
        UserEditActivity edit = start(home, UserEditActivity.class);
        settle(1000);

        // Signature and nickname through the text editor; an empty nickname is refused.
        UserEditContentActivity content = open(edit, R.id.layout_signature, UserEditContentActivity.class);
        // The spaces around the signature are trimmed on save: the server returns "新的签名" at the
        // end.
        first(content.getWindow().getDecorView(), EditText.class).setText("  新的签名 ");
        content.findViewById(R.id.tvPublish).performClick();
        // A non-empty signature closes the editor at once.
        assertTrue(content.isFinishing());
        content = open(edit, R.id.layout_un, UserEditContentActivity.class);
        // A nickname of only spaces counts as empty and is refused with a toast, leaving the
        // editor open.
        first(content.getWindow().getDecorView(), EditText.class).setText(" ");
        content.findViewById(R.id.tvPublish).performClick();
        assertEquals("用户昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(content.isFinishing());
        first(content.getWindow().getDecorView(), EditText.class).setText("小鹿");
        // This nickname is accepted here but is refused by the server at the first save below.
        content.findViewById(R.id.tvPublish).performClick();

        // Gender from the popup, area and birthday from the pickers.
        edit.findViewById(R.id.layout_gender).performClick();
        // The gender choice shows as a popup window, taken from the shadow application.
        PopupWindow gender = shadowOf(app).getLatestPopupWindow();
        gender.getContentView().findViewById(R.id.tv_gender_female).performClick();
        edit.findViewById(R.id.layout_area).performClick();
        // Confirming the area picker without scrolling keeps its default, which the server later
        // holds as "北京市,北京市".
        clickText(edit.getWindow().getDecorView(), "确定");
        settle(1000);
        edit.findViewById(R.id.layout_birth).performClick();
        List<WheelView> wheels = all(edit.getWindow().getDecorView(), WheelView.class);
        // The birthday picker's wheels are the last ones in the window, and the third from the end
        // is the year. Item 2000 − 1900 = 100 is taken to be the year 2000.
        wheels.get(wheels.size() - 3).setCurrentItem(2000 - 1900);
        clickText(edit.getWindow().getDecorView(), "确定");
        settle(1000);

        // Favourite genres: the list comes from the server, the user picks 电子 in addition.
        UserEditGenreActivity genres = open(edit, R.id.layout_like_genre, UserEditGenreActivity.class);
        settle(1000);
        TagFlowLayout tags = first(genres.getWindow().getDecorView(), TagFlowLayout.class);
        // The server offers three genres. Clicking the third adds it, and the saved value becomes
        // "1,2,3".
        assertEquals(3, tags.getChildCount());
        tags.getChildAt(2).performClick();
        genres.findViewById(R.id.tvPublish).performClick();
        settle(1000);

        // Avatar: pick a local picture, crop it, and it goes to the upload host.
        edit.findViewById(R.id.tv_change_photo).performClick();
        // The avatar is picked for a result, so the pick intent is kept to return the result to
        // the editor later.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        ActivityController<ImageActivity> screen = Robolectric.buildActivity(ImageActivity.class, pick).setup();
        // A photo taken while the screen is recreated behind the camera still loads.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(DynamicEditorAppTest.Gallery.class, MediaStore.AUTHORITY);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The camera's output file is written directly, as a camera app would do.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The screen is recreated before the camera result arrives, as happens when the system
        // reclaims it behind the camera.
        ImageActivity image = screen.recreate().get();
        shadowOf(image).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotNull(((CropView) image.findViewById(R.id.crop_view)).getImageBitmap());
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the dialog picks from the gallery, and its result is a file URI.
        source.getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(image).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(image).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        image.findViewById(R.id.btn_complete).performClick();
        // The crop is written in the background while the progress dialog shows.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle(1000);
        assertTrue(image.isFinishing());
        // The image screen's result is passed back to the editor under the pick intent, as the
        // system would deliver it.
        shadowOf(edit).receiveResult(pick, shadowOf(image).getResultCode(), shadowOf(image).getResultIntent());
        settle(2000);

        // Back with unsaved edits asks first; cancelling keeps the page.
        edit.onBackPressed();
        // Leaving with unsaved changes shows a framework alert dialog, not a support one.
        android.app.AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(leave.isShowing());
        leave.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(edit.isFinishing());

        // Save: the nickname is taken, so the server refuses and the page stays with the edits.
        edit.findViewById(R.id.tvPublish).performClick();
        settle(2000);
        // The server refuses the taken nickname with this toast, and the editor keeps every edit.
        assertEquals("昵称已被占用", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Only the nickname is changed before the second save, which then succeeds and finishes
        // the page.
        content = open(edit, R.id.layout_un, UserEditContentActivity.class);
        first(content.getWindow().getDecorView(), EditText.class).setText("听风");
        content.findViewById(R.id.tvPublish).performClick();
        edit.findViewById(R.id.tvPublish).performClick();
        settle(2000);
        assertTrue(edit.isFinishing());

        // Saved, and read back from the server by the Mine tab's refresh.
        User me = ((MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine")).getUser();
        assertEquals("听风", me.getUn());
        assertEquals("新的签名", me.getSignature());
        assertEquals("2", me.getGender());
        assertEquals("北京市,北京市", me.getArea());
        assertEquals("1,2,3", me.getFavGenreIDs());
        // The avatar URL points at the API host's upload path, so the cropped image reached the
        // upload host.
        assertTrue(me.getAvatar_url(), me.getAvatar_url().startsWith(AppHost.servers().api.url() + "upload/"));
        Calendar birth = Calendar.getInstance();
        // The birth date is stored in seconds, so it is multiplied by 1000 for Date.
        birth.setTime(new Date(me.getBirth() * 1000L));
        assertEquals(2000, birth.get(Calendar.YEAR));
        // The Mine tab reads the profile back.
        List<String> texts = texts(home.findViewById(R.id.flContainer));
        // The Mine tab's own views show the new nickname and signature.
        assertTrue(texts.toString(), texts.contains("听风") && texts.contains("新的签名"));
    }

    /**
     * Clicks a row of the editor and returns the screen it started.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> type) throws Exception {
        from.findViewById(row).performClick();
        return start(from, type);
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails unless the started screen is the expected class.
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        settle(1000);
        return activity;
    }

    /**
     * Clicks the first visible TextView whose text is exactly the given one. Hidden views are
     * skipped, so a "确定" from another picker is not pressed. It throws if none is found.
     */
    private static void clickText(View root, String text) {
        List<TextView> views = all(root, TextView.class);
        for (TextView v : views) {
            if (text.contentEquals(v.getText()) && v.isShown()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
