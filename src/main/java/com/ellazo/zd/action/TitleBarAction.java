/*
 * Combines the title bar click listener with a way to find the bar. Implementers return their bar
 * from getTitleBar, and obtainTitleBar offers a default depth-first search for the first TitleBar
 * in a view tree.
 */
package com.ellazo.zd.action;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 标题栏意图
 */
public interface TitleBarAction extends OnTitleBarListener {

    @Nullable
    TitleBar getTitleBar();

    /**
     * 递归获取 ViewGroup 中的 TitleBar 对象
     */
    @Nullable
    default TitleBar obtainTitleBar(ViewGroup group) {
        // A null group gives null, so callers can pass a possibly missing root.
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            // Each child is checked before its subtree is searched, so the first TitleBar in
            // pre-order wins; the group passed in is not itself tested.
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
