/*
 * Renders each lease as one list row, showing its lease number, order count and one inflated row
 * per order. The lease data type and the order rows are the same as in the nested lease blocks of
 * NewCreateAdapter. Here each lease is a direct adapter item, and this adapter sets no click
 * handler and no creation-time label.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.ellazo.base.BaseAdapter;
import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.NewCreateResponse;
import com.ellazo.zd.utils.ListUtils;
import com.ellazo.zd.utils.TextViewUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class NewCreateChildAdapter extends AppAdapter<NewCreateResponse.ListBean.LeaseListBean> {
    public NewCreateChildAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Inflates the lease layout once and caches its four views so that binding only refills them.
     */
    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView tvLeaseNo;
        private TextView tvOrderCount;
        private DrawableText tvOrderDetail;
        private ShapeLinearLayout llCreateItemContainer;

        private ViewHolder() {
            super(R.layout.adapter_new_data_create_child);
            tvLeaseNo = findViewById(R.id.tv_lease_no);
            tvOrderCount = findViewById(R.id.tv_order_count);
            tvOrderDetail = findViewById(R.id.tv_order_detail);
            llCreateItemContainer = findViewById(R.id.ll_create_item_container);
        }

        @Override
        public void onBindView(int position) {
            NewCreateResponse.ListBean.LeaseListBean item = getItem(position);
            // Labels are built by concatenation, e.g. lease number L01 with 3 orders gives
            // "租赁单号L01" and "订单数3条".
            tvLeaseNo.setText("租赁单号" + item.getLeaseNo());
            tvOrderCount.setText("订单数" + item.getOrderCount() + "条");
            List<NewCreateResponse.ListBean.LeaseListBean.OrderListBean> orderList = item.getOrderList();
            // The holder is reused across positions, so the previous lease's order rows are
            // removed first; without this, rows would accumulate on every bind.
            llCreateItemContainer.removeAllViews();
            if (!ListUtils.isEmpty(orderList)) {
                int index = 0;
                for (NewCreateResponse.ListBean.LeaseListBean.OrderListBean bean : orderList) {
                    // isLast is true only when index reaches size minus one, so only the final row
                    // hides its divider.
                    View itemView = createItem(bean, index == orderList.size() - 1);
                    llCreateItemContainer.addView(itemView);
                    index++;
                }
            }
        }

        private View createItem(NewCreateResponse.ListBean.LeaseListBean.OrderListBean bean, boolean isLast) {
            // Inflated with a null parent, so the root's layout_* attributes are ignored once the
            // row is added to the container.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_new_data_create, null);
            TextView tvLeaseName = view.findViewById(R.id.tv_lease_name);
            ShapeTextView tvIsLease = view.findViewById(R.id.tv_is_lease);
            TextView tvStatus = view.findViewById(R.id.tv_status);
            TextView tvLeaseOrderNo = view.findViewById(R.id.tv_lease_order_no);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvLine = view.findViewById(R.id.tv_line);
            TextViewUtils.setTextBold(tvLeaseName);
            TextViewUtils.setTextBold(tvStatus);
            tvLeaseName.setText(bean.getPackName());
            // The type badge appears only for a non-empty type name; otherwise it is removed from
            // layout with GONE.
            if (!TextUtils.isEmpty(bean.getOrderTypeName())) {
                tvIsLease.setText(bean.getOrderTypeName());
                tvIsLease.setVisibility(View.VISIBLE);
            } else {
                tvIsLease.setVisibility(View.GONE);
            }
            tvStatus.setText(bean.getOrderStatusName());
            tvLeaseOrderNo.setText(bean.getOrderNo());
            tvTime.setText(bean.getCreateTime());
            if (isLast) {
                tvLine.setVisibility(View.GONE);
            } else {
                tvLine.setVisibility(View.VISIBLE);
            }
            // Status codes 0 and 1 use the main colour, and any other code uses the secondary text
            // colour.
            if (bean.getOrderStatus() == 1 || bean.getOrderStatus() == 0) {
                tvStatus.setTextColor(ColorUtils.getColor(R.color.color_main));
            } else {
                tvStatus.setTextColor(ColorUtils.getColor(R.color.second_text));
            }
            return view;
        }
    }
}
