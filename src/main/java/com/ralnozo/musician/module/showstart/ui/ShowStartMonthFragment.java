/*
 * Displays the entries of a time list in a six-column grid and marks one selected time.
 * getInstance stores the year, the current time and the list both in fields and in the argument
 * Bundle. onCreate restores them from the Bundle only when the fields are empty, and onViewCreated
 * passes them to a new adapter. Afterwards the selected time changes through the
 * SET_SHOW_LIST_TIME event, or cleanTime resets it to 0. Both paths push the value into the
 * adapter and redraw every item.
 */
package com.ralnozo.musician.module.showstart.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.databinding.FragmentMonthBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowDetailMessage;
import com.ralnozo.musician.module.showstart.adapter.ShowStartMonthAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowStartMonthFragment extends MusicianFragment {


    private static final String ARG_YEAR = "year";
    private static final String ARG_CURRENT_TIME = "currentTime";
    private static final String ARG_TIME_LIST = "timeList";

    private ShowStartMonthAdapter mShowStartMonthAdapter;
    private FragmentMonthBinding mBinding;
    private GridLayoutManager mGridLayoutManager;
    private String year;
    private long currentTime;
    private List<String> timeList;

    /**
     * These values are written straight to fields and kept as arguments so they survive recreation.
     * onViewCreated reads them to build the adapter,
     * so they must be set before the view is created.
     */
    public static ShowStartMonthFragment getInstance(String year, long currentTime, List<String> list) {
        ShowStartMonthFragment showMonthFragment = new ShowStartMonthFragment();
        showMonthFragment.year = year;
        showMonthFragment.currentTime = currentTime;
        showMonthFragment.timeList = list;
        Bundle args = new Bundle();
        args.putString(ARG_YEAR, year);
        args.putLong(ARG_CURRENT_TIME, currentTime);
        // putStringArrayList needs an ArrayList, so the List is copied into one. A null list is
        // stored as null and comes back as null in onCreate.
        args.putStringArrayList(ARG_TIME_LIST, list == null ? null : new ArrayList<>(list));
        showMonthFragment.setArguments(args);
        return showMonthFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The fields are still null only when the system rebuilt this fragment without going
        // through getInstance. A fresh instance keeps the values its fields already hold, and
        // currentTime is overwritten only in this branch.
        if (args != null && year == null && timeList == null) {
            year = args.getString(ARG_YEAR);
            currentTime = args.getLong(ARG_CURRENT_TIME);
            timeList = args.getStringArrayList(ARG_TIME_LIST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_month, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter is built from the fields at view creation. A recreated view therefore gets
        // the latest currentTime rather than the original argument.
        mShowStartMonthAdapter = new ShowStartMonthAdapter(currentTime, year, timeList);
        mGridLayoutManager = new GridLayoutManager(getContext(), 6);
        // Auto-measure lets the RecyclerView size itself to its content when its layout uses
        // wrap_content.
        mGridLayoutManager.setAutoMeasureEnabled(true);
        mBinding.rvShowMonth.setLayoutManager(mGridLayoutManager);
        mBinding.rvShowMonth.setAdapter(mShowStartMonthAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDetailChange(ShowDetailMessage message) {
        switch (message.getChangeType()) {
            // selected date changed
            case Message.SET_SHOW_LIST_TIME:
                // mShowStartMonthAdapter is only assigned in onViewCreated, so this handler relies
                // on the view having been created before the event arrives.
                currentTime = message.getSelectTime();
                mShowStartMonthAdapter.setCurrentTime(currentTime);
                // Every item is rebound because both the previously marked cell and the newly
                // marked cell may need redrawing.
                mShowStartMonthAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }


    public void cleanTime() {
        currentTime = 0;
        // cleanTime may be called before the view exists. In that case only the field is reset,
        // and the adapter is later built with 0.
        if (mShowStartMonthAdapter != null) {
            mShowStartMonthAdapter.setCurrentTime(0);
            mShowStartMonthAdapter.notifyDataSetChanged();
        }
    }
}
