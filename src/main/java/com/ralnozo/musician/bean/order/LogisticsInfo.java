/*
 * Holds courier tracking for an order: carrier code and name, waybill number, and a list of Data
 * records, each a time and a text line. Both levels are Parcelable. Because Parcel reads values by
 * position, each writeToParcel and its Parcel constructor must keep the same field order. The
 * nested list is flattened through Data.CREATOR.
 */
package com.ralnozo.musician.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.List;

/**
 * 物流信息(快递100)
 * com: 快递公司代码, comName: 快递公司名, nu: 快递单号, data: 跟踪记录, 最新的在前
 */
public class LogisticsInfo extends BaseModel {

    private String com;
    private String comName;
    private String nu;
    /**
     * Per the class note, records are newest first. The field stays null when nothing sets it, and
     * it is still null after a Parcel round trip.
     */
    private List<Data> data;

    public LogisticsInfo() {
    }

    public String getCom() {
        return com;
    }

    public String getComName() {
        return comName;
    }

    public String getNu() {
        return nu;
    }

    public List<Data> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.com);
        dest.writeString(this.comName);
        dest.writeString(this.nu);
        // Writes the list length and then each Data through its own writeToParcel; a null list is
        // written as a length of -1.
        dest.writeTypedList(this.data);
    }

    protected LogisticsInfo(Parcel in) {
        this.com = in.readString();
        this.comName = in.readString();
        this.nu = in.readString();
        // Rebuilds the list with Data.CREATOR and turns the -1 length back into null; it is read
        // last to mirror writeToParcel.
        this.data = in.createTypedArrayList(Data.CREATOR);
    }

    public static final Parcelable.Creator<LogisticsInfo> CREATOR = new Parcelable.Creator<LogisticsInfo>() {
        @Override
        public LogisticsInfo createFromParcel(Parcel source) {
            return new LogisticsInfo(source);
        }

        @Override
        public LogisticsInfo[] newArray(int size) {
            return new LogisticsInfo[size];
        }
    };

    /**
     * 一条物流跟踪记录
     */
    public static class Data extends BaseModel {

        private String time;
        private String context;

        public Data() {
        }

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes time and then context; Data(Parcel) reads them back in this same order.
            dest.writeString(this.time);
            dest.writeString(this.context);
        }

        protected Data(Parcel in) {
            this.time = in.readString();
            this.context = in.readString();
        }

        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
