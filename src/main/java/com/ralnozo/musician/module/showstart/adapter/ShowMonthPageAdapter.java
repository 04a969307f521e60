/*
 * Builds a two-page fragment pager: page 0 is a ShowStartMonthFragment for the current year and
 * page 1 is one for the next year. Both years come from the server time held by the shared
 * ShowStartViewModel. The constructor looks up that view model and computes both year strings
 * before any page is asked for, so getShowCity() must already return a city at that point.
 * instantiateItem records each page in mPages, which lets cleanTime reach the live pages as well
 * as the adapter's own time.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ralnozo.musician.module.showstart.ui.ShowStartMonthFragment;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;
import com.ralnozo.musician.util.TimeUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.List;

public class ShowMonthPageAdapter extends FragmentPagerAdapter {
   /**
    * Year+month strings handed unchanged to both pages.
    */
   private List<String>timeList;
    private ShowStartViewModel mShowStartViewModel;
    /**
     * Read by getItem, so setting it to 0 in cleanTime only affects pages created afterwards; live
     * pages are reset through mPages instead.
     */
    private long mCurrentTime;
    private String mCurrentYear;
    private String mNextYear;
    /**
     * Keyed by page position and filled in instantiateItem, which also covers fragments the
     * FragmentManager hands back instead of calling getItem.
     */
    private final SparseArray<Fragment> mPages = new SparseArray<>();
    
    public ShowMonthPageAdapter(FragmentManager fm,long currentTime,List<String>list) {
        super(fm);
        mCurrentTime=currentTime;
        timeList=list;
        // Looked up by the same key that ShowStartMonthAdapter.MonthHolder uses.
        mShowStartViewModel = (ShowStartViewModel) ViewModelManager.getInstance().getViewModel
                ("ViewModel showstartshowdetail");
        initTime();
    }
    private void initTime(){
        // Both year strings are derived from this one server time, so the two pages always sit in
        // consecutive years.
        long serverTime = mShowStartViewModel.getShowCity().getCur_time();
        mCurrentYear = TimeUtils.getCurrentYear(serverTime);
        mNextYear = TimeUtils.getNextYear(serverTime);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // The two pages differ only in the year they receive.
                fragment = ShowStartMonthFragment.getInstance(mCurrentYear,mCurrentTime,timeList);
                break;
            case 1:
                fragment = ShowStartMonthFragment.getInstance(mNextYear,mCurrentTime,timeList);
                break;
            // Returns null for any other position, which is never reached while getCount returns
            // 2.
            default:
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        mPages.put(position, (Fragment) item);
        return item;
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Sets the stored time to 0 and passes cleanTime on to every page fragment that the pager
     * has instantiated.
     */
    public void cleanTime(){
        mCurrentTime=0;
        // Positions that have not been instantiated yet hold null in mPages, fail the instanceof
        // test and are skipped.
        for(int i=0;i<getCount();i++){
            Fragment item = mPages.get(i);
            if(item instanceof ShowStartMonthFragment){
                ((ShowStartMonthFragment)item).cleanTime();
            }
        }
    }
}
