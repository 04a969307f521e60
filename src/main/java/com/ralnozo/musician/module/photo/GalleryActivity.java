/*
 * Full-screen image viewer: onCreate reads a list of Gallery items and a start index from the
 * Intent, stores them in a GalleryViewModel and pages through them with a ViewPager whose
 * GalleryAdapter builds one GalleryFragment per image. Back presses are intercepted and handed to
 * the current fragment's exit animation, and that fragment finishes the activity when the
 * animation ends. A long press in a fragment reaches showReportPopupWindow through the view model.
 * Its save action downloads the full image with Glide in a background task, copies it into the
 * download folder and asks the media scanner to index the copy.
 */
package com.ralnozo.musician.module.photo;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import com.ralnozo.musician.databinding.ActivityGalleryBinding;
import com.ralnozo.musician.util.EnvironmentUtilities;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class GalleryActivity extends MusicianActivity {
    /**
     * Key for the ArrayList<Gallery> extra; when the extra is missing, mList stays empty and the
     * pager has no pages.
     */
    public static final String INTENT_DATAS = "INTENT_DATAS";//需要传的图片
    /**
     * Key for the start index, which defaults to 0; the view model keeps it, and each fragment
     * compares it with its own index to decide whether to play the enter animation.
     */
    public static final String INTENT_POSITION = "INTENT_POSITION";//需要传的位置-下标
    private GalleryViewModel mViewModel;
    private ActivityGalleryBinding mBinding;

    private GalleryAdapter mAdapter;

    private PopupWindow popupWindow;
    private LinearLayout layout;
    private ArrayList<Gallery> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        Intent intent = getIntent();
        ArrayList<Gallery> list = intent.getParcelableArrayListExtra(INTENT_DATAS);
        if (list != null) {
            mList.addAll(list);
        }
        mViewModel = new GalleryViewModel();
        mViewModel.setPosition(intent.getIntExtra(INTENT_POSITION, 0));/*传过来了位置*/
        mViewModel.updateList(mList);/*传过来的值存起来*/
        mBinding.setVm(mViewModel);
        // The adapter takes its page count from the view model's list, so updateList must run
        // before the adapter is attached.
        mAdapter = new GalleryAdapter(mViewModel, getSupportFragmentManager());
        // Keeps one page alive on each side; those neighbours load their images but skip the enter
        // animation because their index differs from the start position.
        mBinding.vpPhotos.setOffscreenPageLimit(1);
        mBinding.vpPhotos.setAdapter(mAdapter);
        // ViewPager clamps an index past the end of the list to the last page.
        mBinding.vpPhotos.setCurrentItem(mViewModel.getPosition());
        // Registers the view model as page-change listener so the bound counter text refreshes on
        // each swipe; until this runs, isShowPageText and getPageText treat the pager as absent.
        mViewModel.setViewPager(mBinding.vpPhotos);

    }

    /**
     * 是否拦截返回
     */
    @Override
    public boolean isInterceptBack() {
        // Returning true sends back presses to onInterceptBack instead of closing the activity at
        // once.
        return true;
    }

    /**
     * 处理返回逻辑
     */
    @Override
    public void onInterceptBack() {
        // The activity is not finished here: GalleryFragment.onTransformCompleted finishes it once
        // the zoom-out reaches STATE_OUT. If the adapter has no fragment recorded for the current
        // index, nothing happens.
        mAdapter.transformOut(mBinding.vpPhotos.getCurrentItem());
    }

    /**
     * Each call inflates a new layout and replaces the popupWindow field; url is the image the
     * save entry will download.
     */
    public void showReportPopupWindow(final String url) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(mBinding.getRoot().getContext());
        layout = (LinearLayout) mLayoutInflater.inflate(R.layout.dynamic_popwindow_savephoto, null);
        TextView savePhoto = (TextView) layout.findViewById(R.id.tv_report);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        //popupWindow在弹窗的时候背景半透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        Rect outRect1 = new Rect();
        // 查看 decor view display frame
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        int winHeight = getWindow().getDecorView().getHeight();
        // The y offset lifts the popup above whatever the visible frame leaves out at the bottom;
        // with a decor height of 1920 and a visible bottom of 1800, the popup sits 120 px above
        // the window's bottom edge.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, winHeight - outRect1.bottom);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //      防止虚拟软键盘被弹出菜单遮住
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        savePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download runs as its own task and holds only url, so the popup can be
                // dismissed straight away.
                savePhotoToLocal(url);
                popupWindow.dismiss();
                popupWindow = null;

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }

        });
    }

    /**
     * 异步任务保存图片
     */

    private void savePhotoToLocal(final String url) {

        // The task's fields carry the result from doInBackground to onPostExecute. mIsSucc stays
        // false when the download throws, the file is null, the file name is empty or the copy
        // throws.
        SimpleTask simpleTask = new SimpleTask() {
            String savePath;
            boolean mIsSucc = false;

            @Override
            protected void doInBackground() {
                File file = null;
                try {
                    // get() blocks until Glide has the original-size file and returns it, which is
                    // why it runs in doInBackground; an exception leaves file null.
                    file = Glide.with(GalleryActivity.this).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (file != null) {
                    String fileName = FileUtils.getUrlFileName(url);
                    // A failure is told by onPostExecute alone, so it is not told twice.
                    if (!StringUtils.isEmpty(fileName)) {
                        // The current milliseconds are prefixed so repeated saves of one URL don't
                        // collide; time 123 and name abc give <download dir>/123abc.jpg.
                        savePath = EnvironmentUtilities.getDownloadPhotoPath() + "/" + System.currentTimeMillis() + fileName + ".jpg";
                        File saveFile = new File(savePath);
                        // The result of mkdirs is not checked; the copy step alone decides
                        // mIsSucc.
                        File saveDir = saveFile.getParentFile();
                        if (saveDir != null && !saveDir.exists()) {
                            saveDir.mkdirs();
                        }
                        try {
                            mIsSucc = FileUtils.copyfile(file, saveFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            protected void onPostExecute() {
                // savePath is read only when mIsSucc is true, and that implies doInBackground set
                // it.
                if (mIsSucc) {
                    saveScan(savePath);//通知媒体扫描器扫描文件更新媒体库
                    ToastUtils.showShortToast(GalleryActivity.this, "已保存到" + savePath);
                } else {
                    ToastUtils.showShortToast(GalleryActivity.this, R.string.save_photo_fail);
                }

            }
        };
        AsyncTaskManager.doIo(simpleTask);
    }

    /**
     * 广播扫描到图片
     */
    private void saveScan(String savePath) {
        Intent scanSdIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri fileUri = Uri.fromFile(new File(savePath));
        scanSdIntent.setData(fileUri);
        sendBroadcast(scanSdIntent);
    }

}
