/*
 * Shows one album: its header data, a song list, and a blurred backdrop behind an immersive title
 * bar, all inside the FrameworkActivity hooks. receiverIntent resolves the album id, and
 * requestData asks the shared AlbumViewModel to load that id. AlbumChangeMessage events for the
 * same id, delivered on the main thread, switch the loading, content, no-data and no-network
 * states. They also show or hide the backdrop and refill the adapter through onAlbumChanged. Audio
 * change events redraw the list, and a login success triggers a reload.
 */
package com.ralnozo.musician.module.album.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Extra;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.ActivityAlbumBinding;
import com.ralnozo.musician.databinding.ActivitySongListBlurBinding;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.jump.JumpMatcher;
import com.ralnozo.musician.jump.JumpScheme;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.infos.AlbumChangeMessage;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.module.album.ui.adapter.AlbumSongListAdapter;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.dynamic.vm.item.AlbumViewModel;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.module.framework.FrameworkViewModel;
import com.ralnozo.musician.module.icon.IconText;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ShareUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumActivity extends FrameworkActivity {

    private static final String TAG = AlbumActivity.class.getSimpleName();

    private ActivityAlbumBinding mBinding;
    private AlbumViewModel mViewModel;
    private TitleBarDisplay mDisplay;

    private Album mAlbum;
    /**
     * The id of the album shown. It is the key for AlbumViewModel lookups, the filter for
     * AlbumChangeMessage events, and the target passed to comments and playback.
     */
    private String mAlbumId;

    private ActivitySongListBlurBinding mBlurBinding;

    private AlbumSongListAdapter mAdapter;

    /**
     * The title shown until album data arrives; a non-empty "DEFAULT_TITLE" extra replaces it.
     */
    private String mDefaultTitle = "\u4e13\u8f91";

    /**
     * Id sources in priority order: the ALBUM_ID extra, then an already set mAlbum, then the Uri
     * query parameter. The Uri is read only when it matches ALBUM_HOME and no id has been found
     * yet. mViewModel is fetched here by its registry key.
     */
    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        mViewModel = (AlbumViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Info album");
        Intent intent = getIntent();
        mAlbumId = intent.getStringExtra(Extra.ALBUM_ID);
        if (TextUtils.isEmpty(mAlbumId) && null != mAlbum) {
            mAlbumId = mAlbum.getId();
        }

        Uri uri = intent.getData();
        // ALBUM_HOME: 跳转专辑页
        if (null != uri && JumpMatcher.matcher(uri) == JumpMatcher.ALBUM_HOME) {
            if (TextUtils.isEmpty(mAlbumId)) {
                mAlbumId = uri.getQueryParameter(JumpScheme.PARAM_ALBUM_ID);
            }
        }

        String defaultTitle = intent.getStringExtra("DEFAULT_TITLE");
        if (!TextUtils.isEmpty(defaultTitle)) {
            mDefaultTitle = defaultTitle;
        }

    }

    /**
     * Requests a white-filtered immersive title bar over the status bar. Its title is the album
     * title, or mDefaultTitle while no album is set.
     */
    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();
        FrameworkViewModel frameworkViewModel = getFrameworkViewModel();
        //设置顶部fragment的标记
        frameworkViewModel.addFlag(FrameworkViewModel.FLAG_TITLE_BAR_WHITE_FILTER);

        frameworkViewModel.addFlag(FrameworkViewModel.FLAG_IMMERSE_TITLE_BAR);
        frameworkViewModel.addFlag(FrameworkViewModel.FLAG_IMMERSE_STATUS_BAR);
        frameworkViewModel.addFlag(FrameworkViewModel.FLAG_IMMERSE_STATUS_BAR_TRANSLATE_MASK);

        mDisplay = getTitleBarDisplay();
        mDisplay.setShowTvTitle(true);
        mDisplay.setShowPlayBack(true);
        mDisplay.setShowIvPlayer(true);
        mDisplay.setTitle(null != mAlbum ? mAlbum.getTitle() : mDefaultTitle);
        mDisplay.setHideLine(true);
    }

    /**
     * stateRoot starts in STATE_LOADING; onAlbumChange later moves it to content or no-network.
     */
    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_album, null, false);
        //进入时重置RootView的状态值
        mBinding.stateRoot.changeState("STATE_LOADING");
        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater inflater) {
        mBlurBinding = DataBindingUtil.inflate(inflater, R.layout.activity_song_list_blur, null, false);

        //调整沉浸式状态距离的View位置
        int overHeight = getFrameworkViewModel().getDistanceWithTop();
        ViewGroup.LayoutParams lp = mBlurBinding.ivBlur.getLayoutParams();
        // The blur image and its mask both grow by the distance to the top. For example, a 200 px
        // layout with a 60 px distance becomes 260 px, so both also cover the area under the
        // immersive bars.
        lp.height += overHeight;
        mBlurBinding.ivBlur.setLayoutParams(lp);

        lp = mBlurBinding.ivMask.getLayoutParams();
        lp.height += overHeight;
        mBlurBinding.ivMask.setLayoutParams(lp);

        //默认隐藏，有数据后再显示
        mBlurBinding.getRoot().setVisibility(View.INVISIBLE);
        return mBlurBinding.getRoot();
    }

    /**
     * Swaps in the album-specific text on the no-data view, but only when that view and its text
     * field both exist.
     */
    @Override
    protected void initViews() {

        //StateContainer相关设置
        View noDatView = mBinding.stateContainer.getStateView("STATE_NO_DATA");
        if (noDatView != null) {
            TextView tvNoData = noDatView.findViewById(R.id.tv_no_data);
            if (null != tvNoData) {
                tvNoData.setText(R.string.text_album_no_data);
            }
        }

        // The adapter gets a play source built from the album id. The play-all button passes the
        // same source to playSong.
        mAdapter = new AlbumSongListAdapter(PlayViewModel.getAlbumFrom(mAlbumId));
        mBinding.rvSongs.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mBinding.rvSongs.setAdapter(mAdapter);

        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_line_default)
                .colorResId(R.color.divider_line_default)
                .build();

        mBinding.rvSongs.addItemDecoration(itemDecoration);

        mBinding.inPlayAll.ivPlay.setText(new IconText().setText(IconText.STATUS.DEFAULT, ResUtils.getStringFromRes(R.string.icon_single_play))
                .setColor(IconText.STATUS.DEFAULT, ResUtils.getColor(R.color.holder_more_default)));

        ViewUtils.setTextColor(Color.WHITE, mBinding.tvAuthorName,
                mBinding.tvCommentNumber, mBinding.tvPublishTime, mBinding.tvMore);
        ViewUtils.setColorFilter(Color.WHITE, mBinding.ivFavorite, mBinding.ivShare, mBinding.ivComment);

    }


    /**
     * Routes clicks on the author, favorite, share, comment, cover and play-all views to onClick.
     * The reload button is wired on both state views because onAlbumChange can put either one into
     * STATE_NO_NETWORK.
     */
    @Override
    protected void initListener() {
        super.initListener();

        ViewUtils.setClick(this, mBinding.llAuthor, mBinding.ivFavorite, mBinding.ivShare, mBinding.rlComment,
                mBinding.rlAlbumImg, mBinding.inPlayAll.getRoot());

        //StateContainer相关设置
        mBinding.stateContainer.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
        mBinding.stateRoot.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);
    }

    @Override
    protected void requestData() {
        super.requestData();
        mViewModel.requestAlbum(mAlbumId);
    }

    /**
     * Fills the page from whatever album the view model has cached for mAlbumId, if any.
     * onAlbumChanged leaves the title and list alone while the album is still null.
     */
    @Override
    protected void setBasicData() {
        //先填充父类数据
        super.setBasicData();

        if (null == mAlbum) {
            //获取ViewModel中缓存的Album数据
            mAlbum = mViewModel.getAlbum(mAlbumId);
        }
        onAlbumChanged();

    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
    }

    /**
     * The outer switch only intercepts favorite clicks from logged-out users and sends them to
     * login. Every other click, including a favorite click while logged in, falls through to
     * default, where the inner switch dispatches on the same id.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_favorite:
                if (!AccountManager.getInstance().isLogin()) {
                    Router.openLoginActivity(this);
                    break;
                }
            default:
                switch (v.getId()) {
                    //专辑图片
                    case R.id.rl_album_img:
                        Router.openAlbumInfoActivity(this, mAlbum);
                        break;
                    case R.id.ll_author:
                        if (null != mAlbum && null != mAlbum.getArtist_info()) {
                            Router.openUserHomeActivity(this, mAlbum.getArtist_info().getUid());
                        }
                        break;
                    case R.id.iv_favorite:
                        mBinding.ivFavoriteForShow.setTag(true);
                        RelationUtils.createOrRemoveFavoriteAlbum(this, mAlbum);
                        break;
                    case R.id.iv_share:
                        if (null != mAlbum) {
                            // Passes the artist's name, or an empty string when the album has no
                            // artist info.
                            ShareUtils.shareWithApp(this, "4", mAlbum, mAlbum.getShare_url(),
                                    mAlbum.getImg_url(), mAlbum.getTitle(),
                                    null != mAlbum.getArtist_info() ? mAlbum.getArtist_info().getUn() : ""
                            );
                        }
                        break;
                    case R.id.rl_comment:
                        Router.openCommentActivity(this, "album", mAlbumId);
                        break;
                    case R.id.in_play_all:
                        // Play-all needs a network connection; without one, a toast is shown and
                        // nothing plays.
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.showNetFailToast();
                            return;
                        }
                        PlayViewModel playViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                        if (mAdapter.getDataList() != null) {
                            // Starts playback from index 0 of the adapter's current list, using
                            // the same album source the adapter was built with.
                            playViewModel.playSong(PlayViewModel.getAlbumFrom(mAlbumId), mAdapter.getDataList(), 0, false);
                        }
                        break;
                    case R.id.tv_reload:
                        requestData();
                    default:
                        break;
                }
                break;
        }

    }

    /**
     * Ignores events for other albums. On STATE_ALL_CHANGE with a matching id, it reloads mAlbum
     * from the view model. On STATE_ERROR, an event with an empty album id is also treated as
     * applying to this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumChange(AlbumChangeMessage msg) {

        switch (msg.getChangeType()) {
            // 数据获取成功
            case Message.STATE_ALL_CHANGE:
                String albumId = msg.getAlbumId();
                if (!TextUtils.isEmpty(albumId) && albumId.equals(mAlbumId)) {
                    mAlbum = mViewModel.getAlbum(albumId);
                    if (mAlbum != null) {
                        List<Song> songs = mAlbum.getSonginfo_list();
                        // The inner container shows the songs or the no-data view; for example, an
                        // empty songinfo list gives STATE_NO_DATA. stateRoot still goes to content
                        // because the album itself was found.
                        mBinding.stateContainer.changeState(songs != null && !songs.isEmpty() ? "STATE_CONTENT" : "STATE_NO_DATA");

                        //走到这里都是有数据的
                        mBinding.stateRoot.changeState("STATE_CONTENT");
                        //初始化沉浸式所使用的view
                        mBlurBinding.getRoot().setVisibility(View.VISIBLE);
                        mBlurBinding.setImgUrl(mAlbum.getImg_url());
                        //专辑详情页添加沉浸式flag
                        getFrameworkViewModel().addFlag(FrameworkViewModel.FLAG_TITLE_BAR_WHITE_FILTER);
                        onAlbumChanged();
                    }
                }
                break;
            // 数据获取失败
            case Message.STATE_ERROR:
                // An error is skipped only when it names a different album. An error whose album
                // id is null or "" still switches this page to no-network.
                if (!TextUtils.isEmpty(msg.getAlbumId()) && !msg.getAlbumId().equals(mAlbumId)) {
                    break;
                }
                mBinding.stateRoot.changeState("STATE_NO_NETWORK");
                mBinding.stateContainer.changeState("STATE_NO_NETWORK");
                //初始化沉浸式所使用的view
                mBlurBinding.getRoot().setVisibility(View.INVISIBLE);
                // Clearing the image URL drops the previous album's backdrop while the page is in
                // the error state.
                mBlurBinding.setImgUrl(null);
                //专辑详情页移除沉浸式flag
                getFrameworkViewModel().removeFlag(FrameworkViewModel.FLAG_TITLE_BAR_WHITE_FILTER);
                //提示错误信息
                Object obj = msg.getData();
                // Only an ApiException payload is shown as a toast; any other payload leaves just
                // the state change.
                if (null != obj && obj instanceof ApiException) {
                    ApiException e = (ApiException) obj;
                    ToastUtils.showShortToast(e.getMessage());
                }
                break;

        }

    }

    /**
     * Redraws every row so each one can refresh its play state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChanged(AudioChangeMsg msg) {
        //更新播放状态
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds mAlbum to the layout even when it is null. The title and song list are updated only
     * for a non-null album.
     */
    private void onAlbumChanged() {
        mBinding.setAlbum(mAlbum);
        if (null != mAlbum) {
            mDisplay.setTitle(mAlbum.getTitle());
            List<Song> songList = mAlbum.getSonginfo_list();
            mAdapter.setDataList(songList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. A successful login
     * reloads the album.
     */
    @Subscribe
    public void onLoginSuccess(UserLoginSucessMsg msg) {
        requestData();
    }
}
