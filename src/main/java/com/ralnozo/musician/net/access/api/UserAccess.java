/*
 * Turns the user-related endpoints of the user API service into RxJava Observables that callers
 * subscribe to. Every call first goes through RetrofitCompose.baseApi; many then go through an
 * UpdateCompose subclass that attaches CacheUpdateInfo descriptors to the returned object or to
 * its nested users, albums, songs, projects or orders before subscribers receive them. The static
 * methods keep no state between calls. The exception is the token-refresh path: getAccessToken
 * wraps a TokenSubscribe, which holds the caller's original Throwable and turns the
 * PassportManager refresh callbacks into onNext/onCompleted or into onError with that Throwable.
 */
package com.ralnozo.musician.net.access.api;

import android.widget.Toast;

import com.ralnozo.music.PassportManager;
import com.ralnozo.music.entity.response.RefreshTokenResponseEntity;
import com.ralnozo.music.listener.LogoutCallback;
import com.ralnozo.music.listener.ResponseListener;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.FavoriteInfo;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.ProvinceList;
import com.ralnozo.musician.bean.comment.Comment;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.order.GetRefundInfo;
import com.ralnozo.musician.bean.order.LogisticsInfo;
import com.ralnozo.musician.bean.order.Order;
import com.ralnozo.musician.bean.reward.BindRewardInfo;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.thumb.Thumb;
import com.ralnozo.musician.bean.user.AlbumList;
import com.ralnozo.musician.bean.user.FavoriteAlbum;
import com.ralnozo.musician.bean.user.FavoriteSong;
import com.ralnozo.musician.bean.user.GenreList;
import com.ralnozo.musician.bean.user.MessageCommentInfo;
import com.ralnozo.musician.bean.user.MessageStatus;
import com.ralnozo.musician.bean.user.OperateInfo;
import com.ralnozo.musician.bean.user.ProjectShow;
import com.ralnozo.musician.bean.user.RealUserInfo;
import com.ralnozo.musician.bean.user.RewardInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.user.UserEventInfo;
import com.ralnozo.musician.bean.user.UserHome;
import com.ralnozo.musician.bean.user.UserList;
import com.ralnozo.musician.bean.user.UserPhotoInfo;
import com.ralnozo.musician.bean.user.UserVideoInfo;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.reward.open.OpenRewardViewModel;
import com.ralnozo.musician.net.ApiFactory;
import com.ralnozo.musician.net.access.RetrofitCompose;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.net.access.compose.update.UserHomeUpdate;
import com.ralnozo.musician.net.access.compose.update.helper.SongUpdateHelper;
import com.ralnozo.musician.net.access.compose.update.helper.UserUpdateHelper;
import com.ralnozo.musician.net.access.filter.Filters;
import com.ralnozo.musician.net.access.filter.ListUpdateHelper;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.utils.DeviceUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description 用户相关
 */
public class UserAccess {


    /**
     * @return 获取用户信息
     */
    public static Observable<User> getUserInfo() {
        // After baseApi, updateRootData swaps the root User for the value that UserUpdateHelper
        // returns. The helper is configured with the USER_INFO filter.
        return ApiFactory.getInstance().getUserApiService().getUserInfo()
                .compose(RetrofitCompose.<User>baseApi(User.class))
                .compose(new UpdateCompose<User>(){
                    @Override
                    protected User updateRootData(User data) {
                        // A new helper and CacheUpdateInfo are built for every response. The value
                        // returned here, not the original data, is what this override hands back.
                        return new UserUpdateHelper(new CacheUpdateInfo(Filters.USER_INFO)).update(data);
                    }
                });
    }

    /**
     * Unlike getUserInfo, this response only goes through baseApi and gets no CacheUpdateInfo
     * attached.
     */
    public static Observable<RealUserInfo> getRealUserInfo() {
        return ApiFactory.getInstance().getUserApiService().getRealUserInfo()
                .compose(RetrofitCompose.<RealUserInfo>baseApi(RealUserInfo.class));
    }

    //获取相册
    public static Observable<UserPhotoInfo> getUserPhoto(String uid, int start, int limit) {
        // uid, start and limit go to the service unchanged. The same pattern repeats for the video
        // and event lists below.
        return ApiFactory.getInstance().getUserApiService().getUserPhoto(uid, start, limit)
                .compose(RetrofitCompose.<UserPhotoInfo>baseApi(UserPhotoInfo.class));
    }

