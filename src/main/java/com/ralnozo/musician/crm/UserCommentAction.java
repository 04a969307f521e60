/*
 * Describes one user comment event for logging: the constructor stores four string values,
 * getActionId returns the shared comment action id, and onDataRefresh copies those values into the
 * data map built by the superclass.
 */
package com.ralnozo.musician.crm;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class UserCommentAction extends BasicLogAction {

    private String action;
    private String type;
    private String subject_id;
    private String subject_type;

    /**
     * @param action 评论操作 {num:1}点赞 {num:2}评论
     * @param type 评论操作类型  点赞{num:1}单曲 {num:2}歌单, 评论{num:1}单曲 {num:2}歌单 {num:3}视频
     * @param subject_id   具体操作的数据id
     * @param subject_type 具体操作数据类型 点赞{num:1}单曲 {num:2}歌单,评论{num:1}单曲 {num:2}歌单 {num:3}视频
     *
     */
    public UserCommentAction(String action, String type, String subject_id, String subject_type) {
        this.action = action;
        this.type = type;
        this.subject_id = subject_id;
        this.subject_type = subject_type;
    }

    @Override
    public String getActionId() {
        return ActionId.COMMENT_ACTION;
    }

    @NonNull
    @Override
    protected Map<String, String> onDataRefresh(@NonNull HashMap<String, String> hashMap) {
        // Building on the superclass map keeps its entries, and the puts below run afterward, so
        // they overwrite any keys with the same names.
        Map<String, String> map = super.onDataRefresh(hashMap);
        map.put("action", action);
        map.put("type", type);
        map.put("subject_id", subject_id);
        map.put("subject_type", subject_type);
        return map;
    }
}
