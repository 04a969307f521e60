/*
 * Shows each MenuAction of one MenuDisplay as an item_include_menu row, bound under the action
 * variable. Every holder and its binding also receive the display itself, and the timing row
 * additionally binds the shared timing closure view model.
 */
package com.ralnozo.musician.module.common.adapter;

import android.databinding.ViewDataBinding;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindAdapter;
import com.ralnozo.musician.databinding.ItemIncludeMenuBinding;
import com.ralnozo.musician.module.common.bean.MenuDisplay;
import com.ralnozo.musician.module.common.holder.MenuHolder;
import com.ralnozo.musician.module.timing.TimingClosureViewModel;

public class MenuAdapter extends BindAdapter<MenuHolder, MenuDisplay.MenuAction> {

    private final MenuDisplay mDisplay;

    public MenuAdapter(MenuDisplay display) {
        super(R.layout.item_include_menu, BR.action);
        this.mDisplay = display;
        // This is the display's own action list object, not a separate list.
        mDataList = mDisplay.getActions();
    }

    @Override
    protected MenuHolder createBindHolder(ViewDataBinding binding) {
        MenuHolder holder = new MenuHolder((ItemIncludeMenuBinding) binding, mDisplay);
        holder.mBinding.setDisplay(mDisplay);
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MenuDisplay.MenuAction action = mDataList.get(position);
        // Only the timing row gets the singleton, so other rows leave that binding variable unset.
        if (action.getAction() == MenuDisplay.ACTION_TIMING) {
            holder.mBinding.setTiming(TimingClosureViewModel.getInstance());
        }
    }
}
