/*
 * Builds a fixed lookup table that tells the greenrobot EventBus library which methods on each app
 * class receive which event types, and on which thread, so EventBus can skip scanning those
 * classes by reflection when this index is added to its builder. The static initializer runs once,
 * at class initialization, and fills one HashMap through putIndex with a SimpleSubscriberInfo per
 * subscriber class. getSubscriberInfo then answers EventBus's per-class queries by exact class
 * lookup. Nothing writes to the map after the initializer finishes, so the table's content is
 * settled before getSubscriberInfo can be called.
 */
package com.ralnozo.musician.application;

import com.ralnozo.musician.audio.action.PlayActionInfo;
import com.ralnozo.musician.audio.action.PlayActionSongInfo;
import com.ralnozo.musician.audio.action.PlayNextSong;
import com.ralnozo.musician.message.ExitAppMessage;
import com.ralnozo.musician.message.GlobalMessage;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.audio.AudioPlayModeMsg;
import com.ralnozo.musician.message.audio.ShowWaitingAnimMsg;
import com.ralnozo.musician.message.audio.UpdateNotificationMsg;
import com.ralnozo.musician.message.crowd.ConsigneeUpdateMessage;
import com.ralnozo.musician.message.crowd.RefreshExchangeProgressMessage;
import com.ralnozo.musician.message.home.CategoryChangedMessage;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.message.home.HomeMsg;
import com.ralnozo.musician.message.home.RecommendChangedMessage;
import com.ralnozo.musician.message.home.TabChangeHomeMsg;
import com.ralnozo.musician.message.infos.AlbumChangeMessage;
import com.ralnozo.musician.message.infos.AlbumRankChangeMessage;
import com.ralnozo.musician.message.infos.SearchMessage;
import com.ralnozo.musician.message.msg.OnreadMessageMsg;
import com.ralnozo.musician.message.order.OrderDeleteMessage;
import com.ralnozo.musician.message.push.PushFansChangeMessage;
import com.ralnozo.musician.message.showstart.OrderListMessage;
import com.ralnozo.musician.message.showstart.PlaceDetailMessage;
import com.ralnozo.musician.message.showstart.ShowDetailMessage;
import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;
import com.ralnozo.musician.message.showstart.ShowStartTicketFragmentChangeMessage;
import com.ralnozo.musician.message.showstart.SponsorDetailMessage;
import com.ralnozo.musician.message.song.SongRankChangeMessage;
import com.ralnozo.musician.message.song.TagSonglistMessage;
import com.ralnozo.musician.message.user.CityListChangeMsg;
import com.ralnozo.musician.message.user.DownloadSuccessMessage;
import com.ralnozo.musician.message.user.DynamicCommentPariseChangeMsg;
import com.ralnozo.musician.message.user.FansListChangeMsg;
import com.ralnozo.musician.message.user.FollowChangMsg;
import com.ralnozo.musician.message.user.FollowListChangeMsg;
import com.ralnozo.musician.message.user.GenreListChangeMsg;
import com.ralnozo.musician.message.user.NeedRefreshUserInfoMsg;
import com.ralnozo.musician.message.user.OtherRedPointRefreshMessage;
import com.ralnozo.musician.message.user.SendDynamicSucessMsg;
import com.ralnozo.musician.message.user.UserAvatarUploadFailMsg;
import com.ralnozo.musician.message.user.UserAvatarUploadSuccessMsg;
import com.ralnozo.musician.message.user.UserDownloadSongListChangeMsg;
import com.ralnozo.musician.message.user.UserEditChangeMsg;
import com.ralnozo.musician.message.user.UserEditFailMsg;
import com.ralnozo.musician.message.user.UserEditSuccessMsg;
import com.ralnozo.musician.message.user.UserFavoriteAlbumListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteCrowdListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteShowStartListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteSongListChangeMsg;
import com.ralnozo.musician.message.user.UserFavoriteSonglistListChangeMsg;
import com.ralnozo.musician.message.user.UserGenreListChangeMsg;
import com.ralnozo.musician.message.user.UserHomeChangeMsg;
import com.ralnozo.musician.message.user.UserInfoChangeMsg;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.message.user.UserLogoutSucessMsg;
import com.ralnozo.musician.message.user.UserWorksAlbumChangeMsg;
import com.ralnozo.musician.module.showstart.ui.ShowStartDetailActivity;
import com.ralnozo.musician.module.user.vm.UserPhotoMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the EventBus SubscriberInfoIndex contract. EventBus calls getSubscriberInfo for a
 * class it is registering, and for each superclass it walks up to, and uses the returned method
 * list instead of reflecting over that class. The handler names in each entry are strings.
 * EventBus resolves each one against the subscriber class by method name and exact parameter type,
 * so renaming a handler, or changing its event parameter, must be repeated here or registration of
 * that class fails.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact Class object of the subscriber, with one entry per class. Subclasses are
     * not matched here; EventBus asks about them separately.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // The map must exist before any putIndex call below, because static initializers run in
        // textual order and putIndex writes straight into this field.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The boolean true passed in every entry asks EventBus to also check the class's
        // superclasses, so handlers declared higher up are still found. No ThreadMode is given
        // here, so onGlobal gets the library default, POSTING: it runs on whichever thread posted
        // the GlobalMessage.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.viewmodel.BaseViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
        }));

        // ShowDetailMessage is also listed for ShowStartDetailActivity, ShowStartMonthFragment,
        // ShowStartLocationActivity, ShowStartTicketFragment and ShowStartTicketActivity. One post
        // reaches every registered instance of those classes, under whichever method name each
        // declares.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.showstart.ui.ShowStartListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowDetailChange", ShowDetailMessage.class, ThreadMode.MAIN),
        }));

        // Seven handlers are grouped in one array because the map keeps one entry per class. The
        // name genreListChange here takes UserGenreListChangeMsg, while UserEditGenreActivity's
        // genreListChange takes GenreListChangeMsg. Lookup is by name plus parameter type, so the
        // two never collide.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("userEditChange", UserEditChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEditSuccess", UserEditSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEditFail", UserEditFailMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserAvatarUploadSuccess", UserAvatarUploadSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserAvatarUploadFail", UserAvatarUploadFailMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("cityListChange", CityListChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("genreListChange", UserGenreListChangeMsg.class, ThreadMode.MAIN),
        }));

        // EditConsigneeActivity registers the same method name and event type, so one
        // ConsigneeUpdateMessage post reaches instances of both activities.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.crowd.ui.ConsigneeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConsigneeUpdateMessage", ConsigneeUpdateMessage.class, ThreadMode.MAIN),
        }));

        // RecommendFragment also receives RecommendChangedMessage under the same method name.
        // ThreadMode.MAIN means a post from a background thread is queued for the Android main
        // thread instead of running inline.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.home.ui.fragment.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRecommendChanged", RecommendChangedMessage.class, ThreadMode.MAIN),
        }));

        // UserFavoriteAlbumListChangeMsg also reaches UserFavoriteActivity's
        // onFavoriteCountChanged. A single post updates both this list and that count.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserFavoriteAlbumFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", UserFavoriteAlbumListChangeMsg.class, ThreadMode.MAIN),
        }));

        // ShowStartPayCallBackMessage has eight subscriber classes in this table: this one,
        // RewardActivity, ShowStartDetailActivity, MyOrderActivity, CrowdChoosePledgesActivity,
        // CrowdPaymentDetailActivity, ShowStartTicketActivity and OrderDetailActivity. Each of
        // them runs on MAIN under either getPayResult or onShowStartPayCallBackMessage.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.showstart.ui.ShowStartTicketCreateOrderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowStartPayCallBackMessage", ShowStartPayCallBackMessage.class, ThreadMode.MAIN),
        }));

        // Paired with UserFavoriteActivity, which counts the same UserFavoriteCrowdListChangeMsg
        // through an overload of onFavoriteCountChanged.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserFavoriteCrowdFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", UserFavoriteCrowdListChangeMsg.class, ThreadMode.MAIN),
        }));

        // Like the other onGlobal entries, this one omits ThreadMode. The handler therefore runs
        // synchronously on the posting thread, which may be a background thread.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.framework.FrameworkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
        }));

        // The method name differs from ShowStartTicketCreateOrderFragment's, but the event type is
        // the same. Dispatch depends only on the type, so both receive the same post.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.reward.ui.RewardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getPayResult", ShowStartPayCallBackMessage.class, ThreadMode.MAIN),
        }));

        // onGlobal with GlobalMessage on the posting thread, matching the BaseViewModel,
        // FrameworkActivity and MusicianFragment entries.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.application.MusicianActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
        }));

        // Six handlers, all on MAIN. loginSuccess and logoutSuccess receive the same login and
        // logout events that HomeActivity, CategoryFragment and several others also subscribe to.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.home.ui.fragment.MineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("userInfoChange", UserInfoChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("logoutSuccess", UserLogoutSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", UserLoginSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshUserInfo", NeedRefreshUserInfoMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPushFansChangeMessage", PushFansChangeMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDownloadSuccessMessage", DownloadSuccessMessage.class, ThreadMode.MAIN),
        }));

        // Only SponsorDetailMessage is routed here. No other class in the table subscribes to it.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.showstart.ui.ShowSponsorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowSponsorDetailChange", SponsorDetailMessage.class, ThreadMode.MAIN),
        }));

        // OnreadMessageMsg is also delivered to ThumbFragment and CommentFragment, each through a
        // method named onReaded.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.message.ui.fragment.RewardFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReaded", OnreadMessageMsg.class, ThreadMode.MAIN),
        }));

        // Two entries share the name onMessageChanged but take different event types. The class
        // must therefore declare two overloads, one taking HomeMsg and one taking
        // UserInfoChangeMsg, because each entry resolves an exact parameter type.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.wallet.ui.WalletActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageChanged", HomeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageChanged", UserInfoChangeMsg.class, ThreadMode.MAIN),
        }));

        // TagSonglistMessage has a single subscriber class in this table.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.album.ui.activity.SonglistListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", TagSonglistMessage.class, ThreadMode.MAIN),
        }));

        // The login and logout events here are the same types MineFragment and HomeActivity listen
        // to. CategoryChangedMessage is unique to this class.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.home.ui.fragment.CategoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("logoutSuccess", UserLogoutSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", UserLoginSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onData", CategoryChangedMessage.class, ThreadMode.MAIN),
        }));

        // onChangePosition takes the nested type ShowStartDetailActivity.ChangePositionMsg and
        // omits ThreadMode. It runs on the posting thread, while the other two handlers of this
        // class run on MAIN.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.showstart.ui.ShowStartDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowDetailChange", ShowDetailMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowStartPayCallBackMessage", ShowStartPayCallBackMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangePosition", ShowStartDetailActivity.ChangePositionMsg.class),
        }));

        // Same handler name and event as ShowStartListActivity's entry.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.showstart.ui.ShowStartMonthFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowDetailChange", ShowDetailMessage.class, ThreadMode.MAIN),
        }));

        // PlaceDetailMessage is subscribed to only by this class.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.showstart.ui.ShowPlaceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowPlaceDetailChange", PlaceDetailMessage.class, ThreadMode.MAIN),
        }));

        // The name differs from the common loginSuccess, but the event type is the same
        // UserLoginSucessMsg. Eleven classes in this table subscribe to that type.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.crowd.ui.ProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLogin", UserLoginSucessMsg.class, ThreadMode.MAIN),
        }));

        // Eight handlers, all on MAIN. onMessageChanged takes DynamicInfoMsg, which seven other
        // classes also subscribe to.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.home.ui.activity.HomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("userInfoChange", UserInfoChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("logoutSuccess", UserLogoutSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", UserLoginSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTabChange", TabChangeHomeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageChanged", DynamicInfoMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPushFansChangeMessage", PushFansChangeMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDownloadSuccessMessage", DownloadSuccessMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOtherRedPointRefreshMessage", OtherRedPointRefreshMessage.class, ThreadMode.MAIN),
        }));

        // onLoginSuccess omits ThreadMode, so it runs on the posting thread. The other ten
        // UserLoginSucessMsg handlers in this table use MAIN, so a login post from a background
        // thread reaches this one first and inline.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.album.ui.activity.AlbumActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAlbumChange", AlbumChangeMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAudioChanged", AudioChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginSuccess", UserLoginSucessMsg.class),
        }));

        // Three onPlayCommand overloads, one each for PlayActionSongInfo, PlayActionInfo and
        // PlayNextSong, are separate entries because each exact parameter type is resolved on its
        // own. MAIN queues play commands posted off the main thread instead of running them on the
        // caller's thread.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.audio.MusicPlayService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPlayCommand", PlayActionSongInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPlayCommand", PlayActionInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPlayCommand", PlayNextSong.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFollowChange", FollowChangMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("logoutSuccess", UserLogoutSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", UserLoginSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateNotification", UpdateNotificationMsg.class, ThreadMode.MAIN),
        }));

        // AudioChangeMsg is subscribed to by nine classes in this table, all through
        // onAudioChanged on MAIN. They are AlbumActivity, DownloadActivity, SearchActivity,
        // PlayActivity, UserFavoriteSongFragment, RankListActivity, SinglesListFragment,
        // SongListActivity and UserWorksFragment.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.download.DownloadActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", UserDownloadSongListChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAudioChanged", AudioChangeMsg.class, ThreadMode.MAIN),
        }));

        // RefreshExchangeProgressMessage has a single subscriber class here.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.service.ui.ExchangeProgressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("actionRefresh", RefreshExchangeProgressMessage.class, ThreadMode.MAIN),
        }));

        // ExitAppMessage has only this subscriber class, and its handler runs on MAIN.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.application.MusicianApplicationLike.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExitApp", ExitAppMessage.class, ThreadMode.MAIN),
        }));

        // UserWorksAlbumChangeMsg is delivered only to this class.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserAlbumListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", UserWorksAlbumChangeMsg.class, ThreadMode.MAIN),
        }));

        // This class names its DynamicInfoMsg handler onDynamicPostChanged. Most other subscribers
        // to that type use onMessageChanged, and the name here must match this class's own
        // declaration.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.dynamic.ui.activity.DynamicEditorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDynamicPostChanged", DynamicInfoMsg.class, ThreadMode.MAIN),
        }));

        // One of three onReaded subscribers for OnreadMessageMsg.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.message.ui.fragment.ThumbFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReaded", OnreadMessageMsg.class, ThreadMode.MAIN),
        }));

        // Combines the shared DynamicInfoMsg handler with the login and logout pair.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.dynamic.ui.activity.DynamicDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageChanged", DynamicInfoMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("logoutSuccess", UserLogoutSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", UserLoginSucessMsg.class, ThreadMode.MAIN),
        }));

        // onOrderDelete omits ThreadMode and runs on the posting thread. OrderDetailActivity
        // handles the same OrderDeleteMessage on MAIN, so one post may run these two handlers on
        // different threads.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.order.ui.MyOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOrderListChange", OrderListMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOrderDelete", OrderDeleteMessage.class),
            new SubscriberMethodInfo("getPayResult", ShowStartPayCallBackMessage.class, ThreadMode.MAIN),
        }));

        // Shares ConsigneeUpdateMessage with ConsigneeListActivity.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.crowd.ui.EditConsigneeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConsigneeUpdateMessage", ConsigneeUpdateMessage.class, ThreadMode.MAIN),
        }));

        // SearchMessage is subscribed to only by this class. onAudioChanged is the shared
        // AudioChangeMsg handler.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.search.ui.SearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataResult", SearchMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAudioChanged", AudioChangeMsg.class, ThreadMode.MAIN),
        }));

        // Receives ShowDetailMessage under the name onShowStartInfoChanged.
        // ShowStartTicketActivity uses the same name for the same event.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.showstart.ui.ShowStartTicketFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowStartInfoChanged", ShowDetailMessage.class, ThreadMode.MAIN),
        }));

        // UserPhotoMsg is also delivered to UserInfoPhotoActivity under the same method name.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserInfoMorePhotoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageChanged", UserPhotoMsg.class, ThreadMode.MAIN),
        }));

        // AlbumChangeMessage also reaches AlbumActivity, where the handler is named onAlbumChange.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.album.ui.activity.AlbumInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", AlbumChangeMessage.class, ThreadMode.MAIN),
        }));

        // Besides the shared AudioChangeMsg, this class alone takes AudioPlayModeMsg and
        // ShowWaitingAnimMsg.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.audio.ui.PlayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAudioChanged", AudioChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAudioModeChanged", AudioPlayModeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowWaitingAnim", ShowWaitingAnimMsg.class, ThreadMode.MAIN),
        }));

        // Handles GenreListChangeMsg, a different type from the UserGenreListChangeMsg behind
        // UserEditActivity's same-named method.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserEditGenreActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("genreListChange", GenreListChangeMsg.class, ThreadMode.MAIN),
        }));

        // Five overloads of onFavoriteCountChanged, one per favorite-list event type. A post of
        // any of the five types lands here and also in the fragment that handles that type as
        // onData.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserFavoriteActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFavoriteCountChanged", UserFavoriteSonglistListChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavoriteCountChanged", UserFavoriteSongListChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavoriteCountChanged", UserFavoriteAlbumListChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavoriteCountChanged", UserFavoriteShowStartListChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavoriteCountChanged", UserFavoriteCrowdListChangeMsg.class, ThreadMode.MAIN),
        }));

        // Paired with the UserFavoriteSonglistListChangeMsg overload in UserFavoriteActivity.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserFavoriteSonglistFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", UserFavoriteSonglistListChangeMsg.class, ThreadMode.MAIN),
        }));

        // Receives the song favorite list and the shared AudioChangeMsg, both on MAIN.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserFavoriteSongFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", UserFavoriteSongListChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAudioChanged", AudioChangeMsg.class, ThreadMode.MAIN),
        }));

        // FollowListChangeMsg has only this subscriber class.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserFollowActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getFollowListSuccess", FollowListChangeMsg.class, ThreadMode.MAIN),
        }));

        // AlbumRankChangeMessage has only this subscriber class.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.album.ui.activity.AlbumListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", AlbumRankChangeMessage.class, ThreadMode.MAIN),
        }));

        // Paired with the UserFavoriteShowStartListChangeMsg overload in UserFavoriteActivity.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserFavoriteShowStartFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", UserFavoriteShowStartListChangeMsg.class, ThreadMode.MAIN),
        }));

        // Only the shared AudioChangeMsg handler.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.home.ui.activity.RankListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAudioChanged", AudioChangeMsg.class, ThreadMode.MAIN),
        }));

        // One of six subscribers to ShowDetailMessage.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.showstart.ui.ShowStartLocationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowDetailChange", ShowDetailMessage.class, ThreadMode.MAIN),
        }));

        // UserHomeChangeMsg also reaches UserInfoFragment and UserWorksFragment as onData. A
        // single post refreshes all three when they are registered.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", UserHomeChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshUserInfo", NeedRefreshUserInfoMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageChanged", DynamicInfoMsg.class, ThreadMode.MAIN),
        }));

        // Handles DynamicInfoMsg and OnreadMessageMsg, both on MAIN.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.message.ui.fragment.CommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageChanged", DynamicInfoMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReaded", OnreadMessageMsg.class, ThreadMode.MAIN),
        }));

        // Same getPayResult handler name and event as CrowdPaymentDetailActivity and
        // RewardActivity.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.crowd.ui.CrowdChoosePledgesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getPayResult", ShowStartPayCallBackMessage.class, ThreadMode.MAIN),
        }));

        // Another of the eight ShowStartPayCallBackMessage subscribers.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.crowd.ui.CrowdPaymentDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getPayResult", ShowStartPayCallBackMessage.class, ThreadMode.MAIN),
        }));

        // Takes DynamicInfoMsg through onMessageChanged on MAIN.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.message.ui.fragment.MessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageChanged", DynamicInfoMsg.class, ThreadMode.MAIN),
        }));

        // Shares UserPhotoMsg with UserInfoMorePhotoActivity.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserInfoPhotoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageChanged", UserPhotoMsg.class, ThreadMode.MAIN),
        }));

        // FansListChangeMsg has only this subscriber class.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserFansActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", FansListChangeMsg.class, ThreadMode.MAIN),
        }));

        // onGlobal on the posting thread, as in the other GlobalMessage entries.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.application.MusicianFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
        }));

        // Adds ShowStartTicketFragmentChangeMessage, which only this class takes, to the shared
        // show-detail and payment events.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.showstart.ui.ShowStartTicketActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowStartInfoChanged", ShowDetailMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowStartPayCallBackMessage", ShowStartPayCallBackMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowStartTicketFragmentChangeMessage", ShowStartTicketFragmentChangeMessage.class, ThreadMode.MAIN),
        }));

        // Receives DynamicInfoMsg under onReportResult.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.dynamic.ui.activity.ReportActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportResult", DynamicInfoMsg.class, ThreadMode.MAIN),
        }));

        // SongRankChangeMessage is subscribed to only by this class.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.album.ui.activity.SinglesListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", SongRankChangeMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAudioChanged", AudioChangeMsg.class, ThreadMode.MAIN),
        }));

        // The handler string DynamicMessageChanged starts with a capital letter and must match the
        // declared method's case exactly. RecommendFragment receives the same
        // DynamicCommentPariseChangeMsg as dynamicChange.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.dynamic.ui.fragment.DynamicFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("logoutSuccess", UserLogoutSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", UserLoginSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sendDynamicSuccess", SendDynamicSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageChanged", DynamicInfoMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("DynamicMessageChanged", DynamicCommentPariseChangeMsg.class, ThreadMode.MAIN),
        }));

        // One of three onData subscribers to UserHomeChangeMsg.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", UserHomeChangeMsg.class, ThreadMode.MAIN),
        }));

        // onLoginSuccess runs on the posting thread because no ThreadMode is given.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.comment.ui.CommentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccess", UserLoginSucessMsg.class),
        }));

        // Four MAIN handlers, including the RecommendChangedMessage shared with HomeFragment.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.home.ui.fragment.RecommendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRecommendChanged", RecommendChangedMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("logoutSuccess", UserLogoutSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", UserLoginSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("dynamicChange", DynamicCommentPariseChangeMsg.class, ThreadMode.MAIN),
        }));

        // onMessage receives OrderDeleteMessage on MAIN, alongside the payment callback.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.order.ui.OrderDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowStartPayCallBackMessage", ShowStartPayCallBackMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessage", OrderDeleteMessage.class, ThreadMode.MAIN),
        }));

        // Mixes thread modes: the login handler runs on the posting thread and the audio handler
        // on MAIN.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.album.ui.activity.SongListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccess", UserLoginSucessMsg.class),
            new SubscriberMethodInfo("onAudioChanged", AudioChangeMsg.class, ThreadMode.MAIN),
        }));

        // Combines the shared UserHomeChangeMsg and AudioChangeMsg handlers.
        putIndex(new SimpleSubscriberInfo(com.ralnozo.musician.module.user.UserWorksFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onData", UserHomeChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAudioChanged", AudioChangeMsg.class, ThreadMode.MAIN),
        }));

    }

    /**
     * HashMap.put replaces any earlier entry with the same key. If a class were added twice, only
     * its last method list would survive, so every handler of a class belongs in one array.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Only exact key matches are returned. EventBus calls this once per class as it walks up the
     * hierarchy, and for a class with no entry it scans that class by reflection instead.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // A missing class yields null, which EventBus reads as "not indexed". It is not an error.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
