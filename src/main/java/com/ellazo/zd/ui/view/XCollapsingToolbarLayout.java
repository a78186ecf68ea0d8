/*
 * Extends CollapsingToolbarLayout so that setScrimsShown records the scrim state and notifies a
 * single listener. It notifies only when the new value differs from the last one recorded.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 *    desc   : 能监听渐变状态（折叠到显示 Scrim）的 CollapsingToolbarLayout
 */
public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /**
     * Only one listener; setting another replaces it, and null stops events.
     */
    private OnScrimsListener mListener;

    /** 当前是否显示了渐变 */
    private boolean mScrimsShown;

    public XCollapsingToolbarLayout(@NonNull Context context) {
        this(context, null);
    }

    public XCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The parent runs first, so the scrim is updated even when the state is unchanged and no
        // event fires.
        super.setScrimsShown(shown, animate);
        // Repeated calls with the same value are swallowed, so the listener sees one event per
        // transition.
        if (mScrimsShown == shown) {
            return;
        }
        mScrimsShown = shown;
        if (mListener != null) {
            mListener.onScrimsStateChange(this, shown);
        }
    }

    /**
     * False until the first change is recorded.
     */
    public boolean isScrimsShown() {
        return mScrimsShown;
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    public interface OnScrimsListener {

        /**
         * 渐变状态变化
         *
         * @param shown 是否显示了渐变（已折叠）
         */
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }
}
