/*
 * Adds horizontal gaps between list items. The dp value is converted to pixels once, then the
 * first item gets a full gap on its left, the last a full gap on its right, and every inner edge
 * gets half a gap, so two neighbours add up to one full gap. Only left and right offsets are set.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public LinearDecoration(int value, Context context) {
        this.space = dip2px(value, context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect convert,
                               @NonNull View view,
                               @NonNull RecyclerView recyclerView,
                               @NonNull RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        if (recyclerView.getAdapter() == null) {
            return;
        }
        int adapterCount = recyclerView.getAdapter().getItemCount();
        // At 10 dp and density 2, space is 20: the first item gets left 20 and right 10, and a
        // middle item gets 10 and 10. A single item takes this branch, so its right gap is half.
        if (position == 0) {
            convert.left = this.space;
            convert.right = this.space / 2;
        } else if (position == adapterCount - 1) {
            convert.left = this.space / 2;
            convert.right = this.space;
        } else {
            convert.left = this.space / 2;
            convert.right = this.space / 2;
        }
    }

    public int dip2px(float dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5, which becomes 5.
        return (int)(dpValue * scale + 0.5f);
    }
}
