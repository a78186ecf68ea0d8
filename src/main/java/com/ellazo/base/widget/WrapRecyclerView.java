/*
 * A RecyclerView that shows header and footer views around any adapter by wrapping it in
 * WrapAdapter. Positions run headers first, then the real adapter's items, then footers. The
 * header and footer lists live on the outer view and the wrapper reads them live, so each add or
 * remove sends the matching notify on the current wrapper. Each fixed view gets its own view type
 * from a counter, and onCreateViewHolder uses that type to return exactly that view. Changes from
 * the real adapter reach the list through an observer that shifts positions by the header count.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支持添加头部和底部的 RecyclerView：setAdapter 传入的适配器会被包一层，头部在列表前、底部在列表后。
 * 被包的适配器收到的位置（onBindViewHolder、ViewHolder.getAdapterPosition）不含头部
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * List order is display order, and the footer list works the same way.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    /** 每个头部 / 底部 View 独占一个条目类型，避免复用到别的 View */
    private final Map<View, Integer> mViewTypes = new HashMap<>();
    /**
     * Counter for fixed-view types, starting at Integer.MIN_VALUE and increasing by one per added
     * view, never reused after removal; the real adapter's view types must not fall in this range,
     * or its items would be created as fixed views.
     */
    private int mNextViewType = Integer.MIN_VALUE;

    /**
     * The wrapper for the current adapter, or null when none is set.
     */
    private WrapAdapter mWrapAdapter;

    public WrapRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WrapRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters the observer from the previous real adapter so its later changes no longer
        // reach a discarded wrapper.
        if (mWrapAdapter != null) {
            mWrapAdapter.release();
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * 添加头部，返回布局的根 View
     */
    public View addHeaderView(@LayoutRes int layoutId) {
        View view = inflateFixedView(layoutId);
        addHeaderView(view);
        return view;
    }

    public void addHeaderView(View view) {
        // A view already present as header or footer is ignored, since one map tracks both lists.
        if (mViewTypes.containsKey(view)) {
            return;
        }
        mViewTypes.put(view, mNextViewType++);
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            // The new header is the last header, right before the first real item, for example the
            // third header lands at position 2.
            mWrapAdapter.notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    public void removeHeaderView(View view) {
        int index = mHeaderViews.indexOf(view);
        if (index < 0) {
            return;
        }
        mHeaderViews.remove(index);
        releaseViewType(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyItemRemoved(index);
        }
    }

    /**
     * 添加底部，返回布局的根 View
     */
    public View addFooterView(@LayoutRes int layoutId) {
        View view = inflateFixedView(layoutId);
        addFooterView(view);
        return view;
    }

    public void addFooterView(View view) {
        if (mViewTypes.containsKey(view)) {
            return;
        }
        mViewTypes.put(view, mNextViewType++);
        mFooterViews.add(view);
        if (mWrapAdapter != null) {
            // getItemCount already counts the new footer, so its position is count minus 1, for
            // example 1 header, 5 items and now 1 footer gives 7 - 1 = 6.
            mWrapAdapter.notifyItemInserted(mWrapAdapter.getItemCount() - 1);
        }
    }

    public void removeFooterView(View view) {
        int index = mFooterViews.indexOf(view);
        if (index < 0) {
            return;
        }
        // Computed before the removal, while the count still includes this footer, for example 1
        // header, 5 items, 2 footers, removing index 0 gives 8 - 2 + 0 = 6; without a wrapper the
        // value is unused.
        int position = mWrapAdapter == null ? 0 : mWrapAdapter.getItemCount() - mFooterViews.size() + index;
        mFooterViews.remove(index);
        releaseViewType(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyItemRemoved(position);
        }
    }

    private View inflateFixedView(@LayoutRes int layoutId) {
        // 还没有 LayoutManager 时 RecyclerView 生成不了布局参数，先借 FrameLayout 解析，添加时再转换
        ViewGroup parent = getLayoutManager() != null ? this : new FrameLayout(getContext());
        // attachToRoot false means the parent is used only to build layout params, and the view is
        // not added to it.
        return LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
    }

    private void releaseViewType(View view) {
        Integer viewType = mViewTypes.remove(view);
        if (viewType != null) {
            // 这个类型不会再用到，回收池不必再保留它的 ViewHolder
            getRecycledViewPool().setMaxRecycledViews(viewType, 0);
        }
    }

    /** 头部 View 的副本，可以边遍历边移除 */
    public List<View> getHeaderViews() {
        return new ArrayList<>(mHeaderViews);
    }

    /** 底部 View 的副本，可以边遍历边移除 */
    public List<View> getFooterViews() {
        return new ArrayList<>(mFooterViews);
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    /**
     * Marks holders of header and footer views so the wrapper never passes them to the real
     * adapter.
     */
    private static final class FixedViewHolder extends ViewHolder {

        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter mRealAdapter;

        /** 把真实适配器的刷新通知加上头部数量后转发出去 */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {

            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // notifyItemMoved moves only one item, so a multi-item move falls back to a full
                // refresh.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        WrapAdapter(Adapter realAdapter) {
            mRealAdapter = realAdapter;
            // Stable ids follow the real adapter; getItemId gives fixed views their view type as
            // id, and those values differ from one fixed view to the next.
            setHasStableIds(realAdapter.hasStableIds());
            realAdapter.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mRealAdapter.unregisterAdapterDataObserver(mObserver);
        }

        // Returns the header or footer at a position, or null inside the real range; with 2
        // headers and 3 items, positions 0–1 are headers, 2–4 real items and 5 is footer 0.
        private View getFixedView(int position) {
            int realCount = mRealAdapter.getItemCount();
            if (position < mHeaderViews.size()) {
                return mHeaderViews.get(position);
            }
            if (position >= mHeaderViews.size() + realCount) {
                return mFooterViews.get(position - mHeaderViews.size() - realCount);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mRealAdapter.getItemCount() + mFooterViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            View fixedView = getFixedView(position);
            if (fixedView != null) {
                // Every fixed view in the lists has a map entry, because both add methods put it
                // in the map before adding it to a list.
                return mViewTypes.get(fixedView);
            }
            return mRealAdapter.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public long getItemId(int position) {
            View fixedView = getFixedView(position);
            if (fixedView != null) {
                return mViewTypes.get(fixedView);
            }
            return mRealAdapter.getItemId(position - mHeaderViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Linear search over the fixed types; since each type belongs to one view, a match
            // returns a holder for that exact view instance.
            for (Map.Entry<View, Integer> entry : mViewTypes.entrySet()) {
                if (entry.getValue() == viewType) {
                    return new FixedViewHolder(entry.getKey());
                }
            }
            return mRealAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Fixed views are never rebound; only real items reach the real adapter, with the
            // header count taken off the position.
            if (!(holder instanceof FixedViewHolder)) {
                mRealAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!(holder instanceof FixedViewHolder)) {
                mRealAdapter.onBindViewHolder(holder, position - mHeaderViews.size(), payloads);
            }
        }

        @Override
        public int findRelativeAdapterPositionIn(@NonNull Adapter<? extends ViewHolder> adapter,
                                                 @NonNull ViewHolder holder, int localPosition) {
            // 让真实适配器的 ViewHolder.getBindingAdapterPosition / getAdapterPosition 不含头部
            if (adapter == this && !(holder instanceof FixedViewHolder)) {
                // For example, with 2 headers a real item at local position 5 reports position 3.
                return localPosition - mHeaderViews.size();
            }
            return super.findRelativeAdapterPositionIn(adapter, holder, localPosition);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) {
                mRealAdapter.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            // Fixed holders get the default answer, and real ones are asked of the real adapter.
            if (holder instanceof FixedViewHolder) {
                return super.onFailedToRecycleView(holder);
            }
            return mRealAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) {
                mRealAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) {
                mRealAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // Attach and detach are forwarded so the real adapter sees the RecyclerView as if it
            // were set directly.
            mRealAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mRealAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
