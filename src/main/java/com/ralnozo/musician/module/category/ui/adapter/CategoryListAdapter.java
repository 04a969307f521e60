/*
 * Binds each User to an item_userlist row through the BR.user variable and wraps each row binding
 * in a UserHolder. The cast in createBindHolder depends on the layout passed to the superclass
 * being item_userlist.
 */
package com.ralnozo.musician.module.category.ui.adapter;

import android.databinding.ViewDataBinding;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindAdapter;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemUserlistBinding;
import com.ralnozo.musician.module.common.holder.UserHolder;

public class CategoryListAdapter extends BindAdapter<UserHolder, User> {

    public CategoryListAdapter() {
        super(R.layout.item_userlist, BR.user);
    }

    @Override
    protected UserHolder createBindHolder(ViewDataBinding binding) {
        return new UserHolder((ItemUserlistBinding) binding);
    }

}
