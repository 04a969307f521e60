/*
 * Walks the comments in a comment-details response. Each non-null commenter is tagged with one
 * shared update info and replaced with the result of update. Comments without a user are left as
 * they are.
 */
package com.ralnozo.musician.net.access.compose.update;

import com.ralnozo.musician.bean.dynamic.CommentDetails;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

import java.util.List;

public class CommentDetailsUpdate extends UpdateCompose<CommentDetails> {

    /**
     * One instance is created per transformer and set on every commenter it processes, across all
     * emissions.
     */
    private final CacheUpdateInfo mUpdateInfo = new CacheUpdateInfo(0,
            "un", "avatar_url", "artist_status");

    @Override
    protected void dispatchCacheable(CommentDetails commentDetails) {
        if (commentDetails == null){
            return;
        }
        List<CommentInfo> list = commentDetails.getList();
        if (list == null || list.isEmpty()){
            return;
        }
        for (CommentInfo comment : list){
            User user = comment.getUser_info();
            if (user == null){
                continue;
            }
            user.setUpdateInfo(mUpdateInfo);
            // The object returned by update replaces the original user in the comment.
            comment.setUser_info(update(user));
        }
    }
}
