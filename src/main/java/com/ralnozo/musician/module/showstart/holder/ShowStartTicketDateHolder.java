/*
 * Binds the show date row of the ticket screen. Each notifyData passes the view model's current
 * show info into the layout's data binding.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ralnozo.musician.databinding.ItemShowstartTicketDateHolderBinding;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;

public class ShowStartTicketDateHolder extends ShowStartTicketBasicHolder  implements View.OnClickListener{

    private ItemShowstartTicketDateHolderBinding mBinding;

    private ShowStartViewModel mShowStartViewModel;

    public ShowStartTicketDateHolder(ViewDataBinding binding, ShowStartViewModel showStartViewModel) {
        super(binding.getRoot());
        this.mBinding = (ItemShowstartTicketDateHolderBinding) binding;
        this.mShowStartViewModel = showStartViewModel;
    }

    @Override
    public void notifyData() {
        // Only the view model is checked; a null show info is handed to the binding as is.
        if(mShowStartViewModel != null ) {
            mBinding.setShowstartinfo(mShowStartViewModel.getShowStartInfo());
        }
    }

    @Override
    public void onClick(View v) {

    }
}
