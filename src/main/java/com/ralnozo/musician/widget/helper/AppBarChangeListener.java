package com.ralnozo.musician.widget.helper;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

/**
 * Turns AppBarLayout offset changes into expanded or collapsed events, and fires the abstract
 * callback only when the state flips. Subclasses supply the reaction.
 */
public abstract class AppBarChangeListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts true, so the first offset that reaches the collapsed height fires false.
     */
    private boolean expand = true;
    private Toolbar mToolbar;

    public AppBarChangeListener(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //可见高度等于Toolbar高度时为折叠状态
        int moveHeight=appBarLayout.getMeasuredHeight()+verticalOffset;
        int height=mToolbar.getMeasuredHeight();
        // The match must be exact. For example, an app bar 600 high with a toolbar 168 high
        // collapses at offset -432, and every other offset counts as expanded.
        if(moveHeight == height){
            if(expand){
                expand =false;
                onAppBarExpandStateChange(appBarLayout,false);
            }
        }else{
            if(!expand){
                expand =true;
                onAppBarExpandStateChange(appBarLayout,true);
            }
        }
    }

    public abstract void onAppBarExpandStateChange(AppBarLayout appBarLayout,boolean expanded);
}
