/*
 * Holds one crowdfunding project as a data-bound, parcelable, cacheable model, with ProjectStatus
 * nested as its status object. Plain setters store a field and call notifyPropertyChanged for it
 * and for any derived getters that read it, so bound views refresh; several getters turn raw codes
 * into display text or styling. isDelete is shared by the title, image and status-hint getters,
 * and it switches them to placeholder values when the project id is missing or the status is END.
 * Parceling relies on writeToParcel and the Parcel constructor using the same field order, and
 * update merges a cached copy field by field.
 */
package com.ralnozo.musician.bean.crowd;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.datalayer.bean.cache.BaseCacheModel;
import com.ralnozo.musician.parcelcache.cache.Cacheable;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;

public class CrowdProject extends BaseCacheModel {


    /**
     * Sale-mode codes that the model field is compared against, in getModelMean and getNotice.
     */
    public static final class MODEL{
        //普通
        public static final String NORMAL = "1";
        //预售
        public static final String PRE_SALE = "2";
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Nested status object; status holds one of the integer codes below and drives whether a
     * project can be supported and which label it shows.
     */
    public static class ProjectStatus extends BaseModel{
        //draft:草稿;downline:下线;deleted:删除;fail:审核失败;end:SUCCESS;reviewing: 审核中; wait_online:待上线; crowding:众筹中; crowd_fail:众筹失败; crowd_success:众筹成功;';
        //草稿
        public static final int DRAFT = 1;
        //下线
        public static final int DOWNLINE = 2;
        //删除
        public static final int DELETED = 3;
        //审核失败
        public static final int FAIL = 4;
        //结束
        public static final int END = 5;
        //审核中
        public static final int REVIEWING = 6;
        //待上线
        public static final int WAIT_ONLINE = 7;
        //众筹中
        public static final int CROWDING = 8;
        //众筹失败
        public static final int CROWD_FAIL = 9;
        //众筹成功
        public static final int CROWD_SUCCESS = 10;
        //回报中
        public static final int IN_RETURE = 11;
        //完成
        public static final int COMPLETE = 12;


        private int status;
        private String word;

        @Bindable
        public int getStatus() {
            return status;
        }

        /**
         * canSupport is derived from status, so it is notified here too, or a bound support button
         * would keep its old state.
         */
        public void setStatus(int status) {
            this.status = status;
            notifyPropertyChanged(BR.status);
            notifyPropertyChanged(BR.canSupport);
        }

        @Bindable
        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        @Bindable
        public String getStatusStr(){
            String status = "";
            switch (this.status){
                case CrowdProject.ProjectStatus.CROWDING:
                    status = "支持";
                    break;
                case CrowdProject.ProjectStatus.CROWD_FAIL:
                case CrowdProject.ProjectStatus.CROWD_SUCCESS:
                case CrowdProject.ProjectStatus.IN_RETURE:
                case CrowdProject.ProjectStatus.COMPLETE:
                    status = "已结束";
                    break;
            }

            return status;
        }

        @Bindable
        public boolean isCanSupport(){
            return this.status == CrowdProject.ProjectStatus.CROWDING;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeString(this.word);
        }

        public ProjectStatus() {
        }

        protected ProjectStatus(Parcel in) {
            this.status = in.readInt();
            this.word = in.readString();
        }

        public static final Parcelable.Creator<ProjectStatus> CREATOR = new Parcelable.Creator<ProjectStatus>() {
            @Override
            public ProjectStatus createFromParcel(Parcel source) {return new ProjectStatus(source);}

            @Override
            public ProjectStatus[] newArray(int size) {return new ProjectStatus[size];}
        };
    }

    /**
     * Server fields are kept as strings, including money and counts; only progress is an int.
     */
    private String cf_id;
    private String appid;
    private String uid;
    private String title;
    private String draft;
    private String amount;
    private String support_money;
    private String refund_amount;
    private String support_number;
    private String model;
    private String type;
    private String image;
    private String start_time;
    private String end_time;
    private String share_url;

    private String verify_status;


    private String verify_reason;

    private String create_time;

    private String description;

    private ProjectStatus project_status;

    private int progress;

    private String comment_cnt;

    private String is_favorite;
    //用户名称；
    public String un;

