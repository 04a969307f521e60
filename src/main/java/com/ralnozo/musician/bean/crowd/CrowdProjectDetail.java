/*
 * Groups one crowdfunding project with its detail, owner user and list of pledge tiers for a
 * detail screen, and carries them across a Parcel. Unlike CrowdProject, cf_id here is an int.
 * writeToParcel and the Parcel constructor must keep the same field order: cf_id, project, detail,
 * user, then pledges.
 */
package com.ralnozo.musician.bean.crowd;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class CrowdProjectDetail extends BaseModel {

    private int cf_id;

    private CrowdProject project;

    private CrowdDetail detail;

    private User user;

    private List<CrowdPledges> pledges;

    public int getCf_id() {
        return cf_id;
    }

    public void setCf_id(int cf_id) {
        this.cf_id = cf_id;
    }

    public CrowdProject getProject() {
        return project;
    }

    public void setProject(CrowdProject project) {
        this.project = project;
    }

    public CrowdDetail getDetail() {
        return detail;
    }

    public void setDetail(CrowdDetail detail) {
        this.detail = detail;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<CrowdPledges> getPledges() {
        return pledges;
    }

    public void setPledges(List<CrowdPledges> pledges) {
        this.pledges = pledges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cf_id);
        dest.writeParcelable(this.project, flags);
        dest.writeParcelable(this.detail, flags);
        dest.writeParcelable(this.user, flags);
        // Pledges are written as a generic list, so each element is written as its own value.
        dest.writeList(this.pledges);
    }

    public CrowdProjectDetail() {
    }

    protected CrowdProjectDetail(Parcel in) {
        this.cf_id = in.readInt();
        this.project = in.readParcelable(CrowdProject.class.getClassLoader());
        this.detail = in.readParcelable(CrowdDetail.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        // The list is created before readList fills it, so pledges is a list object once
        // unparceling finishes.
        this.pledges = new ArrayList<CrowdPledges>();
        // The CrowdPledges class loader lets readList rebuild each element as a CrowdPledges.
        in.readList(this.pledges, CrowdPledges.class.getClassLoader());
    }

    public static final Parcelable.Creator<CrowdProjectDetail> CREATOR = new Parcelable.Creator<CrowdProjectDetail>() {
        @Override
        public CrowdProjectDetail createFromParcel(Parcel source) {return new CrowdProjectDetail(source);}

        @Override
        public CrowdProjectDetail[] newArray(int size) {return new CrowdProjectDetail[size];}
    };
}
