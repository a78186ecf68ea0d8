/*
 * ViewPager that decides once per gesture whether its parent may intercept touches. It blocks
 * interception on touch down. When movement first passes the touch slop, it keeps blocking only
 * for a mostly horizontal drag it can still follow, and otherwise hands the gesture to the parent.
 * The decision runs in dispatchTouchEvent before normal handling, and mDecided stops later moves
 * from changing it.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可嵌套的 ViewPager：放在其它可滑动布局（如外层 ViewPager）里时，
 * 一次拖动超过 touch slop 时判断：横向拖动且自己还能往该方向翻页就不让父布局拦截，翻到头或竖向拖动时交还给父布局
 */
public class NestedViewPager extends ViewPager {

    private float mDownX;
    private float mDownY;
    /** 本次拖动是否已决定由谁处理 */
    private boolean mDecided;

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mDecided = false;
                    // Blocking by default keeps the parent from taking the gesture before the
                    // direction is known.
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (!mDecided && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                        mDecided = true;
                        // Dragging right (dx > 0) needs a previous page, hence direction -1; for
                        // example, dx 30 and dy 5 on the first page hands the gesture to the
                        // parent.
                        parent.requestDisallowInterceptTouchEvent(
                                Math.abs(dx) > Math.abs(dy) && canScrollHorizontally(dx > 0 ? -1 : 1));
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
