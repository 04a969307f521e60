/*
 * Tags a user with the single CacheUpdateInfo it was built with, which may be null.
 * dispatchUpdateInfo has no null check of its own, so direct callers must pass a user that is not
 * null.
 */
package com.ralnozo.musician.net.access.compose.update.helper;

import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

public class UserUpdateHelper extends UpdateHelper<User> {
    private CacheUpdateInfo userInfo;

    public UserUpdateHelper(CacheUpdateInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    protected void dispatchUpdateInfo(User data) {
        data.setUpdateInfo(userInfo);
    }
}
