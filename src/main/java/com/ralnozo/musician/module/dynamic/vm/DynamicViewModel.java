/*
 * Loads, pages, posts, deletes, likes and reports feed entries through DynamicAccess, and
 * announces each outcome as a DynamicInfoMsg on the default EventBus. Callers start a request
 * here, then read the stored result through the getters once the matching message arrives. Two
 * feeds are kept: the public one in mDynamicList and a user's own in mUserDynamicList.
 * isPersonDynamic, set by whichever fetch succeeded last, decides which feed getDynamicList and
 * the item accessors read. Both feeds share one paging cursor, which initRequestParams refreshes
 * after each stored page. Posting with photos first uploads the local images, gathers their URLs
 * in imgUrls and then posts them as one comma-joined string.
 */
package com.ralnozo.musician.module.dynamic.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.bean.UploadResponse;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.dynamic.CommentDetails;
import com.ralnozo.musician.bean.dynamic.ContentInfo;
import com.ralnozo.musician.bean.dynamic.DynamicDetails;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.dynamic.DynamicList;
import com.ralnozo.musician.bean.dynamic.ImageUpload;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.exception.ImageTooLargeException;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.message.user.DynamicCommentPariseChangeMsg;
import com.ralnozo.musician.message.user.NeedRefreshUserInfoMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.DynamicAccess;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A subset of the fields is written to a Parcel and read back; the feed-selection flag, the user
 * feed and the paging cursor are not among them.
 */
public class DynamicViewModel extends BaseViewModel {

    /**
     * Static, so it is shared by every instance. In this class it is only ever cleared: both thumb
     * callbacks reset it on success and on error.
     */
    public static boolean isThumbing = false;
    /**
     * Values sent under the "type" form key. upLoadDynamic picks 1 or 2, and postSongOrAlbum acts
     * on 3, 4, 5 and 8.
     */
    public static final String TYPE_MESSAGE = "1";
    public static final String TYPE_PHOTO = "2";
    public static final String TYPE_SONG = "3";
    public static final String TYPE_ALBUM = "4";
    public static final String TYPE_EVENT = "5";
    public static final String TYPE_VIDEO ="6";
    public static final String TYPE_CROWD ="8";

    /**
     * Form keys for the map passed to DynamicAccess.postDynamic. The id key used depends on the
     * type being shared.
     */
    private static final String UPLOAD_TYPE = "type";
    private static final String UPLOAD_SONG_ID = "song_id";
    private static final String UPLOAD_ALBUM_ID = "album_id";
    private static final String UPLOAD_SHOW_ID = "show_id";
    private static final String UPLOAD_CROWD_CF_ID = "cf_id";
    private static final String UPLOAD_MESSAGE = "msg";
    private static final String UPLOAD_PHOTO_LIST = "photo_url_list";
    private static final String UPLOAD_FILE_NAME = "file\"; filename=\"";
    private static final String IMAGE_TYPE = "image/";

    /**
     * Page sizes are kept as strings because the access layer takes them as strings.
     */
    public static final String DEFAULT_GET_COUNT = "20";
    public static final String DEFAULT_GET_HISTORY_COUNT = "20";
    /**
     * Paging cursor shared by the public and the personal feed. A history request for one feed
     * therefore uses whatever cursor the last stored page of either feed left behind.
     */
    private String mLastMsgId;
    private int mLastTimeStamp;
    /**
     * Is -1 while no cursor is known; otherwise it holds the server's has_more value from the last
     * stored page.
     */
    private int mHasMoreDynamic = -1;
    private boolean isPersonDynamic = false;
    private boolean isShowFooter = false;

    private String threadId;
    private String replayId;
    private String reportContent;
    private CommentDetails mCommentDetails;
    private DynamicList mUserDynamicList;
    private DynamicList mGetNewHistoryDynamic;
    private DynamicList mDynamicList;
    // 点击某条动态查看其ID所获取到的数值
    private List<DynamicDetails> mDynamicDetails;

    //动态中包含的图片
    private ArrayList<String> imgUrls = new ArrayList<>();

    public DynamicViewModel() {
    }

