/*
 * Binds one comment row and turns taps and long-presses into actions on the CommentViewModel taken
 * from the binding. Tapping the avatar opens the author's home page, tapping the like control
 * toggles the favourite through the view model, and tapping the comment body records the comment
 * in the view model and starts a reply through its activity. A long-press on the right-hand area
 * also records the comment, then builds a context menu whose item ids are the constants declared
 * here.
 */
package com.ralnozo.musician.module.common.holder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ContextMenu;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemCommentListBinding;
import com.ralnozo.musician.module.comment.CommentViewModel;
import com.ralnozo.musician.sapi.AccountManager;

public class CommentHolder extends BindHolder<ItemCommentListBinding> implements View.OnClickListener, View.OnCreateContextMenuListener {

    /**
     * These values are the group and item ids passed to menu.add, so a selected menu item is
     * identified by comparing its ids against them.
     */
    public static final int MENU_GROUP = 0x1;
    public static final int MENU_CLIP_BOARD = 0x2;
    public static final int MENU_REPORT = 0x3;
    public static final int MENU_DELETE = 0x4;
    public static final int MENU_REPLY = 0x5;

    public CommentHolder(ItemCommentListBinding binding) {
        super(binding);
        mBinding.ivAvatar.setOnClickListener(this);
        mBinding.llRight.setOnCreateContextMenuListener(this);
        // LinkMovementMethod makes the links in both comment texts respond to taps.
        mBinding.tvComment.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvRepliedComment.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvUp.setOnClickListener(this);
        mBinding.llComment.setOnClickListener(this);
        mBinding.tvComment.setOnClickListener(this);
        mBinding.llRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        CommentInfo comment = mBinding.getComment();
        CommentViewModel vm = mBinding.getVm();
        switch (view.getId()) {
            case R.id.iv_avatar:
                if (comment != null) {
                    User user_info = comment.getUser_info();
                    if (null != user_info) {
                        Router.openUserHomeActivity(view.getContext(), user_info.getUid());
                    }
                }
                break;
            case R.id.tv_up:
                if (comment != null && vm != null)
                    vm.changeCommentFavourite(comment);
                break;
            case R.id.tv_comment:
            case R.id.ll_right:
            case R.id.ll_comment:
                // The comment is stored first, so it is already set on the view model when
                // replayComment runs. With no comment or no view model bound, the tap does
                // nothing.
                if(comment != null && vm != null) {
                    vm.setContextMenuConmment(comment);
                    vm.getActivity().replayComment();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        CommentViewModel vm = mBinding.getVm();
        // Records the pressed comment so a later menu selection can be applied to it; this happens
        // even when the bound comment is null.
        if(vm != null)
            vm.setContextMenuConmment(mBinding.getComment());

        //添加菜单项
        menu.add(MENU_GROUP, MENU_REPLY, 0, R.string.reply);
        menu.add(MENU_GROUP, MENU_CLIP_BOARD, 0, R.string.copy);
        // Delete is offered only when the user is logged in, has a non-empty uid, and that uid
        // equals the comment author's uid. For example, uid "42" on a comment by "42" gets Delete,
        // while a logged-out user, or a comment by any other author, gets Report instead. Reply
        // and Copy are always added before these.
        boolean isSelfComment = false;
        AccountManager accountManager = AccountManager.getInstance();
        String uid = accountManager.getUid();
        CommentInfo comment = mBinding.getComment();
        if(comment != null && accountManager.isLogin()) {
            User user_info = comment.getUser_info();
            if(user_info != null && !TextUtils.isEmpty(uid) && uid.equals(user_info.getUid()))
                isSelfComment = true;
        }

        if(isSelfComment)
            menu.add(MENU_GROUP, MENU_DELETE, 0, R.string.delete);
        else
            menu.add(MENU_GROUP, MENU_REPORT, 0, R.string.report);
    }
}
