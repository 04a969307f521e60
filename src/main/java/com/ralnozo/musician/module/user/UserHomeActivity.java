/*
 * Shows one user's home page. onCreate takes the user id from the "user_id" extra, or from a
 * USER_HOME deep-link URI that can also carry an artist id, then sizes the app bar, sets up both
 * title bars and starts the load through UserHomeViewModel. Results come back as UserHomeChangeMsg
 * events on the main thread. onData binds them, builds the tab pager and sets the title, share
 * button, gender icon and genre. Two more events cause a reload or a tab switch, and onClick sends
 * taps on the header to other screens through Router.
 */
package com.ralnozo.musician.module.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.user.UserHome;
import com.ralnozo.musician.databinding.ActivityUserHomeBinding;
import com.ralnozo.musician.jump.JumpMatcher;
import com.ralnozo.musician.jump.JumpScheme;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.message.user.NeedRefreshUserInfoMsg;
import com.ralnozo.musician.message.user.UserHomeChangeMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.photo.Gallery;
import com.ralnozo.musician.module.photo.GalleryViewModel;
import com.ralnozo.musician.module.user.adapter.UserHomeAdapter;
import com.ralnozo.musician.module.user.vm.UserHomeViewModel;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.util.ShareUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ThumbnailUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.helper.AppBarChangeListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserHomeActivity extends MusicianActivity {

	private ActivityUserHomeBinding mBinding;
	private UserHomeAdapter mAdapter;
	private UserHomeViewModel mViewModel;
	private String userid;
	private String artist_id;
	private TitleBarDisplay mTitleDisplay;
	private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
	private TitleBarDisplay mErrorTitleBarDisplay;

	public static final String PAGE_DYMAMIC = "page_dymanic";

	private String openPage;

	@Override
	protected boolean isInmmerseActivity() {
		return true;
	}

	@Override
	protected boolean isInmmerseMaskStatusBar() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 处理post extra 里面数据
		Intent intent = getIntent();
		userid = intent.getStringExtra("user_id");
		openPage = intent.getStringExtra("PAGE");
		Uri uri = intent.getData();
		// The URI is read only when the extra gave no user id and the matcher returns USER_HOME.
		// artist_id is set only on this path, so it stays null when "user_id" came as an extra.
		if (uri != null&&JumpMatcher.matcher(uri) == JumpMatcher.USER_HOME && TextUtils.isEmpty(userid)) {
			userid = uri.getQueryParameter(JumpScheme.PARAM_USER_UID);
			artist_id = uri.getQueryParameter(JumpScheme.PARAM_USER_ARTIST_ID);

		}
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_home);
		// In immersive mode the app bar grows by the status bar height and takes the same amount
		// as top padding, so its content sits below the status bar. For example, a 200px bar under
		// a 60px status bar becomes 260px high with 60px of top padding.
		if (ViewUtils.checkSupportImmerseStateBar()) {
			ViewGroup.LayoutParams lp = mBinding.appBarLayout.getLayoutParams();
			int height = ViewUtils.getStatusBarHeight();
			lp.height += height;
			mBinding.appBarLayout.setLayoutParams(lp);
			mBinding.appBarLayout.setPadding(mBinding.appBarLayout.getPaddingLeft(), height, mBinding.appBarLayout.getPaddingRight(), mBinding.appBarLayout.getPaddingBottom());
		}
		mViewModel = new UserHomeViewModel();



		if (savedInstanceState != null) {

			// A title display saved in the instance state is reused; otherwise a fresh one is
			// made. Either way, the flags below are set again on every create.
			mTitleDisplay = (TitleBarDisplay) savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
		}
		if (mTitleDisplay == null) {
			mTitleDisplay = new TitleBarDisplay();

		}

		// The error layout's title bar shows only a back button.
		mErrorTitleBarDisplay = new TitleBarDisplay();
		mErrorTitleBarDisplay.setShowPlayBack(true);


		mTitleDisplay.setShowPlayBack(true);
		mTitleDisplay.setShowIvPlayer(true);
		mTitleDisplay.setHideLine(true);
		// White tints keep the icons and title readable over the header background.
		mBinding.titleBar.ivPlayBack.setColorFilter(Color.WHITE);
		mBinding.titleBar.ivShare.setColorFilter(Color.WHITE);
		mBinding.titleBar.ivPlayer.setColorFilter(Color.WHITE);
		mBinding.titleBar.tvTitle.setTextColor(Color.WHITE);

		mBinding.titleBar.setDisplay(mTitleDisplay);
		mBinding.errorTitle.setDisplay(mErrorTitleBarDisplay);
		initTitleBarListener(mBinding.titleBar);
		mBinding.setVm(mViewModel);
		initListeners();
		// Loading starts last, after the binding has its view model and every listener is
		// attached.
		initData();
	}


	public void initListeners() {
		setBackView(mBinding.titleBar.ivPlayBack);
		setBackView(mBinding.errorTitle.ivPlayBack);

		setPlayerView(mBinding.titleBar.ivPlayer);
		mBinding.inNetworkError.tvReload.setOnClickListener(this);

		ViewUtils.setClick(this, mBinding.tvMonth, mBinding.ivAvatar, mBinding.errorTitle.ivPlayBack, mBinding.llEdit, mBinding.tvEdit, mBinding.titleBar.ivShare, mBinding.layoutFans, mBinding.layoutFollow, mBinding.layoutRelation);

		// The title text is hidden while the app bar is expanded and shown once it collapses.
		mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarChangeListener(mBinding.toolbar) {

			@Override
			public void onAppBarExpandStateChange(AppBarLayout appBarLayout, boolean isExpand) {
				mBinding.titleBar.tvTitle.setVisibility(isExpand ? View.INVISIBLE : View.VISIBLE);
			}
		});
	}

	public void initData() {
		// artist_id is null unless the page was opened from a deep link.
		mViewModel.getUserHome(userid,artist_id);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onData(UserHomeChangeMsg message) {
		switch (message.getChangeType()) {
			case Message.STATE_ALL_CHANGE:
				User user = mViewModel.getUser();
				// A message is applied only when its user_id matches the loaded user. Any other
				// message is just logged.
				if (user != null && TextUtils.equals(user.getUid(), message.getUser_id())) {
					// The adapter is built once with the first user object. Later changes only
					// notify it, so it keeps the user it was given at creation.
					if (mAdapter == null) {


						mAdapter = new UserHomeAdapter(getSupportFragmentManager(), user, mViewModel);
						mBinding.viewpager.setAdapter(mAdapter);
					} else {
						mAdapter.notifyDataSetChanged();
					}
					// The tab layout and strip are linked to the pager again on every change,
					// which picks up any change in the number of tabs.
					mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
					mBinding.vpTabStrip.setViewPager(mBinding.viewpager);
					mBinding.setUserhome(mViewModel.getUserHome());
					mBinding.setUser(user);
					mTitleDisplay.setShowIvShare(user.isArtist());
					// A request to open the dynamic page is honoured once: it selects tab 1 for
					// artists and tab 0 for everyone else. Clearing openPage stops later refreshes
					// from jumping back to that tab.
					if (PAGE_DYMAMIC.equals(openPage)) {
						mBinding.viewpager.setCurrentItem(user.isArtist() ? 1 : 0);
						openPage = null;
					}
					mTitleDisplay.setTitle(user.getUn());
					updateGenderIcon();
					// Only the first genre in the list is bound. A null or empty list leaves the
					// genre binding unchanged.
					if (user.getGenre_info() != null && user.getGenre_info().size() > 0) {
						mBinding.setGenre(user.getGenre_info().get(0));
					}
				}
				LogUtils.d("Message.STATE_ALL_CHANGE");
				break;
			case Message.STATE_ERROR:
				LogUtils.d("Message.STATE_ERROR");
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshUserInfo(NeedRefreshUserInfoMsg msg) {
		// The page reloads only when the displayed user is the signed-in user's own profile
		// (isMine).
		if (mBinding != null && mBinding.getUser() != null && mBinding.getUser().isMine()) {
			initData();
		}
	}



	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageChanged(DynamicInfoMsg msg) {
		switch (msg.getChangeType()) {
			case Message.DELETE_DYNAMIC_SUCCESS:
				// After a delete, the page returns to the same tab index used by the PAGE_DYMAMIC
				// jump.
				if (mViewModel.getUser().isArtist()) {
					mBinding.viewpager.setCurrentItem(1);
				}else{
					mBinding.viewpager.setCurrentItem(0);
                }
				break;
		}
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		// This check compares the view object, not its id. The error title bar's back button is
		// handled here by reference, before the id switch runs.
		if (v == mBinding.errorTitle.ivPlayBack) {
			finish();
		} else {
			switch (v.getId()) {
				case R.id.tv_edit:
				case R.id.ll_edit:
					Router.openUserEditActivity(v.getContext());
					break;
				case R.id.tv_month:
					// The event list opens only when home data, a user and a non-empty uid are all
					// present. The "recent_showstart" statistics point is sent just before it
					// opens.
					UserHome userHome = mViewModel.getUserHome();
					if (userHome != null) {
						User user = userHome.getUser_info();
						if (user != null && !StringUtils.isEmpty(user.getUid())) {
							MtjUtils.sendEventPoint("recent_showstart");
							Router.openUserEventListActivity(this, user.getUid());
						}
					}
					break;
				case R.id.iv_avatar:
					User user = mViewModel.getUser();
					if (user != null) {
						// The gallery gets a single image at index 0, made of the full avatar URL,
						// its large thumbnail and the avatar view's screen rect as the source
						// rectangle.
						ArrayList<Gallery> data = new ArrayList<>();
						Gallery gallery = new Gallery();
						String url = user.getAvatar_url();
						gallery.setUrl(url);
						gallery.setThumbUrl(ThumbnailUtils.getThumbnail(url, ThumbnailUtils.USER_AVATER_BIG));
						gallery.setSrcRect(GalleryViewModel.getViewRect(mBinding.ivAvatar));
						data.add(gallery);
						Router.openGalleryActivity(v.getContext(), data, 0);
					}
					break;
				case R.id.iv_share:
					ShareUtils.shareWithoutApp(v.getContext(), mViewModel.getUser().getShare_url(), mViewModel.getUser().getAvatar_url(), mViewModel.getUser().getUn(), "点击查看音乐人信息，收听最新作品");

					break;
				case R.id.layout_fans:
					if (mViewModel.getUser() != null) {
						Router.openUserFansActivity(v.getContext(), mViewModel.getUser().getUid());

					}
					break;
				case R.id.layout_follow:
					if (mViewModel.getUser() != null) {

						Router.openUserFollowActivity(v.getContext(), mViewModel.getUser().getUid());
					}
					break;
				case R.id.layout_relation:
					// Follow is toggled for the user currently bound to the layout.
					RelationUtils.createOrRemoveFollow(v.getContext(), mBinding.getUser());
					break;
				case R.id.tv_reload:
					initData();
					break;
			}
		}
	}


	/**
	 * Each known gender code sets a background drawable, except "0", which clears the image bitmap
	 * instead. Any other value leaves the icon as it was.
	 */
	public void updateGenderIcon() {
		// 性别图标：0 保密，1 男，2 女，3 组合
		String gender = mViewModel.getUser().getGender();
		if (gender.equals("0")) {
			mBinding.ivGender.setImageBitmap(null);
		} else if (gender.equals("1")) {
			mBinding.ivGender.setBackgroundResource(R.drawable.my_icon_boy);
		} else if (gender.equals("2")) {
			mBinding.ivGender.setBackgroundResource(R.drawable.my_icon_girl);
		} else if (gender.equals("3")) {
			mBinding.ivGender.setBackgroundResource(R.drawable.my_icon_zuhe);
		}
	}

	@Override
	public void onRotationUpdate(int rotation) {
		super.onRotationUpdate(rotation);
		// Keeps the title bar's player icon turned in step with the rotation value passed in.
		PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, rotation);
	}

}
