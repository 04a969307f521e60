/*
 * Binds a user list row through data binding and routes its taps. The root and the avatar open the
 * bound user's home page, while the relation label adds or removes a follow of that user.
 */
package com.ralnozo.musician.module.common.holder;

import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemUserlistBinding;
import com.ralnozo.musician.util.RelationUtils;

public class UserHolder extends BindHolder<ItemUserlistBinding> implements View.OnClickListener{

    private boolean allowUnFollow;

    public UserHolder(ItemUserlistBinding binding) {
        super(binding);
        binding.layoutRoot.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.tvRelation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_root:
            case R.id.iv_avatar:
                // The user is read from the binding at tap time, so a row with no bound user opens
                // nothing.
                User user = mBinding.getUser();
                if (user != null) {
                    Router.openUserHomeActivity(v.getContext(), user.getUid());
                }
                break;
            case R.id.tv_relation:
                //添加或取消关注
                RelationUtils.createOrRemoveFollow(v.getContext(), mBinding.getUser());
                break;
        }
    }
}
