/*
 * Shows one music rank. The rank type and genre come from the launching intent and are sent
 * through the rank view model, and the returned Rank fills a song list and the bound header.
 * Overridden base-class hooks split the work: bindLayout sets up the data-binding layout and two
 * title bars, initViews the list and the play-all button, initListener the clicks, setBasicData
 * the loading state, and requestData the fetch whose result reaches onDataChanged. The play-all
 * row hands the whole list to the shared play view model, and audio change events rebind the rows.
 */
package com.ralnozo.musician.module.home.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.home.Rank;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.ActivityRankListBinding;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.home.RankViewModel;
import com.ralnozo.musician.module.home.adapter.RankListAdapter;
import com.ralnozo.musician.module.icon.IconText;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankListActivity extends MusicianActivity {

    private RankListAdapter mAdapter;
    /**
     * Last Rank delivered by requestData. It stays null until the first successful response, so
     * onDataChanged does nothing before then.
     */
    private Rank mRank;
    private ActivityRankListBinding mBinding;
    private String mType;
    private String mGenreId;
    private TitleBarDisplay mDisplay;
    private TitleBarDisplay mErrorTitleBarDisplay;
    /**
     * A single list instance handed to the adapter on each change. It is cleared and refilled in
     * place rather than replaced.
     */
    private List<Song> mList = new ArrayList<>();

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        Intent intent = getIntent();
        // Both extras go unchanged to requestRank. getStringExtra yields null when the launching
        // intent did not carry them.
        mType = intent.getStringExtra("type");
        mGenreId = intent.getStringExtra("GENRE");
    }

    @Override
    protected boolean isInmmerseActivity() {
        return true;
    }

    @Override
    protected boolean isInmmerseMaskStatusBar() {
        return true;
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rank_list);
        mBinding.setVm(getViewModel());

        mDisplay = new TitleBarDisplay();
        mDisplay.setShowPlayBack(true);
        mDisplay.setShowIvPlayer(true);
        mDisplay.setShowTvTitle(true);
        mDisplay.setHideLine(true);
        mDisplay.setTitle(ResUtils.getStringFromRes(R.string.music_rank));
        // The title icons and text are tinted white directly on the views, apart from what the
        // display flags control.
        mBinding.inTitle.ivPlayBack.setColorFilter(Color.WHITE);
        mBinding.inTitle.ivPlayer.setColorFilter(Color.WHITE);
        mBinding.inTitle.tvTitle.setTextColor(Color.WHITE);

        // The error-state title bar shows only a back button, which onClick handles by finishing
        // the activity.
        mErrorTitleBarDisplay = new TitleBarDisplay();
        mErrorTitleBarDisplay.setShowPlayBack(true);

        mBinding.inTitle.setDisplay(mDisplay);
        mBinding.errorTitle.setDisplay(mErrorTitleBarDisplay);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mAdapter = new RankListAdapter();
        mBinding.rvSongs.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mBinding.rvSongs.setAdapter(mAdapter);

        // Dividers are inset 12 dp on both sides, converted to pixels by DensityUtil.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .margin(DensityUtil.dip2px(12), DensityUtil.dip2px(12))
                .sizeResId(R.dimen.divider_line_default)
                .colorResId(R.color.divider_line_default)
                .build();
        mBinding.rvSongs.addItemDecoration(itemDecoration);

        // The play-all icon is an icon-font glyph drawn as text and coloured with the default
        // holder colour.
        mBinding.inPlayAll.ivPlay.setText(new IconText().setText(0, ResUtils.getStringFromRes(R.string.icon_single_play))
                .setColor(0, ResUtils.getColor(R.color.holder_more_default)));
    }


    @Override
    protected void initListener() {
        super.initListener();

        // The main title's back and player buttons are wired through base-class helpers. The other
        // three views route to this activity's onClick.
        setBackView(mBinding.inTitle.ivPlayBack);
        setPlayerView(mBinding.inTitle.ivPlayer);

        mBinding.errorTitle.ivPlayBack.setOnClickListener(this);
        mBinding.inPlayAll.getRoot().setOnClickListener(this);
        mBinding.inNetworkError.tvReload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // This button is matched by view reference before the id switch, so it finishes the
        // activity and never reaches the id cases.
        if (v == mBinding.errorTitle.ivPlayBack) {
            finish();
            return;
        }

        switch (v.getId()) {
            case R.id.in_play_all: {
                // Without a network connection, play-all stops here with a toast and nothing is
                // queued.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.showNetFailToast();
                    return;
                }
                List<Song> dataList = mAdapter.getDataList();
                // An empty or not-yet-loaded list does nothing. Otherwise playback starts at the
                // first song: for a 20-song rank, the first song's id is set and all 20 songs
                // become the play list.
                if (dataList != null && !dataList.isEmpty()) {
                    // The shared PlayViewModel is looked up by its registration key string exactly
                    // as written.
                    PlayViewModel playViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                    PlayInfo info = new PlayInfo("play_from_rank");
                    info.setSongId(dataList.get(0).getSong_id());
                    info.setSongList(dataList);
                    info.setEnablePlayListSongs(true);
                    playViewModel.playWithInfo(info, false, false);
                }
                break;
            }
            case R.id.tv_reload:
                // Reload from the network-error view re-runs the same fetch with the current type
                // and genre.
                requestData(true);
                break;
        }
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
        // The page is set to PAGE_LOADING before any data arrives. A response later sets
        // PAGE_NORMAL and an error sets PAGE_NET_ERROR.
        getViewModel().setPageState(BaseViewModel.PAGE_LOADING);
        // While mRank is still null on a first visit this changes nothing; the list is filled only
        // after a response.
        onDataChanged(false);
    }

    /**
     * Copies the current rank's songs into mList and rebinds the header and adapter. sResult gates
     * the copy: with false, the list is emptied while the rank stays bound; with true and a
     * non-null song list, every song is copied.
     */
    private void onDataChanged(boolean sResult) {
        if (mRank != null) {
            mList.clear();
            List<Song> song_list = mRank.getSong_list();
            if (song_list != null && sResult) {
                mList.addAll(song_list);
            }
            mBinding.setRank(mRank);
            mAdapter.setDataList(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void requestData(boolean isFirstRequest) {
        super.requestData(isFirstRequest);

        getViewModel().requestRank(mType, mGenreId)
                .subscribe(new ApiSubscribe<Rank>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // The page switches to the error view before the base error handler runs.
                        getViewModel().setPageState(BaseViewModel.PAGE_NET_ERROR);
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(Rank rank) {
                        super.onNext(rank);
                        // The rank is stored before onDataChanged is called, because onDataChanged
                        // reads mRank rather than taking an argument.
                        mRank = rank;
                        getViewModel().setPageState(BaseViewModel.PAGE_NORMAL);
                        onDataChanged(true);
                    }
                });
    }

    public RankViewModel getViewModel() {
        // Fetched by its key string from the shared ViewModelManager on each call, then cast to
        // RankViewModel.
        return (RankViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Info rank");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChanged(AudioChangeMsg msg) {
        // Runs on the main thread and rebinds every row whenever an AudioChangeMsg is posted.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRotationUpdate(int angle) {
        super.onRotationUpdate(angle);
        // The title-bar player icon is rotated to the angle this callback receives.
        PlayRotationManager.rotationPlayIcon(mBinding.inTitle.ivPlayer,angle);
    }
}
