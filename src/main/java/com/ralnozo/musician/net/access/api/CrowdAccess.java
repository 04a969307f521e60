/*
 * Exposes the crowd API service from ApiFactory as static methods, each returning an rx Observable
 * composed with RetrofitCompose.baseApi. Project detail and both project-list calls add an
 * UpdateCompose step. That step sets a CacheUpdateInfo key list on each User or CrowdProject, then
 * puts back whatever FilterUtils.updateCache or ListUpdateHelper.update returns. Consignee,
 * pledge, complaint and refund calls apply baseApi only. No method here subscribes, so running the
 * returned Observable is left to the caller.
 */
package com.ralnozo.musician.net.access.api;

import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.crowd.ConsigneeCount;
import com.ralnozo.musician.bean.crowd.ConsigneeList;
import com.ralnozo.musician.bean.crowd.CrowdPledges;
import com.ralnozo.musician.bean.crowd.CrowdPledgesList;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.crowd.CrowdProjectDetail;
import com.ralnozo.musician.bean.order.RefundDetail;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.service.ProdectExchange;
import com.ralnozo.musician.net.ApiFactory;
import com.ralnozo.musician.net.access.RetrofitCompose;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.net.access.filter.FilterUtils;
import com.ralnozo.musician.net.access.filter.ListUpdateHelper;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

import rx.Observable;

/**
 * Keeps no state, and every method fetches the service through ApiFactory.getInstance() each time
 * it is called.
 */
public class CrowdAccess {
    /**
     * Composes baseApi and then an UpdateCompose that overrides updateRootData. That override
     * treats the user and the project inside the detail separately.
     */
    public static Observable<CrowdProjectDetail> getProjectDetail(String cf_id) {
        return ApiFactory.getInstance()
                .getCrowdApiService()
                .getProjectDetail(cf_id)
                .compose(RetrofitCompose.baseApi())
                .compose(new UpdateCompose<CrowdProjectDetail>(){
                    @Override
                    protected CrowdProjectDetail updateRootData(CrowdProjectDetail data) {
                        // A null detail is returned unchanged. A null user or a null project is
                        // skipped on its own, so the other one is still updated.
                        if (data !=null) {
                            User user = data.getUser();
                            if (user != null) {
                                // The user is given a fresh six-key CacheUpdateInfo on every
                                // response before it goes to updateCache.
                                user.setUpdateInfo(new CacheUpdateInfo(new String[]{"un", "avatar_url", "artist_id",
                                        "signature", "artist_status", "uid"}));
                                // The user stored back is whatever updateCache returns, so callers
                                // should read the user from data after this step rather than keep
                                // the earlier reference.
                                data.setUser(FilterUtils.updateCache(user));
                            }
                            CrowdProject project = data.getProject();
                            if (project != null) {
                                // This key set is wider than the one for list items in
                                // getProjectList. It adds verify_status, create_time, progress,
                                // long_time, comment_cnt, is_favorite and share_url, and it does
                                // not include status.
                                project.setUpdateInfo(new CacheUpdateInfo(new String[]{"cf_id", "appid", "uid",
                                        "title", "draft", "amount", "support_money", "refund_amount",
                                        "support_number", "model", "type", "image", "start_time", "end_time",
                                        "project_status", "verify_status", "verify_reason", "create_time",
                                        "description", "overplus_time", "progress", "long_time", "comment_cnt",
                                        "is_favorite", "share_url"}));
                                data.setProject(FilterUtils.updateCache(project));
                            }
                        }
                        return data;
                    }
                });
    }

    /**
     * Unlike getProjectDetail, this overrides dispatchCacheable instead of updateRootData, and it
     * acts on the page's list.
     */
    public static Observable<PagingModel<CrowdProject>> getProjectList(int page, int size) {
        return ApiFactory.getInstance()
                .getCrowdApiService()
                .getProjectList(page, size)
                .compose(RetrofitCompose.<PagingModel<CrowdProject>>baseApi())
                .compose(new UpdateCompose<PagingModel<CrowdProject>>() {
                    @Override
                    protected void dispatchCacheable(PagingModel<CrowdProject> data) {
                        // The base dispatchCacheable runs before the list is replaced, so its
                        // handling of data comes first.
                        super.dispatchCacheable(data);
                        // A null page or a null list leaves data untouched. An empty list is still
                        // passed to update.
                        if (data != null && null != data.getList()) {
                            // A new ListUpdateHelper is created for each response. Its
                            // dispatchUpdateInfo override gives the project it receives the list
                            // key set, and the list that update returns replaces the page's list.
                            data.setList(new ListUpdateHelper<CrowdProject>() {
                                @Override
                                protected void dispatchUpdateInfo(CrowdProject target) {
                                    target.setUpdateInfo(new CacheUpdateInfo(new String[]{"cf_id", "appid", "uid",
                                            "title", "draft", "amount", "support_money", "refund_amount",
                                            "support_number", "model", "type", "image", "start_time", "end_time",
                                            "project_status", "verify_reason", "status", "description",
                                            "overplus_time"}));
                                }
                            }.update(data.getList()));
                        }
                    }
                });
    }