    /**
     * Copies the cursor out of a page that is being kept. For example, last_msg_id null with
     * last_timestamp 0 marks a page without a cursor, which sets mHasMoreDynamic to -1. Any other
     * pair takes has_more from the response.
     */
    private void initRequestParams(DynamicList dynamicList) {
        this.mLastMsgId = dynamicList.getLast_msg_id();
        this.mLastTimeStamp = dynamicList.getLast_timestamp();
        if (mLastMsgId == null && mLastTimeStamp == 0) {
            mHasMoreDynamic = -1;
        } else {
            mHasMoreDynamic = dynamicList.getHas_more();
        }
    }

    /**
     * Empty message id and timestamp request the first page. Success reports GET_DYNAMIC_SUCCESS
     * and error reports GET_DYNAMIC_ERROR.
     */
    public void getDynamicinfo() {
        DynamicAccess.getDynamic("", "", DEFAULT_GET_COUNT).subscribe(new ApiSubscribe<DynamicList>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_DYNAMIC_ERROR);
            }

            @Override
            public void onNext(DynamicList dynamicList) {
                super.onNext(dynamicList);
                isPersonDynamic = false;
                setIsPersonDynamicList(dynamicList, isPersonDynamic);
                // Clearing the old list empties it for anything still holding that same list
                // object, before the field is pointed at the new page.
                if (mDynamicList != null && mDynamicList.getList() != null) {
                    mDynamicList.getList().clear();
                }
                mDynamicList = dynamicList;
                // A first page always resets the cursor, so later history requests continue from
                // this page.
                initRequestParams(dynamicList);
                sendMessage(Message.GET_DYNAMIC_SUCCESS);
            }
        });
    }

    /**
     * Same flow as getDynamicinfo, but for one user's feed. It fills mUserDynamicList and switches
     * isPersonDynamic on, so the accessors read the user feed from then on.
     */
    public void getMyDynamicinfo(String uid) {
        DynamicAccess.getMyDynamic("", "", DEFAULT_GET_COUNT, uid).subscribe(new ApiSubscribe<DynamicList>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_DYNAMIC_ERROR);
            }

            @Override
            public void onNext(DynamicList dynamicList) {
                super.onNext(dynamicList);
                isPersonDynamic = true;
                setIsPersonDynamicList(dynamicList, isPersonDynamic);
                if (mUserDynamicList != null && mUserDynamicList.getList() != null) {
                    mUserDynamicList.getList().clear();
                }
                mUserDynamicList = dynamicList;
                initRequestParams(dynamicList);
                sendMessage(Message.GET_DYNAMIC_SUCCESS);
            }
        });
    }

    /**
     * Loads the next page of the public feed and appends it. Nothing is sent when no first page is
     * held; in that case no message goes out at all. A held list must not be null, because size()
     * is called on it.
     */
    public void getHistortDynamic() {
        if (mDynamicList == null || mDynamicList.getList().size() < 1) {
            return;
        }
        // The cursor comes from the last stored page. For example, last_timestamp 1234 is sent as
        // the string "1234" together with mLastMsgId.
        DynamicAccess.getDynamic(mLastMsgId, mLastTimeStamp + "", DEFAULT_GET_HISTORY_COUNT)
                .subscribe(new ApiSubscribe<DynamicList>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_DYNAMIC_HISTORY_ERROR);
            }

            @Override
            public void onNext(DynamicList dynamicList) {
                super.onNext(dynamicList);
                isPersonDynamic = false;
                // isPersonDynamic is set before the empty check, so even an empty page switches
                // the accessors back to the public feed.
                setIsPersonDynamicList(dynamicList, isPersonDynamic);
                // An empty page reports GET_DYNAMIC_HISTORY_NULL and leaves the list, the cursor
                // and mGetNewHistoryDynamic unchanged.
                if (dynamicList.getList().isEmpty()) {
                    sendMessage(Message.GET_DYNAMIC_HISTORY_NULL);
                } else {
                    // New items are appended to the held list object rather than replacing it, so
                    // any holder of that list sees the growth. mGetNewHistoryDynamic keeps only
                    // the latest page for callers that need just the added items.
                    mDynamicList.getList().addAll(dynamicList.getList());
                    mGetNewHistoryDynamic = dynamicList;
                    initRequestParams(dynamicList);
                    sendMessage(Message.GET_DYNAMIC_HISTORY_SUCCESS);
                }
            }
        });
    }


    /**
     * Pages the personal feed using the shared cursor and a fixed page size of 20. It appends to
     * mUserDynamicList, so a first personal page must have been stored before any non-empty result
     * arrives.
     */
    public void getMyHistortDynamic(String uid) {
        DynamicAccess.getMyDynamic(mLastMsgId, mLastTimeStamp + "", "20", uid)
                .subscribe(new ApiSubscribe<DynamicList>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_DYNAMIC_HISTORY_ERROR);
            }

            @Override
            public void onNext(DynamicList dynamicList) {
                super.onNext(dynamicList);
                isPersonDynamic = true;
                setIsPersonDynamicList(dynamicList, isPersonDynamic);
                if (dynamicList.getList().isEmpty()) {
                    sendMessage(Message.GET_DYNAMIC_HISTORY_NULL);
                } else {
                    mUserDynamicList.getList().addAll(dynamicList.getList());
                    mGetNewHistoryDynamic = dynamicList;
                    initRequestParams(dynamicList);
                    sendMessage(Message.GET_DYNAMIC_HISTORY_SUCCESS);
                }
            }
        });
    }

    public int getmHasMoreDynamic() {
        return mHasMoreDynamic;
    }

    /**
     * Stamps each item with the feed it belongs to. A null page or an empty list is skipped; a
     * non-null page must have a non-null list, because isEmpty() is called on it.
     */
    private void setIsPersonDynamicList(DynamicList dynamicList, boolean isPersonDynamic) {
        if (dynamicList != null && !dynamicList.getList().isEmpty()) {
            for (DynamicInfo dynamicInfo : dynamicList.getList()) {
                dynamicInfo.setPersonDynamic(isPersonDynamic);
            }
        }
    }

    /**
     * Stores the whole result list for the entry. clearDynamicDetails drops it again.
     */
    public void getDynamicDetails(String did) {
        DynamicAccess.getDynamicDetails(did).subscribe(new ApiSubscribe<List<DynamicDetails>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_DYNAMIC_DETAIL_ERROR);
            }

            @Override
            public void onNext(List<DynamicDetails> dynamicDetails) {
                super.onNext(dynamicDetails);
                mDynamicDetails = dynamicDetails;
                sendMessage(Message.GET_DYNAMIC_DETAIL_SUCCESS);
            }
        });
    }

    public void deleteDynamicInfo(final String dynamic_id) {
        DynamicAccess.deleteDynamic(dynamic_id).subscribe(new ApiSubscribe<CommonResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.DELETE_DYNAMIC_ERROR);
            }

            @Override
            public void onNext(CommonResponse deleteDynamcResponse) {
                super.onNext(deleteDynamcResponse);
                // The item change event goes out first, then DELETE_DYNAMIC_SUCCESS, then the
                // request to refresh user info.
                EventBus.getDefault().post(new DynamicCommentPariseChangeMsg(DynamicCommentPariseChangeMsg.ACTION_DELETE_DYNAMIC, dynamic_id));
                sendMessage(Message.DELETE_DYNAMIC_SUCCESS);
                EventBus.getDefault().post(new NeedRefreshUserInfoMsg());
            }
        });
    }

    /**
     * Adds a like and, on success, posts a change event with a count of 1 for itemid. After that
     * it clears isThumbing and reports success.
     */
    public void addDynamicThumb(final String tid, final String actid, final String itemid) {
        DynamicAccess.addThumb(tid, actid, itemid).subscribe(new ApiSubscribe<CommonResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isThumbing = false;
                // Only ApiException carries a server message to show. Other errors report
                // ADD_THUMB_ERROR without a toast.
                if (e instanceof ApiException) {
                    Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(),
                            Toast.LENGTH_SHORT).show();
                }
                sendMessage(Message.ADD_THUMB_ERROR);
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                super.onNext(commonResponse);
                EventBus.getDefault().post(new DynamicCommentPariseChangeMsg(DynamicCommentPariseChangeMsg.ACTION_ADD_PARISE, 1, itemid));
                isThumbing = false;
                sendMessage(Message.ADD_THUMB_SUCCESS);
            }
        });
    }

    /**
     * Mirror of addDynamicThumb for removing a like. It posts ACTION_DELETE_PARISE with a count of
     * 1, and shows the server message only for ApiException.
     */
    public void deleteDynamicThumb(final String tid, final String actid, final String itemid) {
        DynamicAccess.deleteThumb(tid, actid, itemid).subscribe(new ApiSubscribe<CommonResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isThumbing = false;
                if (e instanceof ApiException) {
                    Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(),
                            Toast.LENGTH_SHORT).show();
                }
                sendMessage(Message.DELETE_THUMB_ERROR);
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                super.onNext(commonResponse);
                EventBus.getDefault().post(new DynamicCommentPariseChangeMsg(DynamicCommentPariseChangeMsg.ACTION_DELETE_PARISE, 1, itemid));
                isThumbing = false;
                sendMessage(Message.DELETE_THUMB_SUCCESS);
            }
        });
    }

    /**
     * 删除评论
     */
    public void commentDelete(String subject_type, final String thread_id, String reply_id) {
        DynamicAccess.commentDelete(subject_type, thread_id, reply_id).subscribe(new ApiSubscribe<CommonResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.COMMENT_DELETE_ERROR);
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                super.onNext(commonResponse);
                // The change event carries thread_id, not reply_id, so listeners update the
                // thread's comment count rather than a single reply.
                EventBus.getDefault().post(new DynamicCommentPariseChangeMsg(DynamicCommentPariseChangeMsg.ACTION_DELETE_COMMENT, 1, thread_id));
                sendMessage(Message.COMMENT_DELETE_SUCCESS);
            }
        });
    }

    /**
     * 举报某条动态
     */
    public void dynamicReport(String reportType, String content, String did) {
        // Both report methods send the same REPORT_SUCCESS and REPORT_ERROR codes, so a listener
        // cannot tell an entry report from a comment report.
        DynamicAccess.addDynamicReport(reportType, content, did).subscribe(new ApiSubscribe<CommonResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.REPORT_ERROR);
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                super.onNext(commonResponse);
                sendMessage(Message.REPORT_SUCCESS);
            }
        });
    }

    /**
     * 举报评论
     */
    public void commentReport(String report_type, String content, String subject_type,
            String thread_id, String reply_id) {
        DynamicAccess.addCommentReport(report_type, content, subject_type, thread_id, reply_id)
                .subscribe(new ApiSubscribe<CommonResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.REPORT_ERROR);
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                super.onNext(commonResponse);
                sendMessage(Message.REPORT_SUCCESS);
            }
        });
    }

    /**
     * 发布动态
     */
    public void postDynamicInfo(ArrayList<Photo> selectedPhotos, String dynamicInfo) {
        // With no photos, the empty photo string makes upLoadDynamic send a plain text post of
        // type 1.
        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            upLoadDynamic("", dynamicInfo);
        } else {
            upLoadPhoto(selectedPhotos, dynamicInfo);
        }
    }

    /**
     * Builds a share post for a song, album, show or crowdfunding project, each under its own id
     * key. An empty msg falls back to a fixed share text for that type. Any other type, such as
     * TYPE_VIDEO, leaves the map empty, and the post is still sent. type must not be null, because
     * equals is called on it.
     */
    public void postSongOrAlbum(String type, String id, String msg) {
        Map<String, String> names = new HashMap<>();
        if (type.equals(TYPE_SONG)) {
            names.put(UPLOAD_TYPE, type);
            names.put(UPLOAD_SONG_ID, id);
            if (!StringUtils.isEmpty(msg)) {
                names.put(UPLOAD_MESSAGE, msg);
            } else {
                names.put(UPLOAD_MESSAGE, "我分享了单曲：");
            }
        } else if (type.equals(TYPE_ALBUM)) {
            names.put(UPLOAD_TYPE, type);
            names.put(UPLOAD_ALBUM_ID, id);
            if (!StringUtils.isEmpty(msg)) {
                names.put(UPLOAD_MESSAGE, msg);
            } else {
                names.put(UPLOAD_MESSAGE, "我分享了专辑：");
            }
        } else if (type.equals(TYPE_EVENT)) {
            names.put(UPLOAD_TYPE, type);
            names.put(UPLOAD_SHOW_ID, id);
            if (!StringUtils.isEmpty(msg)) {
                names.put(UPLOAD_MESSAGE, msg);
            } else {
                names.put(UPLOAD_MESSAGE, "我分享了演出：");
            }
        } else if (type.equals(TYPE_CROWD)) {
            names.put(UPLOAD_TYPE, type);
            names.put(UPLOAD_CROWD_CF_ID, id);
            if (!StringUtils.isEmpty(msg)) {
                names.put(UPLOAD_MESSAGE, msg);
            } else {
                names.put(UPLOAD_MESSAGE, "我分享了众筹：");
            }
        }

        DynamicAccess.postDynamic(names).subscribe(new ApiSubscribe<CommonResponse>() {

            @Override
            public void onNext(CommonResponse postResponse) {
                super.onNext(postResponse);
                sendMessage(Message.POST_DYNAMIC_SUCCESS);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.POST_DYNAMIC_ERROR);
            }
        });

    }

    /**
     * Photos that already have a remote URL are reused without uploading. Only local files that
     * still exist are uploaded; missing files are dropped silently. imgUrls is cleared first so
     * URLs from an earlier attempt do not leak in.
     */
    private void upLoadPhoto(final ArrayList<Photo> selectedPhotos, final String dynamicInfo) {
        // 包含本地图片的集合
        ArrayList<File> mImages = new ArrayList<>();
        // 读取已上传图片的远程地址
        imgUrls.clear();
        for (Photo photo : selectedPhotos) {
            if (TextUtils.isEmpty(photo.getRemoteUrl())) {
                File file = new File(photo.getPath());
                if (file.exists()) {
                    mImages.add(file);
                }
            } else {
                imgUrls.add(photo.getRemoteUrl());
            }
        }
        // When every photo is already uploaded or missing, the post goes out at once with the
        // known URLs.
        if (mImages.isEmpty()) {
            upLoadDynamic(getImagesParam(), dynamicInfo);
            return;
        }

        // Uploads run on the io scheduler and results are observed on the main thread. This keeps
        // imgUrls, the photos and the messages updated from one thread.
        ImageUpload.uploadImages(mImages, "png").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadResponse>() {
                    // Lives on this subscriber, so each post attempt starts with no failure
                    // recorded.
                    private boolean hasFailedUpload = false;

                    @Override
                    public void onCompleted() {
                        // Runs after every upload result. If any result had a non-zero code,
                        // nothing is posted and POST_DYNAMIC_ERROR is reported.
                        // onError posts nothing and reports POST_DYNAMIC_ERROR.
                        if (hasFailedUpload) {
                            sendMessage(Message.POST_DYNAMIC_ERROR);
                            return;
                        }
                        upLoadDynamic(getImagesParam(), dynamicInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The size exception's own message is shown as it is; any other error gets
                        // the generic upload-failed toast.
                        if (e instanceof ImageTooLargeException){
                            ToastUtils.showShortToast(e.getMessage());
                        } else {
                            ToastUtils.showShortToast("图片上传失败, 请重试");
                        }
                        sendMessage(Message.POST_DYNAMIC_ERROR);
                    }

                    @Override
                    public void onNext(UploadResponse uploadResponse) {
                        // A successful result is matched back to its Photo by local path, and the
                        // URL is stored on it. A later call of postDynamicInfo with the same
                        // photos then reuses that URL instead of uploading again.
                        if (uploadResponse.getCode() == 0){ //0: success
                            String url = uploadResponse.getUrl();
                            String filePath = uploadResponse.getFilePath();
                            for (Photo photo : selectedPhotos) {
                                if (TextUtils.equals(photo.getPath(), filePath)) {
                                    photo.setRemoteUrl(url);
                                }
                            }
                            // URLs are appended in the order results arrive, after the reused
                            // ones. For example, photo A with remote u1 and a local photo B
                            // uploaded as u2 give [u1, u2].
                            imgUrls.add(url);
                        } else {
                            hasFailedUpload = true;
                            ToastUtils.showShortToast("图片上传失败, 请重试");
                        }
                    }
                });
    }

    /**
     * 返回以逗号分隔的图片地址
     */
    public String getImagesParam() {
        // Joins imgUrls with commas and no trailing comma. For example, [u1, u2] becomes "u1,u2",
        // and an empty list gives "", which upLoadDynamic treats as a text-only post.
        StringBuilder stringBuilder = new StringBuilder();
        if (imgUrls != null && !imgUrls.isEmpty()) {
            for (String url : imgUrls) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(url);
            }
        }
        return stringBuilder.toString();
    }

    private void upLoadDynamic(String selectedPhotos, String dynamicInfo) {
        String type;
        Map<String, String> names = new HashMap<>();
        // The post type is chosen only by whether any photo URLs exist; dynamicInfo plays no part
        // in the choice.
        if (StringUtils.isEmpty(selectedPhotos)) {
            type = TYPE_MESSAGE;
        } else {
            type = TYPE_PHOTO;
        }

        if (type.equals(TYPE_MESSAGE)) {
            names.put(UPLOAD_TYPE, TYPE_MESSAGE);
            // A text post always carries msg, even when dynamicInfo is empty. A photo post adds
            // msg only when it is non-empty.
            names.put(UPLOAD_MESSAGE, dynamicInfo);
        } else if (type.equals(TYPE_PHOTO)) {
            names.put(UPLOAD_TYPE, TYPE_PHOTO);
            if (!StringUtils.isEmpty(dynamicInfo)) {
                names.put(UPLOAD_MESSAGE, dynamicInfo);
            }
            names.put(UPLOAD_PHOTO_LIST, selectedPhotos);
        }
        DynamicAccess.postDynamic(names).subscribe(new ApiSubscribe<CommonResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.POST_DYNAMIC_ERROR);
            }

            @Override
            public void onNext(CommonResponse postResponse) {
                super.onNext(postResponse);
                // After the success message, a user-info refresh is requested as well.
                sendMessage(Message.POST_DYNAMIC_SUCCESS);
                EventBus.getDefault().post(new NeedRefreshUserInfoMsg());
            }
        });
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getReplayId() {
        return replayId;
    }

    public void setReplayId(String replayId) {
        this.replayId = replayId;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public CommentDetails getmCommentDetails() {
        return mCommentDetails;
    }

    public void setmCommentDetails(CommentDetails mCommentDetails) {
        this.mCommentDetails = mCommentDetails;
    }

    public boolean isShowFooter() {
        return isShowFooter;
    }

    public void setShowFooter(boolean showFooter) {
        isShowFooter = showFooter;
    }

    /**
     * Every outcome in this class goes out through this method as a DynamicInfoMsg posted on the
     * default EventBus. Listeners tell outcomes apart by the change type.
     */
    private void sendMessage(int message) {
        DynamicInfoMsg dynamicInfoMsg = new DynamicInfoMsg();
        dynamicInfoMsg.setChangeType(message);
        EventBus.getDefault().post(dynamicInfoMsg);
    }

    /**
     * Sets only the public feed. If isPersonDynamic is true, getDynamicList still returns the user
     * feed.
     */
    public void setDynamicList(DynamicList dynamicList) {
        this.mDynamicList = dynamicList;
    }

    /**
     * Reads from whichever feed getDynamicList selects. A negative position, or a missing feed or
     * list, returns null.
     */
    public DynamicInfo getDynamicInfo(int itemPosition) {
        DynamicList dynamicList = getDynamicList();
        if (dynamicList != null &&
                dynamicList.getList() != null && itemPosition >= 0) {
            return dynamicList.getList().get(itemPosition);
        }
        return null;
    }

    /**
     * isPersonDynamic is changed only by the four fetch callbacks and is not parcelled, so after
     * restoring from a Parcel it is false and the public feed is returned.
     */
    public DynamicList getDynamicList() {
        if (isPersonDynamic) {
            return mUserDynamicList;
        } else {
            return mDynamicList;
        }
    }

    public List<DynamicDetails> getmDynamicDetails() {
        return mDynamicDetails;
    }

    public void setmDynamicDetails(List<DynamicDetails> mDynamicDetails) {
        this.mDynamicDetails = mDynamicDetails;
    }

    /**
     * Copies the show fields of a feed entry into the given ShowStartInfo. The same object is
     * returned, changed in place.
     */
    public static ShowStartInfo contentInfoToEvent(ContentInfo contentInfo, ShowStartInfo showStartInfo) {
        showStartInfo.setAvatar_url(contentInfo.getAvatar_url());
        showStartInfo.setShow_price(contentInfo.getShow_price());
        showStartInfo.setMax_price(contentInfo.getMax_price());
        showStartInfo.setShow_url(contentInfo.getShow_url());
        showStartInfo.setShow_name(contentInfo.getShow_name());
        showStartInfo.setShow_start_id(contentInfo.getShow_start_id());
        showStartInfo.setShow_artist(contentInfo.getShow_artist());
        showStartInfo.setShow_starttime(contentInfo.getShow_starttime());
        showStartInfo.setShow_endtime(contentInfo.getShow_endtime());
        showStartInfo.setShow_site(contentInfo.getShow_site());
        showStartInfo.setTarget(contentInfo.getTarget());
        showStartInfo.setShow_id(contentInfo.getShow_id());
        showStartInfo.setShow_status(contentInfo.getShow_status());
        showStartInfo.setDel_status(contentInfo.getDel_status());
        return showStartInfo;
    }

    /**
     * Copies the crowdfunding fields into the given project and returns that same object. The
     * entry's desc goes into the project's description.
     */
    public static CrowdProject contentInfoToCrowd(ContentInfo content, CrowdProject project) {
        project.setCf_id(content.getCf_id());
        project.setTitle(content.getTitle());
        project.setDescription(content.getDesc());
        project.setSupport_money(content.getSupport_money());
        project.setSupport_number(content.getSupport_number());
        project.setProgress(content.getProgress());
        project.setImage(content.getImage());
        project.setProject_status(content.getProject_status());
        return project;
    }

    public DynamicList getmGetNewHistoryDynamic() {
        return mGetNewHistoryDynamic;
    }

    public void clearDynamicDetails() {
        if (mDynamicDetails != null) {
            mDynamicDetails = null;
        }
    }

    /**
     * The view type is the entry content's type, looked up through getDynamicInfo on the currently
     * selected feed.
     */
    public int getItemViewType(int itemPosition) {
        return getDynamicInfo(itemPosition).getContent().getType();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order as the Parcel constructor reads them. Adding,
        // removing or reordering one write without the matching read shifts every later value.
        dest.writeParcelable(this.mDynamicList, flags);
        dest.writeTypedList(this.mDynamicDetails);
        dest.writeParcelable(this.mCommentDetails, flags);
        dest.writeByte(this.isShowFooter ? (byte) 1 : (byte) 0);
        dest.writeString(this.replayId);
        dest.writeString(this.threadId);
        dest.writeString(this.reportContent);
    }

    /**
     * Restores only the parcelled fields. The user feed, the cursor and mHasMoreDynamic keep their
     * defaults, so mHasMoreDynamic reads -1 after a restore.
     */
    protected DynamicViewModel(Parcel in) {
        this.mDynamicList = in.readParcelable(DynamicList.class.getClassLoader());
        this.mDynamicDetails = in.createTypedArrayList(DynamicDetails.CREATOR);
        this.mCommentDetails = in.readParcelable(CommentDetails.class.getClassLoader());
        this.isShowFooter = in.readByte() != 0;
        this.replayId = in.readString();
        this.threadId = in.readString();
        this.reportContent = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<DynamicViewModel> CREATOR = new Parcelable.Creator<DynamicViewModel>() {
        @Override
        public DynamicViewModel createFromParcel(Parcel source) {
            return new DynamicViewModel(source);
        }

        @Override
        public DynamicViewModel[] newArray(int size) {
            return new DynamicViewModel[size];
        }
    };

}
