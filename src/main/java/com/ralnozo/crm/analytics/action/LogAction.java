/*
 * Contract for a log event: a cache row id, an action id, and key-value items turned into and back
 * from a string.
 */
package com.ralnozo.crm.analytics.action;

import android.support.annotation.NonNull;

import java.util.Map;

public interface LogAction {

    void setCacheId(int cacheId);

    int getCacheId();

    String getActionId();

    void refreshData();

    @NonNull
    Map<String, String> getValidItems();

    String toData();

    void parseData(String data);
}
