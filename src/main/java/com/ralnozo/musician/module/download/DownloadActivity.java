/*
 * Shows the list of downloaded songs from the download view model that the layout binding also
 * exposes. onCreate sets up the title bar, reading its display back from the saved bundle when
 * there is one. It pads the root below an immersive status bar and sets up the song list with a
 * divider and no change animations. Event-bus messages about the download list and about audio
 * changes refresh the adapter. The play-all row plays the whole list from its first song, the
 * downloading row opens the downloading manager, and the title-bar player icon follows rotation
 * updates.
 */
package com.ralnozo.musician.module.download;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.ActivityDownloadBinding;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.user.UserDownloadSongListChangeMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.download.adapter.DownloadSongAdapter;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.module.icon.IconText;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载列表页面
 */
public class DownloadActivity extends MusicianActivity {
	private ActivityDownloadBinding mBinding;
	private DownloadViewModel mViewModel;
	private DownloadSongAdapter mDownloadSongAdapter;
	/**
	 * Bundle key under which onCreate looks for a saved TitleBarDisplay parcelable.
	 */
	private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
	private TitleBarDisplay mTitleDisplay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_download);
		// Looked up by string key in the shared ViewModelManager; DownloadService and
		// DownloadingManagerActivity use the same key, so all three work on one download state.
		mViewModel = (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
		mBinding.setVm(mViewModel);

		if (savedInstanceState != null) {
			mTitleDisplay = (TitleBarDisplay) savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
		}
		// A missing or absent saved display falls back to a new one, and the flags below are
		// applied in both cases, so a restored display always ends up with back, title and player
		// shown.
		if (mTitleDisplay == null) {
			mTitleDisplay = new TitleBarDisplay();
		}
		mTitleDisplay.setShowPlayBack(true);
		mTitleDisplay.setShowTvTitle(true);
		mTitleDisplay.setShowIvPlayer(true);

		mTitleDisplay.setTitle("本地音乐");
		mBinding.titleBar.setDisplay(mTitleDisplay);
		// Top padding becomes the status bar height so content starts below the bar; the other
		// three paddings are kept as they were.
		if (ViewUtils.checkSupportImmerseStateBar()) {
			mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(),
					mBinding.root.getPaddingBottom());
			ViewUtils.setStaturBarColor(this , ResUtils.getColor(R.color.play_background));
		}
		initTitleBarListener(mBinding.titleBar);
		initListeners();

		mDownloadSongAdapter = new DownloadSongAdapter();
		mBinding.rvSongs.setLayoutManager(new WrapContentLinearLayoutManager(MusicianApplicationLike.getContext()));
		HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this).
				sizeResId(R.dimen.divider_line_default).colorResId(R.color.divider_line_default).
				build();
		mBinding.rvSongs.addItemDecoration(itemDecoration);
		mBinding.rvSongs.setAdapter(mDownloadSongAdapter);

		mBinding.inPlayAll.ivPlay.setText(new IconText().setText(IconText.STATUS.DEFAULT, ResUtils.getStringFromRes(R.string.icon_single_play)).setColor(IconText.STATUS.DEFAULT, ResUtils.getColor(R.color.holder_more_default)));
		RecyclerView.ItemAnimator itemAnimator = mBinding.rvSongs.getItemAnimator();
		// Zero change duration and no change animations make rows updated by onListChange redraw
		// in place instead of cross-fading.
		itemAnimator.setChangeDuration(0);
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}
		Glide.with(this).load(R.drawable.downloading).asGif().into(mBinding.ivDownloading);
		// Fills the adapter once on creation with true; onData uses false for list-change
		// messages.
		mDownloadSongAdapter.onListChange(true);

	}

	public void initListeners() {
		setBackView(mBinding.titleBar.ivPlayBack);
		setPlayerView(mBinding.titleBar.ivPlayer);
		ViewUtils.setClick(this,mBinding.inPlayAll.getRoot(), mBinding.llDownloading);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onData(UserDownloadSongListChangeMsg msg) {
		// Fired when the user's download list changes, so newly finished or removed songs show up.
		mDownloadSongAdapter.onListChange(false);
	}

	/**
	 * 音频切换事件
	 *
	 * @param audioChangeEvent 音频改变事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAudioChanged(AudioChangeMsg audioChangeEvent) {
		// Position-only audio updates are ignored; only a real track change refreshes the list.
		if(!audioChangeEvent.isOnlyPositionChange()){
			mDownloadSongAdapter.onListChange(true);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.in_play_all:
				// A null or empty list does nothing; otherwise all songs are queued and playback
				// starts at index 0, e.g. three songs play in list order from the first.
				List<Song> dataList = mViewModel.getSongs();
				if (dataList != null && !dataList.isEmpty()) {
					PlayViewModel viewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
					PlayInfo playInfo = new PlayInfo("play_from_download");
					playInfo.setSongId(dataList.get(0).getSong_id());
					playInfo.setSongList(dataList);
					playInfo.setEnablePlayListSongs(true);
					viewModel.playWithInfo(playInfo, false, false);
				}
				break;
			// Opens the downloading manager; falling into default only breaks.
			case R.id.ll_downloading:
				Router.openDownloadingManagerActivity(this);
			default:
				break;
		}

	}

	@Override
	public void onRotationUpdate(int rotation) {
		super.onRotationUpdate(rotation);
		// Rotates the title-bar player icon to the rotation angle passed in.
		PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, rotation);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();


	}
}
