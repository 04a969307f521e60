/*
 * Wraps ViewPager's intercept and touch handling so that an IllegalArgumentException from either
 * one is swallowed for that single event instead of propagating. Everything else is ViewPager's
 * own behaviour.
 */
package com.ralnozo.musician.module.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 大图浏览的 ViewPager。两指缩放图片时 ViewPager 可能收到它认不出的手指 id 而抛出
 * IllegalArgumentException ("pointerIndex out of range"), 这里忽略这一次事件。
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take over the gesture on this event.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
