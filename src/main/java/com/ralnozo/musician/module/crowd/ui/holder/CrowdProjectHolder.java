/*
 * A view holder typed to the crowd project item binding, which it passes unchanged to the
 * BindHolder base.
 */
package com.ralnozo.musician.module.crowd.ui.holder;

import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.databinding.ItemCrowdProjectBinding;

public class CrowdProjectHolder extends BindHolder<ItemCrowdProjectBinding> {

    public CrowdProjectHolder(ItemCrowdProjectBinding binding) {
        super(binding);
    }
}
