/*
 * Each call sends page and size to UserAccess.getFollowList as strings. The users in the response
 * replace the list on page 0 and are appended on any other page. The posted message carries the
 * user id and a last-data flag. The gathered users are the only state written to a Parcel and read
 * back through CREATOR.
 */
package com.ralnozo.musician.module.user.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.user.UserList;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.user.FollowListChangeMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Pages through the users a given user follows and gathers every page into one list. It posts
 * FollowListChangeMsg on the default EventBus, STATE_ALL_CHANGE after a load and STATE_ERROR after
 * a failure.
 */
public class UserFollowViewModel extends BaseViewModel {
    private ArrayList<User> users = new ArrayList<>();
    private final String TAG = UserFollowViewModel.class.getSimpleName();

    public UserFollowViewModel() {
    }
    public void requestFollowList(final String userId, final int page, final int size) {
        // page and size go out as decimal strings, so page 2 and size 20 become "2" and "20".
        UserAccess.getFollowList(userId, String.valueOf(page), String.valueOf(size))
                .subscribe(new ApiSubscribe<UserList>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e);
                        // The error message has no user id and leaves the gathered users
                        // untouched.
                        EventBus.getDefault().post(new FollowListChangeMsg().setChangeType(Message.STATE_ERROR));
                    }

                    @Override
                    public void onNext(UserList user) {
                        LogUtils.i("onNext", user);
                        FollowListChangeMsg event = new FollowListChangeMsg();
                        event.setUserId(userId);
                        event.setChangeType(Message.STATE_ALL_CHANGE);
                        // Page 0 clears before appending, so a refresh replaces the list while
                        // later pages add to it.
                        if (page == 0) {
                            users.clear();
                        }
                        List<User> list = user.getList();
                        // A page shorter than size ends the list: size 20 with 5 users sets
                        // last-data, and a null or empty list sets it too while adding nothing.
                        if (list == null || list.isEmpty() || list.size() < size) {
                            event.setLastData(true);
                        }
                        if (list != null) {
                            users.addAll(list);
                        }
                        EventBus.getDefault().post(event);
                        LogUtils.i("onNext", user);
                    }
                });
    }

    protected UserFollowViewModel(Parcel in) {
        this.users = in.createTypedArrayList(User.CREATOR);
    }

    public User getFollowUser(int position) {
        // Only a null list is guarded; a position outside 0 to followUsersSize() minus one throws
        // from ArrayList.get.
        return users == null ? null : users.get(position);
    }

    public int followUsersSize() {
        return users == null ? 0 : users.size();
    }

    public static final Parcelable.Creator<UserFollowViewModel> CREATOR = new Parcelable.Creator<UserFollowViewModel>() {
        @Override
        public UserFollowViewModel createFromParcel(Parcel source) {
            return new UserFollowViewModel(source);
        }

        @Override
        public UserFollowViewModel[] newArray(int size) {
            return new UserFollowViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes just the user list, which the Parcel constructor reads back with User.CREATOR.
        dest.writeTypedList(this.users);
    }
}
