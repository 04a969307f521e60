/*
 * Checks that a photo can be saved by a long press on three screens. The first is GalleryActivity,
 * opened from musician 101's info page. The second is UserInfoPhotoActivity, reached through the
 * all-photos list. The third is PhotoActivity, reached through a show's photo list. On each
 * screen, saveFails runs first: it clears Glide's disk cache and stops the API server, so the save
 * must fail with one toast, then it restarts the server on the same port. save then taps the
 * popup's action again and checks the toast and the saved file. The server serves the photo url,
 * which is why stopping it makes the first save fail.
 */
package com.ralnozo.musician.module.photo;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.FragmentHomeUserinfoBinding;
import com.ralnozo.musician.databinding.ItemShowStartPhotoHolderItemBinding;
import com.ralnozo.musician.databinding.ItemUserPhotoHolderItemBinding;
import com.ralnozo.musician.module.dynamic.photo.ImagePagerFragment;
import com.ralnozo.musician.module.dynamic.ui.activity.PhotoActivity;
import com.ralnozo.musician.module.showstart.ui.ShowStartMorePhotoActivity;
import com.ralnozo.musician.module.user.Social;
import com.ralnozo.musician.module.user.UserHomeActivity;
import com.ralnozo.musician.module.user.UserInfoFragment;
import com.ralnozo.musician.module.user.UserInfoMorePhotoActivity;
import com.ralnozo.musician.module.user.UserInfoPhotoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Open a musician's photo in the gallery and save it by a long press; the same in the photo viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class GalleryAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void viewAndSavePhotos() throws Exception {
        Application app = AppHost.start();
        // from is used twice: to open the user home now, and later as the caller of the show photo
        // list.
        Activity from = Social.caller();
        Router.openUserHomeActivity(from, "101");
        UserHomeActivity home = Social.next(from, UserHomeActivity.class);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle(500);
        // info stays null if no UserInfoFragment is attached, and the click below then fails with
        // a NullPointerException.
        FragmentHomeUserinfoBinding info = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserInfoFragment) {
                info = DataBindingUtil.getBinding(f.getView());
            }
        }
        firstCell(Social.layout(info.rvPhoto)).imPhoto.performClick();
        // The gallery is built from the intent the photo click started on home; the controller is
        // kept so the activity can be recreated later.
        ActivityController<GalleryActivity> opened = Robolectric.buildActivity(GalleryActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settle(1500);
        GalleryActivity gallery = opened.get();
        // "1/2" shows the first of the musician's two photos.
        assertTrue(texts(gallery.getWindow().getDecorView()).contains("1/2"));
        String url = AppHost.servers().api.url() + "img/photo/1.png";
        // The page is found by the url tag, not by position, because the pager may hold pages
        // other than the shown one.
        View photo = page(gallery.findViewById(R.id.vp_photos), url);
        // The failing save runs first; the long press after it reopens the popup, with the server
        // running again, for the save that succeeds.
        saveFails(app, photo);
        photo.performLongClick();
        save(app, "1");
        // Turned (the activity is made anew), back still closes the gallery.
        opened.recreate();
        settle(500);
        opened.get().onBackPressed();
        settle(500);
        assertTrue(opened.get().isFinishing());

        // All of the musician's photos, the newest first: a tap opens the pager, where a long press saves too.
        info.photoTitleMore.rlTitle.performClick();
        // The all-photos list is newest first, so its first cell is photo 2, which is why this
        // save is expected to name 2.jpg.
        UserInfoMorePhotoActivity all = Social.next(home, UserInfoMorePhotoActivity.class);
        firstCell(Social.layout(all.findViewById(R.id.rv_photo))).imPhoto.performClick();
        // The cell click starts UserInfoPhotoActivity, whose image pager fragment supplies the
        // page that is long-pressed.
        View first = firstPage(Social.next(all, UserInfoPhotoActivity.class));
        saveFails(app, first);
        first.performLongClick();
        save(app, "2");

        // The photo viewer (a show's photos) saves the same way.
        Router.openShowStartPhotoListActivity(from, new ArrayList<>(Arrays.asList(url)));
        // The show list holds only the url of photo 1, so the viewer saves 1.jpg.
        ShowStartMorePhotoActivity shows = Social.next(from, ShowStartMorePhotoActivity.class);
        // The first cell is taken from the laid-out recycler view by adapter position 0.
        View cell = Social.layout(shows.findViewById(R.id.rv_video)).findViewHolderForAdapterPosition(0).itemView;
        DataBindingUtil.<ItemShowStartPhotoHolderItemBinding>getBinding(cell).imPhoto.performClick();
        View shown = firstPage(Social.next(shows, PhotoActivity.class));
        saveFails(app, shown);
        shown.performLongClick();
        save(app, "1");
    }

    /** The first photo cell under the view. */
    private static ItemUserPhotoHolderItemBinding firstCell(View view) {
        // getBinding returns a binding only for a view that is the root of one, so a cell is
        // matched at its root view.
        if (DataBindingUtil.getBinding(view) instanceof ItemUserPhotoHolderItemBinding) {
            return DataBindingUtil.getBinding(view);
        }
        // The instanceof test in the loop condition stops the descent at leaf views; a subtree
        // without a cell gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ItemUserPhotoHolderItemBinding found = firstCell(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page an image pager shows first. */
    private static View firstPage(FragmentActivity activity) {
        Fragment pager = activity.getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        // Takes child 0 of the fragment's view pager as the page that is shown first.
        return ((ImagePagerFragment) pager).getViewPager().getChildAt(0);
    }

    /** The gallery page showing this url. */
    private static View page(ViewGroup pager, String url) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (url.equals(pager.getChildAt(i).getTag(R.id.img_url))) {
                return pager.getChildAt(i);
            }
        }
        // Failing with an AssertionError names the url that had no page, instead of returning null
        // to the caller.
        throw new AssertionError("no page for " + url);
    }

    /** Not yet downloaded, with the server out of reach, saving the photo fails, and says so once. */
    private static void saveFails(Application app, View photo) throws Exception {
        // Glide's disk cache must be cleared off the main thread, so it runs on its own thread,
        // and join waits until it is done.
        Thread clear = new Thread(() -> Glide.get(app).clearDiskCache());
        clear.start();
        clear.join();
        // The port is kept so the server can come back at the same address, and the photo urls
        // stay valid.
        int apiPort = AppHost.servers().api.port();
        AppHost.servers().api.stop();
        // Counting toasts before the attempt lets the check below require exactly one failure
        // toast.
        int toasts = ShadowToast.shownToastCount();
        photo.performLongClick();
        // tv_report in the popup is the save action, as save confirms by its text.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report).performClick();
        settle(2000);
        // The server is restarted before the assertions, so a failed check does not leave it
        // stopped for the steps that follow.
        AppHost.servers().api.start(apiPort);
        assertEquals(app.getString(R.string.save_photo_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount() - toasts);
    }

    /** Taps "save" in the popup: the file lands in the photo folder and a toast names it. */
    private static void save(Application app, String name) throws Exception {
        // Reads the popup that the long press just before this call opened.
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView action = popup.getContentView().findViewById(R.id.tv_report);
        assertEquals("保存图片", action.getText().toString());
        action.performClick();
        settle(2000);
        // The toast text is "已保存到" followed by the saved path, which must end in the expected name
        // and .jpg.
        String toast = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(toast, toast.startsWith("已保存到") && toast.endsWith(name + ".jpg"));
        // Dropping the four-character prefix leaves the path, and the file there must not be
        // empty.
        assertTrue(new File(toast.substring(4)).length() > 0);
    }
}
