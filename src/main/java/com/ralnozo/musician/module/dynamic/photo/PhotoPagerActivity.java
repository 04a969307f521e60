/*
 * Full-screen preview of a list of photos that either deletes photos or toggles their selection,
 * then hands the resulting list back to its caller. onCreate reads the intent extras, gives the
 * photos and start position to the pager fragment declared in the layout, and builds the title
 * bar. The right title button has two modes chosen by showDelete. In delete mode it removes the
 * current photo from the fragment's list. In select mode it flips the photo's selected flag and
 * keeps selectedPhotos and selectedCount in step, capped by enablePhotoCount. On exit the result
 * intent carries either the fragment's remaining list or selectedPhotos, under the picker's key.
 */
package com.ralnozo.musician.module.dynamic.photo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片预览Activity
 */
public class PhotoPagerActivity extends MusicianActivity {

    /**
     * 图片路径数组
     */
    public static final String EXTRA_PHOTOS = "photos";
    /**
     * 当前需要显示的图片位置
     */
    public static final String EXTRA_CURRENT_ITEM = "current_item";
    /**
     * 是否显示删除按钮
     */
    public static final String EXTRA_SHOW_DELETE = "show_delete";
    /**
     * 最多可选图片数量
     */
    public static final String EXTRA_ENABLE_COUNT = "enable_count";
    /**
     * 已选图片
     */
    public static final String EXTRA_SELECTED_PHOTOS = "selected_photos";
    private ImagePagerFragment pagerFragment;
    private TextView mTitleView;
    private View mTitleLayout;
    private View mTitleBarLayout;

