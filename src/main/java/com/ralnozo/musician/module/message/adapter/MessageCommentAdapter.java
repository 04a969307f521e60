/*
 * Shows the fragment's comment list, one data-bound CommentHolder per comment. The list is read
 * from the fragment on every count and bind call. The EditText given at construction is handed to
 * every holder together with its comment, and unread comments get a one-pixel bottom margin.
 */
package com.ralnozo.musician.module.message.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.comment.Comment;
import com.ralnozo.musician.module.message.holder.CommentHolder;
import com.ralnozo.musician.module.message.ui.fragment.CommentFragment;

public class MessageCommentAdapter extends RecyclerView.Adapter {
    private CommentFragment mCommentFragment;
    /**
     * Shared by all rows and passed to each CommentHolder on bind.
     */
    private EditText editText;

    public MessageCommentAdapter(CommentFragment commentFragment, EditText editText) {
        mCommentFragment = commentFragment;
        this.editText = editText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_message_comment_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Comment mComment = mCommentFragment.getComments().get(position);
        ((CommentHolder)holder).setComment(mComment, editText);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Both branches assign the margin, so a recycled row that last showed an unread comment is
        // reset to 0 when it is rebound to a read one. requestLayout makes the changed params take
        // effect.
        layoutParams.bottomMargin = mComment.isUnread() ? 1 : 0;
        holder.itemView.requestLayout();
    }

    @Override
    public int getItemCount() {
        return mCommentFragment.getComments().size();
    }
}
