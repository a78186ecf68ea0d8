/*
 * Lays out lease package cards in a horizontal row and tracks one selected position, drawing the
 * selected card taller with a highlight background and white text. Taps arrive through the
 * adapter's own item-click listener, set in the constructor. A tap on a different card asks an
 * optional OnTabListener whether to accept it. If the listener accepts, or none is set, the
 * selection moves and every row is redrawn. setSelectedPosition moves the selection from code,
 * redraws only the old and new rows, and never consults the listener.
 */
package com.ellazo.zd.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ellazo.base.BaseAdapter;
import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.LeaseTypeDetailResponse;

/**
 * 租赁类型切换（平移）
 */
public class LeaseTypeContentAdapter extends AppAdapter<LeaseTypeDetailResponse> implements BaseAdapter.OnItemClickListener {
    /**
     * Starts at 0, so the first card is drawn as selected before any tap. The value is not checked
     * against the item count.
     */
    private int mSelectedPosition = 0;

    private OnTabListener mListener;

    public LeaseTypeContentAdapter(@NonNull Context context) {
        super(context);
        // Routes this adapter's own item clicks to onItemClick below.
        setOnItemClickListener(this);
    }

    @NonNull
    @Override
    public LeaseTypeContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeaseTypeContentAdapter.ViewHolder();
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        if (mSelectedPosition == selectedPosition) {
            return;
        }
        // Notifies the old row before changing the index so it redraws unselected, then notifies
        // the new row. Going from 0 to 2 redraws rows 0 and 2 only.
        notifyItemChanged(mSelectedPosition);
        mSelectedPosition = selectedPosition;
        notifyItemChanged(mSelectedPosition);
    }

    public void setOnTabListener(OnTabListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Tapping the card that is already selected does nothing, and the listener is not called.
        if (mSelectedPosition == position) {
            return;
        }

        // With no listener, every tap on a different card is accepted.
        if (mListener == null) {
            mSelectedPosition = position;
            notifyDataSetChanged();
            return;
        }

        // A listener returning false leaves the selection and every row unchanged.
        if (mListener.onTabSelected(recyclerView, position)) {
            mSelectedPosition = position;
            notifyDataSetChanged();
        }
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private FrameLayout mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        private RatioFrameLayout mRflRoot = (RatioFrameLayout) findViewById(R.id.rfl_root);
        private TextView mTvPackName = (TextView) findViewById(R.id.tv_pack_name);
        private TextView mTvTotalSy = (TextView) findViewById(R.id.tv_total_sy);
        private TextView mTvTotal = (TextView) findViewById(R.id.tv_total);
        private TextView mTvPackMoney = (TextView) findViewById(R.id.tv_pack_money);
        private TextView mTvCash = (TextView) findViewById(R.id.tv_cash);
        private ImageView mIvRecommend = (ImageView) findViewById(R.id.iv_recommend);

        private ViewHolder() {
            super(R.layout.adapter_zulin_select);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {
            Context context = getContext();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRflRoot.getLayoutParams();
            LogUtils.dTag("onBindView", mSelectedPosition, position);
            if (mSelectedPosition == position) {
                mRflRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_card_choose));
                // The selected card's height comes from dp_192 and its width is 0.87 of that,
                // truncated. If the height resolves to 192 px, the width is (int) 167.04 = 167.
                params.height = (int) context.getResources().getDimension(com.ellazo.base.R.dimen.dp_192);
                params.width = (int) (params.height * 0.87f);
                mTvPackName.setTextColor(ColorUtils.getColor(R.color.white));
                mTvTotalSy.setTextColor(ColorUtils.getColor(R.color.white));
                mTvTotal.setTextColor(ColorUtils.getColor(R.color.white));
                mTvPackMoney.setTextColor(ColorUtils.getColor(R.color.white));
                mTvCash.setTextColor(ColorUtils.getColor(R.color.white));
            } else {
                // Every property set for the selected card is also set here, so a recycled row
                // loses the selected look. A 172 px unselected height gives a width of (int)
                // 149.64 = 149.
                mRflRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_card_nochoose));
                params.height = (int) context.getResources().getDimension(com.ellazo.base.R.dimen.dp_172);
                params.width = (int) (params.height * 0.87f);
                mTvPackName.setTextColor(ColorUtils.getColor(R.color.first_text));
                mTvTotalSy.setTextColor(ColorUtils.getColor(R.color.first_text));
                mTvTotal.setTextColor(ColorUtils.getColor(R.color.first_text));
                mTvPackMoney.setTextColor(ColorUtils.getColor(R.color.first_text));
                mTvCash.setTextColor(ColorUtils.getColor(R.color.first_text));
            }

            LeaseTypeDetailResponse response = getItem(position);
            if (response != null) {
                mTvPackName.setText(response.getPackName());
                mTvTotal.setText(response.getTotal());
                // For 30 days and 99, the label reads "30天租金 ¥99".
                mTvPackMoney.setText(response.getLeaseDays() + "天租金 ¥" + response.getTotalPackMoney());
                mTvCash.setText("押金 ¥" + response.getCash());
            }
        }
    }

    /**
     * Return true to accept the tapped position as the new selection, or false to keep the current
     * one.
     */
    public interface OnTabListener {
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }
}
