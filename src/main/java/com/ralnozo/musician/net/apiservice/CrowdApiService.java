/*
 * Declares the Retrofit endpoints for crowdfunding: reward delivery addresses (consignee), project
 * listings and details, pledge tiers, refund requests and refund complaints. Each method returns
 * an RxJava 1 Observable of the decoded ApiResponse. Every path lacks a leading slash, so it
 * resolves relative to the Retrofit base URL. Shared keys tie the calls together: cf_id picks a
 * project for the detail, tier list and complaint calls; ple_id picks one tier for lookup and
 * refund; order_id links refund detail, refund apply and complaint. Address and listing calls put
 * their arguments in the query string, while refund apply and complaint send a form-encoded body.
 */
package com.ralnozo.musician.net.apiservice;

import com.ralnozo.musician.bean.ApiResponse;
import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.crowd.ConsigneeCount;
import com.ralnozo.musician.bean.crowd.ConsigneeList;
import com.ralnozo.musician.bean.crowd.CrowdPledges;
import com.ralnozo.musician.bean.crowd.CrowdPledgesList;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.crowd.CrowdProjectDetail;
import com.ralnozo.musician.bean.order.RefundDetail;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CrowdApiService {

    /**
     * 获取回报地址信息--列表
     *
     * @return .
     */
    @GET("app/consignee/list")
    Observable<ApiResponse<ConsigneeList>> getConsigneeList(@Query("page") int page,
                                                            @Query("size") int size);

    /**
     * 获取回报地址个数
     *
     * @return .
     */
    @GET("app/consignee/count")
    Observable<ApiResponse<ConsigneeCount>> getConsigneeCount();


    /**
     * 新增回报地址
     *
     * @return .
     */
    @POST("app/consignee/add")
    Observable<ApiResponse<CommonResponse>> addConsignee(@Query("name") String name,
                                                         @Query("mobile") String mobile,
                                                         @Query("province") String province,
                                                         @Query("city") String city,
                                                         @Query("county") String county,
                                                         @Query("address") String address,
                                                         @Query("email") String email,
                                                         @Query("post_code") String postCode,
                                                         @Query("consignee_type") String consigneeType);

    /**
     * 修改回报地址信息
     *
     * @return .
     */
    @POST("app/consignee/update")
    Observable<ApiResponse<CommonResponse>> updateConsignee(@Query("id") String id,
                                                            @Query("name") String name,
                                                            @Query("mobile") String mobile,
                                                            @Query("province") String province,
                                                            @Query("city") String city,
                                                            @Query("county") String county,
                                                            @Query("address") String address,
                                                            @Query("email") String email,
                                                            @Query("post_code") String postCode,
                                                            @Query("consignee_type") String consigneeType);

    /**
     * 删除回报地址信息
     *
     * @return .
     */
    @GET("app/consignee/delete")
    Observable<ApiResponse<CommonResponse>> deleteConsignee(@Query("id") String id);

    /**
     * 获取用户的支持的众筹项目
     */
    @GET("app/crowd/project/user_project_list")
    Observable<ApiResponse<PagingModel<CrowdProject>>> getUserProjectList(@Query("uid") String uId,
                                                                          @Query("page") int page,
                                                                          @Query("size") int size);
    /**
     * 获取众筹项目列表
     */
    @GET("app/crowd/project/list")
    Observable<ApiResponse<PagingModel<CrowdProject>>> getProjectList(@Query("page") int page,
                                                                      @Query("size") int size);

    /**
     * 获取众筹项目详情
     * @param cfId 众筹项目id
     * @return .
     */
    @GET("app/crowd/project/detail")
    Observable<ApiResponse<CrowdProjectDetail>> getProjectDetail(@Query("cf_id") String cfId);

    /**
     * 众筹众筹回报档位信息
     * @param pleId 回报id
     * @return .
     */
    @GET("app/crowd/project/pledges")
    Observable<ApiResponse<CrowdPledges>> getCrowdPledges(@Query("ple_id") String pleId);

    /**
     * 众筹回报档位列表
     * @param cfId 众筹项目id
     * @return .
     */
    @GET("app/crowd/project/pledges_list")
    Observable<ApiResponse<CrowdPledgesList>> getCrowdPledgesList(@Query("cf_id") String cfId);

    /**
     * 众筹退款详情
     * @param oid 订单id
     * @return .
     */
    @GET("app/crowd/refund/detail")
    Observable<ApiResponse<RefundDetail>> getRefundDetail(@Query("order_id") String oid);


    /**
     * 众筹申请退款
     * @param pledgesId 回报id
     * @param reasonId 原因id
     * @param refundModel 退款方式
     * @param oid 订单id
     * @return .
     */
    @FormUrlEncoded
    @POST("app/crowd/refund/apply")
    Observable<ApiResponse<Object>> postCrowdRefundApply(@Field("ple_id") String pledgesId,
                                                         @Field("type") int reasonId,
                                                         @Field("order_id") String oid,
                                                         @Field("money") String money,
                                                         @Field("reason") String reason,
                                                         @Field("description") String desc,
                                                         @Field("images") String images,
                                                         @Field("status") int refundModel);

    /**
     * 退款申诉
     */
    @FormUrlEncoded
    @POST("app/crowd/refund/complain")
    Observable<ApiResponse<Object>> postCrowdRefundComplain(@Field("cf_id") String crowdId,
                                                            @Field("order_id") String oid,
                                                            @Field("type") int complaintId,
                                                            @Field("phone") String contactWay,
                                                            @Field("reason") String contactContent);
}
