/*
 * Base list adapter holding a nullable data list and a last-page flag. The item count is the list
 * size. Each mutator changes the list first and then sends the matching notify call, so
 * RecyclerView can animate the change. Subclasses read rows with getItem.
 */
package com.ellazo.zd.app;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellazo.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据列表适配器基类：持有数据集与分页状态
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    /**
     * 列表数据
     */
    private List<T> mDataSet;
    /**
     * 是否是最后一页
     */
    private boolean mLastPage;

    public AppAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * 获取数据总数
     */
    public int getCount() {
        // A null list counts as 0 items.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * 设置新的数据
     */
    public void setData(@Nullable List<T> data) {
        // The given list is stored as is, not copied, so the mutators below change the caller's
        // list.
        mDataSet = data;
        notifyDataSetChanged();
    }

    @Nullable
    public List<T> getData() {
        return mDataSet;
    }

    /**
     * 追加一些数据
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (mDataSet == null || mDataSet.isEmpty()) {
            // When nothing is held yet, the data is copied into a new ArrayList, so later
            // mutations here leave the passed list untouched.
            setData(new ArrayList<>(data));
            return;
        }
        mDataSet.addAll(data);
        // The inserted range starts at the old size, for example 3 items plus 2 gives start 3 and
        // count 2.
        notifyItemRangeInserted(mDataSet.size() - data.size(), data.size());
    }

    /**
     * 清空当前数据
     */
    public void clearData() {
        // Nothing to clear means no refresh is sent.
        if (mDataSet == null || mDataSet.isEmpty()) {
            return;
        }
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public T getItem(@IntRange(from = 0) int position) {
        // Requires data to be set and 0 ≤ position < getCount().
        return mDataSet.get(position);
    }

    public void addItem(T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        addItem(mDataSet.size(), item);
    }

    public void addItem(@IntRange(from = 0) int position, T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        // A position at or past the end appends instead, for example size 3 and position 10 adds
        // at index 3 and notifies index 3.
        if (position < mDataSet.size()) {
            mDataSet.add(position, item);
        } else {
            mDataSet.add(item);
            position = mDataSet.size() - 1;
        }
        notifyItemInserted(position);
    }

    public void removeItem(@IntRange(from = 0) int position) {
        // Same precondition as getItem, and the removal is notified at that same position.
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public boolean isLastPage() {
        // The flag is only stored here, for paging code to set and read.
        return mLastPage;
    }

    public void setLastPage(boolean lastPage) {
        mLastPage = lastPage;
    }

    /**
     * Inner, non-static holder tied to this adapter, created from a layout resource id.
     */
    public abstract class ViewHolder extends BaseAdapter<?>.ViewHolder {

        public ViewHolder(@LayoutRes int id) {
            super(id);
        }
    }
}
