/*
 * Shows one comment row in a dynamic's detail list and turns taps and long presses on it into
 * reply, like, keyboard or profile actions. setCommentInfo has to run on each bind before any
 * handler fires, because every handler reads the comment, the CommentViewModel and the page's
 * shared input box that it stores. Tapping or long-pressing the comment text saves the text
 * already typed into the input box as a draft. It then asks CommentViewModel for a reply to this
 * comment and writes the resulting content back into the input box. A long press also records the
 * reply id, thread id and content in the DynamicViewModel and opens a context menu with reply,
 * copy, delete or report, and cancel.
 */
package com.ralnozo.musician.module.dynamic.holder.detail;

import android.databinding.ViewDataBinding;
import android.text.method.LinkMovementMethod;
import android.view.ContextMenu;
import android.view.View;
import android.widget.EditText;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.databinding.ItemDynamicDetailCommentItemBinding;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.AppUtils;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

/**
 * 展示动态评论详情 Holder
 */
public class DynamicCommentItemHolder extends DynamicDetailBasicHolder implements View.OnCreateContextMenuListener, View.OnClickListener {
    /**
     * Item ids given to menu.add in onCreateContextMenu; they must stay distinct so a chosen menu
     * entry can be told apart.
     */
    public static final int COPY = 0;
    public static final int REPORT = 1;
    public static final int DELETE = 2;
    public static final int REPLY = 3;
    public static final int CANCEL = 4;
    private ItemDynamicDetailCommentItemBinding mBinding;
    /**
     * The three fields below are filled by setCommentInfo and overwritten on every bind, because
     * the holder is recycled for other rows.
     */
    private CommentInfo mCommentInfo;
    private CommentViewModel commentViewModel;
    /**
     * The page-level comment input, shared by all rows rather than owned by this one.
     */
    private EditText editText;

    public DynamicCommentItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());

        mBinding = (ItemDynamicDetailCommentItemBinding) binding;
        // 在RecyclerView Item上注册，设置弹出的上下文菜单             否则弹出的上下文菜单是整个页面
        mBinding.tvComment.setOnCreateContextMenuListener(this);
        // Returning false leaves the long click unconsumed, so the view goes on to show the
        // context menu registered above.
        mBinding.tvComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Looked up by the same key the base class constructor uses for its viewModel
                // field.
                DynamicViewModel viewModel = (DynamicViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_dynamic");
                viewModel.setReplayId(mCommentInfo.getReply_id());
                viewModel.setThreadId(mCommentInfo.getThread_id());

                viewModel.setReportContent(mCommentInfo.getContent());
                // The current input is saved before getReplyComment switches the reply target, and
                // the content it leaves behind is put back into the box below.
                commentViewModel.getComment().setContent(editText.getText().toString());
                commentViewModel.saveComment();
                commentViewModel.getReplyComment("dynamic", mCommentInfo.getThread_id(), mCommentInfo.getReply_id(), mCommentInfo.getUser_info().getUn());
                editText.setText(commentViewModel.getComment().content);
                return false;
            }
        });
        // LinkMovementMethod lets clickable spans inside both comment texts react to taps.
        mBinding.tvComment.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvRepliedComment.setMovementMethod(LinkMovementMethod.getInstance());
        ViewUtils.setClick(this, mBinding.ivPhoto, mBinding.llDynamicName, mBinding.tvComment, mBinding.tvRepliedComment, mBinding.tvCommentName, mBinding.tvCommentTime, mBinding.tvDeletedComment, mBinding.tvUp
        );
    }

    /**
     * Called on every bind; besides the data bindings, it stores the view model and input box that
     * the click and long-click handlers rely on.
     */
    public void setCommentInfo(CommentInfo commentInfo, CommentViewModel viewModel, EditText editText) {
        mCommentInfo = commentInfo;
        commentViewModel = viewModel;
        this.editText = editText;

        mBinding.setComment(commentInfo);
        mBinding.setVm(viewModel);

        // 新插入的评论使用高亮背景
        if (commentInfo.is_insert()) {
            mBinding.llComment.setBackgroundResource(R.color.btn_border);
        } else {
            mBinding.llComment.setBackgroundResource(R.color.transparent);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // All items share group 0 and order 0, so they appear in the order they are added.
        menu.add(0, REPLY, 0, v.getContext().getString(R.string.reply));//groupId, itemId, order, title
        menu.add(0, COPY, 0, v.getContext().getString(R.string.copy));
        // Exactly one of delete or report is added: delete when the comment's author is not
        // another user, report otherwise.
        if (!AppUtils.isOtherUser(mCommentInfo.getUser_info().getUid())) {
            menu.add(0, DELETE, 0, v.getContext().getString(R.string.delete));
        } else {
            menu.add(0, REPORT, 0, v.getContext().getString(R.string.report));
        }
        menu.add(0, CANCEL, 0, v.getContext().getString(R.string.cancel));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_photo:
                Router.openUserHomeActivity(v.getContext(),mCommentInfo.getUser_info().getUid());
                break;
            case R.id.ll_dynamic_name:
                KeyboardUtils.hideSoftInput(editText);
                break;
            case R.id.tv_comment:
            case R.id.tv_replied_comment:
            case R.id.tv_deleted_comment:
            case R.id.tv_comment_name:
            case R.id.tv_comment_time:
                // 保存多行评论
                commentViewModel.getComment().setContent(editText.getText().toString());
                commentViewModel.saveComment();
                commentViewModel.getReplyComment("dynamic", mCommentInfo.getThread_id(), mCommentInfo.getReply_id(), mCommentInfo.getUser_info().getUn());

                KeyboardUtils.showSoftInputFromInputMethod(editText);
                editText.setText(commentViewModel.getComment().content);
                // Puts the cursor at the end of restored text; for content "abc" the selection
                // goes to 3. Empty content skips it.
                if (!StringUtils.isEmpty(commentViewModel.getComment().content)) {
                    editText.setSelection(commentViewModel.getComment().content.length());
                }


                break;

            case R.id.tv_up:
                // Checks the network first, then login; without login the login page opens instead
                // of sending the like.
                if (NetWorkUtils.isConnected()) {
                    if (!AccountManager.getInstance().isLogin()) {
                        Router.openLoginActivity(v.getContext());
                    } else {
                        // Guards against a tap arriving before setCommentInfo has supplied the
                        // comment and view model.
                        if (mCommentInfo != null && commentViewModel != null) {
                            commentViewModel.changeCommentFavourite(mCommentInfo);
                        }
                    }
                } else {
                    ToastUtils.showNetFailToast();
                }
        }
    }
}
