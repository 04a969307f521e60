/*
 * Static navigation helpers. Each one builds an explicit Intent for one screen, packs its
 * arguments as string-keyed extras, and starts that screen from the caller's Context. Most entries
 * call context.startActivity directly. The product service and exchange entries go through
 * startContextForResult, which uses startActivityForResult with DEFAULT_REQUEST_CODE whenever it
 * can reach an Activity. The gallery entry first resolves an Activity through ResUtils, and the
 * login entry consults the network state and the shared sys-config view model before choosing a
 * screen. The extra keys are plain string literals, so the receiving screens have to read exactly
 * the same keys.
 */
package com.ralnozo.musician.application;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.ShareInfo;
import com.ralnozo.musician.bean.crowd.ConsigneeListItem;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.genre.MusicianStyle;
import com.ralnozo.musician.bean.home.Rank;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.user.UserPhotoInfo;
import com.ralnozo.musician.bean.user.UserVideo;
import com.ralnozo.musician.bean.user.UserVideoInfo;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.album.ui.activity.AlbumActivity;
import com.ralnozo.musician.module.album.ui.activity.AlbumInfoActivity;
import com.ralnozo.musician.module.album.ui.activity.SiglesAndAlbumListActivity;
import com.ralnozo.musician.module.album.ui.activity.SongListActivity;
import com.ralnozo.musician.module.album.ui.activity.SongListInfoActivity;
import com.ralnozo.musician.module.album.ui.activity.SonglistListActivity;
import com.ralnozo.musician.module.category.ui.CategoryListActivity;
import com.ralnozo.musician.module.comment.ui.CommentActivity;
import com.ralnozo.musician.module.crowd.ui.ConsigneeListActivity;
import com.ralnozo.musician.module.crowd.ui.CrowdChoosePledgesActivity;
import com.ralnozo.musician.module.crowd.ui.CrowdListActivity;
import com.ralnozo.musician.module.crowd.ui.CrowdPaymentDetailActivity;
import com.ralnozo.musician.module.crowd.ui.EditConsigneeActivity;
import com.ralnozo.musician.module.crowd.ui.ProjectActivity;
import com.ralnozo.musician.module.download.DownloadActivity;
import com.ralnozo.musician.module.download.DownloadingManagerActivity;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicDetailActivity;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicEditorActivity;
import com.ralnozo.musician.module.home.ui.activity.DailyRecommendActivity;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.home.ui.activity.RankListActivity;
import com.ralnozo.musician.module.home.ui.activity.RecommendTopicActivity;
import com.ralnozo.musician.module.login.AboutTPassActivity;
import com.ralnozo.musician.module.login.LoginActivity;
import com.ralnozo.musician.module.login.TPassGuideActivity;
import com.ralnozo.musician.module.order.ui.MyOrderActivity;
import com.ralnozo.musician.module.order.ui.OrderDetailActivity;
import com.ralnozo.musician.module.photo.Gallery;
import com.ralnozo.musician.module.photo.GalleryActivity;
import com.ralnozo.musician.module.reward.open.OpenRewardActivity;
import com.ralnozo.musician.module.reward.ui.RewardActivity;
import com.ralnozo.musician.module.reward.ui.RewardFansTrendingActivity;
import com.ralnozo.musician.module.reward.ui.RewardSongTrendingActivity;
import com.ralnozo.musician.module.search.ui.SearchActivity;
import com.ralnozo.musician.module.service.ui.ExchangeProgressActivity;
import com.ralnozo.musician.module.service.ui.ProductExchangeActivity;
import com.ralnozo.musician.module.service.ui.ProductServiceActivity;
import com.ralnozo.musician.module.setting.AboutActivity;
import com.ralnozo.musician.module.setting.BecomeMusicianActivity;
import com.ralnozo.musician.module.setting.FeedbackActivity;
import com.ralnozo.musician.module.setting.SettingActivity;
import com.ralnozo.musician.module.showstart.ui.ShowPlaceActivity;
import com.ralnozo.musician.module.showstart.ui.ShowSponsorActivity;
import com.ralnozo.musician.module.showstart.ui.ShowStartDetailActivity;
import com.ralnozo.musician.module.showstart.ui.ShowStartListActivity;
import com.ralnozo.musician.module.showstart.ui.ShowStartMorePhotoActivity;
import com.ralnozo.musician.module.showstart.ui.ShowStartTicketActivity;
import com.ralnozo.musician.module.sys.vm.SysConfigViewModel;
import com.ralnozo.musician.module.timing.TimingClosureActivity;
import com.ralnozo.musician.module.user.UserAlbumListActivity;
import com.ralnozo.musician.module.user.UserEditActivity;
import com.ralnozo.musician.module.user.UserEditContentActivity;
import com.ralnozo.musician.module.user.UserEditGenreActivity;
import com.ralnozo.musician.module.user.UserEventActivity;
import com.ralnozo.musician.module.user.UserFansActivity;
import com.ralnozo.musician.module.user.UserFavoriteActivity;
import com.ralnozo.musician.module.user.UserFollowActivity;
import com.ralnozo.musician.module.user.UserHomeActivity;
import com.ralnozo.musician.module.user.UserInfoCrowdListActivity;
import com.ralnozo.musician.module.user.UserInfoMorePhotoActivity;
import com.ralnozo.musician.module.user.UserInfoMoreVideoActivity;
import com.ralnozo.musician.module.user.UserIntroduceActivity;
import com.ralnozo.musician.module.user.UserNoticeActivity;
import com.ralnozo.musician.module.user.UserRecommendActivity;
import com.ralnozo.musician.module.wallet.ui.IncomeActivity;
import com.ralnozo.musician.module.wallet.ui.RewardRecordActivity;
import com.ralnozo.musician.module.wallet.ui.WalletActivity;
import com.ralnozo.musician.module.wallet.ui.WalletSettingActivity;
import com.ralnozo.musician.module.wallet.ui.WithdrawalsHistoryActivity;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.ArrayList;

