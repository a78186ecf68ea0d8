/*
 * A ViewPager whose swiping can be turned off, and which swallows the IllegalArgumentException its
 * superclass can throw while handling touches, treating such an event as unhandled. Switching
 * pages with setCurrentItem still works when swiping is off.
 */
package com.ellazo.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 修复多指触摸时 ViewPager 抛出 IllegalArgumentException（pointerIndex out of range）的问题，并可禁止手势滑动
 */
public class ViewPagerFixed extends ViewPager {

    /** 为 true 时不能手势滑动，只能 setCurrentItem 切换 */
    private boolean mNoScroll;

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mNoScroll) {
            // Never intercepting leaves every touch to the child views.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The failing event is dropped and reported as not intercepted instead of crashing,
            // and later events are handled normally.
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mNoScroll) {
            // Not consuming the touch lets it fall back to the parent views.
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
