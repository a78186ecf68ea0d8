/*
 * Shows each order detail of a lease-quit response as one row of the adapter_zl_quit layout. The
 * adapter creates a ViewHolder per row, and that holder looks up its views once in its
 * constructor. onBindView then fills them from the item at the given position. The divider under
 * the last row is hidden, and the remaining-day count is drawn in the main color.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;
import com.hjq.shape.view.ShapeTextView;

/**
 *    desc   : 租赁
 */
public class LeaseApplyQuitAdapter extends AppAdapter<QuitLeaseDetailResponse.OrderDetailListDTO> {

    public LeaseApplyQuitAdapter(Context context) { super(context); }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Holds the row's view references so that each rebind only sets values and never searches the
     * layout again.
     */
    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        private TextView mTvPackType;
        private ShapeTextView mTvIsLease;
        private LinearLayoutCompat mLlRentInfo;
        private TextView mTvResidueDay;
        private TextView mTvQuitTotal;
        private TextView mTvDays;
        private TextView mTvPackMoney;
        private TextView mTvId;
        private TextView mTvStart;
        private TextView mTvEnd;
        private View mViewLine;

        ViewHolder() {
            super(R.layout.adapter_zl_quit);

            mTvPackType = findViewById(R.id.tv_pack_type);
            mTvIsLease = findViewById(R.id.tv_is_lease);
            mLlRentInfo = findViewById(R.id.ll_rent_info);
            mTvResidueDay = findViewById(R.id.tv_residue_day);
            mTvQuitTotal = findViewById(R.id.tv_quit_total);
            mTvDays = findViewById(R.id.tv_days);
            mTvPackMoney = findViewById(R.id.tv_pack_money);
            mTvId = findViewById(R.id.tv_id);
            mTvStart = findViewById(R.id.tv_start);
            mTvEnd = findViewById(R.id.tv_end);
            mViewLine = findViewById(R.id.view_line);
        }

        @Override
        public void onBindView(int position) {
            QuitLeaseDetailResponse.OrderDetailListDTO item = getItem(position);
            // A null item returns early, so a recycled row keeps whatever text and visibility its
            // last binding left behind.
            if(item == null)return;

            // Only the last row hides its divider. The else branch is needed because holders are
            // recycled, and a row that was once last would otherwise stay without a divider.
            if(position == getItemCount() - 1){
                mViewLine.setVisibility(View.GONE);
            }else {
                mViewLine.setVisibility(View.VISIBLE);
            }

            mTvPackType.setText(item.getPackName());
            // If getLastOverDays() is null, the length() call throws. The catch logs the exception
            // and leaves the remaining-day text unchanged for this row.
            try {
                SpannableStringBuilder ssb = new SpannableStringBuilder("剩余"+item.getLastOverDays()+"天");
                // The span starts at index 2, right after the two-character prefix, and covers the
                // digits of the count. For example, "12" builds "剩余12天" and colors indices 2 to 3,
                // which leaves the trailing "天" uncolored.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_main)), 2, item.getLastOverDays().length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvResidueDay.setText(ssb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The status tag appears only when the name is non-empty. A null or empty name hides
            // it.
            if (TextUtils.isEmpty(item.getOrderStatusName())){
                mTvIsLease.setVisibility(View.GONE);
            }else {
                mTvIsLease.setVisibility(View.VISIBLE);
                mTvIsLease.setText(item.getOrderStatusName());
            }
            // Money values are prefixed with the yuan sign and day counts are suffixed with "天".
            // The values are concatenated exactly as the getters return them.
            mTvQuitTotal.setText("¥"+item.getPredictMoney());
            mTvDays.setText(item.getTotalLeaseDays()+"天");
            mTvPackMoney.setText("¥"+item.getTotalPackMoney());
            mTvId.setText(item.getOrderNo());
            mTvStart.setText(item.getStartTime());
            mTvEnd.setText(item.getEndTime());

        }
    }
}
