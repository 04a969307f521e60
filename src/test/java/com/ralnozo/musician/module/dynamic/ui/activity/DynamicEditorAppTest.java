/*
 * Posts a dynamic with text and two gallery photos, then checks the result on the server and in
 * the feed. The nested Gallery provider is registered under MediaStore's authority, so the photo
 * picker's query returns the two PNG files the test writes first. The picker's result intent is
 * handed back to the editor by hand and the publish button is tapped. Social.api then reads the
 * newest dynamic to check its author, type, text and two distinct uploaded photo links.
 */
package com.ralnozo.musician.module.dynamic.ui.activity;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ActivityDynamicEditorBinding;
import com.ralnozo.musician.module.dynamic.photo.PhotoPickerActivity;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.user.Social;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Post a dynamic with two photos from the gallery; both are uploaded, posted, and top the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class DynamicEditorAppTest {

    /** The device's media store with two pictures in it; it files a camera's photo where the app asked. */
    public static class Gallery extends ContentProvider {
        /**
         * Paths of the two pictures the test writes. They are filled in before the provider is
         * registered, and query reads them on every call.
         */
        static final String[] sPaths = new String[2];

        /**
         * Returns a file Uri for the path given as arg, under EXTRA_STREAM, so a caller that names
         * a file gets it back as a Uri.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each row fills the caller's projection, in order, with the path, "1", "Camera" and
            // "image/png". If the projection has a different column count, addRow throws
            // IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : sPaths) {
                cursor.addRow(new Object[]{path, "1", "Camera", "image/png"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations are not used by this flow and return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void photoPostIsUploadedAndShownInFeed() throws Exception {
        Application app = AppHost.start();
        // A 32 x 32 red bitmap saved as PNG gives each picture real image bytes.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int i = 0; i < 2; i++) {
            // The files go in the app's external files dir as IMG_0.png and IMG_1.png.
            File picture = new File(app.getExternalFilesDir(null), "IMG_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Gallery.sPaths[i] = picture.getPath();
        }
        // Registered after sPaths is filled, under MediaStore.AUTHORITY, so the app's media
        // queries reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Social.login("13800000001");

        HomeActivity home = Social.dynamicTab(app);
        home.findViewById(R.id.flTabCreate).performClick();
        DynamicEditorActivity editor = Social.next(home, DynamicEditorActivity.class);
        ActivityDynamicEditorBinding form = Social.binding(editor);
        form.etDynamic.setText("排练结束");

        // The picker lists the gallery (after the camera tile); both photos are checked and taken.
        form.rlAddPhoto.performClick();
        // The picker is started for a result; the same intent is used later to deliver that result
        // back to the editor.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        settle(500);
        RecyclerView grid = Social.layout(picker.findViewById(R.id.rv_photos));
        // There are 3 items: the camera tile at position 0 and the two pictures at 1 and 2, which
        // the loop then selects.
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 1; i <= 2; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl_selected).performClick();
            settle(200);
        }
        picker.findViewById(R.id.tv_complete).performClick();
        // Robolectric does not pass results between activities by itself, so receiveResult hands
        // the picker's result intent to the editor.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The photo list has one item beyond the photos, so 3 items minus 1 gives the 2 picked
        // photos.
        assertEquals(2, form.rvPhoto.getAdapter().getItemCount() - 1);

        form.titleBar.tvPublish.performClick();
        // 2000 ms allows both uploads and the post to finish before the toast is read.
        settle(2000);
        assertEquals("动态发送成功", ShadowToast.getTextOfLatestToast());
        JSONObject top = Social.api("app/msg/get_dynamic_list?size=1").getJSONArray("list").getJSONObject(0);
        assertEquals("听风的人", top.getJSONObject("user_info").getString("un"));
        assertEquals(2, top.getJSONObject("content").getInt("type"));
        assertEquals("排练结束", top.getJSONObject("content").getString("msg"));
        JSONArray urls = top.getJSONObject("content").getJSONObject("info").getJSONArray("photo_url_list");
        assertEquals(2, urls.length());
        // Distinct links show that each photo was uploaded on its own, not one upload reused.
        assertNotEquals(urls.getString(0), urls.getString(1));
        // Links must point under the local API server's upload/ path; on failure, the message
        // shows the link.
        assertTrue(urls.getString(0), urls.getString(0).startsWith(AppHost.servers().api.url() + "upload/"));
        assertTrue(editor.isFinishing());

        RecyclerView feed = Social.layout(home.findViewById(R.id.rvDynamic));
        // There are 8 items: the seed feed's 7 (six posts and the footer, as DynamicFeedAppTest
        // counts) plus the new post, which comes first.
        assertEquals(8, feed.getAdapter().getItemCount());
        assertTrue(texts(feed.getChildAt(0)).contains("排练结束"));
    }
}