// 所有跳转入口都放在这里
public class Router {

	/**
	 * Request code that startContextForResult passes to startActivityForResult, so the calling
	 * Activity's onActivityResult sees 999 for screens opened that way.
	 */
	public final static int DEFAULT_REQUEST_CODE = 999;

	private SysConfigViewModel mSysConfigViewModel;

	/**
	 * A null album is silently ignored. Otherwise the album id goes under Extra.ALBUM_ID and its
	 * title under "DEFAULT_TITLE".
	 */
	public static void openAlbumActivity(Context context, Album album) {
		if (album != null) {
			Intent intent = new Intent(context, AlbumActivity.class);
			intent.putExtra(Extra.ALBUM_ID, album.getId());
			intent.putExtra("DEFAULT_TITLE", album.getTitle());

			context.startActivity(intent);
		}
	}

	/**
	 * The id-only variant has no null check and sends no "DEFAULT_TITLE" extra, so the target
	 * receives just the id.
	 */
	public static void openAlbumActivity(Context context, String albumId) {
		Intent intent = new Intent(context, AlbumActivity.class);
		intent.putExtra(Extra.ALBUM_ID, albumId);

		context.startActivity(intent);
	}

	/**
	 * A null song list is ignored. The id and title travel under "songlist_id" and
	 * "DEFAULT_TITLE", the same title key the album entry uses.
	 */
	public static void openSongListActivity(Context context, SongList sl) {
		if (sl != null) {
			Intent intent = new Intent(context, SongListActivity.class);
			intent.putExtra("songlist_id", sl.getId());
			intent.putExtra("DEFAULT_TITLE", sl.getTitle());

			context.startActivity(intent);
		}
	}

