/*
 * Callback receiving a view's new and previous scroll position and scroll maximum.
 */
package com.ralnozo.musician.widget.pullrefreshview.support.impl;

import android.view.View;

/**
 * Scroll Interface
 */

public interface OnScrollListener {

    void onScrollChanged(View target, int current, int max, int oldCurrent, int oldMax);

}
