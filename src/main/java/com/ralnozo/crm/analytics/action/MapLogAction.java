/*
 * Log action built from a map supplied by the caller; its action id is that map's value under
 * LogConst.CRM_KEY.
 */
package com.ralnozo.crm.analytics.action;

import com.ralnozo.crm.analytics.config.LogConst;

import java.util.Map;

public class MapLogAction extends BaseLogAction {

    private Map<String, String> mLogMap;

    public MapLogAction(Map<String, String> logMap) {
        this.mLogMap = logMap;
    }

    @Override
    public String getActionId() {
        // With no map the id is an empty string; a map without the key gives null.
        String action = "";
        if (mLogMap != null) {
            action = mLogMap.get(LogConst.CRM_KEY);
        }
        return action;
    }

    @Override
    public synchronized void refreshData() {
        mMap.clear();

        if (mLogMap != null) {
            mMap.putAll(mLogMap);
        }

        // Written last so CRM_KEY always ends up holding the current action id, even when the map
        // is null.
        mMap.put(LogConst.CRM_KEY, getActionId());
    }
}
