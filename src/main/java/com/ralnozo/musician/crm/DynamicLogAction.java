/*
 * Logs a dynamic event: the base parameters plus type set to add.
 */
package com.ralnozo.musician.crm;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class DynamicLogAction extends BasicLogAction {
    @Override
    public String getActionId() {
        return ActionId.DYNAMIC_ACTION;
    }

    @Override
    protected @NonNull Map<String, String> onDataRefresh(@NonNull HashMap<String, String> params) {
        // Same type key and value that the comment action sends; only the action id tells the two
        // events apart.
        Map<String, String> ret = super.onDataRefresh(params);
        ret.put("type", "add");
        return ret;
    }
}
