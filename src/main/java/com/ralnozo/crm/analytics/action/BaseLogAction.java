/*
 * Holds one log event's parameters as a string map that is rebuilt, filtered and round-tripped
 * through JSON. Every method here that touches mMap is synchronized on the instance. The cache id
 * is only stored and returned.
 */
package com.ralnozo.crm.analytics.action;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralnozo.crm.analytics.LogUtils;
import com.ralnozo.crm.analytics.config.LogConst;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 日志动作基类
 * <p>
 * refreshData() 时由 onDataRefresh() 生成要发送的参数,存入 mMap;
 * 缓存时 mMap 以 JSON 保存(toData),读出时还原(parseData)。
 */
public class BaseLogAction implements LogAction {

    protected Map<String, String> mMap = new HashMap<>();

    private String mActionId;

    private int mCacheId;

    public BaseLogAction() {
    }

    public BaseLogAction(String actionId) {
        mActionId = actionId;
    }

    @Override
    public String getActionId() {
        return mActionId;
    }

    @Override
    public void setCacheId(int cacheId) {
        mCacheId = cacheId;
    }

    @Override
    public int getCacheId() {
        return mCacheId;
    }

    @Override
    public synchronized void refreshData() {
        // Builds the new map before clearing, so the old parameters stay in place until
        // onDataRefresh returns. If it throws, mMap is unchanged.
        Map<String, String> data = onDataRefresh(new HashMap<String, String>());
        mMap.clear();
        mMap.putAll(data);
    }

    /**
     * 生成日志参数,子类在 super 的结果上添加自己的参数
     *
     * @param params 空的参数表
     * @return 参数表
     */
    protected @NonNull Map<String, String> onDataRefresh(@NonNull HashMap<String, String> params) {
        params.put(LogConst.CRM_KEY, getActionId());
        return params;
    }

    /**
     * 键和值都不为空的参数
     */
    @NonNull
    @Override
    public synchronized Map<String, String> getValidItems() {
        Map<String, String> items = new HashMap<>();
        for (Map.Entry<String, String> entry : mMap.entrySet()) {
            // Drops entries whose key or value is null or empty, so a null action id never reaches
            // the JSON.
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                items.put(entry.getKey(), entry.getValue());
            }
        }
        return items;
    }

    @Override
    public synchronized String toData() {
        return new JSONObject(getValidItems()).toString();
    }

    @Override
    public synchronized void parseData(String data) {
        // Cleared first, so empty or unparseable data leaves an empty map rather than the previous
        // parameters.
        mMap.clear();
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value is read back as a string; for example, a JSON number 12 becomes
                // "12".
                mMap.put(key, json.optString(key));
            }
        } catch (Exception e) {
            LogUtils.e("BaseLogAction", "parseData " + data, e);
        }
    }

}
