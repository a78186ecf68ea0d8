/*
 * Item decoration that spaces the cells of a GridLayoutManager grid by a fixed pixel amount. Every
 * cell gets left and bottom space, the first row also gets top space, and the last column also
 * gets right space. The outer edges and each gap between cells therefore all come out one space
 * wide.
 */
package com.ellazo.zd.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Space in pixels, as given by the caller (for example a dimension cast to int).
     */
    private final int mSpace;

    public GridSpaceDecoration(int space) {
        mSpace = space;
    }

    // RecyclerView parent 布局
    // RecyclerView.State 状态
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The cast requires a GridLayoutManager; any other manager throws ClassCastException.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // With spanCount 3, positions 2, 5 and 8 end a row and get right space; this assumes each
        // item spans one column.
        if ((position + 1) % spanCount == 0) {
            outRect.right = mSpace;
        }
        // 只有第一行才加顶部偏移
        if (position < spanCount) {
            outRect.top = mSpace;
        }
        outRect.bottom = mSpace;
        outRect.left = mSpace;
    }

    // 绘制前
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
    }

    // 绘制后
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
    }
}
