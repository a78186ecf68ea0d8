/*
 * Base RecyclerView adapter whose view holders attach item and child click listeners when bound
 * and report clicks with an adapter position. onBindViewHolder stores the offset between the bound
 * position and the holder's layout position, attaches listeners, then hands off to the holder's
 * onBindView. Attaching to a RecyclerView stores it as the inflation parent and as the callback
 * argument, and installs a LinearLayoutManager if none is set. All holders share the listeners,
 * and child listeners are keyed by view id.
 */
package com.ellazo.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器技术基类：条目点击、子控件点击、默认布局管理器
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    /**
     * Set while attached and null after detach, so listeners called after detach receive null.
     */
    private RecyclerView mRecyclerView;

    private OnItemClickListener mItemClickListener;
    /**
     * Keyed by child view id; setting the same id again replaces the earlier listener.
     */
    private final SparseArray<OnChildClickListener> mChildClickListeners = new SparseArray<>();

    public BaseAdapter(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // 外层有头部（WrapRecyclerView）时，布局位置比本适配器的位置多出头部个数
        holder.mPositionOffset = holder.getLayoutPosition() == RecyclerView.NO_POSITION ? 0 : position - holder.getLayoutPosition();
        // Listeners are attached on every bind, so listeners set after a holder was created take
        // effect on its next bind.
        holder.bindClickListeners();
        holder.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            // Only fills in a missing manager, so one set in XML or in code before attaching is
            // kept.
            recyclerView.setLayoutManager(generateDefaultLayoutManager(mContext));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    /**
     * RecyclerView 没有布局管理器时使用的默认布局管理器
     */
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * 设置条目中某个子控件的点击监听
     */
    public void setOnChildClickListener(@IdRes int id, OnChildClickListener listener) {
        mChildClickListeners.put(id, listener);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        int mPositionOffset;

        public ViewHolder(@LayoutRes int id) {
            // Uses the attached RecyclerView as parent only for layout params, without adding to
            // it. Before attach the parent is null and the root's layout_ attributes are not
            // applied.
            this(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onBindView(int position);

        public View getItemView() {
            return itemView;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        void bindClickListeners() {
            if (mItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            // Child ids not found in this item's layout are skipped.
            for (int i = 0; i < mChildClickListeners.size(); i++) {
                View child = findViewById(mChildClickListeners.keyAt(i));
                if (child != null) {
                    child.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // 布局位置：由 RecyclerPagerAdapter 绑定（不在 RecyclerView 中）时也有效
            if (getLayoutPosition() == RecyclerView.NO_POSITION) {
                // A holder that is not laid out has no position to report, so the click is
                // dropped.
                return;
            }
            // Example: with two header rows outside this adapter, an item bound at position 3 sits
            // at layout position 5, so the offset is -2 and a click reports 5 - 2 = 3.
            int position = getLayoutPosition() + mPositionOffset;
            if (view == itemView) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mRecyclerView, view, position);
                }
                return;
            }
            // Matches on the child's view id, the same key passed to setOnChildClickListener.
            OnChildClickListener listener = mChildClickListeners.get(view.getId());
            if (listener != null) {
                listener.onChildClick(mRecyclerView, view, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }
}
