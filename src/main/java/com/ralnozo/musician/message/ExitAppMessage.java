/*
 * Message that adds a kill-process flag to the base message fields and carries it across a Parcel
 * as one byte after the base fields.
 */
package com.ralnozo.musician.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 退出应用的message: 结束所有界面, killProcess 为 true 时再结束进程
 */
public class ExitAppMessage extends BaseMessage {

    /**
     * Defaults to false, so a message built with the no-arg constructor and no setter call leaves
     * the process running.
     */
    private boolean killProcess;

    public ExitAppMessage() {
    }

    public boolean isKillProcess() {
        return killProcess;
    }

    public void setKillProcess(boolean killProcess) {
        this.killProcess = killProcess;
    }

    protected ExitAppMessage(Parcel in) {
        super(in);
        // Any nonzero byte reads as true; this read must follow super(in) because writeToParcel
        // writes the base fields first.
        this.killProcess = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields so the order matches the Parcel constructor.
        dest.writeByte(this.killProcess ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<ExitAppMessage> CREATOR = new Parcelable.Creator<ExitAppMessage>() {
        @Override
        public ExitAppMessage createFromParcel(Parcel source) {
            return new ExitAppMessage(source);
        }

        @Override
        public ExitAppMessage[] newArray(int size) {
            return new ExitAppMessage[size];
        }
    };
}
