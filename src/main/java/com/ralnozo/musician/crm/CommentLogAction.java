/*
 * Logs a comment being added, tagging the base parameters with the commented subject's id and
 * type.
 */
package com.ralnozo.musician.crm;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class CommentLogAction extends BasicLogAction {
    private String subject_id;
    private String subject_type;

    public CommentLogAction(String subject_id, String subject_type) {
        this.subject_id = subject_id;
        this.subject_type = subject_type;
    }

    @Override
    public String getActionId() {
        return ActionId.COMMENT_ACTION;
    }

    @Override
    protected @NonNull Map<String, String> onDataRefresh(@NonNull HashMap<String, String> params) {
        // Base fields are filled first, so the keys set below overwrite any base value that has
        // the same name.
        Map<String, String> ret = super.onDataRefresh(params);
        ret.put("type", "add");
        ret.put("subject_id", subject_id);
        ret.put("subject_type", subject_type);
        return ret;
    }
}
