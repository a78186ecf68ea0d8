/*
 * A list dialog for single or multiple choice. The adapter draws each item as String.valueOf plus
 * a check box, and the builder owns the selection rules. The chosen rows live in the adapter's
 * mSelectSet, a map from position to item. setSelect fills it, onItemClick edits it, and
 * onBindView reads it to tick the boxes. mMaxSelect caps the map size, and a cap of 1 switches to
 * replacing the selection on each tap. Confirm does nothing while the map is empty; otherwise it
 * closes and gives the listener a copy of the map.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 *    desc   : 单选或者多选对话框（列表项显示 toString() 的内容）
 */
public final class SelectDialog {

    public static final class Builder
            extends CommonDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        @SuppressWarnings("rawtypes")
        private OnListener mListener;

        private final SelectAdapter mAdapter;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_select);
            RecyclerView recyclerView = findViewById(R.id.rv_select_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // With no item animator, notifyItemChanged rebinds a row at once, without the change
            // animation.
            recyclerView.setItemAnimator(null);

            mAdapter = new SelectAdapter(getContext());
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        }

        public Builder setList(String... data) {
            return setList(Arrays.asList(data));
        }

        @SuppressWarnings("all")
        public Builder setList(List data) {
            // The caller's list is copied into a new ArrayList<Object>, so any element type is
            // accepted through the raw List, and later edits to the original do not reach the
            // adapter.
            mAdapter.setData(new ArrayList<Object>(data));
            return this;
        }

        /**
         * 设置默认选中的位置
         */
        public Builder setSelect(int... positions) {
            // Positions outside 0..count-1 are skipped, so setSelect must come after setList;
            // called before it, with a count of 0, every position is ignored.
            for (int position : positions) {
                if (position >= 0 && position < mAdapter.getCount()) {
                    mAdapter.mSelectSet.put(position, mAdapter.getItem(position));
                }
            }
            mAdapter.notifyDataSetChanged();
            return this;
        }

        /**
         * 设置最大选择数量
         */
        public Builder setMaxSelect(int count) {
            // No range check is made: with 0 or a negative cap, the size test in onItemClick never
            // passes, so taps cannot add rows in multi mode.
            mAdapter.mMaxSelect = count;
            return this;
        }

        /**
         * 设置单选模式
         */
        public Builder setSingleSelect() {
            return setMaxSelect(1);
        }

        public Builder setCancelText(@StringRes int id) {
            return setCancel(id);
        }

        public Builder setCancelText(CharSequence text) {
            return setCancel(text);
        }

        @SuppressWarnings("rawtypes")
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            HashMap<Integer, Object> selectSet = mAdapter.mSelectSet;
            // In multi mode a tap on a row that is already selected unselects it and refreshes
            // only that row.
            if (selectSet.containsKey(position)) {
                // 单选模式下不能取消唯一的选中项
                if (mAdapter.mMaxSelect != 1) {
                    selectSet.remove(position);
                    mAdapter.notifyItemChanged(position);
                }
                return;
            }
            // In single mode the map is cleared and refilled with the tapped row, and the whole
            // list is rebound because the row that was checked before is not tracked and must be
            // unticked too.
            if (mAdapter.mMaxSelect == 1) {
                selectSet.clear();
                selectSet.put(position, mAdapter.getItem(position));
                mAdapter.notifyDataSetChanged();
            } else if (selectSet.size() < mAdapter.mMaxSelect) {
                selectSet.put(position, mAdapter.getItem(position));
                mAdapter.notifyItemChanged(position);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // Confirm with nothing selected is ignored, and the dialog stays open.
                if (mAdapter.mSelectSet.isEmpty()) {
                    return;
                }
                autoDismiss();
                if (mListener != null) {
                    // The listener gets a new HashMap holding the same entries, so adding or
                    // removing keys does not touch the adapter's selection; values are cast to T
                    // unchecked.
                    mListener.onSelected(getDialog(), new HashMap<>(mAdapter.mSelectSet));
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    /**
     * The builder reads and writes the private mMaxSelect and mSelectSet of this adapter directly;
     * the map keys are the same positions used with getItem.
     */
    private static final class SelectAdapter extends AppAdapter<Object> {

        /** 最大选择数量 */
        private int mMaxSelect = Integer.MAX_VALUE;

        /** 选中的位置和数据 */
        private final HashMap<Integer, Object> mSelectSet = new HashMap<>();

        private SelectAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView mTextView;
            private final CheckBox mCheckBox;

            ViewHolder() {
                super(R.layout.adapter_item_select);
                mTextView = findViewById(R.id.tv_select_text);
                // The check box is bound only from mSelectSet, and row taps reach onItemClick
                // through the adapter's item click listener.
                mCheckBox = findViewById(R.id.tv_select_checkbox);
                // 点击交给整行处理
                mCheckBox.setClickable(false);
            }

            @Override
            public void onBindView(int position) {
                // String.valueOf prints "null" for a null item instead of throwing.
                mTextView.setText(String.valueOf(getItem(position)));
                // The ticked state is worked out again from the map on every bind, so any notify
                // call redraws rows from mSelectSet.
                mCheckBox.setChecked(mSelectSet.containsKey(position));
            }
        }
    }

    /**
     * Keys are list positions; values are the items that were at those positions when they were
     * selected.
     */
    public interface OnListener<T> {

        /**
         * 选择完成后回调（key 为位置）
         */
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
