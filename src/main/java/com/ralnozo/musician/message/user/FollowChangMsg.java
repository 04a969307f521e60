/*
 * Reports a change of follow state for a Song, holding the song object and an int state. As a
 * UserMsg it parcels the parent's data first, then the song as a nested Parcelable, then the
 * state. The Parcel constructor reads them back in that same order.
 */
package com.ralnozo.musician.message.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.infos.Song;

public class FollowChangMsg extends UserMsg{
    private Song song;
    private int followState;

    public FollowChangMsg(Song song,int state) {
        this.song=song;
        followState=state;
    }

    public Song getSong() {
        return song;
    }

    public void setSong(Song song) {
        this.song = song;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    /**
     * A creator is used for generating new instances of this class
     * from parcels.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<FollowChangMsg> CREATOR = new Parcelable.Creator<FollowChangMsg>() {
        public FollowChangMsg createFromParcel(Parcel in) {
            return new FollowChangMsg(in);
        }

        public FollowChangMsg[] newArray(int size) {
            return new FollowChangMsg[size];
        }
    };

    protected FollowChangMsg(Parcel in) {
        super(in);
        // Song's class loader is passed so readParcelable can find Song's CREATOR when it rebuilds
        // the nested object.
        this.song = in.readParcelable(Song.class.getClassLoader());
        this.followState = in.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Passes flags on to the song; a null song is written in a form that readParcelable turns
        // back into null.
        dest.writeParcelable(this.song, flags);
        dest.writeInt(this.followState);
    }
}
