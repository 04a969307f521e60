/*
 * Holds the image list and the start index for the viewer and exposes bindable page-counter text.
 * It listens to the ViewPager, so each page change calls notifyChange and the counter is read
 * again. It also passes long-press save requests from fragments on to GalleryActivity.
 */
package com.ralnozo.musician.module.photo;

import android.app.Activity;
import android.content.Context;
import android.databinding.Bindable;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class GalleryViewModel extends BaseViewModel implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private ArrayList<Gallery> mList = new ArrayList<>();
    private int position;
    public static final Parcelable.Creator<GalleryViewModel> CREATOR = new Parcelable.Creator<GalleryViewModel>() {
        @Override
        public GalleryViewModel createFromParcel(Parcel source) {
            return new GalleryViewModel(source);
        }

        @Override
        public GalleryViewModel[] newArray(int size) {
            return new GalleryViewModel[size];
        }
    };

    public GalleryViewModel() {
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
    }

    @Bindable
    public boolean isShowPageText() {
        // The counter shows only once a pager is attached and there are at least two images.
        return mViewPager != null && mList.size() > 1;
    }

    @Bindable
    public String getPageText() {
        // The counter is 1-based: current item 2 of 5 images gives "3/5".
        return mViewPager == null ? "" : (mViewPager.getCurrentItem() + 1) + "/" + mList.size();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Refills the same list instance, so anyone holding getList() sees the new items; a null list
     * just clears it.
     */
    public void updateList(List<Gallery> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyChange();
    }

    public ArrayList<Gallery> getList() {
        return mList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // This only refreshes the bindings; the position field keeps the start index, which
        // fragments use to choose the page that zooms in.
        notifyChange();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    public void showReportPopupWindow(Context context,String url){
        // The request is dropped when the context does not resolve to a GalleryActivity.
        Activity activity = ResUtils.getActivity(context);
        if (activity instanceof GalleryActivity){
            ((GalleryActivity) activity).showReportPopupWindow(url);
        }

    }


    @Override
    public int describeContents() {
        return 0;
    }

    protected GalleryViewModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static Rect getViewRect(View view) {
        // Fills in the view's visible area in global coordinates; the boolean returned by
        // getGlobalVisibleRect is ignored.
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

}
