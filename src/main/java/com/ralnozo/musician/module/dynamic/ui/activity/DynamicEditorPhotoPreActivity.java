/*
 * Full-screen pager that previews a list of photos and lets the user tick or untick each one.
 * actionStart passes the list and starting index, and the pager fragment shows them. A page
 * listener keeps currentIndex, the "n/total" counter and the tick icon in step. The back button
 * and the title-bar back both return only the ticked photos under "SELECTED_PHOTOS" with
 * RESULT_OK, which is the key and result code the editor's request-code-1 handler reads.
 */
package com.ralnozo.musician.module.dynamic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.databinding.ActivityDynamicEditorPhotoPreBinding;
import com.ralnozo.musician.module.dynamic.photo.ImagePagerFragment;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;

import java.util.ArrayList;

public class DynamicEditorPhotoPreActivity extends MusicianActivity {
    /**
     * 图片集合
     */
    public static final String IMAGE_LIST = "image_list";
    /**
     * 图片item
     */
    public static final String IMAGE_POSITION = "image_position";
    private ActivityDynamicEditorPhotoPreBinding mBinding;
    private ArrayList<Photo> selectedPhotos = new ArrayList<>();
    /**
     * Index of the page on screen. It is also the photo the right button toggles, so it must stay
     * within the list's bounds.
     */
    private int currentIndex;
    private ImagePagerFragment pagerFragment;

    public static void actionStart(Activity activity, ArrayList<Photo> list, int current) {
        Intent intent = new Intent(activity, DynamicEditorPhotoPreActivity.class);
        intent.putExtra(IMAGE_LIST, list);
        intent.putExtra(IMAGE_POSITION, current);
        // Request code 1 is reused, so a caller that also starts the photo picker with 1 gets both
        // results through the same handler.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_editor_photo_pre);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.black));
        }
        // The list must be non-empty, because changeSelectStatus() reads the element at
        // currentIndex right after setup.
        selectedPhotos = (ArrayList<Photo>) getIntent().getSerializableExtra(IMAGE_LIST);
        currentIndex = getIntent().getIntExtra(IMAGE_POSITION, 0);
        pagerFragment = (ImagePagerFragment) getSupportFragmentManager().
                findFragmentById(R.id.photoPagerFragment);
        pagerFragment.setPhotos(selectedPhotos, currentIndex);
        pagerFragment.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                changeSelectStatus();
                // The addition happens before the string concatenation, so position 2 with 5
                // photos shows "3/5".
                mBinding.pageText.setText(position + 1 + "/" + selectedPhotos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.pageText.setText(currentIndex + 1 + "/" + selectedPhotos.size());
        changeSelectStatus();
        mBinding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the selected flag on the Photo object itself. notifyOnResultChoosed()
                // later filters on that flag, so no separate selection list is needed.
                if (selectedPhotos.get(currentIndex).isSelected()) {
                    selectedPhotos.get(currentIndex).setSelected(false);
                } else {
                    selectedPhotos.get(currentIndex).setSelected(true);
                }
                changeSelectStatus();
            }
        });

        mBinding.titleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyOnResultChoosed();
            }
        });
    }

    private void changeSelectStatus() {
        if (selectedPhotos.get(currentIndex).isSelected()) {
            mBinding.rightButton.setImageResource(R.drawable.icon_yulan_selected);
        } else {
            mBinding.rightButton.setImageResource(R.drawable.icon_yulan_normal);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any back press, repeats included, returns the current selection instead of cancelling.
        // The caller therefore always receives RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            notifyOnResultChoosed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 通知是否选择的图片
     */
    public void notifyOnResultChoosed() {
        // Keeps the list order and drops unticked photos. If every photo is unticked the result is
        // an empty list, still sent with RESULT_OK.
        Intent intent = new Intent();
        ArrayList<Photo> results = new ArrayList<>();
        for (Photo photo : selectedPhotos) {
            if (photo.isSelected()) {
                results.add(photo);
            }
        }
        intent.putExtra("SELECTED_PHOTOS", results);
        setResult(RESULT_OK, intent);
        finish();
    }
}
