/*
 * Base class for the app's analytics log actions. On every data refresh it merges the library's
 * parameters with the common ones from CrmUtils, then adds fields taken from the logged-in user,
 * which is stored as JSON in preferences.
 */
package com.ralnozo.musician.crm;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralnozo.crm.analytics.action.BaseLogAction;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.util.CrmUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class BasicLogAction extends BaseLogAction {

    @Override
    protected @NonNull Map<String, String> onDataRefresh(@NonNull HashMap<String, String> params) {
        Map<String, String> ret = CrmUtils.getCommonParams(super.onDataRefresh(params));
        try {
            // With no stored user this is null and the first getter throws; the catch keeps what
            // was already added, so the common parameters are still sent without any user fields.
            User user = getUserFromNatvie();
            ret.put("usertype", String.valueOf(user.getArtist_status()));
            ret.put("level", user.getVerify_status());
            ret.put("un", user.getUn());
            ret.put("artistid", user.getArtist_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Decodes the stored user JSON with Gson; a null or empty string yields null.
     */
    public User getUserFromNatvie() {
        String u = UserPreferencesUtils.getInstance().getUser();
        return TextUtils.isEmpty(u) ? null : new Gson().fromJson(u, User.class);
    }


}
