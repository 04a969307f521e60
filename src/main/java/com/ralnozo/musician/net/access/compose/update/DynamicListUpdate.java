/*
 * Same per-user pass as for dynamic details, but applied to the list inside a DynamicList wrapper.
 * Each non-null user_info is tagged with the DYNAMIC_USER update info and replaced by update's
 * result. A null wrapper or a null or empty inner list returns early.
 */
package com.ralnozo.musician.net.access.compose.update;

import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.dynamic.DynamicList;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.net.access.filter.Filters;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

import java.util.List;

public class DynamicListUpdate extends UpdateCompose<DynamicList>{

    /**
     * Built once per transformer and shared by every user this instance tags.
     */
    private CacheUpdateInfo mDymamicInfoUserInfo = new CacheUpdateInfo(0, Filters.DYNAMIC_USER);

    @Override
    protected void dispatchCacheable(DynamicList dynamicList) {
        if (dynamicList == null){
            return;
        }
        List<DynamicInfo> list = dynamicList.getList();
        if (list == null || list.isEmpty()){
            return;
        }
        for (DynamicInfo info : list){
            User user = info.getUser_info();
            if (user == null){
                continue;
            }
            user.setUpdateInfo(mDymamicInfoUserInfo);
            // update's result is written back, so the entry may end up holding a different User
            // object than it was parsed with.
            info.setUser_info(update(user));
        }
    }
}
