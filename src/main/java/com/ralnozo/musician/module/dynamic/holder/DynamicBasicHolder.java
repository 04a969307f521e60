/*
 * Base for feed entry holders: it keeps the bound DynamicInfo, its id and author, and provides the
 * actions subclasses share. setInfo must run before startDynamicDetail or dynamicThumb, and
 * setViewModel must supply the DynamicViewModel before a like is attempted. Like requests are
 * gated by the static isThumbing flag on DynamicViewModel, which this class sets but never clears.
 * caculateMessage caps comment text height at eight lines and toggles the more view.
 */
package com.ralnozo.musician.module.dynamic.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicDetailActivity;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ToastUtils;

public abstract class DynamicBasicHolder extends RecyclerView.ViewHolder {
    protected DynamicInfo mDynamicinfo;
    protected String dynamicId;
    protected DynamicViewModel viewModel;
    protected User user;
    /**
     * Type strings sent with every like add or delete request.
     */
    private final String THUMB = "thumb";
    private final String DYNAMIC = "dynamic";

    public DynamicBasicHolder(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses call this first so the id and author are set before their own binding and before
     * any click.
     */
    public void setInfo(DynamicInfo info) {
        this.mDynamicinfo = info;
        this.dynamicId = info.getDid();
        this.user = info.getUser_info();
    }

    public void startDynamicDetail(Context context) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        // The detail screen receives the id on its own and also inside the whole info object.
        intent.putExtra("fragment_tag", "DynamicDetail");
        intent.putExtra("fragment_title", context.getString(R.string.dynamic_detail));
        intent.putExtra("fragment_did", mDynamicinfo.getDid());
        intent.putExtra("dynamic_info", mDynamicinfo);
        context.startActivity(intent);
    }

    /**
     * Offline shows a toast; logged out opens login; otherwise the view's selected state chooses
     * between adding and deleting the like.
     */
    public void dynamicThumb(View view) {
        if (NetWorkUtils.isConnected()) {
            if (!AccountManager.getInstance().isLogin()) {
                Router.openLoginActivity(view.getContext());
            } else if (!DynamicViewModel.isThumbing) {
                DynamicViewModel.isThumbing = true;
                if (!view.isSelected()) {
                    viewModel.addDynamicThumb(THUMB, DYNAMIC, dynamicId);
                } else {
                    viewModel.deleteDynamicThumb(THUMB, DYNAMIC, dynamicId);
                }
            }
        } else {
            ToastUtils.showNetFailToast();
        }

    }

    public DynamicViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(DynamicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Hook called after the view model is bound; subclasses set their follow state here.
     */
    public void onBindViewModelComplete() {

    }

    public void caculateMessage(final TextView tv, TextView tvDynamicmore) {
        // With a 40 px line height, 12 lines give 40*8+5 = 325 px and show the more view, while 3
        // lines give 40*3+5 = 125 px and hide it. Before the text is laid out the line count is 0,
        // leaving only the 5 px, which is why callers measure after layout.
        if (tv.getLineCount() > 8) {
            tvDynamicmore.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams pars = tv.getLayoutParams();
            pars.height = tv.getLineHeight() * 8 + 5;//设置评论高度
            tv.setLayoutParams(pars);
        } else {
            tvDynamicmore.setVisibility(View.GONE);
            ViewGroup.LayoutParams pars = tv.getLayoutParams();
            pars.height = tv.getLineHeight() * tv.getLineCount() + 5;//设置评论高度
            tv.setLayoutParams(pars);

        }
    }


    /**
     * Returns false when the info or its user is missing.
     */
    public boolean checkUserFollowing(DynamicInfo dynamicInfo) {
        boolean following = false;
        if (dynamicInfo != null) {
            User user_info = dynamicInfo.getUser_info();
            if (user_info != null) {
                following = user_info.isFollowing();
            }
        }
        return following;
    }
}