    /**
     * The nine strings go to the service in parameter order. Because they are all Strings,
     * swapping two arguments still compiles but sends the values under the wrong fields.
     */
    public static Observable<CommonResponse> addConsignee(String name, String mobile, String province, String city,
                                                    String county, String address, String email, String postCode,
                                                    String consigneeType){
        return ApiFactory.getInstance()
                .getCrowdApiService()
                .addConsignee(name, mobile, province, city, county, address, email, postCode, consigneeType)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }

    /**
     * Takes the same fields as addConsignee, with the consignee id added in front.
     */
    public static Observable<CommonResponse> updateConsignee(String id, String name, String mobile, String province, String city,
                                                       String county, String address, String email, String postCode,
                                                       String consigneeType){
        return ApiFactory.getInstance()
                .getCrowdApiService()
                .updateConsignee(id, name, mobile, province, city, county, address, email, postCode, consigneeType)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }

    public static Observable<CommonResponse> deleteConsignee(String id){
        return ApiFactory.getInstance()
                .getCrowdApiService()
                .deleteConsignee(id)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }

    /**
     * page and size are passed through unchanged, and the response goes through the Class overload
     * of baseApi.
     */
    public static Observable<ConsigneeList> getConsigneeList(int page, int size){
        return ApiFactory.getInstance()
                .getCrowdApiService()
                .getConsigneeList(page, size)
                .compose(RetrofitCompose.baseApi(ConsigneeList.class));
    }

    public static Observable<ConsigneeCount> getConsigneeCount(){
        return ApiFactory.getInstance()
                .getCrowdApiService()
                .getConsigneeCount()
                .compose(RetrofitCompose.baseApi(ConsigneeCount.class));
    }

    /**
     * Uses the type-argument form of baseApi rather than the Class overload used by the
     * neighbouring consignee and pledge calls.
     */
    public static Observable<CrowdPledgesList> getCrowdPledgesList(String cfId){
        return ApiFactory.getInstance()
                .getCrowdApiService()
                .getCrowdPledgesList(cfId)
                .compose(RetrofitCompose.<CrowdPledgesList>baseApi());
    }

    public static  Observable<CrowdPledges> getCrowdPledges(String pleId){
        return ApiFactory.getInstance()
                .getCrowdApiService()
                .getCrowdPledges(pleId)
                .compose(RetrofitCompose.baseApi(CrowdPledges.class));
    }

    /**
     * The result type is Object, so callers get no typed body. The int type and the other
     * arguments go to the service as given.
     */
    public  static Observable<Object>postCrowdRefundComplain(String cf_id,String orderId,int type,String phone,String reason){
        return  ApiFactory.getInstance().getCrowdApiService()
                .postCrowdRefundComplain(cf_id,orderId,type,phone,reason)
                .compose(RetrofitCompose.baseApi());
    }

    /**
     * Applies the same list handling and key set as getProjectList, but to one user's projects. If
     * the keys change, the two copies must be changed together.
     */
    public static  Observable<PagingModel<CrowdProject>> getUserProjectList(String uid, int page, int size){
        return  ApiFactory.getInstance()
                .getCrowdApiService()
                .getUserProjectList(uid, page, size)
                .compose(RetrofitCompose.<PagingModel<CrowdProject>>baseApi())
                .compose(new UpdateCompose<PagingModel<CrowdProject>>() {
                    @Override
                    protected void dispatchCacheable(PagingModel<CrowdProject> data) {
                        super.dispatchCacheable(data);
                        if (data != null && null != data.getList()) {
                            data.setList(new ListUpdateHelper<CrowdProject>() {
                                @Override
                                protected void dispatchUpdateInfo(CrowdProject target) {
                                    target.setUpdateInfo(new CacheUpdateInfo(new String[]{"cf_id", "appid", "uid",
                                            "title", "draft", "amount", "support_money", "refund_amount",
                                            "support_number", "model", "type", "image", "start_time", "end_time",
                                            "project_status", "verify_reason", "status", "description",
                                            "overplus_time"}));
                                }
                            }.update(data.getList()));
                        }
                    }
                });
    }

    /**
     * Flattens a ProdectExchange into eight request values by calling its getters directly, so
     * exchange must not be null.
     */
    public static Observable<Object> postCrowdRefundApply(ProdectExchange exchange){
        return ApiFactory.getInstance().getCrowdApiService().postCrowdRefundApply(exchange.getPle_id(),
                exchange.getType(),
                exchange.getOrder_id(),
                "" + exchange.getMoney(),
                exchange.getReason(),
                exchange.getDescription(),
                exchange.getImagesParam(),
                exchange.getStatus())
                .compose(RetrofitCompose.<Object>baseApi());
    }

    /**
     * Passes order_id through and composes baseApi with RefundDetail as the type argument, with no
     * update step.
     */
    public static Observable<RefundDetail> getRefundDetail(String order_id) {
        return ApiFactory.getInstance().getCrowdApiService().getRefundDetail(order_id)
                .compose(RetrofitCompose.<RefundDetail>baseApi());
    }
}
