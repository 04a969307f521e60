/*
 * Exposes the dynamic API service as static calls for feeds, details, comments, reports, thumbs,
 * posting and uploads. Reads pass through RetrofitCompose.baseApi and then the update composer for
 * their type: DynamicListUpdate, DynamicDetailsUpdate or CommentDetailsUpdate. Writes apply
 * baseApi only. The two upload methods skip baseApi. upload sets its own schedulers and delivers
 * on the Android main thread, while uploadSync returns a Retrofit Call that the caller must run.
 */
package com.ralnozo.musician.net.access.api;

import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.UploadResponse;
import com.ralnozo.musician.bean.dynamic.CommentDetails;
import com.ralnozo.musician.bean.dynamic.DynamicDetails;
import com.ralnozo.musician.bean.dynamic.DynamicList;
import com.ralnozo.musician.net.ApiFactory;
import com.ralnozo.musician.net.access.RetrofitCompose;
import com.ralnozo.musician.net.access.compose.update.CommentDetailsUpdate;
import com.ralnozo.musician.net.access.compose.update.DynamicDetailsUpdate;
import com.ralnozo.musician.net.access.compose.update.DynamicListUpdate;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicAccess {
    /**
     * did, recommand_time and size are all sent as strings. The result goes through the same
     * DynamicListUpdate as getMyDynamic.
     */
    public static Observable<DynamicList> getDynamic (String did, String recommand_time, String size) {
        return ApiFactory.getInstance()
                .getDynamicApiService()
                .getDynamicInfo(did, recommand_time, size)
                .compose(RetrofitCompose.baseApi(DynamicList.class))
                .compose(new DynamicListUpdate());
    }

    /**
     * Differs from getDynamic in that it passes create_time instead of recommand_time and adds
     * uid.
     */
    public static Observable<DynamicList> getMyDynamic (String did, String create_time, String size, String uid) {
        return ApiFactory.getInstance()
                .getDynamicApiService()
                .getMyDynamicInfo(did, create_time, size, uid)
                .compose(RetrofitCompose.baseApi(DynamicList.class))
                .compose(new DynamicListUpdate());
    }

    /**
     * dy_ids is one string passed as is. The explicit type witness on baseApi is needed because a
     * Class literal cannot express List<DynamicDetails>.
     */
    public static Observable<List<DynamicDetails>> getDynamicDetails(String dy_ids) {
        return ApiFactory.getInstance().getDynamicApiService()
                .getDynamicDetails(dy_ids)
                .compose(RetrofitCompose.<List<DynamicDetails>>baseApi())
                .compose(new DynamicDetailsUpdate());
    }

    /**
     * page and size are ints, while the three ids are strings. The result is refreshed by
     * CommentDetailsUpdate.
     */
    public static Observable<CommentDetails> getCommentList(String subject_type, String thread_id, String reply_id, int page, int size) {
        return ApiFactory.getInstance().getDynamicApiService()
                .getCommentList(subject_type, thread_id, reply_id, page, size)
                .compose(RetrofitCompose.baseApi(CommentDetails.class))
                .compose(new CommentDetailsUpdate());
    }

    public static Observable<CommonResponse> addDynamicReport(String reportType, String content, String did) {
        return ApiFactory.getInstance().getDynamicApiService()
                .addDynamicReport(reportType, content, did)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }

    /**
     * reply_id comes last here, after subject_type and thread_id, matching commentDelete below.
     */
    public static Observable<CommonResponse> addCommentReport(String report_type, String content, String subject_type, String thread_id, String reply_id) {
        return ApiFactory.getInstance().getDynamicApiService()
                .addCommentReport(report_type, content, subject_type, thread_id, reply_id)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }

    public static Observable<CommonResponse> commentDelete(String subject_type, String thread_id, String reply_id) {
        return ApiFactory.getInstance().getDynamicApiService()
                .commentDelete(subject_type, thread_id, reply_id)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }

    public static Observable<CommonResponse> addComment(String subject_type, String thread_id, String content) {
        return ApiFactory.getInstance().getDynamicApiService()
                .addComment(subject_type, thread_id, content)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }

    /**
     * The argument order is subject_type, thread_id, content, reply_id, so content comes before
     * reply_id, unlike in commentDelete.
     */
    public static Observable<CommonResponse> replyComment(String subject_type, String thread_id, String content, String reply_id) {
        return ApiFactory.getInstance().getDynamicApiService()
                .replyComment(subject_type, thread_id, content, reply_id)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }

    public static Observable<CommonResponse> deleteDynamic(String dynamic_id) {
        return ApiFactory.getInstance().getDynamicApiService()
                .deleteDynamicInfo(dynamic_id)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }

    /**
     * addThumb and deleteThumb take the same three ids in the same order and send them unchanged.
     */
    public static Observable<CommonResponse> addThumb(String tid, String actid, String itemid){
        return ApiFactory.getInstance().getDynamicApiService()
                .addThumb(tid,actid,itemid)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }

    public static Observable<CommonResponse> deleteThumb(String tid, String actid, String itemid){
        return ApiFactory.getInstance().getDynamicApiService()
                .deleteThumb(tid,actid,itemid)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }
    /**
     * names goes to the service as is, so its keys and values are whatever the caller put in.
     */
    public static Observable<CommonResponse> postDynamic(Map<String, String > names){
        return ApiFactory.getInstance().getDynamicApiService()
                .postDynamicInfo(names)
                .compose(RetrofitCompose.baseApi(CommonResponse.class));
    }
    /**
     * No baseApi is composed here, so the UploadResponse from the service is emitted directly.
     * Results arrive on the Android main thread, where subscribers may touch views but should not
     * block.
     */
    public static Observable<UploadResponse> upload(Map<String, RequestBody> params, String restype){
        return ApiFactory.getInstance()
                .getDynamicApiService()
                .upload(params,restype)
                .subscribeOn(Schedulers.io()) // 订阅
                .unsubscribeOn(Schedulers.io()) // 子线程取消订阅
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns the Retrofit Call without running it, so nothing is sent until the caller calls
     * execute or enqueue. execute blocks the calling thread, so it must not run on the Android
     * main thread.
     */
    public static Call<UploadResponse> uploadSync(Map<String, RequestBody> params,String restype){
        return ApiFactory.getInstance()
                .getDynamicApiService()
                .uploadSync(params,restype);
    }
}