    //获取视频
    public static Observable<UserVideoInfo> getUserVideo(String uid, int start, int limit) {
        return ApiFactory.getInstance().getUserApiService().getUserVideo(uid, start, limit)
                .compose(RetrofitCompose.<UserVideoInfo>baseApi(UserVideoInfo.class));
    }

    //获取动态
    public static Observable<UserEventInfo> getUserEvent(String uid, int start, int limit) {
        return ApiFactory.getInstance().getUserApiService().getUserEvent(uid, start, limit)
                .compose(RetrofitCompose.<UserEventInfo>baseApi(UserEventInfo.class));
    }


    /**
     * All cache tagging for the home page is left to UserHomeUpdate rather than done inline here.
     */
    public static Observable<UserHome> getUserHome(String uid, String artist_id) {
        return ApiFactory.getInstance().getUserApiService().getUserHome(uid, artist_id)
                .compose(RetrofitCompose.<UserHome>baseApi(UserHome.class))
                .compose(new UserHomeUpdate());
    }


    /**
     * The offset and page size are fixed at 0 and 100, so one call asks only for the first 100
     * albums and nothing here requests later pages.
     */
    public static Observable<AlbumList> getUserAlbumList(String uid) {
        return ApiFactory.getInstance().getUserApiService().getUserAlbumList(uid, 0, 100)
                .compose(RetrofitCompose.<AlbumList>baseApi(AlbumList.class))
                .compose(new UpdateCompose<AlbumList>(){
                    @Override
                    protected void dispatchCacheable(AlbumList data) {
                        // The base dispatch runs first. The nested user and albums are tagged
                        // afterwards.
                        super.dispatchCacheable(data);
                        User user_info = data.getUser_info();
                        if(user_info != null){
                            // The owner user is tagged with only the "uid" and "un" fields. The
                            // result of update then replaces the user_info on the response.
                            user_info.setUpdateInfo(new CacheUpdateInfo("uid", "un"));
                            data.setUser_info(update(user_info));
                        }
                        // Each album gets its own CacheUpdateInfo built from USER_ALBUM_LIST, and
                        // the list returned by the helper replaces the album list on the response.
                        data.setAlbums(new ListUpdateHelper<Album>(){
                            @Override
                            protected void dispatchUpdateInfo(Album target) {
                                target.setUpdateInfo(new CacheUpdateInfo(Filters.USER_ALBUM_LIST));
                            }
                        }.update(data.getAlbums()));
                        // The albums are read again after setAlbums, so the loop walks the list
                        // the helper produced rather than the raw one.
                        List<Album> albums = data.getAlbums();
                        // Albums with no artist inherit the already-updated owner. For example,
                        // with three albums where only the second has a null artist, only that
                        // album gets user_info assigned. Nothing happens if either the list or the
                        // owner is null.
                        if(albums != null && data.getUser_info() != null){
                            for(Album album : albums){
                                if(album.getArtist_info() == null){
                                    album.setArtist_info(data.getUser_info());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * @param uid     owner
     * @param start   start
     * @param perPage 每页数量
     * @return 获取粉丝列表
     */
    public static Observable<UserList> getFansList(final String uid, int start, int perPage) {
        // Fetches a page of followers and runs each listed User through a UserUpdateHelper using
        // the FANS_LIST_USER filter.
        return ApiFactory.getInstance().getUserApiService().getFansList(uid, start, perPage)
                .compose(RetrofitCompose.<UserList>baseApi(UserList.class))
                .compose(new UpdateCompose<UserList>(){
                    @Override
                    protected void dispatchCacheable(UserList data) {
                        super.dispatchCacheable(data);
                        List<User> list = data.getList();
                        // A null or empty list returns early and leaves data.getList() exactly as
                        // the server sent it.
                        if(list == null || list.isEmpty()) return;
                        // One helper instance is built per response and shared by every user in
                        // the list through the anonymous ListUpdateHelper.
                        final UserUpdateHelper helper = new UserUpdateHelper(new CacheUpdateInfo(Filters.FANS_LIST_USER));
                        list = new ListUpdateHelper<User>(){
                            @Override
                            protected void dispatchUpdateInfo(User target) {
                                helper.dispatch(target);
                            }
                        }.update(list);

                        // The helper's returned list replaces the original, so subscribers see the
                        // updated users.
                        data.setList(list);
                    }
                });
    }


    /**
     * @param uid     owner
     * @param start   start
     * @param perPage 每页数量
     * @return 获取关注列表
     */
    public static Observable<UserList> getFollowList(String uid, String start, String perPage) {
        // Mirrors getFansList, but takes start and perPage as Strings and tags users with
        // FOLLOW_LIST_USER.
        return ApiFactory.getInstance().getUserApiService().getFollowList(uid, start, perPage)
                .compose(RetrofitCompose.<UserList>baseApi(UserList.class))
                .compose(new UpdateCompose<UserList>(){
                    @Override
                    protected void dispatchCacheable(UserList data) {
                        super.dispatchCacheable(data);
                        List<User> list = data.getList();
                        if(list == null || list.isEmpty()) return;
                        final UserUpdateHelper helper = new UserUpdateHelper(new CacheUpdateInfo(Filters.FOLLOW_LIST_USER));
                        list = new ListUpdateHelper<User>(){
                            @Override
                            protected void dispatchUpdateInfo(User target) {
                                helper.dispatch(target);
                            }
                        }.update(list);

                        data.setList(list);
                    }
                });
    }


    /**
     * @param uid 用户id
     * @return 关注用户
     */
    public static Observable<User> createFollow(String uid) {
        // Only baseApi is applied. The User emitted here gets no cache update info, unlike
        // getUserInfo.
        return ApiFactory.getInstance().getUserApiService().createFollow(uid)
                .compose(RetrofitCompose.<User>baseApi(User.class));
    }


    /**
     * @param uid 用户id
     * @return 取消关注用户
     */
    public static Observable<User> removeFollow(String uid) {
        // Same shape as createFollow, calling the removeFollow endpoint instead.
        return ApiFactory.getInstance().getUserApiService().removeFollow(uid)
                .compose(RetrofitCompose.<User>baseApi(User.class));
    }


    public static Observable<MessageCommentInfo> getCommentList(String msg_id, int limit, String update_time) {
        // Paging here uses update_time plus limit rather than a numeric start offset.
        return ApiFactory.getInstance().getUserApiService().getCommentList(msg_id, limit, update_time)
                .compose(RetrofitCompose.<MessageCommentInfo>baseApi(MessageCommentInfo.class))
                .compose(new UpdateCompose<MessageCommentInfo>(){
                    @Override
                    protected void dispatchCacheable(MessageCommentInfo data) {
                        super.dispatchCacheable(data);
                        List<Comment> list = data.getList();
                        // An empty or null comment list skips tagging entirely.
                        if(list == null || list.isEmpty()) return;

                        // The tag covers only the "un", "avatar_url" and "artist_status" fields of
                        // each commenter. The Comment objects themselves receive no update info.
                        final UserUpdateHelper helper = new UserUpdateHelper(new CacheUpdateInfo("un", "avatar_url", "artist_status"));
                        for(Comment comment : list){
                            User user_info = comment.getUser_info();
                            // Comments without a user_info are skipped, and each non-null user is
                            // replaced with the helper's result.
                            if(user_info != null){
                                comment.setUser_info(helper.update(user_info));
                            }
                        }
                    }
                });
    }


    public static Observable<List<Thumb>> getThumbList(String msg_id, int limit, String update_time) {
        // Two composes run in order. baseApi yields a PagingModel<Thumb>, and pagingApi then turns
        // that into the plain List<Thumb> this method emits.
        return ApiFactory.getInstance().getUserApiService().getThumbList(msg_id, limit, update_time)
                .compose(RetrofitCompose.<PagingModel<Thumb>>baseApi())
                .compose(RetrofitCompose.<List<Thumb>>pagingApi());
    }

    public static Observable<FavoriteAlbum> getFavoriteAlbumList(int start, int limit) {
        // Fetches favourited albums and tags each album and its artist with separate
        // favourite-list filters.
        return ApiFactory.getInstance().getUserApiService().getFavoriteAlbumList(start, limit)
                .compose(RetrofitCompose.<FavoriteAlbum>baseApi(FavoriteAlbum.class))
                .compose(new UpdateCompose<FavoriteAlbum>(){
                    @Override
                    protected void dispatchCacheable(FavoriteAlbum data) {
                        super.dispatchCacheable(data);

                        // The two CacheUpdateInfo objects are created once per response and shared
                        // by every album and every artist in it.
                        final CacheUpdateInfo albumInfo = new CacheUpdateInfo(Filters.FAVORITE_ALBUM_LIST);
                        final CacheUpdateInfo albumUserInfo = new CacheUpdateInfo(Filters.FAVORITE_ALBUM_LIST_USER);
                        data.setAlbums(new ListUpdateHelper<Album>(){
                            @Override
                            protected void dispatchUpdateInfo(Album target) {
                                // Every album gets albumInfo. Its artist is tagged with
                                // albumUserInfo only when getArtist_info() is non-null.
                                target.setUpdateInfo(albumInfo);
                                User artistInfo = target.getArtist_info();
                                if(artistInfo != null){
                                    artistInfo.setUpdateInfo(albumUserInfo);
                                }
                            }
                        }.update(data.getAlbums()));
                    }
                });
    }

    public static Observable<FavoriteSong> getFavoriteSongList(int start, int limit) {
        // Fetches favourited songs and runs each through a SongUpdateHelper built with three
        // filters, one each for song, song user and song album.
        return ApiFactory.getInstance().getUserApiService().getFavoriteSongList(start, limit)
                .compose(RetrofitCompose.<FavoriteSong>baseApi(FavoriteSong.class))
                .compose(new UpdateCompose<FavoriteSong>(){
                    @Override
                    protected void dispatchCacheable(FavoriteSong data) {
                        super.dispatchCacheable(data);
                        List<Song> songs = data.getSongs();
                        // A null or empty song list returns before any helper is created.
                        if(songs == null || songs.isEmpty()) return;

                        final SongUpdateHelper helper = new SongUpdateHelper(
                                new CacheUpdateInfo(Filters.FAVORITE_SONG_LIST_SONG),
                                new CacheUpdateInfo(Filters.FAVORITE_SONG_LIST_SONG_USER),
                                new CacheUpdateInfo(Filters.FAVORITE_SONG_LIST_SONG_ALBUM));
                        songs = new ListUpdateHelper<Song>(){
                            @Override
                            protected void dispatchUpdateInfo(Song target) {
                                helper.dispatch(target);
                            }
                        }.update(songs);

                        // The helper's returned list replaces the original song list on the
                        // response.
                        data.setSongs(songs);
                    }
                });
    }

    public static Observable<PagingModel<CrowdProject>> getFavoriteCrowd(int start, int limit) {
        // Fetches favourited crowd projects and tags each one with an explicit list of field
        // names.
        return ApiFactory.getInstance().getUserApiService().getFavoriteCrowd(start, limit)
                .compose(RetrofitCompose.<PagingModel<CrowdProject>>baseApi())
                .compose(new UpdateCompose<PagingModel<CrowdProject>>(){
                    @Override
                    protected void dispatchCacheable(PagingModel<CrowdProject> data) {
                        super.dispatchCacheable(data);
                        // Returns early when either the response or its list is null, so
                        // ListUpdateHelper is never given a null list here.
                        if(data == null || data.getList() == null) return;
                        data.setList(new ListUpdateHelper<CrowdProject>(){
                            @Override
                            protected void dispatchUpdateInfo(CrowdProject target) {
                                // A fresh CacheUpdateInfo naming every tracked project field is
                                // built for each project, so projects do not share one descriptor.
                                target.setUpdateInfo(new CacheUpdateInfo(
                                        "cf_id", "appid", "uid", "title", "draft", "amount", "support_money"
                                        , "refund_amount", "support_number", "model", "type", "image"
                                        , "start_time", "end_time", "project_status", "verify_status", "verify_reason", "status"
                                        , "create_time", "update_time", "overplus_time", "description", "progress", "is_favorite"
                                ));
                            }
                        }.update(data.getList()));
                    }
                });
    }

    public static Observable<PagingModel<SongList>> getFavoriteSonglistList(int start, int limit) {
        // This and getFavoriteShowStartList only unwrap the paging response through baseApi. No
        // cache info is attached.
        return ApiFactory.getInstance().getUserApiService().getFavoriteSonglistList(start, limit)
                .compose(RetrofitCompose.<PagingModel<SongList>>baseApi());
    }

    public static Observable<PagingModel<ShowStartInfo>> getFavoriteShowStartList(int start, int limit) {
        return ApiFactory.getInstance().getUserApiService().getFavoriteShowStart(start, limit)
                .compose(RetrofitCompose.<PagingModel<ShowStartInfo>>baseApi());
    }

    public static Observable<CommonResponse> createFavorite(FavoriteInfo favoriteInfo) {
        // The FavoriteInfo is split into its type and value, and those two are what the endpoint
        // receives.
        return ApiFactory.getInstance().getUserApiService().createFavorite(favoriteInfo.getFavoriteType(), favoriteInfo.getFavoriteValue())
                .compose(RetrofitCompose.<CommonResponse>baseApi(CommonResponse.class));
    }

    //取消收藏
    public static Observable<CommonResponse> removeFavorite(FavoriteInfo favoriteInfo) {
        // Uses the same type/value split as createFavorite, calling the removeFavorite endpoint.
        return ApiFactory.getInstance().getUserApiService().removeFavorite(favoriteInfo.getFavoriteType(), favoriteInfo.getFavoriteValue())
                .compose(RetrofitCompose.<CommonResponse>baseApi(CommonResponse.class));
    }

    /**
     * @param userInfoMap
     * @return 修改个人信息
     */
    public static Observable<CommonResponse> editUserInfo(Map<String, String> userInfoMap) {
        // The map is forwarded as-is. Its keys and values become whatever fields the service
        // sends.
        return ApiFactory.getInstance().getUserApiService().editUserInfo(userInfoMap)
                .compose(RetrofitCompose.<CommonResponse>baseApi(CommonResponse.class));
    }

    //反馈
    public static Observable<Object> addFeedback(String contact_way, String content) {
        // The first argument is the fixed string "2". The device model and system version are read
        // from DeviceUtils at call time, and only contact_way and content come from the caller.
        return ApiFactory.getInstance().getUserApiService().addFeedback("2", DeviceUtils.getModel(), DeviceUtils.getSystemVersion(), contact_way, content)
                .compose(RetrofitCompose.<Object>baseApi(Object.class));
    }

    public static Observable<ProvinceList> getProvinceList() {
        // The remaining getters up to getUserGenreList only unwrap the response through baseApi.
        return ApiFactory.getInstance().getUserApiService().getProvinceList()
                .compose(RetrofitCompose.<ProvinceList>baseApi(ProvinceList.class));
    }

    public static Observable<OperateInfo> getOperateInfo(String type, String create_time, String id) {
        // Forwards to the service's getOperaInfo method with type, create_time and id in that
        // order.
        return ApiFactory.getInstance().getUserApiService().getOperaInfo(type, create_time, id)
                .compose(RetrofitCompose.<OperateInfo>baseApi(OperateInfo.class));
    }

    public static Observable<RewardInfo> getRewardInfo(String type, String create_time, String id) {
        // Takes the same three arguments as getOperateInfo and forwards them to the getRewardInfo
        // endpoint.
        return ApiFactory.getInstance().getUserApiService().getRewardInfo(type, create_time, id)
                .compose(RetrofitCompose.<RewardInfo>baseApi(RewardInfo.class));
    }


    public static Observable<MessageStatus> getMessageStatus() {
        return ApiFactory.getInstance().getUserApiService().getMessageStatus()
                .compose(RetrofitCompose.<MessageStatus>baseApi(MessageStatus.class));
    }

    public static Observable<GenreList> getUserGenreList() {
        return ApiFactory.getInstance().getUserApiService().getUserGenreList()
                .compose(RetrofitCompose.<GenreList>baseApi(GenreList.class));
    }


    public static Observable<RefreshTokenResponseEntity> getAccessToken(final Throwable throwable) {
        // The throwable passed in is the error that subscribers receive on every failure path. The
        // refresh request is subscribed and unsubscribed on the IO scheduler, and results are
        // delivered on the Android main thread.
        return Observable.create(new TokenSubscribe(throwable))
                .subscribeOn(Schedulers.io())  // 指定 subscribe() 发生在 IO 线程
                .unsubscribeOn(Schedulers.io())// 指定 unsubscribe 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()); // 指定 Subscriber 的回调发生在主线程
    }

    /**
     * Each subscription calls call() once and so starts a separate refresh request through
     * PassportManager.
     */
    public static class TokenSubscribe implements Observable.OnSubscribe<RefreshTokenResponseEntity> {

        /**
         * This is the error the caller was already handling, re-emitted on failure so downstream
         * code sees the original error rather than a refresh-specific one.
         */
        Throwable mThrowable;

        public TokenSubscribe(Throwable throwable) {
            mThrowable = throwable;
        }

        @Override
        public void call(Subscriber<? super RefreshTokenResponseEntity> subscriber) {
            // onStart is invoked by hand before the refresh begins, so subscriber setup runs
            // before any callback can fire.
            subscriber.onStart();
            refreshToken(subscriber);
        }


        /**
         * Maps the three ResponseListener outcomes and the LogoutCallback onto the subscriber.
         * Only onSuccess emits a value.
         */
        private void refreshToken(final Subscriber<? super RefreshTokenResponseEntity> subscriber) {
            PassportManager.getInstance().getRefreshTokenResponse(new ResponseListener<RefreshTokenResponseEntity>() {
                @Override
                public void onSuccess(RefreshTokenResponseEntity response) {
                    super.onSuccess(response);
                    // On success exactly one token response is emitted, and then the stream
                    // completes.
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }

                @Override
                public void onFail(RefreshTokenResponseEntity refreshTokenResponseEntity) {
                    // The failure entity is discarded. Only mThrowable reaches the subscriber.
                    subscriber.onError(mThrowable);

                }

                @Override
                public void onError(Integer... integers) {
                    // The error codes passed in are ignored, and the subscriber again gets
                    // mThrowable.
                    subscriber.onError(mThrowable);
                }
            }, new LogoutCallback() {
                @Override
                public void needLogout() {
                    // A short toast tells the user their login information has expired, using the
                    // application context so no Activity is needed.
                    Toast.makeText(
                            MusicianApplicationLike.getContext(),
                            "用户信息过期，请重新登录",
                            Toast.LENGTH_SHORT
                    ).show();
                    // The mine view model is looked up by its registry key and logged out first.
                    // Only after that does the subscriber receive the original error.
                    MineViewModel vm = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
                    vm.logout();
                    subscriber.onError(mThrowable);
                }
            });
        }
    }

    public static Observable<Object> sendVerifyCode(String mobile) {
        // This method and the bind/unbind calls below use the class-less baseApi overload and emit
        // a plain Object.
        return ApiFactory.getInstance().getUserApiService().sendVerifyCode(mobile)
                .compose(RetrofitCompose.<Object>baseApi());
    }

    public static Observable<Object> checkVerifyCode(String mobile, String verify_code) {
        return ApiFactory.getInstance().getUserApiService().checkVerifyCode(mobile, verify_code)
                .compose(RetrofitCompose.<Object>baseApi());
    }

    public static Observable<Object> bindReward(String type, String openId, String mobile, String verify_code,
                                                String user_name, String avatar_url) {
        // All six values are passed positionally, so their order must match the service method's
        // parameter order.
        return ApiFactory.getInstance().getUserApiService().
                bindReward(type,
                        openId,
                        mobile,
                        verify_code,
                        user_name,
                        avatar_url)
                .compose(RetrofitCompose.<Object>baseApi());
    }

    public static Observable<Object> unbindReward(String mobile, String verify_code) {
        // Unbinding needs only the mobile number and its verify code, with no third-party type or
        // openId.
        return ApiFactory.getInstance().getUserApiService().
                unbindReward(mobile, verify_code)
                .compose(RetrofitCompose.<Object>baseApi());
    }

    public static Observable<Object> replaceBindReward(String type, String openId, String mobile, String verify_code,
                                                       String user_name, String avatar_url) {
        // Takes the same arguments, in the same order, as bindReward but calls the replace
        // endpoint.
        return ApiFactory.getInstance().getUserApiService().
                replaceBindReward(type,
                        openId,
                        mobile,
                        verify_code,
                        user_name,
                        avatar_url)
                .compose(RetrofitCompose.<Object>baseApi());
    }

    public static Observable<BindRewardInfo> getBindRewardInfo() {
        // Unlike the other reward calls it emits a typed BindRewardInfo, through the class-less
        // baseApi overload.
        return ApiFactory.getInstance().getUserApiService().
                getBindRewardInfo()
                .compose(RetrofitCompose.<BindRewardInfo>baseApi());
    }

    public static Observable<Object> rewardApply(OpenRewardViewModel vm) {
        // Every field is read from the view model at call time and passed positionally. Values the
        // user has not filled in yet are sent exactly as the view model holds them.
        return ApiFactory.getInstance().getUserApiService().
                rewardApply(
                        vm.getName(),
                        vm.getIdcard_front_photo(),
                        vm.getIdcard_opposite_photo(),
                        vm.getThird_party_type(),
                        vm.getThird_party_openid(),
                        vm.getMobile(),
                        vm.getSign(),
                        vm.getThird_party_nickname(),
                        vm.getThird_party_avatar_url(),
                        vm.getId_no())
                .compose(RetrofitCompose.<Object>baseApi());
    }


    public static Observable<CommonResponse> changeCommentFavourite(String type, String thread_id, String reply_id, String like) {
        // like holds the current state, and the request sends its toggle. "1" sends "0", while any
        // other value, including null or "0", sends "1". So an unliked reply with like "0" becomes
        // "1".
        return ApiFactory.getInstance().getUserApiService().
                changeCommentFavorite(type, thread_id, reply_id, "1".equals(like) ? "0" : "1")
                .compose(RetrofitCompose.<CommonResponse>baseApi());

    }


    //获取订单列表
    public static Observable<PagingModel<Order>> getOrderList(int start, int limit, int type) {
        // Fetches a page of orders filtered by type and tags each order with a field-list
        // CacheUpdateInfo.
        return ApiFactory.getInstance().getUserApiService().getOrderList(start, limit, type)
                .compose(RetrofitCompose.<PagingModel<Order>>baseApi())
                .compose(new UpdateCompose<PagingModel<Order>>(){
                    @Override
                    protected void dispatchCacheable(PagingModel<Order> data) {
                        super.dispatchCacheable(data);
                        // The list is passed to ListUpdateHelper without a null or empty check,
                        // unlike the song and fan lists.
                        List<Order> list = data.getList();
                        data.setList(new ListUpdateHelper<Order>(){
                            @Override
                            protected void dispatchUpdateInfo(Order target) {
                                // A new descriptor is built per order. It carries the leading
                                // argument 0 and the listed order fields.
                                target.setUpdateInfo(new CacheUpdateInfo(0,
                                        "orderId", "price", "status", "createtime", "mainPayType", "integral", "receiptInfoList", "countdown", "paymentTime", "expressNumber"));
                            }
                        }.update(list));
                    }
                });
    }

    //获取订单详情
    public static Observable<Order> getOrderDetail(String orderId) {
        // The detail order is tagged through updateRootData rather than dispatchCacheable.
        return ApiFactory.getInstance().getUserApiService().getOrderDetail(orderId)
                .compose(RetrofitCompose.<Order>baseApi())
                .compose(new UpdateCompose<Order>(){
                    @Override
                    protected Order updateRootData(Order data) {
                        // The root order is tagged with CacheUpdateInfo(1) before update runs, and
                        // update's result is returned in its place.
                        data.setUpdateInfo(new CacheUpdateInfo(1));
                        return update(data);
                    }
                });
    }

    //删除订单
    public static Observable<Void> deleteOrder(String orderId) {
        // The delete, cancel and confirm calls emit Void, so subscribers only learn whether the
        // request succeeded.
        return ApiFactory.getInstance().getUserApiService().deleteOrder(orderId)
                .compose(RetrofitCompose.<Void>baseApi());
    }

    //取消订单
    public static Observable<Void> cancelOrder(String orderId) {
        return ApiFactory.getInstance().getUserApiService().cancelOrder(orderId)
                .compose(RetrofitCompose.<Void>baseApi());
    }

    //确认订单
    public static Observable<Void> confirmOrder(String orderId) {
        return ApiFactory.getInstance().getUserApiService().confirmOrder(orderId)
                .compose(RetrofitCompose.<Void>baseApi());
    }


    public static Observable<LogisticsInfo> getLogisticsInfo(String orderId, String expressId) {
        // Needs both the order id and the express id, and forwards them in that order.
        return ApiFactory.getInstance().getUserApiService().getLogisticsInfo(orderId, expressId)
                .compose(RetrofitCompose.<LogisticsInfo>baseApi());
    }


    //获取退款信息
    public static Observable<GetRefundInfo> getRefundInfo(String orderId) {
        // Returns refund details for one order through the class-less baseApi overload, with no
        // cache tagging.
        return ApiFactory.getInstance().getUserApiService().getRefundInfo(orderId)
                .compose(RetrofitCompose.<GetRefundInfo>baseApi());
    }

    public static Observable<ProjectShow> getProjectShow(String uid) {
        // Fetches the project showcase for the given uid with no cache tagging.
        return ApiFactory.getInstance().getUserApiService().getProjectShow(uid)
                .compose(RetrofitCompose.<ProjectShow>baseApi());
    }

}
