/*
 * Pages through the fans of one user and gathers the pages into a single list that callers read by
 * position. Each request ends with a FansListChangeMsg on the default EventBus, and a successful
 * one also carries the user id and a last-data flag. Only the gathered users survive parceling:
 * writeToParcel writes them, and the Parcel constructor, reached through CREATOR, reads them back.
 */
package com.ralnozo.musician.module.user.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.user.UserList;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.user.FansListChangeMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserFansViewModel extends BaseViewModel {
    private ArrayList<User> users = new ArrayList<>();
    private final String TAG = UserFansViewModel.class.getSimpleName();

    public UserFansViewModel() {
    }
    public void requestFansList(String userId, final int page, final int size) {
        UserAccess.getFansList(userId, page, size)
                .subscribe(new ApiSubscribe<UserList>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e);
                        // A failure posts change type STATE_ERROR with no user id or last-data flag
                        // and leaves the gathered list as it was.
                        EventBus.getDefault().post(new FansListChangeMsg().setChangeType(Message.STATE_ERROR));
                    }

                    @Override
                    public void onNext(UserList user) {
                        // Page 0 starts the list over, so a refresh replaces the old fans; any
                        // other page is appended after those already held.
                        if (page == 0) {
                            users.clear();
                        }
                        FansListChangeMsg event = new FansListChangeMsg();
                        List<User> list = user.getList();
                        // A page shorter than size marks the end: with size 20, a page of 13 sets
                        // the flag, while a full page of 20 leaves it unset and the next, empty
                        // page sets it.
                        if (list == null || list.isEmpty() || list.size() < size) {
                            event.setLastData(true);
                        }
                        event.setUserId(userId);
                        event.setChangeType(Message.STATE_ALL_CHANGE);
                        // A null list still posts the message with last-data set, but adds
                        // nothing.
                        if (list != null) {
                            users.addAll(list);
                        }
                        EventBus.getDefault().post(event);
                        LogUtils.i("onNext", user);
                    }
                });

    }

    protected UserFansViewModel(Parcel in) {
        this.users = in.createTypedArrayList(User.CREATOR);
    }

    public User getFansUser(int position) {
        // Only a null list is guarded; a position outside 0 to fansUsersSize() minus one throws
        // from ArrayList.get.
        return users == null ? null : users.get(position);
    }

    public int fansUsersSize() {
        return users == null ? 0 : users.size();
    }

    public static final Parcelable.Creator<UserFansViewModel> CREATOR = new Parcelable.Creator<UserFansViewModel>() {
        @Override
        public UserFansViewModel createFromParcel(Parcel source) {
            return new UserFansViewModel(source);
        }

        @Override
        public UserFansViewModel[] newArray(int size) {
            return new UserFansViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.users);
    }
}
