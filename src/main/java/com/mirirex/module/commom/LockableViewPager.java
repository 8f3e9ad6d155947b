/*
 * A ViewPager whose swiping can be switched off: while swipeAble is false, both touch entry points
 * return false without reaching ViewPager, so the pager neither intercepts nor handles drags.
 */
package com.mirirex.module.commom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockableViewPager extends ViewPager {

    private boolean swipeAble = true;

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return swipeAble ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return swipeAble ? super.onTouchEvent(motionEvent) : false;
    }

    /**
     * Takes effect from the next touch event; swiping is on until this is called with false.
     */
    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
    }
}
