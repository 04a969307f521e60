/*
 * Models one crowdfunding order as plain string fields plus a nested status object, and derives
 * display values for data binding from them. isDelete is the pivot: it decides whether
 * getCrowdName shows the title or a fixed cancellation message, and whether getAvatar_url returns
 * the stored image or a bundled placeholder resource. isCrowdHint also falls back to isDelete.
 * Status checks compare ProjectStatusBean.getStatus against constants in
 * CrowdProject.ProjectStatus. The whole object, including the nested status, round-trips through a
 * Parcel by writing and reading its fields in one fixed order.
 */
package com.ralnozo.musician.bean.crowd;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.R;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;

/**
 * 项目订单
 *
 */

public class CrowdOrderInfo extends BaseModel {

    /**
     * Project id as text; null, empty or "0" makes isDelete return true no matter what the status
     * is.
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
    private ProjectStatusBean project_status;
    private String verify_reason;
    private String create_time;
    private String overplus_time;
    /**
     * The only int among the top-level fields, so it is parceled with writeInt and readInt rather
     * than as a string.
     */
    private int progress;

    public String getCf_id() {
        return cf_id;
    }

    public void setCf_id(String cf_id) {
        this.cf_id = cf_id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * For a deleted order the title is replaced whatever it holds: cf_id "0" with title "X" yields
     * the cancellation message, not "X".
     */
    @Bindable
    public String getCrowdName() {
        return isDelete() ? "该众筹因不可抗原因已取消" : getTitle();
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSupport_money() {
        return support_money;
    }

    public void setSupport_money(String support_money) {
        this.support_money = support_money;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getSupport_number() {
        return support_number;
    }

    public void setSupport_number(String support_number) {
        this.support_number = support_number;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    /**
     * Deleted orders get the URI string of a bundled drawable instead of the stored image.
     * Otherwise the query is cut off and written back into the image field, so getImage and later
     * parceling also see the shortened url: "a.jpg?w=100" becomes "a.jpg". A null or empty url, or
     * one without "?", comes back unchanged.
     */
    @Bindable
    public String getAvatar_url() {
        if (isDelete()) {
            return ResUtils.getUriToResource(R.drawable.money_close_default_big).toString();
        }
        // strip the query part from the stored image url
        if (!StringUtils.isEmpty(image)) {
            int index = image.indexOf("?");
            if (index != -1) {
                // Cutting at the first "?" leaves no "?" behind, so later calls find nothing to
                // strip and return the same value.
                image = image.substring(0, index);
            }
        }
        return image;
    }

    /**
     * True for statuses CROWD_FAIL, CROWD_SUCCESS, IN_RETURE and COMPLETE, and for any deleted
     * order, including one whose project_status is null.
     */
    @Bindable
    public boolean isCrowdHint() {
        if (project_status != null) {
            // The matching cases fall through to one return. Every other status drops to the
            // isDelete check, so an END status also yields true by way of isDelete.
            switch (project_status.getStatus()) {
                case CrowdProject.ProjectStatus.CROWD_FAIL:
                case CrowdProject.ProjectStatus.CROWD_SUCCESS:
                case CrowdProject.ProjectStatus.IN_RETURE:
                case CrowdProject.ProjectStatus.COMPLETE:
                    return true;
                default:
                    break;
            }
        }
        return isDelete();
    }

    /**
     * A missing project_status counts as not clickable. Among statuses, only END and CROWD_FAIL
     * block the exchange.
     */
    @Bindable
    public boolean isCanNotClickExchange() {
        if (project_status != null) {
            // Any status other than END and CROWD_FAIL returns false here without consulting
            // isDelete, so an order with cf_id "0" and, for example, a CROWD_SUCCESS status still
            // counts as clickable.
            switch (project_status.getStatus()) {
                case CrowdProject.ProjectStatus.END:
                case CrowdProject.ProjectStatus.CROWD_FAIL:
                    return true;
                default:
                    return false;
            }
        }
        return true;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public ProjectStatusBean getProject_status() {
        return project_status;
    }

    public void setProject_status(ProjectStatusBean project_status) {
        this.project_status = project_status;
    }

    public String getVerify_reason() {
        return verify_reason;
    }

    public void setVerify_reason(String verify_reason) {
        this.verify_reason = verify_reason;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOverplus_time() {
        return overplus_time;
    }

    public void setOverplus_time(String overplus_time) {
        this.overplus_time = overplus_time;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * An order counts as deleted when its status is END or its cf_id is null, empty or "0". When
     * project_status is null, cf_id alone decides.
     */
    @Bindable
    public boolean isDelete() {
        // getStatus returns a primitive int, so a status bean whose status was never set carries
        // the int default of 0 into this comparison.
        if ((project_status != null && project_status.getStatus() == CrowdProject.ProjectStatus.END)
                || TextUtils.isEmpty(getCf_id()) || TextUtils.equals("0", getCf_id())) {
            return true;
        }
        return false;
    }

    /**
     * Nested status pair: an int code compared against CrowdProject.ProjectStatus constants and a
     * word string. It is Parcelable on its own so the outer class can embed it with
     * writeParcelable.
     */
    public static class ProjectStatusBean extends BaseModel {

        private int status;
        private String word;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // status is written before word, matching the read order in the Parcel constructor
            // below.
            dest.writeInt(this.status);
            dest.writeString(this.word);
        }

        public ProjectStatusBean() {
        }

        protected ProjectStatusBean(Parcel in) {
            this.status = in.readInt();
            this.word = in.readString();
        }

        public static final Parcelable.Creator<ProjectStatusBean> CREATOR = new Parcelable.Creator<ProjectStatusBean>() {
            @Override
            public ProjectStatusBean createFromParcel(Parcel source) {
                return new ProjectStatusBean(source);
            }

            @Override
            public ProjectStatusBean[] newArray(int size) {
                return new ProjectStatusBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the format: the Parcel constructor reads the same fields in the same
     * sequence. Adding, removing or reordering a field has to be done in both places, or every
     * later field is read from the wrong slot.
     */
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
        // writeParcelable records the nested object's class name ahead of its data and accepts a
        // null project_status, which readParcelable then restores as null.
        dest.writeParcelable(this.project_status, flags);
        dest.writeString(this.verify_reason);
        dest.writeString(this.create_time);
        dest.writeString(this.overplus_time);
        dest.writeInt(this.progress);
    }

    public CrowdOrderInfo() {
    }

    protected CrowdOrderInfo(Parcel in) {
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
        // The ProjectStatusBean class loader lets readParcelable resolve the class name that
        // writeParcelable recorded.
        this.project_status = in.readParcelable(ProjectStatusBean.class.getClassLoader());
        this.verify_reason = in.readString();
        this.create_time = in.readString();
        this.overplus_time = in.readString();
        this.progress = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, so the read order there
     * decides how every field is restored.
     */
    public static final Parcelable.Creator<CrowdOrderInfo> CREATOR = new Parcelable.Creator<CrowdOrderInfo>() {
        @Override
        public CrowdOrderInfo createFromParcel(Parcel source) {
            return new CrowdOrderInfo(source);
        }

        @Override
        public CrowdOrderInfo[] newArray(int size) {
            return new CrowdOrderInfo[size];
        }
    };
}
