/*
 * Binds each lease order record into one card of a vertical list and restyles the card by the
 * order's numeric status. Each holder inflates one layout and looks up its views once, when it is
 * created. On every bind it copies the order's text fields, shows "---" for missing times, then
 * picks card, container and status colours from the status code. Only status 3 shows the cancel
 * button.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.LeaseDetailResponse;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Every row uses the single ViewHolder below, because onCreateViewHolder ignores viewType.
 */
public class LeaseRecordAdapter extends AppAdapter<LeaseDetailResponse.OrderDetailListDTO> {
    public LeaseRecordAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public LeaseRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeaseRecordAdapter.ViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns only what the base adapter returns, so this override adds no row types of its
        // own.
        return super.getItemViewType(position);
    }

    /**
     * The field initialisers run after the super constructor has inflated the layout, so each
     * findViewById here finds a view that already exists.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private ShapeLinearLayout mSllZulin = (ShapeLinearLayout) findViewById(R.id.sll_zulin);
        private AppCompatImageView mIvMoneyTag = (AppCompatImageView) findViewById(R.id.iv_money_tag);
        private DrawableText mTvName = (DrawableText) findViewById(R.id.tv_name);
        private TextView mTvPayStatus = (TextView) findViewById(R.id.tv_pay_status);
        private ShapeTextView mStvCancel = (ShapeTextView) findViewById(R.id.stv_cancel);
        private ShapeLinearLayout mSfllInfoContainer = (ShapeLinearLayout) findViewById(R.id.sfll_info_container);
        private TextView mTvDay = (TextView) findViewById(R.id.tv_day);
        private TextView mTvTotalMoney = (TextView) findViewById(R.id.tv_total_money);

        private TextView mTvLeaseId = (TextView) findViewById(R.id.tv_lease_id);//订单号
        private TextView mTvCreateTime = (TextView) findViewById(R.id.tv_create_time);//下单时间

        private TextView mTvStartTime = (TextView) findViewById(R.id.tv_start_time);//租借时间
        private TextView mTvEndTime = (TextView) findViewById(R.id.tv_end_time);//结束时间

        private LinearLayoutCompat mLlFinishTime = (LinearLayoutCompat) findViewById(R.id.ll_finish_time);
        private TextView mTvFinishTime = (TextView) findViewById(R.id.tv_finish_time);

        private ViewHolder() {
            super(R.layout.adapter_lease_record);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            LeaseDetailResponse.OrderDetailListDTO itemData = getItem(position);
            // A null item returns before anything is set, so the row keeps whatever an earlier
            // bind left in it.
            if (itemData == null) {
                return;
            }
            mTvName.setText(itemData.getPackName());
            mTvPayStatus.setText(itemData.getLeaseOrderStatusName());
            // The day count is joined to the 天 suffix by plain string concatenation; for example,
            // 30 shows as "30天".
            mTvDay.setText(itemData.getTotalLeaseDays() + "天");
            // The money value is printed after a ¥ sign as Java prints it; for example, 99 shows
            // as "¥99".
            mTvTotalMoney.setText("¥" + itemData.getTotalPackMoney());

            mTvLeaseId.setText(itemData.getOrderNo());
            mTvCreateTime.setText(itemData.getCreateTime());
            // TextUtils.isEmpty treats null and "" the same, so either one shows the "---"
            // placeholder.
            if (!TextUtils.isEmpty(itemData.getFinshTime())) {
                mTvFinishTime.setText(itemData.getFinshTime());

            } else {
                mTvFinishTime.setText("---");
            }

            // Placeholders appear only when both times are empty. If just one is present, both
            // labels take the values of getStartTime2/getEndTime2, not the getters tested here.
            if (TextUtils.isEmpty(itemData.getStartTime()) && TextUtils.isEmpty(itemData.getEndTime())) {
                mTvStartTime.setText("---");
                mTvEndTime.setText("---");
            } else {
                mTvStartTime.setText(itemData.getStartTime2());
                mTvEndTime.setText(itemData.getEndTime2());
            }

            // Status 2 gives a white card, a light grey info container, main-colour status text
            // and the normal package icon.
            if (itemData.getLeaseOrderStatus2() == 2) {
                mSllZulin.getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(context, R.color.white))
                        .intoBackground();
                mSfllInfoContainer.getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(context, R.color.color_F9F9F9))
                        .intoBackground();
                mTvPayStatus.setTextColor(getResources().getColor(R.color.color_main));
                mIvMoneyTag.setImageResource(R.drawable.icon_taocan);
            } else if (itemData.getLeaseOrderStatus2() == 4 || itemData.getLeaseOrderStatus2() == 5 || itemData.getLeaseOrderStatus2() == 15) {
                mSllZulin.getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(context, R.color.color_ECECEC))
                        .intoBackground();
                mSfllInfoContainer.getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(context, R.color.white))
                        .intoBackground();
                mTvPayStatus.setTextColor(getResources().getColor(R.color.second_text));
                mIvMoneyTag.setImageResource(R.drawable.icon_taocan_hui);
            } else {
                mSllZulin.getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(context, R.color.color_main_press))
                        .intoBackground();
                mTvPayStatus.setTextColor(getResources().getColor(R.color.color_main));
                mIvMoneyTag.setImageResource(R.drawable.icon_taocan);
            }
            // Visibility is set in both branches, so a recycled row that showed the cancel button
            // for status 3 hides it again for any other status.
            if (3 == itemData.getLeaseOrderStatus2()) {
                mStvCancel.setVisibility(View.VISIBLE);
            } else {
                mStvCancel.setVisibility(View.GONE);
            }
        }
    }
}
