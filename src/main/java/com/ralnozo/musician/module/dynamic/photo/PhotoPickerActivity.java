/*
 * Multi-select photo picker screen that hosts a photo grid fragment and returns the chosen photos
 * to its caller. onCreate reads the max count, the gif and camera flags and any earlier selection
 * from the intent, builds the title bar, then configures the fragment's grid adapter with those
 * values. The adapter's check listener enforces the limit. In single-pick mode it clears other
 * selections. Otherwise it refuses a check that would go past maxCount. notifyOnResultChoosed
 * takes the adapter's selected list and finishes with it under KEY_SELECTED_PHOTOS, the key
 * PhotoPagerActivity also uses for its result.
 */
package com.ralnozo.musician.module.dynamic.photo;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.databinding.ActivityPhotoPickerBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.dynamic.photo.event.OnItemCheckListener;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选图片页面
 * 可以通过相机拍摄新照片
 */
public class PhotoPickerActivity extends MusicianActivity {
    /**
     * Bundle key for the title bar state, read back from savedInstanceState in onCreate.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";

    /**
     * 最大图片选择次数，int类型，默认6
     */
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";

    /**
     * 是否显示gif，boolean类型，默认false
     */
    public static final String EXTRA_SHOW_GIF = "SHOW_GIF";

    /**
     * 是否显示相机，boolean类型，默认true
     */
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";

    /**
     * 最大可选择图片数量
     */
    public static final int DEFAULT_MAX_COUNT = 6;

    /**
     * 已选图片
     */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private PhotoPickerFragment pickerFragment;
    private View mTitleLayout;
    private ArrayList<Photo> selectedPhotos;

    private ActivityPhotoPickerBinding mBinding;
    /**
     * Starts at DEFAULT_MAX_COUNT and is then overwritten from the intent, which uses the same
     * default.
     */
    private int maxCount = DEFAULT_MAX_COUNT;
    private boolean isShowGif = false;
    private boolean isShowCamera = true;
    private TitleBarDisplay mTitleDisplay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isShowGif = getIntent().getBooleanExtra(EXTRA_SHOW_GIF, false);
        isShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT);
        selectedPhotos = (ArrayList<Photo>) getIntent().getSerializableExtra(KEY_SELECTED_PHOTOS);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_picker);
        //titleBar
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("相册");
        mBinding.titleBar.setDisplay(mTitleDisplay);
        // With an immersive status bar, the top padding equals the status bar height so the
        // content clears it.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        initTitleBarListener(mBinding.titleBar);
        setBackView(mBinding.titleBar.ivPlayBack);
        mTitleLayout = findViewById(R.id.titleBar);
        updateEventButtonText(null);
	
        // The fragment exists only after setContentView above. A passed-in selection is pushed
        // into the grid adapter before the result view is refreshed.
        pickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentById(R.id.photoPickerFragment);
        pickerFragment.updateCountContent(0);
        pickerFragment.hiddenResultView();
        if (selectedPhotos != null) {
            pickerFragment.getPhotoGridAdapter().updatePreviewResult(selectedPhotos);
            pickerFragment.hiddenResultView();
            pickerFragment.refreshResultAdapter();
        }
        pickerFragment.getPhotoGridAdapter().setShowCamera(isShowCamera);
        pickerFragment.getPhotoGridAdapter().setEnablePhotoCount(maxCount);

        pickerFragment.getPhotoGridAdapter().setOnItemCheckListener(new OnItemCheckListener() {
            @Override
            public boolean onItemCheck(int position, Photo photo, boolean isCheck, int selectedItemCount) {

                // total adds one when isCheck is false and subtracts one when it is true. For
                // example, 6 selected with isCheck false gives 7, which exceeds a maxCount of 6
                // and is refused below.
                int total = selectedItemCount + (isCheck ? -1 : 1);
                // With maxCount 1 or less, tapping a photo not already in the adapter's selection
                // first clears that selection. The check is then always allowed, and the count
                // limit below is skipped.
                if (maxCount <= 1) {
                    List<Photo> photos = pickerFragment.getPhotoGridAdapter().getSelectedPhotos();
                    if (!photos.contains(photo)) {
                        photos.clear();
                        pickerFragment.getPhotoGridAdapter().notifyDataSetChanged();
                    }
                    return true;
                }

                // Returning false tells the adapter to refuse the check after the toast.
                if (total > maxCount) {
                    ToastUtils.showShortToast(getActivity(), getString(R.string.picker_over_max_count_tips, maxCount));
                    return false;
                }
                pickerFragment.refreshResultAdapter();
                updateRightButtonText((total));
                return true;
            }
        });
    }

    private void updateRightButtonText(int total) {
    }

    public void updateEventButtonText(String customPhotoDirectory) {
        if (TextUtils.isEmpty(customPhotoDirectory)) {
            getResources().getString(R.string.directory_all_photos);
        }
    }

	
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 完成图片选择
     */
    public void notifyOnResultChoosed() {
        Intent intent = new Intent();
        // selectedPhotos is replaced by the adapter's list, which is sent back with RESULT_OK.
        selectedPhotos = pickerFragment.getPhotoGridAdapter().getSelectedPhotos();
        intent.putExtra(KEY_SELECTED_PHOTOS, selectedPhotos);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns this activity. The anonymous listener calls it because inside the listener, this
     * would mean the listener.
     */
    public PhotoPickerActivity getActivity() {
        return PhotoPickerActivity.this;
    }

    public boolean isShowGif() {
        return isShowGif;
    }

    public int getMaxCount() {
        return maxCount;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
