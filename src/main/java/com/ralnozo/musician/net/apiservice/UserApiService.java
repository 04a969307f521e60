/*
 * Declares the user-side HTTP endpoints as a Retrofit interface, covering profile, follows and
 * fans, favorites, orders, messages, verification codes, feedback and reward-account binding.
 * Retrofit turns each method into a request: the path comes from the @GET or @POST annotation,
 * @Query arguments are appended to the URL, and @Field or @FieldMap arguments are sent as a
 * form-encoded body. Every call returns an RxJava Observable of ApiResponse around the decoded
 * payload, so a request goes out only when a caller subscribes. Paths that start with a slash
 * resolve from the host root, while paths without one resolve relative to the base URL's path.
 */
package com.ralnozo.musician.net.apiservice;

import com.ralnozo.musician.bean.ApiResponse;
import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.ProvinceList;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.home.SongList;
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

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApiService {


    /**
     * 获取用户信息.
     */
    @GET("/app/user/info")
    Observable<ApiResponse<User>> getUserInfo();


    /**
     * 获取退款信息.
     */
    @GET("app/order/refundinfo")
    Observable<ApiResponse<GetRefundInfo>> getRefundInfo(@Query("order_id") String orderId);

    /**
     * Cancels the order with the given id through a GET request that carries order_id in the query
     * string. The Void type argument means no payload object is decoded from the response.
     */
    @GET("app/order/cancelorder")
    Observable<ApiResponse<Void>> cancelOrder(@Query("order_id") String orderId);

    /**
     * Confirms the order with the given id. Like cancelOrder, this state-changing action is a GET
     * with order_id in the query string and a Void payload.
     */
    @GET("app/order/confirm")
    Observable<ApiResponse<Void>> confirmOrder(@Query("order_id") String orderId);

    /**
     * Deletes the order with the given id, again as a GET that sends only order_id in the query
     * and expects no payload back.
     */
    @GET("app/order/deleteorder")
    Observable<ApiResponse<Void>> deleteOrder(@Query("order_id") String orderId);

    /**
     * Fetches logistics for a number sent as num and a carrier code sent as company_code. Both go
     * in the query string, and a null for either is dropped from the URL rather than sent empty.
     */
    @GET("app/order/logisticsinfo")
    Observable<ApiResponse<LogisticsInfo>> getLogisticsInfo(@Query("num") String no,
                                                            @Query("company_code") String company_code);

    /**
     * Fetches a single Order by id, whereas getOrderList returns pages of Order objects.
     */
    @GET("app/order/orderdetail")
    Observable<ApiResponse<Order>> getOrderDetail(@Query("order_id") String orderId);

    /**
     * Returns one page of orders wrapped in PagingModel and filtered by pay_status. All three
     * arguments are ints, so each is always sent; for example page 1, size 20 and pay_status 0
     * produce page=1&size=20&pay_status=0 in the query.
     */
    @GET("app/order/orderlist")
    Observable<ApiResponse<PagingModel<Order>>> getOrderList(@Query("page") int page,
                                                             @Query("size") int pageSize,
                                                             @Query("pay_status") int pay_status);


    /**
     * Lists follow entries for uid one page at a time. Here page and size are Strings, unlike in
     * getFansList, so they are sent exactly as given, and a null page or size is omitted from the
     * query.
     */
    @GET("/app/follow/list")
    Observable<ApiResponse<UserList>> getFollowList(@Query("uid") String uid,
                                                    @Query("page") String page,
                                                    @Query("size") String pageSize);


    /**
     * Fans counterpart of getFollowList, returning the same UserList shape. Its int paging
     * arguments always appear in the URL.
     */
    @GET("/app/fans/list")
    Observable<ApiResponse<UserList>> getFansList(@Query("uid") String uid,
                                                  @Query("page") int page,
                                                  @Query("size") int pageSize);


    @POST("/app/follow/add")
    Observable<ApiResponse<User>> createFollow(@Query("fuid") String uid);

    /**
     * Mirror of createFollow for the same fuid, with the same POST-with-query shape and User
     * response.
     */
    @POST("/app/follow/mv")
    Observable<ApiResponse<User>> removeFollow(@Query("fuid") String uid);


    /**
     * Returns one page of favorite songs, decoded into FavoriteSong rather than a generic
     * PagingModel, unlike getFavoriteSonglistList below.
     */
    @GET("/app/favorite/songlist")
    Observable<ApiResponse<FavoriteSong>> getFavoriteSongList(@Query("page") int page,
                                                              @Query("size") int pageSize);


    /**
     * 收藏歌单列表
     *
     * @param page page
     * @param pageSize pageSize
     */
    @GET("/app/favorite/songlistpage")
    Observable<ApiResponse<PagingModel<SongList>>> getFavoriteSonglistList(
            @Query("page") int page,
            @Query("size") int pageSize);

    /**
     * Favorite albums, paged by page and size and decoded into FavoriteAlbum.
     */
    @GET("/app/favorite/albumlist")
    Observable<ApiResponse<FavoriteAlbum>> getFavoriteAlbumList(@Query("page") int page,
                                                                @Query("size") int pageSize);

    /**
     * Favorite show-start entries, returned as a PagingModel of ShowStartInfo and paged with the
     * same page and size parameters as the other favorite lists.
     */
    @GET("/app/favorite/showstartlist")
    Observable<ApiResponse<PagingModel<ShowStartInfo>>> getFavoriteShowStart(@Query("page") int page,
                                                                             @Query("size") int pageSize);

    /**
     * 众筹收藏列表.
     */
    @GET("/app/favorite/crowdfunding")
    Observable<ApiResponse<PagingModel<CrowdProject>>> getFavoriteCrowd(@Query("page") int page,
                                                                        @Query("size") int pageSize);

    /**
     * 获取省
     */
    @GET("/app/city")
    Observable<ApiResponse<ProvinceList>> getProvinceList();

    /**
     * 获取实名信息
     */
    @GET("/app/user/real_name_info")
    Observable<ApiResponse<RealUserInfo>> getRealUserInfo();

    /**
     * 提交建议反馈
     */
    @FormUrlEncoded
    @POST("app/feedback/add")
    Observable<ApiResponse<Object>> addFeedback(@Field("platform") String platform,
                                               @Field("device_model") String deviceModel,
                                               @Field("system_version") String systemVersion,
                                               @Field("contact_way") String contactWay,
                                               @Field("content") String content);

    /**
     * 校验验证码
     */
    @GET("sms/check_verify_code")
    Observable<ApiResponse<Object>> checkVerifyCode(@Query("mobile") String mobileNum,
                                               @Query("code") String verifyCode);

    /**
     * 发送验证码
     */
    @GET("sms/send_verify_code")
    Observable<ApiResponse<Object>> sendVerifyCode(@Query("mobile") String mobileNum);

    /**
     * 分类列表
     */
    @GET("/app/artist/genre")
    Observable<ApiResponse<GenreList>> getUserGenreList();

    /**
     * 创建收藏
     */
    @POST("/app/user/favorite?actiontype=add")
    Observable<ApiResponse<CommonResponse>> createFavorite(@Query("type") String type,
                                                           @Query("itemid") String itemid);


    /**
     * 取消收藏
     */
    @POST("/app/user/favorite?actiontype=mv")
    Observable<ApiResponse<CommonResponse>> removeFavorite(@Query("type") String type,
                                                           @Query("itemid") String itemid);

    /**
     * The subject_type, thread_id and reply_id arguments locate the comment, and operate gives the
     * action. All four go in the query string of this POST, and any argument left null is omitted.
     */
    @POST("app/comment/up")
    Observable<ApiResponse<CommonResponse>> changeCommentFavorite(@Query("subject_type") String type,
                                                                  @Query("thread_id") String itemid,
                                                                  @Query("reply_id") String replyId,
                                                                  @Query("operate") String operate);
    /**
     * 编辑个人信息
     */
    @FormUrlEncoded
    @POST("/app/user/edit")
    Observable<ApiResponse<CommonResponse>> editUserInfo(@FieldMap Map<String, String> paramsMap);

    /**
     * 获取用户主页信息
     */
    @GET("/app/user/home")
    Observable<ApiResponse<UserHome>> getUserHome(@Query("uid") String uid,
                                                  @Query("artist_id") String artistId);

    /**
     * 用户作品列表
     */
    @GET("/app/user/albumlist")
    Observable<ApiResponse<AlbumList>> getUserAlbumList(@Query("uid") String artistId,
                                                        @Query("page") int page,
                                                        @Query("size") int pageSize);

    /**
     * 用户动态列表
     */
    @GET("/app/artist/eventlist")
    Observable<ApiResponse<UserEventInfo>> getUserEvent(@Query("uid") String artistId,
                                                        @Query("page") int page,
                                                        @Query("size") int pageSize);

    /**
     * 用户视频列表
     */
    @GET("/app/artist/videolist")
    Observable<ApiResponse<UserVideoInfo>> getUserVideo(@Query("uid") String artistId,
                                                        @Query("page") int page,
                                                        @Query("size") int pageSize);

    /**
     * 用户照片列表
     */
    @GET("/app/artist/photolist")
    Observable<ApiResponse<UserPhotoInfo>> getUserPhoto(@Query("uid") String artistId,
                                                        @Query("page") int page,
                                                        @Query("size") int pageSize);


    /**
     * 用户项目秀
     */
    @GET("app/user/projectshow")
    Observable<ApiResponse<ProjectShow>> getProjectShow(@Query("uid") String uid);

    /**
     * 获取用户消息状态
     *
     * @return MessageStatus 消息状态
     */
    @GET("/app/msg/get_message_states")
    Observable<ApiResponse<MessageStatus>> getMessageStatus();

    /**
     * 获取评论列表
     *
     * @param msgId      消息ID
     * @param count      数量
     * @param createTime 创建时间
     * @return MessageCommentInfo 评论消息实体类
     */
    @GET("/app/comment/comment_mine_list")
    Observable<ApiResponse<MessageCommentInfo>> getCommentList(@Query("msg_id") String msgId,
                                                               @Query("size") int count,
                                                               @Query("create_time") String createTime);

    /**
     * 获取点赞列表
     *
     * @param msgId      消息ID
     * @param count      数量
     * @param createTime 创建时间
     * @return PagingModel<Thumb> 点赞实体类
     */
    @GET("/app/vote/thumb_mine_list")
    Observable<ApiResponse<PagingModel<Thumb>>> getThumbList(@Query("msg_id") String msgId,
                                                             @Query("size") int count,
                                                             @Query("create_time") String createTime);

    /**
     * 获取运营信息列表
     *
     * @param msgId      消息ID
     * @param count      数量
     * @param createTime 创建时间
     * @return OperateInfo 运营信息实体类
     */
    @GET("/app/operate/list")
    Observable<ApiResponse<OperateInfo>> getOperaInfo(@Query("msg_id") String msgId,
                                                      @Query("create_time") String createTime,
                                                      @Query("size") String count);

    /**
     * 获取赞赏消息列表
     *
     * @param msgId      消息ID
     * @param count      数量
     * @param createTime 创建时间
     * @return RewardInfo 赞赏实体类
     */
    @GET("/app/reward/reward_mine_list")
    Observable<ApiResponse<RewardInfo>> getRewardInfo(@Query("msg_id") String msgId,
                                                      @Query("create_time") String createTime,
                                                      @Query("size") String count);
    /**
     * 获取赞赏账户绑定信息
     */
    @GET("app/reward/bind_info")
    Observable<ApiResponse<BindRewardInfo>> getBindRewardInfo();

    /**
     * 提交赞赏申请
     */
    @FormUrlEncoded
    @POST("app/reward/apply")
    Observable<ApiResponse<Object>> rewardApply(@Field("name") String name,
                                                @Field("idcard_front_photo") String idcard_front_photo,
                                                @Field("idcard_opposite_photo") String idcard_opposite_photo,
                                                @Field("third_party_type") String third_party_type,
                                                @Field("third_party_openid") String third_party_id,
                                                @Field("mobile") String mobile,
                                                @Field("sign") String sign,
                                                @Field("third_party_nickname") String third_party_nickname,
                                                @Field("third_party_avatar_url") String third_party_avatar_url,
                                                @Field("id_no") String id_no);

    /**
     * 绑定账号
     */
    @FormUrlEncoded
    @POST("app/reward/bind")
    Observable<ApiResponse<Object>> bindReward(@Field("third_party_type") String third_party_type,
                                               @Field("third_party_openid") String third_party_id,
                                               @Field("mobile") String mobile,
                                               @Field("sign") String sign,
                                               @Field("third_party_nickname") String third_party_nickname,
                                               @Field("third_party_avatar_url") String third_party_avatar_url);

    /**
     * 更换绑定
     */
    @FormUrlEncoded
    @POST("app/reward/replace_bind")
    Observable<ApiResponse<Object>> replaceBindReward(@Field("third_party_type") String third_party_type,
                                                      @Field("third_party_openid") String third_party_id,
                                                      @Field("mobile") String mobile,
                                                      @Field("sign") String sign,
                                                      @Field("third_party_nickname") String third_party_nickname,
                                                      @Field("third_party_avatar_url") String third_party_avatar_url);
    /**
     * 解绑
     */
    @FormUrlEncoded
    @POST("app/reward/unbind")
    Observable<ApiResponse<Object>> unbindReward(@Field("mobile") String mobile,
                                                 @Field("code") String verifyCode);
}