	/**
	 * Sends only "songlist_id" and leaves out the title that the object overload adds.
	 */
	public static void openSongListActivity(Context context, String songListId) {
		Intent intent = new Intent(context, SongListActivity.class);
		intent.putExtra("songlist_id", songListId);

		context.startActivity(intent);
	}

	/**
	 * The info screen reads the same "songlist_id" key as the list screen, so both entries can be
	 * fed the same id string.
	 */
	public static void openSongListInfoActivity(Context context, String songListId) {
		Intent intent = new Intent(context, SongListInfoActivity.class);
		intent.putExtra("songlist_id", songListId);
		context.startActivity(intent);
	}

	public static void openSonglistListActivity(Context context) {
		Intent intent = new Intent(context, SonglistListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The player screen builds its own intent inside PlayActivity.actionStart, so no extras are
	 * set here.
	 */
	public static void openPlayActivity(Context context) {
		PlayActivity.actionStart(context);
	}

	/**
	 * The search category goes under "type" and the query text under "search_key". Both are passed
	 * through unchecked.
	 */
	public static void openSearchActivity(Context context, String searchType, String searchKey) {
		Intent intent = new Intent(context, SearchActivity.class);
		intent.putExtra("type", searchType);
		intent.putExtra("search_key", searchKey);
		context.startActivity(intent);
	}

	/**
	 * A null album is ignored. Unlike openAlbumActivity, only the id is sent and no title.
	 */
	public static void openAlbumInfoActivity(Context context, Album album) {
		if (album != null) {
			Intent intent = new Intent(context, AlbumInfoActivity.class);
			intent.putExtra(Extra.ALBUM_ID, album.getId());
			context.startActivity(intent);
		}
	}

	/**
	 * "type" here carries the comment subject type. The key name matches the one used for search,
	 * but each target reads only its own intent.
	 */
	public static void openCommentActivity(Context context, String subjectType, String commentTargetId) {
		Intent intent = new Intent(context, CommentActivity.class);

		intent.putExtra("type", subjectType);
		intent.putExtra("COMMENT_TARGET_ID", commentTargetId);

		context.startActivity(intent);
	}

	/**
	 * The user id travels under lowercase "user_id". Some other user screens below use "USER_ID"
	 * instead, so the key has to match the target.
	 */
	public static void openUserAlbumListActivity(Context context, String userid) {
		Intent intent = new Intent(context, UserAlbumListActivity.class);

		intent.putExtra("user_id", userid);
		context.startActivity(intent);
	}

	/**
	 * The rank must be non-null because getDesc is called on it before any check. The screen opens
	 * only when the description is non-null; otherwise the call does nothing.
	 */
	public static void openRankListActivity(Context context, Rank rank) {
		Intent intent = new Intent(context, RankListActivity.class);

		Rank.RankDesc desc = rank.getDesc();
		if (desc != null) {
			// A fresh Rank holding only the description is sent, so any other fields of the passed
			// rank never reach the target. The description's type is sent separately under
			// "GENRE".
			Rank tmpLocal = new Rank();
			tmpLocal.setDesc(rank.getDesc());
			intent.putExtra("RANK", tmpLocal);
			intent.putExtra("GENRE", desc.getType());
			context.startActivity(intent);
		}
	}

	/**
	 * The style object itself is put under "MUSICIANSTYLE", and nothing checks it for null.
	 */
	public static void openCategoryActivity(Context context, MusicianStyle style) {
		Intent intent = new Intent(context, CategoryListActivity.class);
		intent.putExtra("MUSICIANSTYLE", style);

		context.startActivity(intent);
	}

	/**
	 * The song variant sends no tab extra. The album variant below opens the same screen with
	 * "OPEN_ALBUM_TAB" set to true.
	 */
	public static void openSongAndAlbumListActivityWithSong(Context context) {
		Intent intent = new Intent(context, SiglesAndAlbumListActivity.class);

		context.startActivity(intent);
	}

	public static void openSongAndAlbumListActivityWithAlbum(Context context) {
		Intent intent = new Intent(context, SiglesAndAlbumListActivity.class);
		intent.putExtra("OPEN_ALBUM_TAB", true);

		context.startActivity(intent);
	}

	/**
	 * When the device is offline, a network-failure toast is shown and nothing opens.
	 */
	public static void openLoginActivity(Context context) {
		if (!NetWorkUtils.isConnected()) {
			ToastUtils.showNetFailToast();
			return;
		}

		// The view model is looked up by this exact key and used without a null check, so it must
		// already be registered with ViewModelManager before login is requested.
		SysConfigViewModel mSysConfigViewModel = (SysConfigViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Sys sysconfig");

		// When the config asks for the TPass guide, the guide screen opens instead of login. The
		// else branch forwards to the two-argument overload, which repeats the network check.
		if (mSysConfigViewModel.isShowTpassGuide()) {
			openTPassGuideActivity(context);
		} else {
			// Page type INTENT_LOGIN is what the one-argument entry always sends.
			openLoginActivity(context, LoginActivity.INTENT_LOGIN);
		}
	}

	/**
	 * Direct callers choose the page type, which goes under "page_type". The same offline toast
	 * and early return apply here too.
	 */
	public static void openLoginActivity(Context context, int pageType) {

		if (!NetWorkUtils.isConnected()) {
			ToastUtils.showNetFailToast();
			return;
		}

		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("page_type", pageType);

		context.startActivity(intent);
	}

	public static void openRewardActivity(Context context, Song song) {
		// A "reward_song" statistics event with count 1 is reported through StatService using the
		// application context, before the intent is built.
		StatService.onEvent(MusicianApplicationLike.getContext(), "reward_song", "eventLabel", 1);

		Intent intent = new Intent(context, RewardActivity.class);

		// Both the song and its artist info must be non-null. The object returned by the artist's
		// getSafeCacheable is set onto the song's getSafeCacheable result, replacing whatever
		// artist that result held, and this combined song is sent under "reward_song".
		User cacheable = (User) song.getArtist_info().getSafeCacheable();
		Song song1 = (Song) song.getSafeCacheable();
		song1.setArtist_info(cacheable);

		intent.putExtra("reward_song", song1);

		context.startActivity(intent);
	}

	public static void openUserEditActivity(Context context) {
		Intent intent = new Intent(context, UserEditActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The edit type int goes under "edit_genre_type". The content editor below uses a different
	 * key, "user_edit_type", for the same kind of value.
	 */
	public static void openUserEditGenreActivity(Context context, int editType) {
		Intent intent = new Intent(context, UserEditGenreActivity.class);
		intent.putExtra("edit_genre_type", editType);
		context.startActivity(intent);
	}

	public static void openUserEditContentActivity(Context context, int editType) {
		Intent intent = new Intent(context, UserEditContentActivity.class);
		intent.putExtra("user_edit_type", editType);
		context.startActivity(intent);
	}

	/**
	 * Delegates with a null page, so the "PAGE" extra is present but holds null.
	 */
	public static void openUserHomeActivity(Context context, String userid) {
		openUserHomeActivity(context, userid, null);
	}

	/**
	 * The user id goes under "user_id" and the optional page name under "PAGE".
	 */
	public static void openUserHomeActivity(Context context, String userid, String page) {
		Intent intent = new Intent(context, UserHomeActivity.class);
		intent.putExtra("user_id", userid);
		intent.putExtra("PAGE", page);
		context.startActivity(intent);
	}

	public static void openUserFansActivity(Context context, String userid) {
		Intent intent = new Intent(context, UserFansActivity.class);
		intent.putExtra("user_id", userid);
		context.startActivity(intent);
	}

	public static void openUserFollowActivity(Context context, String userid) {
		Intent intent = new Intent(context, UserFollowActivity.class);
		intent.putExtra("user_id", userid);
		context.startActivity(intent);
	}

	public static void openUserFavoriteActivity(Context context) {
		Intent intent = new Intent(context, UserFavoriteActivity.class);

		context.startActivity(intent);
	}

	public static void openDownloadActivity(Context context) {
		Intent intent = new Intent(context, DownloadActivity.class);
		context.startActivity(intent);
	}

	public static void openDownloadingManagerActivity(Context context) {
		Intent intent = new Intent(context, DownloadingManagerActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Without a title resource no "TITLE_RESOURCE" extra is set. The overload below passes a
	 * resource id int under that key.
	 */
	public static void openUserRecommendActivity(Context context) {
		Intent intent = new Intent(context, UserRecommendActivity.class);
		context.startActivity(intent);
	}

	public static void openUserRecommendActivity(Context context, int titleRes) {
		Intent intent = new Intent(context, UserRecommendActivity.class);
		intent.putExtra("TITLE_RESOURCE", titleRes);
		context.startActivity(intent);
	}

	public static void openAboutActivity(Context context) {
		Intent intent = new Intent(context, AboutActivity.class);

		context.startActivity(intent);
	}

	public static void openBecomeMusicianActivity(Context context) {
		Intent intent = new Intent(context, BecomeMusicianActivity.class);

		context.startActivity(intent);
	}

	/**
	 * Also reached from the one-argument openLoginActivity when the sys config requests the guide.
	 */
	public static void openTPassGuideActivity(Context context) {
		Intent intent = new Intent(context, TPassGuideActivity.class);
		context.startActivity(intent);
	}

	public static void openAboutTPassActivity(Context context) {
		Intent intent = new Intent(context, AboutTPassActivity.class);
		context.startActivity(intent);
	}

	public static void openSettingActivity(Context context) {
		Intent intent = new Intent(context, SettingActivity.class);

		context.startActivity(intent);
	}

	public static void openFeedbackActivity(Context context) {
		Intent intent = new Intent(context, FeedbackActivity.class);

		context.startActivity(intent);
	}

	public static void openWalletActivity(Context context) {
		Intent intent = new Intent(context, WalletActivity.class);

		context.startActivity(intent);
	}

	public static void openPaymentRecordActivity(Context context) {
		Intent intent = new Intent(context, RewardRecordActivity.class);
		context.startActivity(intent);
	}

	public static void openMyOrdersActivity(Context context) {
		Intent intent = new Intent(context, MyOrderActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The order id goes under "ORDER_ID", and the boolean flag is passed unchanged under
	 * "IS_JUMP_ORDER_LIST".
	 */
	public static void openOrderDetailActivity(Context context, String orderId, boolean isJumpToOrderList) {
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("ORDER_ID", orderId);
		intent.putExtra("IS_JUMP_ORDER_LIST", isJumpToOrderList);
		context.startActivity(intent);
	}

	public static void openIncomeActivity(Context context) {
		Intent intent = new Intent(context, IncomeActivity.class);

		context.startActivity(intent);
	}

	public static void openWithdrawalsHistoryActivity(Context context) {
		Intent intent = new Intent(context, WithdrawalsHistoryActivity.class);
		context.startActivity(intent);
	}

	public static void openWalletSettingActivity(Context context) {
		Intent intent = new Intent(context, WalletSettingActivity.class);

		context.startActivity(intent);
	}

	public static void openOpenRewardActivity(Context context) {
		Intent intent = new Intent(context, OpenRewardActivity.class);

		context.startActivity(intent);
	}

	/**
	 * "IS_SONG_OR_ALBUM" is always true, and all five share values are put whatever shareType
	 * says. Which of them matters, and how nulls are handled, is left to the editor screen.
	 */
	public static void openEditDynamicActivity(Context context, String shareType, ShareInfo shareInfo, ShowStartInfo shareEvent, UserVideo shareVideo, CrowdProject shareCrowd) {
		Intent intent = new Intent(context, DynamicEditorActivity.class);
		intent.putExtra("IS_SONG_OR_ALBUM", true);
		intent.putExtra("SHARE_TYPE", shareType);
		intent.putExtra("SONG", shareInfo);
		intent.putExtra("EVENT", shareEvent);
		intent.putExtra("VIDEO", shareVideo);
		intent.putExtra("CROWD", shareCrowd);
		context.startActivity(intent);
	}

	/**
	 * Despite its name, the position argument is sent under "reply_id", next to the fragment tag,
	 * title and id.
	 */
	public static void openDynamicDetailActivity(Context context, String tag, String title, String did, String position) {
		Intent intent = new Intent(context, DynamicDetailActivity.class);
		intent.putExtra("fragment_tag", tag);
		intent.putExtra("fragment_title", title);
		intent.putExtra("fragment_did", did);
		intent.putExtra("reply_id", position);
		context.startActivity(intent);
	}

	public static void openUserNoticeActivity(Context context, String notice) {
		Intent intent = new Intent(context, UserNoticeActivity.class);
		intent.putExtra("NOTIFICATION", notice);
		context.startActivity(intent);
	}

	/**
	 * The user must be non-null. What is sent is its getSafeCacheable result, not the user object
	 * itself.
	 */
	public static void openUserIntroduceActivity(Context context, User user) {
		Intent intent = new Intent(context, UserIntroduceActivity.class);
		intent.putExtra("INTRODUCE", user.getSafeCacheable());
		context.startActivity(intent);
	}

	/**
	 * The photo info object and the id go under uppercase "PHOTO_LIST" and "USER_ID", unlike the
	 * lowercase "user_id" used by other user screens.
	 */
	public static void openUserPhotoListActivity(Context context, UserPhotoInfo userPhotoInfo, String userId) {
		Intent intent = new Intent(context, UserInfoMorePhotoActivity.class);
		intent.putExtra("PHOTO_LIST", userPhotoInfo);
		intent.putExtra("USER_ID", userId);
		context.startActivity(intent);
	}

	/**
	 * This mirrors the photo entry, with "VIDEO_LIST" in place of "PHOTO_LIST".
	 */
	public static void openUserVideoListActivity(Context context, UserVideoInfo userVideoInfo, String userId) {
		Intent intent = new Intent(context, UserInfoMoreVideoActivity.class);
		intent.putExtra("VIDEO_LIST", userVideoInfo);
		intent.putExtra("USER_ID", userId);
		context.startActivity(intent);
	}

	/**
	 * The photo URLs travel as a string ArrayList under "PHOTO_LIST", the same key the user photo
	 * screen uses for a different value type.
	 */
	public static void openShowStartPhotoListActivity(Context context, ArrayList<String> photoList) {
		Intent intent = new Intent(context, ShowStartMorePhotoActivity.class);
		intent.putStringArrayListExtra("PHOTO_LIST", photoList);
		context.startActivity(intent);
	}

	public static void openUserEventListActivity(Context context, String userId) {
		Intent intent = new Intent(context, UserEventActivity.class);
		intent.putExtra("USER_ID", userId);
		context.startActivity(intent);
	}

	public static void openRewardSongTrendActivity(Context context) {
		Intent intent = new Intent(context, RewardSongTrendingActivity.class);
		context.startActivity(intent);
	}

	/**
	 * A null song is ignored. Otherwise the song id is sent separately under "SONG_ID" and the
	 * whole song under "SONG".
	 */
	public static void openRewardFansTrendingActivity(Context context, Song song) {
		if (song!=null) {
			Intent intent = new Intent(context, RewardFansTrendingActivity.class);
			intent.putExtra("SONG_ID",song.getSong_id());
			intent.putExtra("SONG",song);
			context.startActivity(intent);
		}
	}

	/**
	 * A null info or context does nothing. A deleted show only shows a failure toast and stops
	 * before any navigation.
	 */
	public static void openShowStartDetailActivity(Context context, ShowStartInfo info) {
		if (info != null && context != null) {
			if (info.isDelete()) {
				ToastUtils.showShortToast("获取演出详情失败");
				return;
			}
			// The branch tests show_id, but the intent carries show_start_id. For example, an
			// empty show_id with a non-empty target opens that target as a scheme URI through
			// Jump, while an empty show_id with an empty target does nothing.
			if (TextUtils.isEmpty(info.getShow_id())) {
				if (!TextUtils.isEmpty(info.getTarget())) {
					Jump.openSchemeUri(context, info.getTarget());
				}
			} else {
				Intent intent = new Intent(context, ShowStartDetailActivity.class);
				intent.putExtra("show_start_id", info.getShow_start_id());
				context.startActivity(intent);
			}
		}
	}

	/**
	 * The ticket screen takes the id under "show_start_id", the same key the detail screen uses.
	 */
	public static void openShowStartTicketActivity(Context context, String showId) {
		Intent intent = new Intent(context, ShowStartTicketActivity.class);
		intent.putExtra("show_start_id", showId);
		context.startActivity(intent);
	}

	public static void openShowStartActivity(Context context) {
		Intent intent = new Intent(context, ShowStartListActivity.class);
		context.startActivity(intent);
	}

	public static void openSponsorDetailActivity(Context context, String sponsorId) {
		Intent intent = new Intent(context, ShowSponsorActivity.class);
		intent.putExtra("sponsor_id", sponsorId);
		context.startActivity(intent);
	}

	public static void openPlaceDetailActivity(Context context, String siteId) {
		Intent intent = new Intent(context, ShowPlaceActivity.class);
		intent.putExtra("site_id", siteId);
		context.startActivity(intent);
	}

	public static void openHomeActivity(Context context) {
		Intent intent = new Intent(context, HomeActivity.class);
		context.startActivity(intent);
	}

	public static void openCrowdProjectActivity(Context context, String cf_id) {
		Intent intent = new Intent(context, ProjectActivity.class);
		intent.putExtra("CF_ID", cf_id);
		context.startActivity(intent);
	}

	/**
	 * The item is optional. When it is null, no "CONSIGNEE_ITEM" extra exists at all, rather than
	 * one holding null.
	 */
	public static void openConsigneeListActivity(Context context, ConsigneeListItem item) {
		Intent intent = new Intent(context, ConsigneeListActivity.class);
		if (item!=null){
			intent.putExtra("CONSIGNEE_ITEM", item);
		}
		context.startActivity(intent);
	}

	/**
	 * Same optional-extra rule as the list entry: the item is added only when it is non-null.
	 */
	public static void openEditConsigneeActivity(Context context, ConsigneeListItem item) {
		Intent intent = new Intent(context, EditConsigneeActivity.class);
		if (item!=null) {
			intent.putExtra("CONSIGNEE_ITEM", item);
		}
		context.startActivity(intent);
	}

	public static void openCrowdListActivity(Context context) {
		Intent intent = new Intent(context, CrowdListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The uid goes under lowercase "user_id", like the other user list screens.
	 */
	public static void openUserInfoCrowdListActivity(Context context,String uid) {
		Intent intent = new Intent(context, UserInfoCrowdListActivity.class);
		intent.putExtra("user_id", uid);
		context.startActivity(intent);
	}

	public static void openCrowdChoosePledgesActivity(Context context,String cfId) {
		Intent intent = new Intent(context, CrowdChoosePledgesActivity.class);
		intent.putExtra("CF_ID", cfId);
		context.startActivity(intent);
	}

	/**
	 * The project id goes under "CF_ID" and the pledge id under "PLE_ID".
	 */
	public static void openCrowdPaymentDetailActivity(Context context, String cfId,String pleId) {
		Intent intent = new Intent(context, CrowdPaymentDetailActivity.class);
		intent.putExtra("CF_ID", cfId);
		intent.putExtra("PLE_ID",pleId);
		context.startActivity(intent);
	}

	/**
	 * Launched through startContextForResult, so an Activity caller gets its result back with
	 * DEFAULT_REQUEST_CODE. The service type int and success flag are passed as given.
	 */
	public static void openProductServiceActivity(Context context, String orderId, String cf_id, int serviceType, boolean isSuccess) {
		Intent intent = new Intent(context, ProductServiceActivity.class);
		intent.putExtra("ORDER_ID", orderId);
		intent.putExtra("SERVICE_TYPE", serviceType);
		intent.putExtra("CF_ID", cf_id);
		intent.putExtra("SUCCESS", isSuccess);
		startContextForResult(context, intent);
	}

	private static void startContextForResult(Context context, Intent intent) {
		// Activity is itself a ContextWrapper, so this check has to come first. Tested second, an
		// Activity would be unwrapped to its base context, which is not an Activity, and would
		// fall through to a plain start with no result.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, DEFAULT_REQUEST_CODE);
		} else if (context instanceof ContextWrapper) {
			// Only one wrapping level is removed. A wrapper around another wrapper around an
			// Activity reaches the plain start branch, and no result is delivered.
			Context baseContext = ((ContextWrapper) context).getBaseContext();
			if (baseContext instanceof Activity) {
				((Activity) baseContext).startActivityForResult(intent, DEFAULT_REQUEST_CODE);
			} else {
				// Base context is not an Activity, so the screen opens normally and no result is
				// delivered.
				context.startActivity(intent);
			}
		} else {
			// Any other context, such as an application context, starts the screen without a
			// result.
			context.startActivity(intent);
		}
	}

	/**
	 * "IS_EDIT" is always false from this entry. The order id and the order object are both sent,
	 * and the screen is started through startContextForResult.
	 */
	public static void openProductExchangeActivity(Context context, String orderId, Order order, boolean isOpenProgressPage) {
		Intent intent = new Intent(context, ProductExchangeActivity.class);
		intent.putExtra("ORDER_ID", orderId);
		intent.putExtra("ORDER", order);
		intent.putExtra("IS_EDIT", false);
		intent.putExtra("IS_OPEN_PROGRESS_PAGE", isOpenProgressPage);
		startContextForResult(context, intent);
	}

	public static void openExchangeProgressActivity(Context context, String orderId) {
		Intent intent = new Intent(context, ExchangeProgressActivity.class);
		intent.putExtra("ORDER_ID", orderId);
		context.startActivity(intent);
	}

	public static void openDailyRecommendActivity(Context context) {
		Intent intent = new Intent(context, DailyRecommendActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The page type int goes under "EXTRA_PAGE_TYPE".
	 */
	public static void openRecommendTopicActivity(Context context, int type) {
		Intent intent = new Intent(context, RecommendTopicActivity.class);
		intent.putExtra("EXTRA_PAGE_TYPE", type);
		context.startActivity(intent);
	}

	public static void openTimingClosureActivity(Context context) {
		Intent intent = new Intent(context, TimingClosureActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 跳转至图片浏览器
	 *
	 * @param context   当前上下文
	 * @param mGallerys 图片实体集合
	 * @param position  单击的图片索引
	 */
	public static void openGalleryActivity(Context context, ArrayList<Gallery> mGallerys, int position) {

		// A null or empty list returns before any intent is built, so nothing opens.
		if (mGallerys == null || mGallerys.isEmpty()) {
			return;
		}

		Intent intent = new Intent(context, GalleryActivity.class);
		intent.putParcelableArrayListExtra("INTENT_DATAS", mGallerys);
		intent.putExtra("INTENT_POSITION", position);

		// The gallery opens only when ResUtils can resolve an Activity from the context; otherwise
		// the call does nothing.
		Activity activity = ResUtils.getActivity(context);
		if (activity != null) {
			activity.startActivity(intent);
			// overridePendingTransition has to follow startActivity, and passing 0 for both
			// animations opens the gallery with no transition animation.
			activity.overridePendingTransition(0, 0);
		}

	}
}
