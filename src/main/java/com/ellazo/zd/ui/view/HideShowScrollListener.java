/*
 * RecyclerView scroll listener that reports to a StateScrollListener callback. Every scroll state
 * change, whatever newState is, calls onFloatViewShow, and a null callback is simply skipped.
 * onScrolled only defers to the base class, so scroll distance has no effect.
 */
package com.ellazo.zd.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HideShowScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 10;

    private int distance = 0; //滚动距离
    private boolean visible = true; //是否可见

    private StateScrollListener mStateScrollListener;

    public HideShowScrollListener(StateScrollListener stateScrollListener) {
        this.mStateScrollListener=stateScrollListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (mStateScrollListener!=null){
            mStateScrollListener.onFloatViewShow();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    /**
     * Callback the owner implements to hide or show its floating view.
     */
    public interface StateScrollListener {
        void onFloatViewHide();
        void onFloatViewShow();
    }
}
