/*
 * Full-screen photo pager: a ViewPager built in code shows one ImageView per entry of mPaths,
 * loaded through Glide. setPhotos may run before or after onCreateView; it always stores the list
 * and the start index, and it refreshes the pager only once the pager exists. Long-pressing a page
 * hands its position to the host activity. getPaths exposes the live list, so callers can remove
 * entries and then rebuild the pages.
 */
package com.ralnozo.musician.module.dynamic.photo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.module.dynamic.ui.activity.PhotoActivity;
import com.ralnozo.musician.module.user.UserInfoPhotoActivity;

import java.util.ArrayList;

/**
 * 左右滑动浏览图片 (本地路径或网址)
 */
public class ImagePagerFragment extends Fragment {

    /**
     * Never replaced, so the adapter and getPaths callers all see the same list; setPhotos copies
     * into it.
     */
    private final ArrayList<Photo> mPaths = new ArrayList<>();
    private ViewPager mViewPager;
    private ImagePagerAdapter mAdapter;
    /**
     * Start page kept so onCreateView can apply it when setPhotos ran before the view existed; it
     * is 0 if setPhotos was never called.
     */
    private int mCurrentItem;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewPager = new ViewPager(inflater.getContext());
        // Views without an id do not save their state, so the pager gets a generated one.
        mViewPager.setId(View.generateViewId());
        mViewPager.setBackgroundColor(getResources().getColor(R.color.black));
        mAdapter = new ImagePagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentItem);
        return mViewPager;
    }

    /**
     * 显示图片, 从第 currentItem 张开始。列表被复制, 删除时改 getPaths() 返回的列表。
     */
    public void setPhotos(ArrayList<Photo> photos, int currentItem) {
        mPaths.clear();
        if (photos != null) {
            mPaths.addAll(photos);
        }
        mCurrentItem = currentItem;
        // mViewPager is null before onCreateView; in that case the stored list and index are
        // picked up there.
        if (mViewPager != null) {
            mAdapter.notifyDataSetChanged();
            // false jumps without scrolling. For example, with 5 photos and currentItem 3 the
            // fourth photo shows at once, and an index past the end is clamped by ViewPager.
            mViewPager.setCurrentItem(currentItem, false);
        }
    }

    public ArrayList<Photo> getPaths() {
        return mPaths;
    }

    /**
     * Reads the pager rather than mCurrentItem, so it reflects swipes; it must only be called
     * after onCreateView.
     */
    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            // 长按: 查看图片的页面弹出保存图片
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only the two known host activities receive the position. Any other host
                    // returns false, so the long press is not consumed.
                    if (getActivity() instanceof PhotoActivity) {
                        ((PhotoActivity) getActivity()).showReportPopupWindow(position);
                    } else if (getActivity() instanceof UserInfoPhotoActivity) {
                        ((UserInfoPhotoActivity) getActivity()).showReportPopupWindow(position);
                    } else {
                        return false;
                    }
                    return true;
                }
            });
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide reads a path starting with "/" as a file and anything else as a URL.
            Glide.with(ImagePagerFragment.this)
                    .load(mPaths.get(position).getPath())
                    .dontAnimate()
                    .placeholder(R.drawable.ic_photo_default)
                    .error(R.drawable.img_skin_damage)
                    .into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Clearing the view's Glide request cancels a pending load and releases its image once
            // the page leaves the pager.
            container.removeView((View) object);
            Glide.clear((View) object);
        }

        /**
         * Pages are rebuilt after a removal, so a deleted photo does not stay on screen.
         */
        @Override
        public int getItemPosition(Object object) {
            // The cost is that every notifyDataSetChanged destroys and recreates all current
            // pages.
            return POSITION_NONE;
        }
    }
}
