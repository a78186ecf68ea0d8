/*
 * Drives a bottom navigation bar as a RecyclerView grid with one column per item, so the items
 * share the width equally. A data observer keeps the grid's span count equal to the item count
 * whenever items change, and the click handler decides whether a tap changes the selection.
 * Selection lives in mSelectedPosition; the registered OnNavigationListener may veto a change, and
 * a tap on the already selected item is reported separately. Each bound row sets its icon and
 * title selected state from that position so selector drawables show the highlight.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;

/**
 *    desc   : 首页底部导航栏适配器（每项等分宽度）
 */
public final class NavigationAdapter extends AppAdapter<NavigationAdapter.MenuItem>
        implements BaseAdapter.OnItemClickListener {

    /** 当前选中条目位置 */
    private int mSelectedPosition = 0;

    /** 导航栏点击监听 */
    @Nullable
    private OnNavigationListener mListener;

    /**
     * Registers itself as item-click listener and installs the observer that resizes the grid when
     * the items change.
     */
    public NavigationAdapter(@NonNull Context context) {
        super(context);
        setOnItemClickListener(this);
        // 条目数量变化时，等分的列数跟着变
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
        // The span count starts at the item count, kept at least 1 because GridLayoutManager
        // rejects a span count below 1; e.g. five items give five equal columns.
        return new GridLayoutManager(context, Math.max(1, getCount()), RecyclerView.VERTICAL, false);
    }

    private void updateSpanCount() {
        // Does nothing before the adapter is attached to a RecyclerView, or when some other layout
        // manager was supplied.
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(Math.max(1, getCount()));
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Rebinds every row so both the old and the new item update their highlight; this also
        // fires onChanged, which recomputes the span count.
        notifyDataSetChanged();
    }

    public void setOnNavigationListener(@Nullable OnNavigationListener listener) {
        mListener = listener;
    }

    /**
     * Three outcomes: a repeated tap only notifies onSameItemClick, with no listener the tap
     * selects directly, otherwise the listener's return value decides.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (mSelectedPosition == position) {
            if (mListener != null) {
                mListener.onSameItemClick(position);
            }
            return;
        }
        if (mListener == null) {
            setSelectedPosition(position);
            return;
        }
        if (mListener.onNavigationItemSelected(position)) {
            setSelectedPosition(position);
        }
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final ImageView mIconView;
        private final TextView mTitleView;

        private ViewHolder() {
            super(R.layout.adapter_navigation_item);
            mIconView = findViewById(R.id.iv_home_navigation_icon);
            mTitleView = findViewById(R.id.tv_home_navigation_title);
        }

        @Override
        public void onBindView(int position) {
            MenuItem item = getItem(position);
            mIconView.setImageDrawable(item.getDrawable());
            mTitleView.setText(item.getText());
            // 图标和文字用 selector，按选中状态切换
            mIconView.setSelected(mSelectedPosition == position);
            mTitleView.setSelected(mSelectedPosition == position);
        }
    }

    /**
     * Immutable pair of title and icon for one navigation entry.
     */
    public static class MenuItem {

        private final String mText;
        private final Drawable mDrawable;

        public MenuItem(String text, Drawable drawable) {
            mText = text;
            mDrawable = drawable;
        }

        public String getText() {
            return mText;
        }

        public Drawable getDrawable() {
            return mDrawable;
        }
    }

    /**
     * Callbacks for navigation taps; returning false from onNavigationItemSelected leaves the
     * current highlight in place.
     */
    public interface OnNavigationListener {

        /**
         * 选中了某个导航项
         *
         * @return 是否切换到这一项
         */
        boolean onNavigationItemSelected(int position);

        /**
         * 再次点击了当前选中的导航项
         */
        void onSameItemClick(int position);
    }
}
