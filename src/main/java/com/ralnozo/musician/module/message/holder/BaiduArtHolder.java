/*
 * Binds one message and its user to a data-bound row, and opens that user's home screen when the
 * photo is tapped. setInfo must run before any tap, because onClick reads the user that setInfo
 * stores.
 */
package com.ralnozo.musician.module.message.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.user.MsgInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemMessageBaiduartHolderBinding;
import com.ralnozo.musician.util.ViewUtils;

public class BaiduArtHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemMessageBaiduartHolderBinding mBinding;
    /**
     * Kept from the last setInfo call so that onClick can get the uid.
     */
    private User user;

    public BaiduArtHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        mBinding = (ItemMessageBaiduartHolderBinding) viewDataBinding;
        ViewUtils.setClick(this, mBinding.ivPhoto);
    }
    public void setInfo(MsgInfo infos, User users) {
        user = users;
        mBinding.setMsginfo(infos);
        mBinding.setUser(users);
    }

    @Override
    public void onClick(View v) {
        // Only the iv_photo id leads to an action; taps on any other view fall through to default
        // and do nothing.
        switch(v.getId()){
            case R.id.iv_photo:
                Router.openUserHomeActivity(v.getContext(), user.getUid());
                break;
            default:
                break;
        }
    }
}
