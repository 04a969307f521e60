/*
 * Holds at most one related crowdfunding project and one related show, and decides which of them a
 * view shows, along with its title and icon. The crowdfunding project wins whenever crowd is
 * non-null, so cleanObj should run before the display methods to drop objects whose id is empty.
 */
package com.ralnozo.musician.bean.user;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.ResUtils;

public class ProjectShow extends BaseModel {

    private CrowdProject crowd;
    private ShowStartInfo show_start;

    public CrowdProject getCrowd() {
        return crowd;
    }

    public void setCrowd(CrowdProject crowd) {
        this.crowd = crowd;
    }

    public ShowStartInfo getShow_start() {
        return show_start;
    }

    public void setShow_start(ShowStartInfo show_start) {
        this.show_start = show_start;
    }

    public boolean isShowCrowd() {
        return crowd != null && !TextUtils.isEmpty(crowd.getCf_id());
    }

    /**
     * Requires crowd to be null, not merely id-less. With a crowd whose cf_id is empty and a
     * show_start whose id is "12", both checks return false and getTitle returns "". Once cleanObj
     * sets crowd to null, this returns true.
     */
    public boolean isShowShowStart() {
        return crowd == null && show_start != null && !TextUtils.isEmpty(show_start.getShow_id());
    }

    /**
     * Drops a crowd without cf_id and a show_start without show_id, so the two isShow checks then
     * depend only on which objects remain.
     */
    public void cleanObj() {
        if (crowd != null && TextUtils.isEmpty(crowd.getCf_id())) {
            crowd = null;
        }

        if (show_start != null && TextUtils.isEmpty(show_start.getShow_id())) {
            show_start = null;
        }
    }

    /**
     * Returns the related-crowdfunding title, else the related-show title, else an empty string
     * when neither may be shown.
     */
    public String getTitle() {
        String title = "";
        if (isShowCrowd()) {
            title = "相关众筹";
        } else if (isShowShowStart()) {
            title = "相关演出";
        }
        return title;
    }

    /**
     * Starts from the money icon and switches to the ticket icon only when the show is shown, so
     * the money icon is still returned when neither is shown.
     */
    public Drawable getTitleDrawable() {
        Drawable drawable = ResUtils.getDrawable(R.drawable.money_icon);
        if (isShowShowStart()) {
            drawable = ResUtils.getDrawable(R.drawable.show_icon_ticket_small);
        }
        return drawable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.crowd, flags);
        dest.writeParcelable(this.show_start, flags);
    }

    public ProjectShow() {
    }

    protected ProjectShow(Parcel in) {
        this.crowd = in.readParcelable(CrowdProject.class.getClassLoader());
        this.show_start = in.readParcelable(ShowStartInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectShow> CREATOR = new Parcelable.Creator<ProjectShow>() {
        @Override
        public ProjectShow createFromParcel(Parcel source) {
            return new ProjectShow(source);
        }

        @Override
        public ProjectShow[] newArray(int size) {
            return new ProjectShow[size];
        }
    };
}
