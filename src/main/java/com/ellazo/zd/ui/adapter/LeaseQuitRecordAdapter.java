/*
 * Binds the rent-quit detail list, one row per lease order, filling each row with package name,
 * remaining time, refund and lease amounts, order number and timestamps. The caller must pass the
 * whole detail response to setCurrDetail before rows are bound, because binding reads its lease
 * status to choose between the refund block and the order status label.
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
import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 *    desc   : 退租详情
 */
public class LeaseQuitRecordAdapter extends AppAdapter<QuitLeaseDetailResponse.OrderDetailListDTO> {

    /**
     * Parent detail response shared by every row; onBindView dereferences it without a null check,
     * so it has to be set before the list is shown.
     */
    private QuitLeaseDetailResponse mCurrDetail;

    public LeaseQuitRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Only stores the reference; rows already on screen keep their state until they are bound
     * again.
     */
    public void setCurrDetail(QuitLeaseDetailResponse currDetail){
        mCurrDetail = currDetail;
    }

    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        private ShapeLinearLayout mSllZulin;
        private DrawableText mTvName;
        private ShapeTextView mTvRentStatus;
        private ShapeTextView mTvOrderStatus;
        // 退租信息
        private LinearLayoutCompat mLlRentInfo;
        private TextView mTvRestDay;
        private TextView mTvRefundPre;
        private TextView mTvRefund;
        private TextView mTvDay;
        private TextView mTvTotalMoney;

        // 租赁信息
        private TextView mTvLeaseId;
        private TextView mTvCreateTime;
        private TextView mTvStartTime;
        private TextView mTvEndTime;
        private LinearLayoutCompat mLlFinishTime;
        private TextView mTvFinishTime;

        ViewHolder() {
            super(R.layout.adapter_lease_quit_detail);

            // 租赁信息
            mSllZulin = findViewById(R.id.sll_zulin);
            mTvName = findViewById(R.id.tv_name);
            mTvRentStatus = findViewById(R.id.tv_rent_status);
            mTvOrderStatus = findViewById(R.id.tv_order_status);

            // 退租信息
            mLlRentInfo = findViewById(R.id.ll_rent_info);
            mTvRestDay = findViewById(R.id.tv_rest_day);
            mTvRefundPre = findViewById(R.id.tv_refund_pre);
            mTvRefund = findViewById(R.id.tv_refund);
            mTvDay = findViewById(R.id.tv_day);
            mTvTotalMoney = findViewById(R.id.tv_total_money);

            // 租赁信息
            mTvLeaseId = findViewById(R.id.tv_lease_id);
            mTvCreateTime = findViewById(R.id.tv_create_time);
            mTvStartTime = findViewById(R.id.tv_start_time);
            mTvEndTime = findViewById(R.id.tv_end_time);
            mLlFinishTime = findViewById(R.id.ll_finish_time);
            mTvFinishTime = findViewById(R.id.tv_finish_time);

        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            QuitLeaseDetailResponse.OrderDetailListDTO item = getItem(position);
            if(item == null)return;

            // 租赁信息
            mTvName.setText(item.getPackName());

            // 退租信息
            if(!TextUtils.isEmpty(item.getLastOverHours())){
                // Hours take priority over days: a numeric hour count is used, and a non-numeric
                // value falls through to the day count in the catch block.
                try {
                    int lastHour = Integer.parseInt(item.getLastOverHours());
                    // Only a positive hour count writes text; zero or fewer leaves mTvRestDay
                    // untouched.
                    if (lastHour > 0){
                        SpannableStringBuilder ssb = new SpannableStringBuilder("剩余"+item.getLastOverHours()+"小时");
                        // The span starts after the two-character prefix and covers just the
                        // number, e.g. "5" gives "剩余5小时" with indices 2 to 3 tinted in the main
                        // color.
                        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_main)), 2, item.getLastOverHours().length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTvRestDay.setText(ssb);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when the hour string is not an integer, for example "1.5"; the day
                    // count is then shown if present.
                    if (!TextUtils.isEmpty(item.getLastOverDays())) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder("剩余"+item.getLastOverDays()+"天");
                        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_main)), 2, item.getLastOverDays().length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTvRestDay.setText(ssb);
                    }
                }
            }else {
                // With no hour value the day count is shown directly; any exception while building
                // the span is caught and logged so the rest of the bind still runs.
                try {
                    SpannableStringBuilder ssb = new SpannableStringBuilder("剩余"+item.getLastOverDays()+"天");
                    ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_main)), 2, item.getLastOverDays().length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTvRestDay.setText(ssb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Amounts are shown as returned, only prefixed with a yuan sign.
            mTvRefund.setText("¥" +  item.getPredictMoney());
            mTvDay.setText(item.getLeaseDays()+"天");
            mTvTotalMoney.setText("¥"  + item.getTotalPackMoney());

            // 租赁信息
            mTvLeaseId.setText(item.getOrderNo());
            mTvCreateTime.setText(item.getCreateTime());
            mTvStartTime.setText(item.getStartTime());
            mTvEndTime.setText(item.getEndTime());
            // An empty finish time shows a dash placeholder instead of a blank field.
            if (!TextUtils.isEmpty(item.getFinshTime())){
                mTvFinishTime.setText(item.getFinshTime());
            }else {
                mTvFinishTime.setText("---");
            }

            // 租赁状态
            if (TextUtils.isEmpty(item.getIsRenewalName())){
                mTvRentStatus.setVisibility(View.GONE);
            }else {
                mTvRentStatus.setVisibility(View.VISIBLE);
                mTvRentStatus.setText(item.getIsRenewalName());
            }

            // Lease status 7 on the parent detail overrides each order's own status: every row
            // hides the refund block and shows its order status name.
            if (mCurrDetail.getLeaseStatus2() == 7){
                mLlRentInfo.setVisibility(View.GONE);
                mTvOrderStatus.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText(item.getOrderStatusName());
            }else {
                mLlRentInfo.setVisibility(View.VISIBLE);
                mTvOrderStatus.setVisibility(View.GONE);
                // Otherwise the order status picks the layout: 0 keeps the refund block with the
                // estimated-refund label, 2 and 3 swap it for the status name, 1 hides both, and
                // any other value leaves the refund block visible with its label untouched.
                if (item.getOrderStatus() == 0){
                    mTvRefundPre.setText("预计退款金额");
                }else if (item.getOrderStatus() == 2){
                    mLlRentInfo.setVisibility(View.GONE);
                    mTvOrderStatus.setVisibility(View.VISIBLE);
                    mTvOrderStatus.setText(item.getOrderStatusName());
                }else if (item.getOrderStatus() == 1){
                    // The status label stays hidden here because it was set to GONE just before
                    // this chain.
                    mLlRentInfo.setVisibility(View.GONE);
                }else if (item.getOrderStatus() == 3){
                    mLlRentInfo.setVisibility(View.GONE);
                    mTvOrderStatus.setVisibility(View.VISIBLE);
                    mTvOrderStatus.setText(item.getOrderStatusName());
                }
            }

        }
    }
}