    private boolean showDelete;
    private int enablePhotoCount;
    private ArrayList<Photo> selectedPhotos;
    private TextView mRightButton;
    /**
     * Number of selected photos. It is seeded from the passed-in selection, stays 0 when none is
     * passed, and changeRightButtonStatus moves it up or down.
     */
    private int selectedCount;
    private View mRootView;
    private TextView mEventTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);
        final int currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        ArrayList<Photo> paths = (ArrayList<Photo>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
        // Defaults to true when the extra is absent, so callers must pass false to get select
        // mode.
        showDelete = getIntent().getBooleanExtra(EXTRA_SHOW_DELETE, true);
        // Defaults to 0. With that value every attempt to select a new photo hits the cap, because
        // selectedCount >= 0 always holds.
        enablePhotoCount = getIntent().getIntExtra(EXTRA_ENABLE_COUNT, 0);
        selectedPhotos = (ArrayList<Photo>) getIntent().getSerializableExtra(EXTRA_SELECTED_PHOTOS);
        if (selectedPhotos != null) {
            selectedCount = selectedPhotos.size();
        }

        // The fragment comes from the layout, so it exists only after setContentView.
        // setupTitleViews reads it, which is why this lookup must come first.
        pagerFragment = (ImagePagerFragment) getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        pagerFragment.setPhotos(paths, currentItem);
        setupTitleViews();

        pagerFragment.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The icon is refreshed on every scroll callback, not on page selection, so it
                // follows the photo at the current item while the pager moves. In delete mode the
                // call does nothing.
                setRightButtonWhenNoDelete();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupTitleViews() {
        mRootView = findViewById(R.id.root);
        // With an immersive status bar, the top padding is set to the status bar height so the
        // title bar is not drawn underneath it.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mRootView.setPadding(mRootView.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mRootView.getPaddingRight(), mRootView.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.black));
        }
        mTitleLayout =findViewById(R.id.title_bar);
        mTitleView= (TextView) mTitleLayout.findViewById(R.id.title_bar_title);
        mTitleView.setVisibility(View.GONE);
        mEventTitle = (TextView) mTitleLayout.findViewById(R.id.title_bar_event_title);
        mEventTitle.setText(R.string.text_preview);
        mEventTitle.setCompoundDrawables(null,null,null,null);
        mEventTitle.setVisibility(View.VISIBLE);
        mTitleBarLayout = mTitleLayout.findViewById(R.id.return_layout);
        mTitleBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExitPreviewActivity();
            }
        });

        mRightButton = (TextView) findViewById(R.id.right_button);
        // The text is cleared and the button sized to a 44dp square because it shows only a
        // background drawable.
        mRightButton.setText("");
        mRightButton.getLayoutParams().width = DensityUtil.dip2px(44);
        mRightButton.getLayoutParams().height = DensityUtil.dip2px(44);
        mRightButton.setVisibility(View.VISIBLE);
        // The mode is fixed here. Delete mode uses a static delete icon, while select mode sets
        // its icon from the current photo and updates it again on each tap.
        if (showDelete) {
            mRightButton.setBackgroundResource(R.drawable.btn_deleteimg_selector);
            mRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete();
                }
            });
        } else {
            setRightButtonWhenNoDelete();
            mRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeRightButtonStatus();
                }
            });
        }
    }

    /**
     * Acts only in select mode. It picks the selected or normal icon from the selected flag of the
     * photo at the fragment's current item.
     */
    private void setRightButtonWhenNoDelete() {
        if (!showDelete) {
            if (pagerFragment.getPaths().get(pagerFragment.getCurrentItem()).isSelected()) {
                mRightButton.setBackgroundResource(R.drawable.icon_yulan_selected);
            } else {
                mRightButton.setBackgroundResource(R.drawable.icon_yulan_normal);
            }
        }
    }

    /**
     * Back posts the same result as the return button in the title bar.
     */
    @Override
    public void onBackPressed() {
        onExitPreviewActivity();
        super.onBackPressed();
    }

    private void onExitPreviewActivity() {

        Intent intent = new Intent();

        // Delete mode returns the fragment's list after any removals. Select mode returns
        // selectedPhotos, which stays null if none was passed and nothing was selected.
        if (showDelete) {
            intent.putExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS, pagerFragment.getPaths());
        } else {
            intent.putExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS, selectedPhotos);
        }

        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Removes the current photo from the fragment's list and refreshes the pager adapter. When the
     * last photo is gone, the activity exits and returns the empty list.
     */
    private void delete() {
        final int index = pagerFragment.getCurrentItem();
        Photo photo = pagerFragment.getPaths().get(index);
        pagerFragment.getPaths().remove(index);
        pagerFragment.getViewPager().getAdapter().notifyDataSetChanged();
        ToastUtils.showShortToast(getBaseContext(), "已删除");
        if (pagerFragment.getPaths().size() == 0) {
            onExitPreviewActivity();
        }
    }

    /**
     * Toggles the current photo. Selecting is refused with a toast when the count is at the cap,
     * for example 3 selected with enablePhotoCount 3. Selecting is also skipped when isEnableSize
     * fails. The flag flips only after the list and count have changed, and the icon is refreshed
     * except on the early cap return.
     */
    private void changeRightButtonStatus() {
        final int index = pagerFragment.getCurrentItem();
        Photo changedPath = pagerFragment.getPaths().get(index);

        if (!changedPath.isSelected()) {
            if (selectedCount >= enablePhotoCount) {
                ToastUtils.showShortToast(this, getString(R.string.picker_over_max_count_tips, enablePhotoCount));
                return;
            } else if (isEnableSize(changedPath)) {
                if (selectedPhotos == null) {
                    selectedPhotos = new ArrayList<Photo>();
                }
                selectedPhotos.add(changedPath);
                selectedCount++;
                changedPath.setSelected(!changedPath.isSelected());
            }
        } else {
            // remove(Object) matches by equals, so it drops the entry equal to the current photo.
            selectedPhotos.remove(changedPath);
            selectedCount--;
            changedPath.setSelected(!changedPath.isSelected());
        }
        setRightButtonWhenNoDelete();
    }

    /**
     * 检查图片是否存在、格式是否支持以及大小（最大8M）
     */

    private boolean isEnableSize(Photo photoWall) {

        // Returns true only for an existing file whose type FileUtils recognises and whose length
        // is at most 8 MB (1024 * 1024 * 8 = 8,388,608 bytes). Each failure shows its own toast
        // and falls through to false.
        File file = new File(photoWall.getPath());

        if (file.exists()) {
            String type = FileUtils.getImageType(file);
            if(TextUtils.isEmpty(type)){
                ToastUtils.showShortToast(this, getString(R.string.picker_over_format_unsupport));
            }else {
                BitmapFactory.Options op = new BitmapFactory.Options();
                op.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photoWall.getPath(), op);

                if (file.length() <= 1024 * 1024 * 8) {
                    return true;
                }
                ToastUtils.showShortToast(this, getString(R.string.picker_over_max_size));
            }
        } else {
            ToastUtils.showShortToast(this, getString(R.string.picker_not_exist));
        }
        return false;
    }

    public void updateTitleBarTitle() {
       // Formats a one-based position with the total, so pager index 0 of 5 photos gives the
       // arguments 1 and 5.
       String title= getString(R.string.picker_image_index, (pagerFragment.getViewPager().getCurrentItem() + 1), pagerFragment.getPaths().size());
        mTitleView.setText(title);
    }

}
