/*
 * Base view holder for the show-detail sections. setInfo only stores the show, so subclasses
 * override it, call super first, and then bind their own views from the same object.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.bean.showstart.ShowStartInfo;

public class ShowDetailBasicHolder extends RecyclerView.ViewHolder {
    protected ShowStartInfo mShowDetail;

    public ShowDetailBasicHolder(View view) {
        super(view);
    }

    public void setInfo(ShowStartInfo showDetail) {
        this.mShowDetail = showDetail;
    }
}
