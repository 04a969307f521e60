/*
 * Shows a user's photos full screen in an ImagePagerFragment, with a position counter above them.
 * The photos do not come through the intent: they are read from a UserPhotoViewModel looked up by
 * a string key in ViewModelManager, and the intent carries only the starting index. Each
 * UserPhoto's origin URL becomes a Photo in selectedPhotos, which is passed to the pager. As pages
 * change, the counter updates and more photos are requested near the end. A GET_USER_PHOTO_SUCCESS
 * UserPhotoMsg rebuilds the pager list. A bottom popup offers to save the photo at a position: it
 * downloads the image with Glide, copies it to the download folder and asks the media scanner to
 * index it.
 */
package com.ralnozo.musician.module.user;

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
import android.view.ViewGroup;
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
import com.ralnozo.musician.bean.user.UserPhoto;
import com.ralnozo.musician.databinding.ActivityScanBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.module.dynamic.photo.ImagePagerFragment;
import com.ralnozo.musician.module.user.vm.UserPhotoMsg;
import com.ralnozo.musician.module.user.vm.UserPhotoViewModel;
import com.ralnozo.musician.util.EnvironmentUtilities;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页-图片浏览
 */
public class UserInfoPhotoActivity extends MusicianActivity {
    /**
     * Intent extra key for the starting page; when absent, onCreate starts at index 0.
     */
    public static final String IMAGE_POSITION = "image_position";
    private ActivityScanBinding mBinding;
    private PopupWindow popupWindow;
    private UserPhotoViewModel viewModel;
    private int currentIndex;
    /**
     * The list handed to the pager; UserPhotoToSelectPhoto appends to it, so callers must clear it
     * before a rebuild.
     */
    private ArrayList<Photo> selectedPhotos = new ArrayList<>();
    private List<UserPhoto> userPhotos;
    private LinearLayout layout;

    private ImagePagerFragment pagerFragment;

