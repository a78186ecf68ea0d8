/*
 * Extends DrawerLayout with three additions. Drawer widths can be a fraction of this layout's
 * measured width, written into the drawers' LayoutParams in onMeasure before DrawerLayout measures
 * them. The start drawer can be opened by an edge swipe, decided in interceptOpen from both
 * onInterceptTouchEvent and onTouchEvent and gated by mCanOpen, the per-side touch flags and an
 * optional ViewPager. An adapter forwards DrawerListener callbacks to OnDrawerScrollListener. The
 * touch flags and mCanOpen are mirrored into DrawerLayout's lock modes by updateLockMode, so any
 * code that changes them must call it afterwards.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.zd.R;

/**
 *    desc   : 侧滑抽屉布局：可按比例设置抽屉宽度，可设置从内容区域多宽的边缘开始滑动打开，
 *             可关闭手势打开（setCanOpen），内容中有 ViewPager 时只在它停在第一页时滑动打开
 */
public class SlidingDrawerLayout extends DrawerLayout {

    /** 抽屉宽度占本布局宽度的比例（<= 0 表示使用布局中的宽度） */
    private float mStartWidthPercent;
    /**
     * Same rule as mStartWidthPercent, applied to the end drawer.
     */
    private float mEndWidthPercent;

    /** 从左侧边缘多宽的区域内开始滑动可以打开抽屉（<= 0 表示使用系统默认） */
    private int mContentSensitiveEdgeSize;

    /**
     * Whether a swipe may open the start drawer; false also locks that drawer closed through
     * updateLockMode.
     */
    private boolean mStartEnabledInTouch = true;
    /**
     * Only feeds the end drawer's lock mode; the edge-swipe code here handles the start drawer
     * alone.
     */
    private boolean mEndEnabledInTouch = true;
    /**
     * Affects only the start drawer; the end drawer's lock mode ignores it.
     */
    private boolean mCanOpen = true;

    /**
     * Consulted on each qualifying swipe; null means no pager check.
     */
    @Nullable
    private ViewPager mViewPager;

    /**
     * Minimum travel in pixels before a move counts as a swipe.
     */
    private final int mTouchSlop;
    /**
     * Position of the last ACTION_DOWN, the origin for dx and dy in interceptOpen.
     */
    private float mDownX;
    private float mDownY;
    /**
     * True from a DOWN inside the sensitive edge until the gesture is decided: opened, abandoned,
     * or ended by any other action.
     */
    private boolean mTrackingOpen;

