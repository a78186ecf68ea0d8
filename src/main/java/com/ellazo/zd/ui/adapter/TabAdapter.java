/*
 * Renders a tab strip as a RecyclerView grid whose column count follows the number of titles, so
 * tabs share the width equally. Taps go through onItemClick(), which ignores the current tab and
 * lets an optional OnTabListener veto a change before setSelectedPosition() updates
 * mSelectedPosition. Only the old and new rows are rebound, and each row draws its title bold and
 * shows its underline when it matches the selected position.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;

/**
 *    desc   : 标签栏适配器（等分宽度，选中项显示下划线）
 */
public final class TabAdapter extends AppAdapter<String> implements BaseAdapter.OnItemClickListener {

    /** 当前选中条目位置 */
    private int mSelectedPosition = 0;

    /** 标签点击监听 */
    @Nullable
    private OnTabListener mListener;

    public TabAdapter(@NonNull Context context) {
        super(context);
        setOnItemClickListener(this);
        // 标签数量变化时，等分的列数跟着变
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateSpanCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateSpanCount();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateSpanCount();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // At least one column, since GridLayoutManager does not accept a span count of 0; e.g.
        // three titles give three equal columns.
        return new GridLayoutManager(context, Math.max(1, getCount()), RecyclerView.VERTICAL, false);
    }

    private void updateSpanCount() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(Math.max(1, getCount()));
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Skips redundant redraws when the same tab is chosen again.
        if (mSelectedPosition == position) {
            return;
        }
        // The old row is rebound before the field changes so it redraws as unselected; e.g. moving
        // from 0 to 2 rebinds row 0, then row 2.
        notifyItemChanged(mSelectedPosition);
        mSelectedPosition = position;
        notifyItemChanged(position);
    }

    public void setOnTabListener(@Nullable OnTabListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (mSelectedPosition == position) {
            return;
        }
        // With no listener every tap selects; otherwise the listener can refuse by returning
        // false.
        if (mListener == null || mListener.onTabSelected(recyclerView, position)) {
            setSelectedPosition(position);
        }
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView mTitleView;
        private final View mLineView;

        private ViewHolder() {
            super(R.layout.tab_item_design);
            mTitleView = findViewById(R.id.tv_tab_design_title);
            mLineView = findViewById(R.id.v_tab_design_line);
        }

        @Override
        public void onBindView(int position) {
            boolean selected = mSelectedPosition == position;
            mTitleView.setText(getItem(position));
            mTitleView.setSelected(selected);
            // Fake bold thickens the strokes of the existing typeface, so selection needs no
            // second font.
            mTitleView.getPaint().setFakeBoldText(selected);
            // INVISIBLE keeps the underline's space, so the row height is the same whether or not
            // it is selected.
            mLineView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnTabListener {

        /**
         * 标签被选中
         *
         * @return 是否切换到这个标签
         */
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }
}
