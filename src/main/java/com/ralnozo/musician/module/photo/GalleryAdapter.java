/*
 * Pager adapter that creates one GalleryFragment per item in the view model's list and remembers
 * each fragment by position, so the activity can ask the visible page to play its exit animation.
 */
package com.ralnozo.musician.module.photo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public class GalleryAdapter extends FragmentPagerAdapter {
    private final GalleryViewModel vm;
    private SparseArray<GalleryFragment> mFragments = new SparseArray<>();

    public GalleryAdapter(GalleryViewModel vm, FragmentManager fm) {
        super(fm);
        this.vm = vm;
    }

    @Override
    public Fragment getItem(int position) {
        GalleryFragment fragment = mFragments.get(position);
        if (fragment == null) {
            fragment = GalleryFragment.newInstance(vm, position);
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return vm.getList().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter can reuse a fragment that is already in the FragmentManager without
        // calling getItem, for example after state restore. Recording the returned instance here
        // keeps mFragments pointing at the live fragment.
        Object item = super.instantiateItem(container, position);
        if (item instanceof GalleryFragment) {
            mFragments.put(position, (GalleryFragment) item);
        }
        return item;
    }

    public void transformOut(int position) {
        GalleryFragment fragment = mFragments.get(position);
        if (fragment != null) {
            fragment.transformOut();
        }
    }
}
