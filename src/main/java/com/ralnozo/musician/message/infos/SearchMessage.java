/*
 * Names a search type, stored in the inherited bundle under the key "type", and can be passed
 * through a Parcel. The one-argument constructor is shorthand for creating the message and then
 * calling setSearchType. Parceling is left entirely to BaseMessage, so the type is carried only
 * inside that bundle.
 */
package com.ralnozo.musician.message.infos;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.message.BaseMessage;

public class SearchMessage extends BaseMessage {

    public SearchMessage(String searchType) {
        setSearchType(searchType);
    }

    public String getSearchType() {
        // Uses the same literal key as setSearchType; the two must stay in step.
        return getBundle().getString("type");
    }

    /**
     * Returns this after storing, so calls can be chained.
     */
    public SearchMessage setSearchType(String searchType) {
        getBundle().putString("type", searchType);
        return this;
    }

    public SearchMessage() {
    };

    public static final Parcelable.Creator<SearchMessage> CREATOR = new Parcelable.Creator<SearchMessage>() {
        @Override
        public SearchMessage createFromParcel(Parcel source) {
            return new SearchMessage(source);
        }

        @Override
        public SearchMessage[] newArray(int size) {
            return new SearchMessage[size];
        }
    };

    protected SearchMessage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
