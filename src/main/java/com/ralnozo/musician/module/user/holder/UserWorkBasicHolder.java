/*
 * Base for work-section holders, which refresh themselves from adapter data through notifyData.
 */
package com.ralnozo.musician.module.user.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class UserWorkBasicHolder extends RecyclerView.ViewHolder {

    public UserWorkBasicHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called after data changes so the holder refreshes its adapter and visibility.
     */
    public abstract void notifyData();

}
