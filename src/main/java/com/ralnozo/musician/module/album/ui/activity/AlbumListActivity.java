/*
 * Shows the album rank list as a three-column grid with pull-to-refresh and a reload button on the
 * network error view. The base activity's hooks build the binding, grid and listeners; initViews
 * and initListener use mBinding, so bindLayout must have run first. requestData and onRefresh only
 * ask the shared AlbumViewModel from ViewModelManager to fetch. The result arrives later as an
 * AlbumRankChangeMessage on the main thread, where onDataChanged either diffs the new list into
 * the adapter or switches the page to its network error state.
 */
package com.ralnozo.musician.module.album.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.databinding.ActivityAlbumListBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.infos.AlbumRankChangeMessage;
import com.ralnozo.musician.module.album.ui.adapter.AlbumListAdapter;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.dynamic.vm.item.AlbumViewModel;
import com.ralnozo.musician.module.home.adapter.holder.ThreeItemDecoration;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.DefaultViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.diff.ModelUtils;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

/**
 * 查看更多专辑界面
 */

public class AlbumListActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener {

    /**
     * Page-state holder bound to the layout in bindLayout; onDataChanged moves it between the
     * normal and net-error states.
     */
    private BaseViewModel mPageStateViewModel = new DefaultViewModel();
    private ActivityAlbumListBinding mBinding;
    private AlbumListAdapter mAdapter;
    private TitleBarDisplay mDisplay;

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }


    @NonNull
    private AlbumViewModel getViewModel() {
        // The cast assumes the manager registered an AlbumViewModel under this key; any other type
        // there throws ClassCastException.
        return (AlbumViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Info album");
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        // Inflates the layout and returns its binding; every later hook reaches views only through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_album_list);
        mBinding.setVm(mPageStateViewModel);

        mDisplay = new TitleBarDisplay();
        mDisplay.setShowIvPlayer(true);
        mDisplay.setShowTvTitle(true);
        mDisplay.setShowPlayBack(true);
        mDisplay.setTitle(ResUtils.getStringFromRes(R.string.original_album));
        mBinding.inTitle.setDisplay(mDisplay);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new AlbumListAdapter();
        mBinding.rvAlbums.setAdapter(mAdapter);

        int space = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_decoration_space);
        ThreeItemDecoration singlesItemDecoration = new ThreeItemDecoration( space);
        mBinding.rvAlbums.addItemDecoration(singlesItemDecoration);

        // A span count of 3 puts three albums on each row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mBinding.rvAlbums.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setBackView(mBinding.inTitle.ivPlayBack);
        setPlayerView(mBinding.inTitle.ivPlayer);
        mBinding.srlAlbums.setOnRefreshListener(this);
        // The reload button inside the network error view reports to this activity's onClick.
        mBinding.inNetworkError.tvReload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only tv_reload is handled here; every other id is left to super.onClick.
        switch (v.getId()){
            case R.id.tv_reload://重新加载
                requestData(true);
                break;
        }
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();

        // Fills the adapter at once with whatever list the view model already holds. A full notify
        // is used because there is no earlier list to diff against.
        List<Album> albumList = getViewModel().getAlbumRankList();
        mAdapter.setDataList(albumList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void requestData(boolean isFirst) {
        super.requestData(isFirst);
        // The fetch is asynchronous; its outcome comes back through onDataChanged.
        getViewModel().requestAlbumRankList();
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Sends the same request as requestData but skips super.requestData.
        getViewModel().requestAlbumRankList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChanged(AlbumRankChangeMessage message) {
        // Stops the refresh spinner for every message, including change types the switch below
        // ignores.
        mBinding.srlAlbums.setRefreshing(false);
        switch (message.getChangeType()) {
            case Message.STATE_ALL_CHANGE: {
                mPageStateViewModel.setPageState(BaseViewModel.PAGE_NORMAL);
                final List<Album> newDataList = getViewModel().getAlbumRankList();
                //刷新适配器
                List<Album> currentTopList = mAdapter.getDataList();
                // The diff runs from the list the adapter shows now to the list the view model
                // holds.
                Observable<DiffUtil.DiffResult> observable = ModelUtils.notifyListChangeToAdapter(currentTopList, newDataList, false);
                observable.subscribe(new Action1<DiffUtil.DiffResult>() {
                    @Override
                    public void call(DiffUtil.DiffResult diffResult) {
                        // The adapter takes the new list before the diff is dispatched, so its
                        // item count already matches when RecyclerView applies the insert and
                        // remove notifications.
                        mAdapter.setDataList(newDataList);
                        diffResult.dispatchUpdatesTo(mAdapter);
                    }
                });
                break;
            }
            case Message.STATE_ERROR: {
                // Only the page state changes; the adapter keeps its previous albums.
                mPageStateViewModel.setPageState(BaseViewModel.PAGE_NET_ERROR);
                break;
            }
        }
    }

    /**
     * 旋转播放图标
     */
    @Override
    public void onRotationUpdate(int angle) {
        super.onRotationUpdate(angle);
        // Applies the angle from the base class's rotation callback to the title-bar player icon.
        PlayRotationManager.rotationPlayIcon(mBinding.inTitle.ivPlayer, angle);
    }
}
