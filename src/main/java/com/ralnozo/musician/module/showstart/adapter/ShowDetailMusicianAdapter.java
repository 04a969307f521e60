/*
 * Lists the people of a show detail, by default its performer_list. getItemCount and
 * onBindViewHolder both go through getPersons, so a subclass can show a different list by
 * overriding only that method. While collapsed, the count is capped at COLLAPSED_COUNT;
 * setShowMore(true) shows everyone. The setters only store their values, so the caller must notify
 * the adapter after changing them.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.showstart.holder.ShowDetailPersonHolder;

import java.util.List;

/**
 * 演出详情的音乐人列表: 收起时显示前 3 个, 展开 (setShowMore(true)) 后显示全部
 */
public class ShowDetailMusicianAdapter extends RecyclerView.Adapter<ShowDetailPersonHolder> {

    /**
     * The holder layouts show their "more" toggle only for more than this many people.
     */
    private static final int COLLAPSED_COUNT = 3;

    private ShowStartInfo mShowDetail;
    /**
     * False by default, so the list starts collapsed.
     */
    private boolean mShowMore;

    public ShowDetailMusicianAdapter() {
    }

    public void setShowDetail(ShowStartInfo showDetail) {
        mShowDetail = showDetail;
    }

    public boolean isShowMore() {
        return mShowMore;
    }

    public void setShowMore(boolean showMore) {
        mShowMore = showMore;
    }

    /**
     * 本列表显示的人
     */
    protected List<User> getPersons(ShowStartInfo showDetail) {
        // May return null; getItemCount treats null as an empty list, so binding is never reached
        // in that case.
        return showDetail.getPerformer_list();
    }

    @Override
    public ShowDetailPersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowDetailPersonHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_show_start_detail_person_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(ShowDetailPersonHolder holder, int position) {
        // The position is always within the capped count, so it is a valid index into the full
        // list.
        holder.setInfo(getPersons(mShowDetail).get(position));
    }

    @Override
    public int getItemCount() {
        if (mShowDetail == null || getPersons(mShowDetail) == null) {
            return 0;
        }
        int size = getPersons(mShowDetail).size();
        // For example, 5 performers give 3 rows collapsed and 5 expanded; 2 performers give 2 rows
        // in both states.
        return mShowMore ? size : Math.min(size, COLLAPSED_COUNT);
    }
}
