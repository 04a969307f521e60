/*
 * Walks a list of dynamic-details entries. Each non-null user_info is tagged with the DYNAMIC_USER
 * update info and swapped for the result of update. Entries without a user stay untouched, and a
 * null or empty list is a no-op.
 */
package com.ralnozo.musician.net.access.compose.update;

import com.ralnozo.musician.bean.dynamic.DynamicDetails;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.net.access.filter.Filters;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

import java.util.List;

public class DynamicDetailsUpdate extends UpdateCompose<List<DynamicDetails>> {

    private CacheUpdateInfo mDynamicInfoUserInfo = new CacheUpdateInfo(0, Filters.DYNAMIC_USER);
    @Override
    protected void dispatchCacheable(List<DynamicDetails> dynamicDetails) {
        if (dynamicDetails == null || dynamicDetails.isEmpty()){
            return;
        }
        for (DynamicDetails details : dynamicDetails){
            User user = details.getUser_info();
            if (user == null){
                continue;
            }
            user.setUpdateInfo(mDynamicInfoUserInfo);
            // The comment's user is replaced with update's return value rather than kept as the
            // original reference.
            details.setUser_info(update(user));
        }
    }
}
