/*
 * Shows one song list: the id comes from the "songlist_id" extra or, failing that, from a matched
 * song list jump link, and requestData loads it through MusicAccess.getSongList. The loaded
 * SongList is bound to mBinding, and that bound value is the shared state everything else reads:
 * the title, the blurred header image, the song rows and every click that needs data. The title
 * set in initFrameworkSetting only reflects the DEFAULT_TITLE extra because receiverIntent runs
 * before it. EventBus messages tie it to the rest of the app: a login reloads the list, and an
 * audio change redraws the rows.
 */
package com.ralnozo.musician.module.album.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.databinding.ActivitySongListBinding;
import com.ralnozo.musician.databinding.ActivitySongListBlurBinding;
import com.ralnozo.musician.jump.JumpMatcher;
import com.ralnozo.musician.jump.JumpScheme;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.module.album.ui.adapter.SongListAdapter;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.module.framework.FrameworkViewModel;
import com.ralnozo.musician.module.icon.IconText;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ShareUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongListActivity extends FrameworkActivity {

    private static final String TAG = SongListActivity.class.getSimpleName();
    /**
     * Fallback title, replaced by a non-empty DEFAULT_TITLE extra and shown again when a load
     * returns a null list.
     */
    private String mDefaultTitle = "歌单";
    private String mSongListId;
    private ActivitySongListBinding mBinding;
    private ActivitySongListBlurBinding mBlurBinding;

    private SongListAdapter mAdapter;

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        Intent intent = getIntent();
        // The extra is read first, so an id passed this way wins over one in the intent's URI.
        mSongListId = intent.getStringExtra("songlist_id");

        final String title = intent.getStringExtra("DEFAULT_TITLE");
        if (!TextUtils.isEmpty(title)) {
            mDefaultTitle = title;
        }

        Uri uri = intent.getData();
        if (uri != null) {

            // SONGLIST_HOME: song list jump link
            if (JumpMatcher.matcher(uri) == JumpMatcher.SONGLIST_HOME && TextUtils.isEmpty(mSongListId)) {
                // Only consulted when the extra gave no id, so a jump link cannot override an
                // explicit extra.
                mSongListId = uri.getQueryParameter(JumpScheme.PARAM_SONGLIST_ID);
            }
        }

    }

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();

        //framework setting
        FrameworkViewModel viewModel = getFrameworkViewModel();
        // FLAG_TITLE_BAR_WHITE_FILTER is removed when a load fails and added again when one
        // succeeds in requestData, so keep those calls in step with this one.
        viewModel.addFlag(FrameworkViewModel.FLAG_TITLE_BAR_WHITE_FILTER);
        viewModel.addFlag(FrameworkViewModel.FLAG_IMMERSE_TITLE_BAR);
        viewModel.addFlag(FrameworkViewModel.FLAG_IMMERSE_STATUS_BAR);
        viewModel.addFlag(FrameworkViewModel.FLAG_IMMERSE_STATUS_BAR_TRANSLATE_MASK);

        //immerse setting
        final TitleBarDisplay display = getTitleBarDisplay();
        // Placeholder title, kept until a successful load in requestData sets the list's own
        // title.
        display.setTitle(mDefaultTitle);
        display.setShowTvTitle(true);
        display.setShowPlayBack(true);
        display.setShowIvPlayer(true);

        display.setHideLine(true);
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_song_list, null, false);

        //设置切换图片使用透明度
        mBinding.ivSongList.setEnableAlpha(true);

        // The page starts in the loading state; only requestData's callbacks move it to
        // STATE_CONTENT or STATE_NO_NETWORK, so with no id it stays loading.
        mBinding.stateRoot.changeState("STATE_LOADING");

        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater inflater) {

        mBlurBinding = DataBindingUtil.inflate(inflater, R.layout.activity_song_list_blur, null, false);

        //手动增加欧皮免布局高度
        int overHeight = getFrameworkViewModel().getDistanceWithTop();
        ViewGroup.LayoutParams params;
        params = mBlurBinding.ivBlur.getLayoutParams();
        params.height += overHeight;
        mBlurBinding.ivBlur.setLayoutParams(params);

        params = mBlurBinding.ivMask.getLayoutParams();
        params.height += overHeight;
        mBlurBinding.ivMask.setLayoutParams(params);

        // Kept hidden until onSongListChange shows it after a load, and hidden again by a failed
        // load.
        mBlurBinding.getRoot().setVisibility(View.INVISIBLE);

        return mBlurBinding.getRoot();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // init list
        mAdapter = new SongListAdapter(PlayViewModel.getSongListFrom(mSongListId));

        mBinding.rvSongs.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mBinding.rvSongs.setAdapter(mAdapter);

        HorizontalDividerItemDecoration divider =
                new HorizontalDividerItemDecoration.Builder(this)
                        .sizeResId(R.dimen.divider_line_default)
                        .colorResId(R.color.divider_line_default)
                        .build();
        mBinding.rvSongs.addItemDecoration(divider);

        // in_play_all
        mBinding.inPlayAll.ivPlay.setText(new IconText()
                .setText(IconText.STATUS.DEFAULT, ResUtils.getStringFromRes(R.string.icon_single_play))
                .setColor(IconText.STATUS.DEFAULT, ResUtils.getColor(R.color.holder_more_default))
        );
    }

    @Override
    protected void initListener() {
        super.initListener();

        // All five views route to onClick below, which needs a loaded list for everything except
        // the login check.
        setViewsOnClick(
                mBinding.rlImg,
                mBinding.ivComment,
                mBinding.ivFavorite,
                mBinding.ivShare,
                mBinding.inPlayAll.getRoot()
        );

        // Both reload buttons, in the root state view and in the list container, call requestData
        // through onClick.
        mBinding.stateRoot.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
        mBinding.stateContainer.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // This first switch handles what works without data: a logged-out favorite tap opens login
        // and returns before any toggle, and reload requests the list again.
        switch (v.getId()) {
            case R.id.iv_favorite:
                if (!AccountManager.getInstance().isLogin()) {
                    Router.openLoginActivity(this);
                    return;
                }
                break;
            case R.id.tv_reload:
                requestData();
                break;
            default:
                break;
        }

        // Until a load succeeds the bound list is null, so taps on share, comment, favorite,
        // play-all and the header image do nothing.
        SongList songList = mBinding.getSl();
        if (songList != null) {
            switch (v.getId()) {
                case R.id.iv_favorite:
                    mBinding.ivFavoriteForShow.setTag(true);
                    RelationUtils.createOrRemoveFavoriteSonglist(v.getContext(), mBinding.getSl());
                    break;
                case R.id.iv_share:
                    ShareUtils.shareSongListWithoutApp(
                            v.getContext(),
                            songList.getShare_url(),
                            songList.getImg_url(),
                            songList.getTitle(),
                            songList.getMinorTitle()
                    );
                    break;
                case R.id.iv_comment:
                    Router.openCommentActivity(this, "songlist", mSongListId);
                    break;
                case R.id.in_play_all:
                    // When offline, a toast is shown and nothing is handed to the player.
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.showNetFailToast();
                        return;
                    }

                    PlayViewModel playViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                    // Plays the adapter's current rows from index 0, tagged with the same source
                    // key the adapter was built with.
                    if (mAdapter.getDataList() != null) {
                        playViewModel.playSong(
                                PlayViewModel.getSongListFrom(mSongListId),
                                mAdapter.getDataList(),
                                0,
                                false
                        );
                    }
                    break;
                case R.id.rl_img:
                    Router.openSongListInfoActivity(this, mSongListId);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData() {
        super.requestData();

        // With an empty id no request is sent and the screen keeps its loading state.
        if (!TextUtils.isEmpty(mSongListId)) {
            MusicAccess.getSongList(mSongListId)
                    .subscribe(new ApiSubscribe<SongList>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            // On failure the root shows the no-network view with its reload
                            // button, the blurred header is hidden and the white title filter is
                            // dropped.
                            mBinding.stateRoot.changeState("STATE_NO_NETWORK");
                            mBlurBinding.getRoot().setVisibility(View.INVISIBLE);

                            getFrameworkViewModel().removeFlag(FrameworkViewModel.FLAG_TITLE_BAR_WHITE_FILTER);
                        }

                        @Override
                        public void onNext(SongList songList) {
                            super.onNext(songList);


                            // Re-added on each success so a load after an earlier failure restores
                            // the filter that onError removed.
                            getFrameworkViewModel().addFlag(FrameworkViewModel.FLAG_TITLE_BAR_WHITE_FILTER);
                            mBinding.setSl(songList);

                            // A null response clears the header image and puts back the default
                            // title.
                            mBlurBinding.setImgUrl(songList != null ? songList.getImg_url() : null);
                            getTitleBarDisplay().setTitle(songList != null ? songList.getTitle() : mDefaultTitle);

                            onSongListChange();
                        }
                    });
        }
    }

    /**
     * With no thread mode, EventBus calls this on the posting thread, and the list is fetched
     * again after the login.
     */
    @Subscribe
    public void onLoginSuccess(UserLoginSucessMsg msg) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChanged(AudioChangeMsg message) {
        // Redraws every row on the main thread when the audio changes.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the header, then fills the rows from the bound list. A null list empties the rows but
     * leaves the root state unchanged; a list with zero songs sets the root to STATE_CONTENT and
     * the inner container to STATE_NO_DATA.
     */
    private void onSongListChange() {
        mBlurBinding.getRoot().setVisibility(View.VISIBLE);

        // songlist
        final SongList songList = mBinding.getSl();
        if (songList == null) {
            mAdapter.setDataList(null);
        } else {
            mAdapter.setDataList(songList.getSonginfo_list());
            mBinding.stateRoot.changeState("STATE_CONTENT");
        }
        mBinding.stateContainer.changeState(mAdapter.getItemCount() == 0 ? "STATE_NO_DATA" : "STATE_CONTENT");

        mAdapter.notifyDataSetChanged();
    }

}