    public SlidingDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public SlidingDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read before the attributes so it is ready for the first touch.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SlidingDrawerLayout, defStyleAttr, 0);
        // Set only when the attribute is present, so DrawerLayout's default scrim stays otherwise.
        if (array.hasValue(R.styleable.SlidingDrawerLayout_contentFadeColor)) {
            setScrimColor(array.getColor(R.styleable.SlidingDrawerLayout_contentFadeColor, 0x99000000));
        }
        // Default 0 turns off this class's edge-swipe opening, since tracking requires a positive
        // size.
        mContentSensitiveEdgeSize = array.getDimensionPixelSize(R.styleable.SlidingDrawerLayout_contentSensitiveEdgeSize, 0);
        boolean rtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        // The start attribute wins; without it the left one applies in LTR and the right one in
        // RTL, and with neither the value is true. The other three fields below are resolved the
        // same way.
        mStartEnabledInTouch = array.getBoolean(R.styleable.SlidingDrawerLayout_enabledInTouch_startDrawer,
                array.getBoolean(rtl ? R.styleable.SlidingDrawerLayout_enabledInTouch_rightDrawer
                        : R.styleable.SlidingDrawerLayout_enabledInTouch_leftDrawer, true));
        mEndEnabledInTouch = array.getBoolean(R.styleable.SlidingDrawerLayout_enabledInTouch_endDrawer,
                array.getBoolean(rtl ? R.styleable.SlidingDrawerLayout_enabledInTouch_leftDrawer
                        : R.styleable.SlidingDrawerLayout_enabledInTouch_rightDrawer, true));
        // Default 0 leaves the drawer at its layout width.
        mStartWidthPercent = array.getFloat(R.styleable.SlidingDrawerLayout_widthPercent_startDrawer,
                array.getFloat(rtl ? R.styleable.SlidingDrawerLayout_widthPercent_rightDrawer
                        : R.styleable.SlidingDrawerLayout_widthPercent_leftDrawer, 0f));
        mEndWidthPercent = array.getFloat(R.styleable.SlidingDrawerLayout_widthPercent_endDrawer,
                array.getFloat(rtl ? R.styleable.SlidingDrawerLayout_widthPercent_leftDrawer
                        : R.styleable.SlidingDrawerLayout_widthPercent_rightDrawer, 0f));
        // Must come after the last read from the array.
        array.recycle();
        // Applies the flags just read to DrawerLayout's lock modes.
        updateLockMode();
    }

    /**
     * Takes effect on the next ACTION_DOWN, where the edge test is made; 0 or less turns
     * edge-swipe opening off.
     */
    public void setContentSensitiveEdgeSize(int size) {
        mContentSensitiveEdgeSize = size;
    }

    public void setStartDrawerWidthPercent(float percent) {
        mStartWidthPercent = percent;
        // The width is only applied in onMeasure, so a new layout pass is needed.
        requestLayout();
    }

    public void setEndDrawerWidthPercent(float percent) {
        mEndWidthPercent = percent;
        requestLayout();
    }

    /**
     * 是否允许手势打开抽屉（代码打开不受影响）
     */
    public void setCanOpen(boolean canOpen) {
        mCanOpen = canOpen;
        // Keeps DrawerLayout's own drag in step with the flag; LOCK_MODE_LOCKED_CLOSED still lets
        // openDrawer in code open the drawer.
        updateLockMode();
    }

    /**
     * 内容中可横向滑动的 ViewPager：它不在第一页时，向右滑动交给它翻页而不是打开抽屉
     *
     * @param currentPosition 外层页面的当前位置（是否在第一页以 ViewPager 自身的状态为准，不读这个值）
     */
    public void setViewPager(@Nullable ViewPager viewPager, int currentPosition) {
        // Replaces any earlier pager; null turns the pager check off.
        mViewPager = viewPager;
    }

    public boolean hasOpenedDrawer() {
        // Checks both sides, so interceptOpen stands aside while either drawer is open.
        return isDrawerOpen(GravityCompat.START) || isDrawerOpen(GravityCompat.END);
    }

    /**
     * 关闭所有打开的抽屉
     */
    public void closeDrawer(boolean animate) {
        // Only children with a gravity count as drawers (isDrawer), so the content view is
        // skipped.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && isDrawerOpen(child)) {
                closeDrawer(child, animate);
            }
        }
    }

    public void addOnDrawerScrollListener(@NonNull OnDrawerScrollListener listener) {
        // Each call registers a further DrawerListener.
        addDrawerListener(new DrawerListener() {

            private View mDrawerView;

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Remembers the last drawer that slid so onDrawerStateChanged, which gets no view,
                // can name one.
                mDrawerView = drawerView;
                listener.onScrollPercentChange(SlidingDrawerLayout.this, drawerView, slideOffset);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                listener.onDrawerOpened(SlidingDrawerLayout.this, drawerView);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                listener.onDrawerClosed(SlidingDrawerLayout.this, drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Before any slide it falls back to the start drawer; with none, the state change
                // is not delivered.
                View drawerView = mDrawerView != null ? mDrawerView : findDrawer(Gravity.START);
                if (drawerView != null) {
                    listener.onScrollStateChange(SlidingDrawerLayout.this, drawerView, newState);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a width of 0, applyWidthPercent skips and drawers keep their layout width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Must precede super.onMeasure, which reads params.width; e.g. width 1080 and percent 0.8
        // give a drawer 864 wide.
        applyWidthPercent(findDrawer(Gravity.START), mStartWidthPercent, width);
        applyWidthPercent(findDrawer(Gravity.END), mEndWidthPercent, width);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True only on the move that opens the drawer; the framework then cancels the children's
        // gesture and sends later events to onTouchEvent.
        if (interceptOpen(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also runs here because, when no child takes the DOWN, later events skip
        // onInterceptTouchEvent and arrive only here.
        if (interceptOpen(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 在内容敏感区域内向抽屉方向滑动时打开左侧抽屉
     */
    private boolean interceptOpen(MotionEvent ev) {
        // A disqualifying state also clears tracking, so a gesture begun before setCanOpen(false)
        // cannot open the drawer later.
        View drawer = findDrawer(Gravity.START);
        if (drawer == null || !mCanOpen || !mStartEnabledInTouch || hasOpenedDrawer()) {
            mTrackingOpen = false;
            return false;
        }
        boolean rtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Distance from the start edge: x in LTR, width minus x in RTL; e.g. width 1080
                // and x 1050 in RTL give 30.
                float edge = rtl ? getWidth() - mDownX : mDownX;
                mTrackingOpen = mContentSensitiveEdgeSize > 0 && edge <= mContentSensitiveEdgeSize;
                // DOWN is never claimed, so children still receive taps.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mTrackingOpen) {
                    return false;
                }
                // Sign flipped in RTL so a positive dx always means moving away from the start
                // edge.
                float dx = (ev.getX() - mDownX) * (rtl ? -1 : 1);
                float dy = Math.abs(ev.getY() - mDownY);
                // Needs travel past the slop and more than twice the vertical travel; with slop 16
                // and dx 40, dy 15 passes (40 > 30) and dy 25 does not.
                if (dx > mTouchSlop && dx > dy * 2) {
                    // The decision is made either way, so later moves in this gesture are ignored.
                    mTrackingOpen = false;
                    // If the pager can still scroll toward earlier pages (direction -1 in LTR, 1
                    // in RTL), the swipe is left to it.
                    if (mViewPager != null && mViewPager.canScrollHorizontally(rtl ? 1 : -1)) {
                        return false;
                    }
                    openDrawer(drawer, true);
                    return true;
                }
                // Gives up on vertical movement or movement back toward the edge beyond the slop;
                // smaller moves keep tracking.
                if (dy > mTouchSlop || -dx > mTouchSlop) {
                    mTrackingOpen = false;
                }
                return false;
            default:
                // UP, CANCEL and pointer actions end tracking.
                mTrackingOpen = false;
                return false;
        }
    }

    private void updateLockMode() {
        // The start drawer is unlocked only when both mCanOpen and its touch flag are true; the
        // end drawer depends on its flag alone.
        setDrawerLockMode(mCanOpen && mStartEnabledInTouch ? LOCK_MODE_UNLOCKED : LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        setDrawerLockMode(mEndEnabledInTouch ? LOCK_MODE_UNLOCKED : LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
    }

    private void applyWidthPercent(@Nullable View drawer, float percent, int parentWidth) {
        // A percent of 0 or less keeps the layout width; a parent width of 0 also skips.
        if (drawer == null || percent <= 0 || parentWidth <= 0) {
            return;
        }
        LayoutParams params = (LayoutParams) drawer.getLayoutParams();
        // The percent is capped at 1, so the drawer never exceeds this layout; the product is
        // truncated toward zero.
        params.width = (int) (parentWidth * Math.min(percent, 1f));
    }

    private boolean isDrawer(View child) {
        // NO_GRAVITY marks the content view; any other gravity marks a drawer.
        return ((LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY;
    }

    /**
     * 找出指定一侧（START / END，支持 left / right 写法）的抽屉
     */
    @Nullable
    private View findDrawer(int side) {
        int layoutDirection = ViewCompat.getLayoutDirection(this);
        // Turns the requested side into absolute LEFT or RIGHT for the current direction; any
        // value other than Gravity.START is taken as the end side.
        int target = GravityCompat.getAbsoluteGravity(side == Gravity.START ? GravityCompat.START : GravityCompat.END,
                layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity == Gravity.NO_GRAVITY) {
                continue;
            }
            // A child's gravity may be START/END or LEFT/RIGHT; resolving both to absolute and
            // keeping only the horizontal bits lets either form match, and the first match in
            // child order wins.
            int absolute = GravityCompat.getAbsoluteGravity(gravity, layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (absolute == target) {
                return child;
            }
        }
        return null;
    }

    /**
     * Delivered through the adapter built in addOnDrawerScrollListener.
     */
    public interface OnDrawerScrollListener {

        /** 抽屉滑动比例变化（0 ~ 1） */
        void onScrollPercentChange(@NonNull SlidingDrawerLayout slidingDrawerLayout, @NonNull View drawerView, float percent);

        /** 抽屉已关闭 */
        void onDrawerClosed(@NonNull SlidingDrawerLayout slidingDrawerLayout, @NonNull View drawerView);

        /** 抽屉已打开 */
        void onDrawerOpened(@NonNull SlidingDrawerLayout slidingDrawerLayout, @NonNull View drawerView);

        /** 滑动状态变化，取值同 {@link DrawerLayout#STATE_IDLE} 等 */
        void onScrollStateChange(@NonNull SlidingDrawerLayout slidingDrawerLayout, @NonNull View drawerView, int scrollState);
    }
}