    /**
     * Only the index travels in the intent; the photos must already be in the view model under the
     * key read in onCreate.
     */
    public static void actionStart(Context activity, int current) {
        Intent intent = new Intent(activity, UserInfoPhotoActivity.class);
        intent.putExtra(IMAGE_POSITION, current);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.black));
        }
        currentIndex = getIntent().getIntExtra(IMAGE_POSITION, 0);
        viewModel = (UserPhotoViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User photo");
        userPhotos = viewModel.getUserPhotos();
        // The pager fragment is declared in the layout and must be found before the photo list is
        // set and the page listener is added.
        pagerFragment = (ImagePagerFragment) getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        UserPhotoToSelectPhoto();
        pagerFragment.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Counter is the 1-based position over the server total, e.g. position 0 of 35
                // shows "1/35".
                mBinding.pageText.setText(position + 1 + "/" + viewModel.getTotalCount());
                // Prefetches while fewer than 5 photos remain ahead. Example: 20 loaded, page 16
                // selected: 20 - 16 = 4 < 5, so the view model loads more if it reports more
                // photos and is not loading already (a second request would fetch the same page).
                if (viewModel.getUserPhotos().size() - currentIndex < 5 && viewModel.isMorePhoto() && !viewModel.isPullUping()) {
                    viewModel.getUserPhoto();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the counter for the starting page, since onPageSelected fires only on later
        // changes.
        mBinding.pageText.setText(currentIndex + 1 + "/" + viewModel.getTotalCount());

    }

    /**
     * Delivered on the main thread because the handler rebuilds the pager's photo list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(UserPhotoMsg msg) {
        int type = msg.getChangeType();
        switch (type) {
            case Message.GET_USER_PHOTO_SUCCESS:
                // Cleared first because UserPhotoToSelectPhoto appends rather than replaces;
                // without this every photo would appear twice.
                selectedPhotos.clear();
                UserPhotoToSelectPhoto();
                break;
        }
    }


    /**
     * Builds one Photo per UserPhoto from its origin URL and passes currentIndex with the list, so
     * the pager is told the page the user is on.
     */
    private void UserPhotoToSelectPhoto() {
        if (!userPhotos.isEmpty()) {
            for (UserPhoto userPhoto : userPhotos) {
                selectedPhotos.add(new Photo(userPhoto.getOriginUrl()));
            }
        }
        pagerFragment.setPhotos(selectedPhotos, currentIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 弹出保存图片布局
     */
    public void showReportPopupWindow(final int position) {
        // Inflated with a null root, so the popup's own MATCH_PARENT by WRAP_CONTENT size sets the
        // layout size.
        layout = (LinearLayout) LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.dynamic_popwindow_savephoto, null);//加载布局
        TextView savePhoto = (TextView) layout.findViewById(R.id.tv_report);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        //新建popUpWindow并设置各项属性
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // 设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        //计算PopupWindow的弹出位置
        Rect rect = new Rect();
        // The visible frame excludes screen areas covered by system UI, which the offset below
        // uses.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int winHeight = getWindow().getDecorView().getHeight();
        //在底部显示和传入的view视图的相对位置
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, winHeight - rect.bottom);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Dims the activity to half opacity; the dismiss listener and both buttons set it back to
        // 1.
        backgroundAlpha(0.5f);
        //popWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }


        });
        // Saving runs in the background, so the popup closes at once; popupWindow is nulled and
        // the next call builds a new one.
        savePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePhotoToLocal(position);
                //恢复其透明度
                backgroundAlpha(1f);
                //相应的对话框消失
                popupWindow.dismiss();
                popupWindow = null;

            }
        });
        //点击取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                popupWindow = null;

            }
        });
    }

    /**
     * Sets the alpha of the whole activity window; 1 is fully opaque and 0.5 half.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 保存图片到本地
     *
     * @param position 图片位置
     */
    private void savePhotoToLocal(final int position) {
        // savePath and mIsSucc carry the outcome from doInBackground to onPostExecute.
        SimpleTask simpleTask = new SimpleTask() {
            String savePath;
            boolean mIsSucc = false;

            @Override
            protected void doInBackground() {
                File file = null;
                try {
                    // Glide's get() blocks until the download ends, which is why this runs inside
                    // an IO task; any exception leaves file null and ends in the failure toast.
                    // The image saved is getImg_url, while the pager shows getOriginUrl.
                    file = Glide.with(UserInfoPhotoActivity.this).
                            load(userPhotos.get(position).getImg_url()).
                            downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (file != null) {
                    String fileName = FileUtils.getUrlFileName(userPhotos.get(position).getImg_url());
                    // A failure is told by onPostExecute alone, so it is not told twice.
                    if (!StringUtils.isEmpty(fileName)) {
                        // Prefixing the current time in milliseconds gives repeated saves of one
                        // photo different names; e.g. "abc" saved at 1000 becomes
                        // ".../1000abc.jpg".
                        savePath = EnvironmentUtilities.getDownloadPhotoPath() + "/" + System.currentTimeMillis() + fileName + ".jpg";
                        File saveFile = new File(savePath);
                        // 确保保存目录存在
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
                // mIsSucc is true only when copyfile returned true; a failed download, an empty
                // file name or an exception all leave it false.
                if (mIsSucc) {
                    saveScan(savePath);
                    ToastUtils.showShortToast(UserInfoPhotoActivity.this, "已保存到" + savePath);
                } else {
                    ToastUtils.showShortToast(UserInfoPhotoActivity.this, R.string.save_photo_fail);
                }
            }
        };
        // Runs doInBackground off the main thread and then onPostExecute.
        AsyncTaskManager.doIo(simpleTask);

    }

    /**
     * 保存图片扫描到系统相册
     *
     * @param filePath 已保存的文件路径
     */
    private void saveScan(String filePath) {
        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the system media scanner to index the saved file, so
        // gallery apps can show it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        intent.setData(uri);
        sendBroadcast(intent);
    }
}
