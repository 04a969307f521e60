/*
 * Shows a swipeable full-screen gallery of image paths passed in the launch intent, and lets the
 * user save the current image to local storage. onCreate wraps each path in a Photo and hands the
 * list and start index to the pager fragment from the layout. A page listener keeps currentIndex
 * and the "n/total" counter in step with the pager. showReportPopupWindow opens a bottom sheet
 * whose save entry calls savePhotoToLocal. That method downloads the image on an IO task, copies
 * it to the download folder, asks the media scanner to index the copy and reports the result by
 * toast.
 */
package com.ralnozo.musician.module.dynamic.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.asnytask.AsyncTaskManager;
import com.ralnozo.musician.application.asnytask.SimpleTask;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.databinding.ActivityScanBinding;
import com.ralnozo.musician.module.dynamic.photo.ImagePagerFragment;
import com.ralnozo.musician.util.EnvironmentUtilities;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看 -例如点击动态内容里的图片
 */

public class PhotoActivity extends MusicianActivity {

    /**
     * Created anew by each showReportPopupWindow call; set to null when either button in it closes
     * it.
     */
    private PopupWindow popupWindow;
    private LinearLayout layout;


    private ActivityScanBinding mBinding;
    private ImagePagerFragment pagerFragment;
    /**
     * Built from photoList in onCreate in the same order, so a pager index is also a valid
     * photoList index for savePhotoToLocal.
     */
    private ArrayList<Photo> selectedPhotos = new ArrayList<>();
    private List<String> photoList;
    /**
     * Starts at the launch position and then follows the pager's selected page.
     */
    private int currentIndex;
    public static final String IMAGE_LIST = "image_list";
    public static final String IMAGE_POSITION = "image_position";

    /**
     * Stores the path list and the clicked index under IMAGE_LIST and IMAGE_POSITION, the keys
     * onCreate reads back.
     */
    public static void actionStart(Activity activity, ArrayList<String> imagePathList, int imageClickPosition) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putStringArrayListExtra(IMAGE_LIST, imagePathList);
        intent.putExtra(IMAGE_POSITION, imageClickPosition);
        activity.startActivity(intent);
    }

    /**
     * Puts the same extras as the Activity overload, for callers that hold only a Context.
     */
    public static void actionStart(Context activity, ArrayList<String> imagePathList, int imageClickPosition) {
        Intent intent = new Intent(activity,PhotoActivity.class);
        intent.putStringArrayListExtra(IMAGE_LIST, imagePathList);
        intent.putExtra(IMAGE_POSITION, imageClickPosition);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        if (ViewUtils.checkSupportImmerseStateBar()){
            // Adds the status bar height to the top padding so content starts below the status
            // bar, and colours the bar black to match the viewer.
            mBinding.root.setPadding( mBinding.root.getPaddingLeft(),  ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.black));
        }
        photoList = getIntent().getStringArrayListExtra(IMAGE_LIST);
        // With no position extra the viewer opens on the first image.
        currentIndex = getIntent().getIntExtra(IMAGE_POSITION, 0);
        if (!photoList.isEmpty()) {
            for (String url : photoList) {
                selectedPhotos.add(new Photo(url));
            }
        }
        // The pager fragment is declared in the layout, so it is looked up by id here rather than
        // added; it must exist before setPhotos is called.
        pagerFragment = (ImagePagerFragment) getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        pagerFragment.setPhotos(selectedPhotos,currentIndex);

        pagerFragment.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The counter is 1-based: selecting index 2 of 5 images shows "3/5". A single
                // image gets no counter text.
                currentIndex = i;
                if (photoList.size() > 1)
                    mBinding.pageText.setText(i + 1+ "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Sets the counter for the launch position; for example, position 0 of 3 shows "1/3".
        if (photoList.size() > 1)
            mBinding.pageText.setText(currentIndex + 1+ "/" + photoList.size());

    }



    /**
     * popwindow
     */
    public void showReportPopupWindow(final int position) {

        // 一个自定义的布局，作为显示的内容
        layout = (LinearLayout) LayoutInflater
                .from(mBinding.getRoot().getContext())
                .inflate(R.layout.dynamic_popwindow_savephoto, null);
        // Each call inflates a fresh bottom sheet with a save entry and a cancel entry for the
        // image at position.
        TextView savePhoto = (TextView) layout.findViewById(R.id.tv_report);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        // 创建弹窗
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        //popwindow显示在底部
        Rect rect = new Rect();
        // Lifts the popup by the part of the window outside the visible frame. With a decor height
        // of 1920 and a frame bottom of 1776 the offset is 144 px, so the popup sits on the
        // visible bottom edge.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int winHeight = getWindow().getDecorView().getHeight();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, winHeight - rect.bottom);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Dims the whole activity window to half opacity behind the popup; each close path sets it
        // back to 1.
        backgroundAlpha(0.5f);

        //关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Also covers dismissals that skip both buttons, such as an outside touch, which
                // the background drawable makes possible.
                backgroundAlpha(1f);
            }

        });

        savePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save runs on a background task, so the popup closes at once without waiting
                // for the result.
                savePhotoToLocal(position);
                backgroundAlpha(1f);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

    }


    /**
     * 背景变灰
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 is half transparent and 1 is opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Saves the image at position and reports the outcome by toast once the IO task finishes.
     */
    private void savePhotoToLocal(final int position) {

        final SimpleTask simpleTask = new SimpleTask() {
            // Becomes true only when copyfile returns true; a failed download, an exception or a
            // missing name leaves it false.
            boolean mIsSucc = false;
            String savePath;

            @Override
            protected void doInBackground() {
                File imageFile = null;
                try {
                    // get() blocks until the download ends, which is why it runs in
                    // doInBackground; SIZE_ORIGINAL keeps the full resolution.
                    imageFile = Glide.with(PhotoActivity.this)
                            .load(photoList.get(position))
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (imageFile != null) {
                    String imageName = FileUtils.getUrlFileName(photoList.get(position));
                    // Without a name there is no target file. mIsSucc stays false, so
                    // onPostExecute alone reports the failure, so it is not told twice.
                    if (StringUtils.isEmpty(imageName)){
                        return;
                    }
                    // The millisecond timestamp in front of the name gives each save its own file,
                    // so saving the same image twice makes two copies.
                    savePath = EnvironmentUtilities.getDownloadPhotoPath() + "/" + System.currentTimeMillis() +imageName+ ".jpg" ;
                    File saveDirectoryFile = new File(savePath);
                    // Creates the download folder on the first save.
                    if (!saveDirectoryFile.getParentFile().exists()) {
                        saveDirectoryFile.getParentFile().mkdirs();
                    }
                    try {
                        mIsSucc =  FileUtils.copyfile(imageFile, saveDirectoryFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onPostExecute() {
                // Only a successful copy is scanned, and its full path is shown in the toast.
                if (mIsSucc) {
                    saveScan(savePath);
                    ToastUtils.showShortToast(PhotoActivity.this, "已保存到" + savePath);
                } else {
                    ToastUtils.showShortToast(PhotoActivity.this,R.string.save_photo_fail);
                }

            }
        };
        AsyncTaskManager.doIo(simpleTask);
    }

    private void saveScan(String saveDir) {
        // Asks the media scanner to index the saved file by its file URI, so gallery apps can list
        // the new image.
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File savePath = new File(saveDir);
        Uri photoUri = Uri.fromFile(savePath);
        localIntent.setData(photoUri);
        sendBroadcast(localIntent);
    }

}
