/*
 * Shows a song list cover that, once fading is enabled, cross-fades from the shown picture to a
 * new one over 300 ms instead of swapping at once. setImageDrawable unwraps any earlier fade to
 * find the picture last set, then wraps old and new in a two-layer TransitionDrawable and starts
 * it right after installing it.
 */
package com.ralnozo.musician.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 歌单封面，打开setEnableAlpha后换图时新图淡入。
 */
public class SonglistImageView extends ImageView {

    private static final int FADE_DURATION = 300;
    private boolean mEnableAlpha;

    public SonglistImageView(Context context) {
        this(context, null);
    }

    public SonglistImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SonglistImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableAlpha(boolean enableAlpha) {
        mEnableAlpha = enableAlpha;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable old = getDrawable();
        if (old instanceof TransitionDrawable) {
            TransitionDrawable transition = (TransitionDrawable) old;
            // Layer 1 of an earlier fade is the picture last set, so the next fade starts from it
            // instead of nesting transitions; a one-layer transition yields null and no fade.
            old = transition.getNumberOfLayers() > 1 ? transition.getDrawable(1) : null;
        }
        if (mEnableAlpha && old != null && drawable != null && old != drawable) {
            TransitionDrawable transition = new TransitionDrawable(new Drawable[]{old, drawable});
            transition.setCrossFadeEnabled(true);
            super.setImageDrawable(transition);
            transition.startTransition(FADE_DURATION);
        } else {
            super.setImageDrawable(drawable);
        }
    }
}
