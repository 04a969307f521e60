/*
 * Shows the song rank list in a vertical list with a play-all header. Loading and no-network
 * states are shown in stateRoot by a StateVmHelper, registered as a property-change callback on
 * the shared song view model. After the view is set up, a posted task switches to the loading
 * state and requests the rank list. The result arrives as a SongRankChangeMessage and is diffed
 * into the adapter. An AudioChangeMsg rebinds every row. The helper registered in onViewCreated is
 * removed in onDestroy.
 */
package com.ralnozo.musician.module.album.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.FragmentSinglesListBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.song.SongRankChangeMessage;
import com.ralnozo.musician.module.album.ui.adapter.SinglesListAdapter;
import com.ralnozo.musician.module.dynamic.vm.item.SongViewModel;
import com.ralnozo.musician.module.icon.IconText;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.diff.ModelUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.helper.StateVmHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class SinglesListFragment extends MusicianFragment {
    /**
     * Kept in a field so the same callback instance can later be removed from the view model,
     * either on re-registration or in onDestroy.
     */
    private StateVmHelper mStateVmHelper;
    private FragmentSinglesListBinding mBinding;
    private SinglesListAdapter mAdapter;

    public static SinglesListFragment getInstance() {
        return new SinglesListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_singles_list, container,
                false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new SinglesListAdapter();
        mBinding.rvSinglesList.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // Tells the RecyclerView its own size does not change with adapter contents, so item
        // changes need not trigger a relayout of the list itself.
        mBinding.rvSinglesList.setHasFixedSize(true);
        // Gives the play-all row 20dp of left and right padding, converted to pixels.
        mBinding.inPlayAll.llPlayAll.setPadding(DensityUtil.dip2px(20), 0, DensityUtil.dip2px(20), 0);

        mBinding.inPlayAll.ivPlay.setText(new IconText()
                .setText(IconText.STATUS.DEFAULT, ResUtils.getStringFromRes(R.string.icon_single_play))
                .setColor(IconText.STATUS.DEFAULT, ResUtils.getColor(R.color.holder_more_default)));

        mBinding.inPlayAll.getRoot().setOnClickListener(this);
        mBinding.rvSinglesList.setAdapter(mAdapter);
        // The reload button lives inside the view for the "STATE_NO_NETWORK" state, so its click
        // is wired through stateRoot by that state key.
        mBinding.stateRoot.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
        mBinding.setVm(getViewModel());

        // onViewCreated can run again on the same fragment when its view is rebuilt. The old
        // helper is removed first so that two callbacks never drive the state views at once.
        if (mStateVmHelper != null) {
            getViewModel().removeOnPropertyChangedCallback(mStateVmHelper);
        }
        mStateVmHelper = new StateVmHelper(getViewModel(), mBinding.stateRoot);
        // This callback stays on the view model until it is replaced here or onDestroy removes it. Every registration
        // made here needs that matching removal.
        getViewModel().addOnPropertyChangedCallback(mStateVmHelper);
        // Posted to the list's message queue, so the loading state and the request run after
        // onViewCreated has returned.
        mBinding.rvSinglesList.post(new Runnable() {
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
            case R.id.in_play_all:
                PlayViewModel playViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                // Play all does nothing while the adapter holds no songs; otherwise it plays the
                // view model's rank list from index 0.
                if (mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0) {
                    MtjUtils.sendEventPoint("click_more_song_playall");
                    playViewModel.playSong("play_from_recommend", getViewModel().getRankList(), 0, false);
                }
                break;
            case R.id.tv_reload:
                getViewModel().requestSongRankList();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChanged(SongRankChangeMessage message) {
        // Only a full change is handled; every other change type is ignored here.
        switch (message.getChangeType()) {
            case Message.STATE_ALL_CHANGE:
                final List<Song> rankList = getViewModel().getRankList();
                List<Song> dataList = mAdapter.getDataList();
                ModelUtils.notifyListChangeToAdapter(dataList, rankList, false).subscribe(new Action1<DiffUtil.DiffResult>() {
                    @Override
                    public void call(DiffUtil.DiffResult diffResult) {
                        // The new list is set before the diff is dispatched, so the adapter's
                        // count matches the diff's new size.
                        mAdapter.setDataList(rankList);
                        diffResult.dispatchUpdatesTo(mAdapter);
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChanged(AudioChangeMsg audioChangeMsg) {
        // Every row is rebound on any audio change, without a diff.
        mAdapter.notifyDataSetChanged();
    }

    public SongViewModel getViewModel() {
        // Looked up by key on every call; the cast assumes the entry under this key is a
        // SongViewModel.
        return (SongViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Info song");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the helper last registered in onViewCreated, the matching removal that keeps it
        // from staying on the shared view model after the fragment is gone.
        getViewModel().removeOnPropertyChangedCallback(mStateVmHelper);
    }
}
