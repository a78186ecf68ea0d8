/*
 * Shows the order details inside a lease as rows of the adapter_lease_inside layout. Each
 * ViewHolder finds its views once when it is built. onBindView copies the package name, renewal
 * tag, pay status, day count, amount, order number and start and end times from the item at that
 * position.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.NewLeaseResponse;
import com.hjq.shape.view.ShapeTextView;

/**
 *    desc   : 租赁里面的列表
 */
public class LeaseInsideAdapter extends AppAdapter<NewLeaseResponse.NewLeaseList.OrderDetailListBean> {

    public LeaseInsideAdapter(Context context) { super(context); }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Caches the row's views so that binding only assigns text and visibility.
     */
    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        private TextView mTvLeaseName;
        private ShapeTextView mTvRentStatus;
        private TextView mTvPayStatus;
        private TextView mTvDay;
        private TextView mTvMoney;
        private TextView mTvLeaseNo;
        private TextView mTvStartTime;
        private TextView mTvEndTime;

        ViewHolder() {
            super(R.layout.adapter_lease_inside);
            mTvLeaseName = findViewById(R.id.tv_lease_name);
            mTvRentStatus = findViewById(R.id.tv_rent_status);
            mTvPayStatus = findViewById(R.id.tv_pay_status);
            mTvDay = findViewById(R.id.tv_day);
            mTvMoney = findViewById(R.id.tv_money);
            mTvLeaseNo = findViewById(R.id.tv_lease_no);
            mTvStartTime = findViewById(R.id.tv_start_time);
            mTvEndTime = findViewById(R.id.tv_end_time);
        }

        @Override
        public void onBindView(int position) {
            NewLeaseResponse.NewLeaseList.OrderDetailListBean item = getItem(position);
            // A null item returns before anything is set, so the recycled row keeps its previous
            // contents.
            if(item == null)return;

            mTvLeaseName.setText(item.getPackName());
            // The renewal tag is shown only when its name is non-empty.
            if (!TextUtils.isEmpty(item.getIsRenewalName())){
                mTvRentStatus.setText(item.getIsRenewalName());
                mTvRentStatus.setVisibility(View.VISIBLE);
            }else {
                // Both the text and the visibility are reset here, so a recycled row does not show
                // a stale renewal label.
                mTvRentStatus.setText("");
                mTvRentStatus.setVisibility(View.GONE);
            }

            mTvPayStatus.setText(item.getLeaseOrderStatusName());
            // The day count gets a "天" suffix and the amount a "¥" prefix. Both values are
            // concatenated as returned, with no formatting.
            mTvDay.setText(item.getTotalLeaseDays()+"天");
            mTvMoney.setText("¥"  + item.getTotalPackMoney());
            mTvLeaseNo.setText(item.getOrderNo());
            mTvStartTime.setText(item.getStartTime());
            mTvEndTime.setText(item.getEndTime());
        }
    }
}
