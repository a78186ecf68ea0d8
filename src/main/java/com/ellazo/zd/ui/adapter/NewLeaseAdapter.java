/*
 * Shows lease records in a RecyclerView and picks one of two row layouts from each record's lease
 * status. Status 0 or 1, and any null item, get the compact pay/bind row with a paid or unpaid
 * total. Any other status gets the full lease row, which shows remaining time, balance and
 * deposit, an expandable section, and a nested list driven by LeaseInsideAdapter. Both rows number
 * themselves from the adapter position. The expanded flag is kept on each data item, so a rebind
 * restores the right state after a click or when a holder is recycled.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.widget.DrawableText;
import com.ellazo.base.widget.LabelView;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.NewLeaseResponse;
import com.ellazo.zd.utils.TextViewUtils;

import java.text.DecimalFormat;

public class NewLeaseAdapter extends AppAdapter<NewLeaseResponse.NewLeaseList> {

    public NewLeaseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        NewLeaseResponse.NewLeaseList newLeaseList = getItem(position);
        if (newLeaseList == null) {
            return 0;
        }
        return newLeaseList.getLeaseStatus();
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Statuses 0 and 1 share the pay/bind layout. Every other value, including negative ones,
        // gets the full lease layout.
        if (viewType == 0 || 1 == viewType) {
            return new PayOrBindViewHolder();
        } else {
            return new ViewHolder();
        }
    }

    /**
     * Full lease row. Its views are looked up in field initialisers, and each holder keeps one
     * nested LeaseInsideAdapter for its whole life.
     */
    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {
        private TextView mTvWmName = (TextView) findViewById(R.id.tv_wm_name);
        private AppCompatImageView mIvLast = (AppCompatImageView) findViewById(R.id.iv_last);
        private TextView mTvLast = (TextView) findViewById(R.id.tv_last);
        private DrawableText mDtExpand = (DrawableText) findViewById(R.id.dt_expand);
        private TextView mTvLeaseNo = (TextView) findViewById(R.id.tv_lease_no);
        private TextView mTvDevNo = (TextView) findViewById(R.id.tv_dev_no);
        private LinearLayoutCompat mLlContainer = (LinearLayoutCompat) findViewById(R.id.ll_container);

        private AppCompatTextView mTvDay = (AppCompatTextView) findViewById(R.id.tv_day);
        private AppCompatTextView mTvDayTip = (AppCompatTextView) findViewById(R.id.tv_day_tip);
        private AppCompatTextView mTvRest = (AppCompatTextView) findViewById(R.id.tv_rest);
        private AppCompatTextView mTvYajin = (AppCompatTextView) findViewById(R.id.tv_yajin);
        private RecyclerView mRvLeaseInside = (RecyclerView) findViewById(R.id.rv_lease_inside);

        private TextView mTvOpenFull = (TextView) findViewById(R.id.tv_open_full);

        private LabelView mLbIndex = (LabelView) findViewById(R.id.lb_index);

        private final LeaseInsideAdapter mLeaseInsideAdapter;

        private ViewHolder() {
            super(R.layout.adapter_new_lease);
            // The nested adapter is built once per holder, so each bind only swaps its data
            // through setData at the end of onBindView.
            mLeaseInsideAdapter = new LeaseInsideAdapter(getContext());
            mRvLeaseInside.setAdapter(mLeaseInsideAdapter);
        }

        @Override
        public void onBindView(int position) {
            int num = position + 1;
            String valueStr;
            // Pads to two digits: position 0 shows "01", position 8 shows "09" and position 9
            // shows "10". Numbers of three or more digits pass through unchanged.
            if (num > 9) {
                valueStr = String.valueOf(num);
            } else {
                valueStr = "0" + num;
            }
            // The index is set before the null check, so a row with no item still shows its
            // number.
            mLbIndex.setText(valueStr);
            NewLeaseResponse.NewLeaseList data = getItem(position);
            if (data == null) {
                return;
            }
            mTvWmName.setText(data.getWomenName() + "(" + data.getSerialNo() + ")");
            mTvLeaseNo.setText(data.getLeaseNo());
            mTvDevNo.setText(data.getDevNo());
            TextViewUtils.setTextBold(mTvWmName);
            // A non-empty hour string wins. Otherwise the day count is shown and the unit label
            // switches to the day form.
            if (TextUtils.isEmpty(data.getLastOverHours())) {
                mTvDay.setText("" + data.getLastOverDays());
                mTvDayTip.setText("剩余(天)");
            } else {
                mTvDay.setText(data.getLastOverHours());
                mTvDayTip.setText("剩余(小时)");
            }
            // Formats the balance to two decimals, so "12.5" becomes "12.50" and "0.3" becomes
            // "0.30". A null balance makes parseDouble throw NullPointerException and a
            // non-numeric one throws NumberFormatException. Both cases land in the catch, which
            // shows "0.00" for null or empty and the raw text otherwise.
            try {
                double v = Double.parseDouble(data.getBalanceMoney());
                String s = new DecimalFormat("#0.00").format(v);
                mTvRest.setText(s);
            } catch (Exception e) {
                if (TextUtils.isEmpty(data.getBalanceMoney())) {
                    mTvRest.setText("0.00");
                } else {
                    mTvRest.setText(data.getBalanceMoney());
                }
                e.printStackTrace();
            }
            mTvYajin.setText(data.getCash());
            // The section's visibility is re-applied from the item's flag on every bind, because a
            // recycled holder may still carry another row's visibility.
            if (data.isHasExpand()) {
                mLlContainer.setVisibility(View.VISIBLE);
            } else {
                mLlContainer.setVisibility(View.GONE);
            }
            // The icon and text for the last upload appear together, only when the item supplies a
            // non-empty string.
            if (!TextUtils.isEmpty(data.getMonitorUploadStr())) {
                mIvLast.setVisibility(View.VISIBLE);
                mTvLast.setVisibility(View.VISIBLE);
                mTvLast.setText(data.getMonitorUploadStr());
            } else {
                mIvLast.setVisibility(View.GONE);
                mTvLast.setVisibility(View.GONE);
            }
            // Each bind sets a new listener, which captures that bind's item and position. A click
            // changes visibility, label and arrow icon at once, then flips the item's flag.
            // notifyItemChanged then rebinds the row, and the bind at 118 reads the flipped flag.
            mDtExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isHasExpand()) {
                        mLlContainer.setVisibility(View.GONE);
                        mDtExpand.setText("展开");
                        setDrawable(mDtExpand, R.drawable.icon_edit_down);
                    } else {
                        mLlContainer.setVisibility(View.VISIBLE);
                        mDtExpand.setText("收起");
                        setDrawable(mDtExpand, R.drawable.icon_edit_up);
                    }
                    data.setHasExpand(!data.isHasExpand());
                    notifyItemChanged(position);
                    mLlContainer.getVisibility();
                }
            });
            mLeaseInsideAdapter.setData(data.getOrderDetailList());
        }

        /**
         * The drawable goes to setRDrawable only when the resource resolves to a non-null
         * drawable.
         */
        private void setDrawable(DrawableText rightDrawable, int res) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), res, null);
            if (drawable != null) {
                rightDrawable.setRDrawable(drawable);
            }
        }
    }

    /**
     * Compact row for statuses 0 and 1. It has no nested list and no expand control, and it also
     * takes null items through getItemViewType.
     */
    private final class PayOrBindViewHolder extends BaseAdapter<?>.ViewHolder {

        private TextView mTvWmName = (TextView) findViewById(R.id.tv_wm_name);
        private TextView mTvPayStatus = (TextView) findViewById(R.id.tv_pay_status);
        private TextView mTvLeaseName = (TextView) findViewById(R.id.tv_lease_name);
        private TextView mTvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        private LinearLayoutCompat mLlContainer = (LinearLayoutCompat) findViewById(R.id.ll_container);
        private TextView mTvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        private TextView mTvPayStatusTip = (TextView) findViewById(R.id.tv_pay_status_tip);
        private TextView mTvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        private LabelView mLbIndex = (LabelView) findViewById(R.id.lb_index);


        private PayOrBindViewHolder() {
            super(R.layout.adapter_new_lease_pay_bind);
        }

        @Override
        public void onBindView(int position) {
            int num = position + 1;
            String valueStr;
            if (num > 9) {
                valueStr = String.valueOf(num);
            } else {
                valueStr = "0" + num;
            }
            mLbIndex.setText(valueStr);
            NewLeaseResponse.NewLeaseList data = getItem(position);
            if (data == null) {
                return;
            }
            // Status 1 shows the paid label with the paid sum. Any other status reaching this
            // holder, in practice 0, shows the pending label with the unpaid sum.
            if (1 == data.getLeaseStatus()) {
                mTvPayStatusTip.setText("已付");
                mTvTotalMoney.setText(data.getPaidSum());
            } else {
                mTvPayStatusTip.setText("待付");
                mTvTotalMoney.setText(data.getUnpaidSum());
            }
            // Uses the same "name(serial)" format as the full row, without the bold styling that
            // the full row applies.
            mTvWmName.setText(data.getWomenName() + "(" + data.getSerialNo() + ")");
            mTvLeaseName.setText(data.getLeaseName());
            mTvOrderNo.setText(data.getLeaseNo());
            mTvPayStatus.setText(data.getLeaseStatusName());
            mTvCreateTime.setText(data.getCreateTime());
        }
    }
}
