/*
 * Base for ticket purchase rows, which refresh their views from shared state whenever notifyData
 * is called.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description:演出票 标准基础Holder
 */
public abstract class ShowStartTicketBasicHolder extends RecyclerView.ViewHolder {

    public ShowStartTicketBasicHolder(View itemView) {
        super(itemView);
    }

    public abstract void notifyData();
}
