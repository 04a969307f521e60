/*
 * One page of comment messages, with a flag that tells whether another page can be requested; a
 * plain holder.
 */
package com.ralnozo.musician.bean.user;

import com.ralnozo.musician.bean.comment.Comment;

import java.util.List;

/**
 * 评论消息列表
 * hasMore: 是否还有更多
 */
public class MessageCommentInfo {

    private boolean hasMore;
    private List<Comment> list;

    public MessageCommentInfo() {
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<Comment> getList() {
        return list;
    }
}
