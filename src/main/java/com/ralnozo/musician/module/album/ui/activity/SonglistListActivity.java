/*
 * Song list category screen: it requests the first page (page "0", size 20, empty tag) and wraps
 * the result in a SonglistTagAdapter that pages fragments through a ViewPager, linked to both a
 * tab layout and a tab strip. The categories can arrive later as a TagSonglistMessage. The adapter
 * is then reinitialised with them and the tab row is shown. A failed request builds the adapter
 * over an empty list and hides the tab row, so each response or failure replaces the adapter and
 * onDataChanged rebinds the pager.
 */
package com.ralnozo.musician.module.album.ui.activity;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.databinding.ActivitySonglistListBinding;
import com.ralnozo.musician.message.song.TagSonglistMessage;
import com.ralnozo.musician.module.album.ui.adapter.SonglistTagAdapter;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 歌单分类界面
 */
public class SonglistListActivity extends FrameworkActivity {
    private ActivitySonglistListBinding mBinding;
    private SonglistTagAdapter mAdapter;
    /**
     * Reused across responses: cleared and refilled, then passed to the adapter, so the adapter
     * and this field hold the same list.
     */
    private List<SongList> mSongLists = new ArrayList<>();

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
    }

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();

        // title bar
        final TitleBarDisplay display = getTitleBarDisplay();
        display.setShowPlayBack(true);
        display.setShowIvPlayer(true);
        display.setShowTvTitle(true);
        display.setTitle(ResUtils.getStringFromRes(R.string.recommend_songlist));
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_songlist_list, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater inflater) {
        return super.inflateImmerseView(inflater);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Keeps six pages on each side of the current one alive, so swiping between nearby
        // categories does not rebuild their fragments.
        mBinding.viewpager.setOffscreenPageLimit(6);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        MusicAccess.getTagSonglistList("0", String.valueOf(20), "")
                .subscribe(new ApiSubscribe<List<SongList>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // The tab row is hidden on failure, and only onData shows it again once
                        // categories arrive.
                        if (mBinding.rlTab.getVisibility() == View.VISIBLE) {
                            mBinding.rlTab.setVisibility(View.GONE);
                        }
                        // An empty list still yields an adapter, so the pager is bound and later
                        // messages are not dropped by onData's null check.
                        mAdapter = new SonglistTagAdapter(getSupportFragmentManager(), new ArrayList<SongList>());
                        onDataChanged();
                    }

                    @Override
                    public void onNext(List<SongList> songLists) {
                        super.onNext(songLists);
                        songLists = songLists == null ? new ArrayList<SongList>() : songLists;
                        mSongLists.clear();
                        mSongLists.addAll(songLists);
                        // The raw ArrayList cast holds because mSongLists is created as an
                        // ArrayList, and the adapter needs that type.
                        mAdapter = new SonglistTagAdapter(getSupportFragmentManager(), (ArrayList) mSongLists);
                        onDataChanged();
                    }
                });
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        // Each call binds the newest adapter, then links the tab layout and the tab strip to the
        // pager again so both follow it.
        mBinding.viewpager.setAdapter(mAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
        mBinding.vpTabStrip.setViewPager(mBinding.viewpager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(TagSonglistMessage message) {
        // Messages that arrive before any response has built an adapter are ignored.
        if (mAdapter != null) {
            mAdapter.init(message.getSonglist());
            mAdapter.notifyDataSetChanged();
            mBinding.vpTabStrip.notifyDataSetChanged();
            if (mBinding.rlTab.getVisibility() != View.VISIBLE) {
                mBinding.rlTab.setVisibility(View.VISIBLE);
            }
        }
    }

}
