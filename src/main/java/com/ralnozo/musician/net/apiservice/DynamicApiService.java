/*
 * Declares Retrofit endpoints for user posts (dynamics), their comments, reports and likes, plus a
 * file upload. Posts are fetched by id, through a recommended feed, or from one user's own list.
 * The two feed calls take a did, a time value and a size, all as Strings, instead of a page
 * number, while getCommentList pages with int page and size. Comment calls share subject_type and
 * thread_id, and the reply, delete, list and comment-report calls also carry reply_id. addThumb
 * and deleteThumb send the same tid, actid and itemid triple, so a like is removed with the values
 * it was added with.
 */
package com.ralnozo.musician.net.apiservice;

import com.ralnozo.musician.bean.ApiResponse;
import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.UploadResponse;
import com.ralnozo.musician.bean.dynamic.CommentDetails;
import com.ralnozo.musician.bean.dynamic.DynamicDetails;
import com.ralnozo.musician.bean.dynamic.DynamicList;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths beginning with '/' resolve from the host root of the base URL and drop any path it has,
 * whereas app/comment/reply and app/vote/delete resolve relative to the base URL. The two forms
 * reach the same place only when the base URL has no path. Most POSTs here carry their arguments
 * as query parameters with an empty body. postDynamicInfo instead form-encodes every map entry,
 * and Retrofit throws IllegalArgumentException for a null key or value in that map. The upload
 * methods use an absolute URL, so the base URL is ignored and restype is appended to its fixed
 * query string. Each PartMap entry becomes one multipart part named by its key. uploadSync returns
 * a Call for blocking execute(), while upload returns an Observable.
 */
public interface DynamicApiService {

    /**
     * dynamic 整块 通过动态ID获取动态具体内容
     * @return .
     */
    @GET("/app/msg/get_dynamic_by_id")
    Observable<ApiResponse<List<DynamicDetails>>> getDynamicDetails(@Query("dy_ids") String ids);

    /**
     * dynamic 整块 获取推荐的动态信息
     * @return .
     */
    @GET("/app/msg/get_dynamic_list")
    Observable<ApiResponse<DynamicList>> getDynamicInfo(@Query("did") String did,
                                                        @Query("recommand_time") String recommand_time,
                                                        @Query("size") String size);

    /**
     * dynamic 整块 查询已发布的动态
     * @return .
     */
    @GET("/app/msg/get_dynamic_list_myself")
    Observable<ApiResponse<DynamicList>> getMyDynamicInfo(@Query("did") String did,
                                                          @Query("create_time") String create_time,
                                                          @Query("size") String size,
                                                          @Query("uid") String uid);

    /**
     * dynamic 整块 发布动态信息
     * @return .
     */
    @FormUrlEncoded
    @POST("/app/msg/add_dynamic")
    Observable<ApiResponse<CommonResponse>> postDynamicInfo(@FieldMap Map<String, String> map);

    /**
     *  dynamic 整块  删除动态
     */
    @POST("/app/msg/delete_dynamic")
    Observable<ApiResponse<CommonResponse>> deleteDynamicInfo(@Query("dynamic_id") String dynamic_id);

    /**
     * dynamic 整块 添加动态举报信息
     * @return .
     */
    @POST("/app/report/add_dynamic")
    Observable<ApiResponse<CommonResponse>> addDynamicReport(@Query("report_type") String report_type,
                                                             @Query("content") String content,
                                                             @Query("did") String did);

    /**
     *  dynamic 整块 添加评论举报
     *  @return .
     */
    @POST("/app/report/add_comment")
    Observable<ApiResponse<CommonResponse>> addCommentReport(@Query("report_type") String report_type,
                                                             @Query("content") String content,
                                                             @Query("subject_type") String subject_type,
                                                             @Query("thread_id") String thread_id,
                                                             @Query("reply_id") String reply_id);

    /**
     * dynamic 整块 获取评论列表
     * @return .
     */
    @GET("/app/comment/list")
    Observable<ApiResponse<CommentDetails>> getCommentList(@Query("subject_type") String subject_type,
                                                           @Query("thread_id") String thread_id,
                                                           @Query("reply_id") String reply_id,
                                                           @Query("page") int page,
                                                           @Query("size") int size);

    /**
     * dynamic 整块 添加评论
     * @return .
     */
    @POST("/app/comment/add")
    Observable<ApiResponse<CommonResponse>> addComment(@Query("subject_type") String subject_type,
                                                       @Query("thread_id") String thread_id,
                                                       @Query("content") String content);


    /**
     * dynamic 整块 添加评论回复
     * @return .
     */
    @POST("app/comment/reply")
    Observable<ApiResponse<CommonResponse>>  replyComment(@Query("subject_type") String subject_type,
                                                          @Query("thread_id") String thread_id,
                                                          @Query("content") String content,
                                                          @Query("reply_id") String reply_id);


    /**
     * dynamic 整块 删除评论
     */
    @POST("/app/comment/delete")
    Observable<ApiResponse<CommonResponse>> commentDelete(@Query("subject_type") String subject_type,
                                                          @Query("thread_id") String thread_id,
                                                          @Query("reply_id") String reply_id);


    //点赞部分 ========start

    /**
     * dynamic 整块 新增点赞
     * @return .
     */
    @POST("/app/vote/add")
    Observable<ApiResponse<CommonResponse>> addThumb(@Query("tid") String tid,
                                                     @Query("actid") String actid,
                                                     @Query("itemid") String itemid);

    /**
     * dynamic 整块 删除点赞
     * @return .
     */
    @POST("app/vote/delete")
    Observable<ApiResponse<CommonResponse>> deleteThumb(@Query("tid") String tid,
                                                        @Query("actid") String actid,
                                                        @Query("itemid") String itemid);
    //点赞部分 ========end

    /**
     * 文件上传接口 同步调用
     *
     * @param files   文件.
     * @param subType 子类型.
     * @return 文件上传响应.
     */
    @Multipart
    @POST("http://upload.example/uploadfile?appid=YOUR_APP_ID&form=android")
    Call<UploadResponse> uploadSync(@PartMap Map<String, RequestBody> files, @Query("restype") String subType);

    /**
     * 文件上传接口 异步调用
     *
     * @param files   文件.
     * @param subType 子类型.
     * @return 文件上传响应.
     */
    @Multipart
    @POST("http://upload.example/uploadfile?appid=YOUR_APP_ID&form=android")
    Observable<UploadResponse> upload(@PartMap Map<String, RequestBody> files, @Query("restype") String subType);

}
