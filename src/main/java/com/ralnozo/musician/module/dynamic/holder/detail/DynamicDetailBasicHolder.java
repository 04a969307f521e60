/*
 * Common base for the dynamic detail holders. Each subclass hands its root view here, and the base
 * fetches the DynamicViewModel from ViewModelManager by a fixed key so subclasses can use it
 * through viewModel. followUser passes follow or unfollow to RelationUtils.
 */
package com.ralnozo.musician.module.dynamic.holder.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public abstract class DynamicDetailBasicHolder extends RecyclerView.ViewHolder {

    protected DynamicViewModel viewModel;

    public DynamicDetailBasicHolder(View itemView) {
        super(itemView);
        viewModel = (DynamicViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_dynamic");
    }

    public void followUser(Context context, User userInfo) {
        RelationUtils.createOrRemoveFollow(context, userInfo);
    }

}
