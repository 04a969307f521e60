/*
 * Binds one menu row and forwards taps on it to the MenuDisplay supplied at construction, passing
 * the row's bound action together with the binding. A row with no bound action ignores the tap.
 */
package com.ralnozo.musician.module.common.holder;

import android.view.View;

import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.databinding.ItemIncludeMenuBinding;
import com.ralnozo.musician.module.common.bean.MenuDisplay;

public class MenuHolder extends BindHolder<ItemIncludeMenuBinding> implements View.OnClickListener {

    private final MenuDisplay mDisplay;

    public MenuHolder(ItemIncludeMenuBinding binding, MenuDisplay display) {
        super(binding);
        mDisplay = display;
        mBinding.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        MenuDisplay.MenuAction action = mBinding.getAction();
        if (action != null)
            mDisplay.onAction(action, mBinding);
    }

}
