/*
 * Shows recommended singles as a vertical list with dividers, a play-all row, pull-to-refresh and
 * a loading/no-network state layout, all set up in onCreate. The layout binds the shared
 * SongViewModel directly. A StateVmHelper built from that view model and stateRoot is registered
 * for its property changes and unregistered in onDestroy. The first fetch is posted so it runs
 * after onCreate and shows the loading state. Fetched lists arrive as SongRankChangeMessage and
 * are diffed into the adapter, while every AudioChangeMsg redraws all rows.
 */
package com.ralnozo.musician.module.album.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.ActivitySinglesListBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.song.SongRankChangeMessage;
import com.ralnozo.musician.module.album.ui.adapter.SinglesListAdapter;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.dynamic.vm.item.SongViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.diff.ModelUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.helper.StateVmHelper;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

public class SinglesListActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener {
    private SinglesListAdapter mAdapter;
    /**
     * Registered on the view model from the ViewModelManager singleton; without the removal in
     * onDestroy, the view model would keep referencing this helper and its stateRoot after the
     * activity is gone.
     */
    private StateVmHelper mStateVmHelper;
    private ActivitySinglesListBinding mBinding;

    private TitleBarDisplay mDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates and binds the layout before any mBinding access below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_singles_list);
        setBackView(mBinding.inTitle.ivPlayBack);
        setPlayerView(mBinding.inTitle.ivPlayer);

        mDisplay = new TitleBarDisplay();
        mDisplay.setShowTvTitle(true);
        mDisplay.setShowPlayBack(true);
        mDisplay.setShowIvPlayer(true);
        mDisplay.setTitle(ResUtils.getStringFromRes(R.string.recommend_single));
        mBinding.inTitle.setDisplay(mDisplay);

        mAdapter = new SinglesListAdapter();
        mBinding.rvSinglesList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        mBinding.rvSinglesList.setHasFixedSize(true);
        mBinding.srlSinglesList.setOnRefreshListener(this);
        // The play-all row reports to onClick, whose case matches only if this root view's id is
        // R.id.in_play_all.
        mBinding.inPlayAll.getRoot().setOnClickListener(this);
        mBinding.rvSinglesList.setAdapter(mAdapter);

        int space = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_decoration_space);
        // Divider colour and thickness come from resources.
        HorizontalDividerItemDecoration singlesItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_line_default)
                .sizeResId(R.dimen.divider_line_default)
                .build();

        mBinding.rvSinglesList.addItemDecoration(singlesItemDecoration);
        // The reload button inside the STATE_NO_NETWORK view also reports to onClick under
        // R.id.tv_reload.
        mBinding.stateRoot.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
        mBinding.setVm(getViewModel());
        mStateVmHelper = new StateVmHelper(getViewModel(), mBinding.stateRoot);
        getViewModel().addOnPropertyChangedCallback(mStateVmHelper);
        // Queued on the main thread so the loading state and the first request happen after
        // onCreate has returned.
        mBinding.srlSinglesList.post(new Runnable() {
            @Override
            public void run() {
                mBinding.stateRoot.changeState("STATE_LOADING");
                getViewModel().requestSongRankList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.in_play_all://点击播放全部区域
                PlayViewModel playViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                // Plays only when the adapter shows at least one song. It hands over the view
                // model's full list starting at index 0, so with ten songs playback begins at the
                // first.
                if (mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0)
                    playViewModel.playSong("play_from_recommend", getViewModel().getRankList(), 0, false);
                break;
            case R.id.tv_reload://重新加载
                // Reload reuses the refresh path; the header passed in is ignored by onRefresh.
                onRefresh(mBinding.header);
                break;
        }
    }

    /**
     * 获取最新的新歌首发列表
     */
    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        getViewModel().requestSongRankList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChanged(SongRankChangeMessage message) {
        // Stops the refresh spinner for any change type, even ones the switch skips.
        mBinding.srlSinglesList.setRefreshing(false);
        switch (message.getChangeType()) {
            // Only a full change updates the list; other change types leave the adapter's songs as
            // they are.
            case Message.STATE_ALL_CHANGE: {
                List<Song> newDataList = getViewModel().getRankList();
                //刷新适配器
                List<Song> currentTopList = mAdapter.getDataList();
                Observable<DiffUtil.DiffResult> observable = ModelUtils.notifyListChangeToAdapter(currentTopList, newDataList, false);
                observable.subscribe(new Action1<DiffUtil.DiffResult>() {
                    @Override
                    public void call(DiffUtil.DiffResult diffResult) {
                        // The new list is set before dispatching so the adapter's counts agree
                        // with the diff's notifications.
                        mAdapter.setDataList(newDataList);
                        diffResult.dispatchUpdatesTo(mAdapter);
                    }
                });
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChanged(AudioChangeMsg message) {
        // Rebinds every visible row on any audio change, with no diffing.
        mAdapter.notifyDataSetChanged();
    }

    public SongViewModel getViewModel() {
        // The cast assumes a SongViewModel is registered under this key; any other type throws
        // ClassCastException.
        return (SongViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Info song");
    }

    /**
     * 旋转播放图标
     */
    @Override
    public void onRotationUpdate(int angle) {
        super.onRotationUpdate(angle);
        PlayRotationManager.rotationPlayIcon(mBinding.inTitle.ivPlayer, angle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in onCreate.
        getViewModel().removeOnPropertyChangedCallback(mStateVmHelper);
    }
}
