/*
 * Storage for pending log actions: add one, read all, delete by cache id.
 */
package com.ralnozo.crm.analytics.cache;

import com.ralnozo.crm.analytics.action.LogAction;

import java.util.List;

public interface LogCache {

    void add(LogAction logAction);

    List<LogAction> getActionList();

    void remove(int cacheId);
}