    @Bindable
    public String getCf_id() {
        return cf_id;
    }

    /**
     * isDelete and isShowStatusHint both depend on cf_id, so their bindings are notified along
     * with the id itself.
     */
    public void setCf_id(String cf_id) {
        this.cf_id = cf_id;
        notifyPropertyChanged(BR.cf_id);
        notifyPropertyChanged(BR.delete);
        notifyPropertyChanged(BR.showStatusHint);

    }

    @Bindable
    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
        notifyPropertyChanged(BR.appid);
    }

    @Bindable
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        notifyPropertyChanged(BR.uid);
    }
    @Bindable
    public String getTitle() {
        // A deleted project shows a fixed cancellation text in place of its stored title; for
        // example cf_id "0" gives that text whatever title holds.
        return isDelete()? "该众筹因不可抗拒原因已取消":title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
    @Bindable
    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
    @Bindable
    public String getAmount() {
        return amount;
    }

    @Bindable
    public String getAmountFmt(){
        // Formats the raw amount through StringUtils.formatPrice; unlike getSupport_money_show, it
        // has no "0" fallback for an empty amount.
        return StringUtils.formatPrice(amount);
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(BR.amount);
    }
    @Bindable
    public String getSupport_money() {
        // An empty or null value reads as "0", so the formatted getters below always have a number
        // to format.
        return TextUtils.isEmpty(support_money) ? "0" : support_money;
    }
    @Bindable
    public String getSupport_money_show(){
        return StringUtils.formatPrice(getSupport_money());
    }

    @Bindable
    public CharSequence getSupport_money_fmt(){
        SpannableStringBuilder builder = new SpannableStringBuilder();

        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(ResUtils.getColor(R.color.app_red));
        AbsoluteSizeSpan absoluteSize = new AbsoluteSizeSpan(24, true);

        String start = "¥";
        builder.append(start);
        // Marks where the amount begins, so the size span skips the currency sign.
        int startProgress = builder.length();

        String moneyContent = StringUtils.formatPrice(getSupport_money());
        builder.append(moneyContent);

        int endProgress = builder.length();

        builder.setSpan(foregroundColor,0,endProgress, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(absoluteSize,startProgress,endProgress,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appended after both spans are set; with SPAN_EXCLUSIVE_EXCLUSIVE the spans do not grow
        // to cover it, so this suffix keeps the default style.
        builder.append("  已筹");

        return builder;
    }

    public void setSupport_money(String support_money) {
        this.support_money = support_money;
        notifyPropertyChanged(BR.support_money);
    }
    @Bindable
    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
        notifyPropertyChanged(BR.refund_amount);
    }
    @Bindable
    public String getSupport_number() {
        return support_number;
    }

    public void setSupport_number(String support_number) {
        this.support_number = support_number;
        notifyPropertyChanged(BR.support_number);
    }
    @Bindable
    public String getModel() {
        return model;
    }

    /**
     * A null model, like any code other than NORMAL and PRE_SALE, gives an empty string.
     */
    @Bindable
    public String getModelMean(){
        String modelMean = "";
        switch (model == null ? "" : model){
            case MODEL.NORMAL:
                modelMean = "众筹";
                break;
            case MODEL.PRE_SALE:
                modelMean = "预售";
                break;
        }

        return modelMean;
    }

    @Bindable
    public String getNotice(){
        // Uses the normal notice resource by default and swaps in the preview text only when model
        // equals PRE_SALE.
        String notice = MusicianApplicationLike.getContext().getResources().getString(R.string.crowd_notice_2_normal);
        if(!StringUtils.isEmpty(model) && model.equals(MODEL.PRE_SALE)){
            notice = MusicianApplicationLike.getContext().getResources().getString(R.string.crowd_notice_2_preview);
        }
        return notice;
    }

    public void setModel(String model) {
        this.model = model;
        notifyPropertyChanged(BR.model);
        // notice is derived from model, so it must be notified here as well.
        notifyPropertyChanged(BR.notice);
    }
    @Bindable
    public String getType() {
        return type;
    }
    @Bindable
    public String getTypeMean(){
        // Maps type codes "1", "2" and "3" to category labels; any other non-null code keeps "未知".
        String typeMean = "未知";
        switch (type){
            case "2":
                typeMean = "音乐周边";
                break;
            case "3":
                typeMean = "唱片制作";
                break;
            case "1":
                typeMean = "其他";
                break;
        }

        return typeMean;
    }

    public void setType(String type) {
        this.type = type;
    }
    @Bindable
    public boolean isShowStatusHint(){
        if(project_status != null){
            switch (project_status.getStatus()){
                //已结束四种情况，图标，只显示已结束三个字
                case ProjectStatus.CROWD_FAIL:
                case ProjectStatus.CROWD_SUCCESS:
                case ProjectStatus.IN_RETURE:
                case ProjectStatus.COMPLETE:
                    return true;
            }
        }

        return isDelete();
    }

    @Bindable
    public String getStatusText(){
        // Gives "已结束" whenever a status object is present, whatever its code, and an empty string
        // when it is null.
        String statusText = "";

        if(project_status != null){
            statusText = "已结束";
        }

        return statusText;
    }

    @Bindable
    public String getImage() {
        // A deleted project shows the bundled money_close_default_big drawable as a resource URI
        // in place of its own image URL.
        return isDelete()? ResUtils.getUriToResource(R.drawable.money_close_default_big).toString():image;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(BR.image);
    }
    @Bindable
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
    @Bindable
    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
    @Bindable
    public ProjectStatus getProject_status() {
        return project_status;
    }

    @Bindable
    public boolean isDelete(){
        // True when the status is END, or when cf_id is empty, null or "0"; && binds tighter than
        // ||, so the null check applies only to the status test.
        return (project_status != null && project_status.getStatus() == ProjectStatus.END ||
                TextUtils.isEmpty(cf_id) ||
                TextUtils.equals("0",cf_id));
    }

    public void setProject_status(ProjectStatus project_status) {
        this.project_status = project_status;
        // notifyChange refreshes every binding at once, because title, image, delete,
        // showStatusHint and statusText all read project_status.
        notifyChange();
    }
    @Bindable
    public String getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(String verify_status) {
        this.verify_status = verify_status;
    }

    @Bindable
    public String getVerify_reason() {
        return verify_reason;
    }

    public void setVerify_reason(String verify_reason) {
        this.verify_reason = verify_reason;
    }
    @Bindable
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    @Bindable
    public boolean getHasDescription(){
        return !TextUtils.isEmpty(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String overplus_time;

    @Bindable
    public String getOverplus_time() {
        return overplus_time;
    }

    public void setOverplus_time(String overplus_time) {
        this.overplus_time = overplus_time;
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(BR.progress);
    }

    @Bindable
    public String getComment_cnt() {
        return comment_cnt;
    }

    public void setComment_cnt(String comment_cnt) {
        this.comment_cnt = comment_cnt;
        notifyPropertyChanged(BR.comment_cnt);
    }

    @Bindable
    public boolean isFavorite() {
        // Only the exact string "1" counts as favorited; null or any other value is false.
        return TextUtils.equals(is_favorite,"1");
    }

    @Bindable
    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
        // favorite is derived from is_favorite, so both bindings are notified.
        notifyPropertyChanged(BR.favorite);
        notifyPropertyChanged(BR.is_favorite);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cf_id);
        dest.writeString(this.appid);
        dest.writeString(this.uid);
        dest.writeString(this.title);
        dest.writeString(this.draft);
        dest.writeString(this.amount);
        dest.writeString(this.support_money);
        dest.writeString(this.refund_amount);
        dest.writeString(this.support_number);
        dest.writeString(this.model);
        dest.writeString(this.type);
        dest.writeString(this.image);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.verify_status);
        dest.writeString(this.verify_reason);
        dest.writeString(this.create_time);
        dest.writeString(this.description);
        dest.writeString(this.overplus_time);
        dest.writeInt(this.progress);
        dest.writeString(this.comment_cnt);
        dest.writeString(this.is_favorite);
        dest.writeParcelable(this.project_status, flags);
        dest.writeString(this.share_url);
    }

    public CrowdProject() {
    }

    protected CrowdProject(Parcel in) {
        this.cf_id = in.readString();
        this.appid = in.readString();
        this.uid = in.readString();
        this.title = in.readString();
        this.draft = in.readString();
        this.amount = in.readString();
        this.support_money = in.readString();
        this.refund_amount = in.readString();
        this.support_number = in.readString();
        this.model = in.readString();
        this.type = in.readString();
        this.image = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.verify_status = in.readString();
        this.verify_reason = in.readString();
        this.create_time = in.readString();
        this.description = in.readString();
        this.overplus_time = in.readString();
        this.progress = in.readInt();
        this.comment_cnt = in.readString();
        this.is_favorite = in.readString();
        // The nested status is read with its own class loader so that ProjectStatus.CREATOR can be
        // found.
        this.project_status = in.readParcelable(ProjectStatus.class.getClassLoader());
        this.share_url = in.readString();
    }

    public static final Parcelable.Creator<CrowdProject> CREATOR = new Parcelable.Creator<CrowdProject>() {
        @Override
        public CrowdProject createFromParcel(Parcel source) {return new CrowdProject(source);}

        @Override
        public CrowdProject[] newArray(int size) {return new CrowdProject[size];}
    };

    @NonNull
    @Override
    public Cacheable getSafeCacheable(int levelDeepLimit) {
        return null;
    }

    @Override
    public void update(Cacheable newCacheable) {
        super.update(newCacheable);
        if(null != newCacheable && newCacheable instanceof CrowdProject){
            CrowdProject newCP = (CrowdProject) newCacheable;

            if(newCP.canNeedUpdate("cf_id")){
                this.cf_id = newCP.cf_id;
            }
            if(newCP.canNeedUpdate("appid")){
                this.appid = newCP.appid;
            }
            if(newCP.canNeedUpdate("uid")){
                this.uid = newCP.uid;
            }
            if(newCP.canNeedUpdate("title")){
                this.title = newCP.title;
            }
            if(newCP.canNeedUpdate("draft")){
                this.draft = newCP.draft;
            }
            if(newCP.canNeedUpdate("amount")){
                this.amount = newCP.amount;
            }
            if(newCP.canNeedUpdate("support_money")){
                this.support_money = newCP.support_money;
            }
            if(newCP.canNeedUpdate("refund_amount")){
                this.refund_amount = newCP.refund_amount;
            }
            if(newCP.canNeedUpdate("support_number")){
                this.support_number = newCP.support_number;
            }
            if(newCP.canNeedUpdate("model")){
                this.model = newCP.model;
            }
            if(newCP.canNeedUpdate("type")){
                this.type = newCP.type;
            }
            if(newCP.canNeedUpdate("image")){
                this.image = newCP.image;
            }
            if(newCP.canNeedUpdate("start_time")){
                this.start_time = newCP.start_time;
            }
            if(newCP.canNeedUpdate("end_time")){
                this.end_time = newCP.end_time;
            }
            if(newCP.canNeedUpdate("verify_status")){
                this.verify_status = newCP.verify_status;
            }
            if(newCP.canNeedUpdate("verify_reason")){
                this.verify_reason = newCP.verify_reason;
            }
            if(newCP.canNeedUpdate("create_time")){
                this.create_time = newCP.create_time;
            }
            if(newCP.canNeedUpdate("description")){
                this.description = newCP.description;
            }
            if(newCP.canNeedUpdate("overplus_time")){
                this.overplus_time = newCP.overplus_time;
            }
            if(newCP.canNeedUpdate("comment_cnt")){
                this.comment_cnt = newCP.comment_cnt;
            }
            if(newCP.canNeedUpdate("is_favorite")){
                this.is_favorite = newCP.is_favorite;
            }
            if(newCP.canNeedUpdate("progress")){
                this.progress = newCP.progress;
            }
            if(newCP.canNeedUpdate("project_status")){
                this.project_status = newCP.getProject_status();
            }
            if(newCP.canNeedUpdate("share_url")){
                this.share_url = newCP.getShare_url();
            }

            // A single notifyChange after all copies refreshes every binding at once, since the
            // direct field writes above skip the per-property notifications.
            notifyChange();
        }

    }

    @NonNull
    @Override
    public String getCacheKey() {
        // The project id is the cache key, so two objects with the same cf_id map to the same
        // cache entry.
        return cf_id;
    }
}
