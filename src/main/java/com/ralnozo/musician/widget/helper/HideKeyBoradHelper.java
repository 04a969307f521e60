/*
 * Hides the soft keyboard of one EditText whenever a touched view or a RecyclerView sees a touch.
 * It never consumes the event, so clicks and scrolling go on as usual.
 */
package com.ralnozo.musician.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ralnozo.musician.util.KeyboardUtils;

public class HideKeyBoradHelper implements View.OnTouchListener,RecyclerView.OnItemTouchListener {
    EditText mEditText;
    public HideKeyBoradHelper(EditText editText) {
        mEditText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideSoftInput(mEditText);
        // False leaves the touch for the view's own handling.
        return false;
    }
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        KeyboardUtils.hideSoftInput(mEditText);
        // False means the RecyclerView never intercepts here, so it never calls onTouchEvent on
        // this listener.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
