/*
 * On a down touch for which haveInFocus returns false, it hides the soft keyboard of every focus
 * view passed to the constructor.
 */
package com.ralnozo.musician.widget.helper;

import android.view.MotionEvent;
import android.view.View;

import com.ralnozo.musician.util.KeyboardUtils;

public class TouchHideKeyboardHelper extends TouchEventInViewHelper implements View.OnTouchListener {

    public TouchHideKeyboardHelper(View... focusViews) {
        super(focusViews);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // It checks only ACTION_DOWN, so moves and lifts inside one gesture don't hide the
                // keyboard again.
                if (!haveInFocus(ev))
                    hideKeyboard();
        }
        // False leaves the touch for normal handling.
        return false;
    }

    public void hideKeyboard() {
        for (View focusView : mFocusViews)
            KeyboardUtils.hideSoftInput(focusView);
    }
}
