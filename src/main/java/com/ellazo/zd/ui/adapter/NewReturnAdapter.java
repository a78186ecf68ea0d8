/*
 * Renders a list of NewCreateResponse.ListBean records, each row showing a person's name with
 * serial number, registration details, age and a two-digit index. onBindView clears a container
 * and builds one child view per lease through createChild. createChild in turn builds one item
 * view per refund order through createItem, hiding the divider on the last order. Tapping a
 * lease's detail text passes that lease to the listener set through setOnDetailListener, which is
 * read at tap time, so it can be set after rows are bound.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.ellazo.base.BaseAdapter;
import com.ellazo.base.widget.DrawableText;
import com.ellazo.base.widget.LabelView;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.NewCreateResponse;
import com.ellazo.zd.utils.ListUtils;
import com.ellazo.zd.utils.TextViewUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class NewReturnAdapter extends AppAdapter<NewCreateResponse.ListBean> {

    /**
     * Optional callback for the detail action; while it is null, detail taps do nothing.
     */
    private OnDetailListener mOnDetailListener;

    public NewReturnAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        /**
         * Field initializers run only after the super constructor call in ViewHolder() completes,
         * so these lookups happen against the layout id passed there.
         */
        private TextView mTvWmName = (TextView) findViewById(R.id.tv_wm_name);
        private TextView mTvRegDate = (TextView) findViewById(R.id.tv_reg_date);
        private TextView mTvRegYz = (TextView) findViewById(R.id.tv_reg_yz);
        private TextView mTvBelongZd = (TextView) findViewById(R.id.tv_belong_zd);
        private TextView mTvAge = (TextView) findViewById(R.id.tv_age);
        private LabelView mLbIndex = (LabelView) findViewById(R.id.lb_index);

        private LinearLayoutCompat llLeaseContainer = (LinearLayoutCompat) findViewById(R.id.ll_lease_container);

        private ViewHolder() {
            super(R.layout.adapter_new_data_create);
        }

        @Override
        public void onBindView(int position) {
            // A null item skips binding entirely, so a reused row keeps whatever it showed before.
            NewCreateResponse.ListBean data = getItem(position);
            if (data == null) {
                return;
            }
            String nString;

            // The index is one-based and zero-padded to two digits: position 0 shows "01",
            // position 9 shows "10" and position 99 shows "100".
            int i = position + 1;
            if (i > 9) {
                nString = String.valueOf(i);
            } else {
                nString = "0" + i;
            }
            mLbIndex.setText(nString);
            // Produces text like "Name(123)"; string concatenation prints a null part as "null".
            mTvWmName.setText(data.getName() + "(" + data.getSerialNo() + ")");
            mTvRegDate.setText(data.getCreateTime());
            mTvRegYz.setText(data.getRegYunZhou());
            mTvBelongZd.setText(data.getSalesmanName());
            mTvAge.setText(data.getAge() + "岁");
            TextViewUtils.setTextBold(mTvWmName);
            // Holders are reused, so old lease views must be removed first or those of a
            // previously bound item would pile up under the new ones.
            llLeaseContainer.removeAllViews();
            if (!ListUtils.isEmpty(data.getLeaseList())) {
                for (NewCreateResponse.ListBean.LeaseListBean leaseListBean : data.getLeaseList()) {
                    View e = createChild(leaseListBean);
                    llLeaseContainer.addView(e);
                }
            }
        }

        private View createChild(NewCreateResponse.ListBean.LeaseListBean data) {
            // With a null parent the root's layout params come from addView's defaults, not from
            // the container.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.adapter_new_data_create_child, null);
            TextView tvLeaseNo = inflate.findViewById(R.id.tv_lease_no);
            TextView tvOrderCount = inflate.findViewById(R.id.tv_order_count);
            DrawableText tvOrderDetail = inflate.findViewById(R.id.tv_order_detail);
            ShapeLinearLayout llCreateItemContainer = inflate.findViewById(R.id.ll_create_item_container);
            tvLeaseNo.setText("租赁单号" + data.getLeaseNo());
            tvOrderCount.setText("退费数" + data.getRefundCount() + "条");

            // The count line uses getRefundCount, independently of how many entries refundList
            // holds.
            List<NewCreateResponse.ListBean.LeaseListBean.OrderListBean> refundList = data.getRefundList();
            if (!ListUtils.isEmpty(refundList)) {
                // The counter marks the final order so it is built with isLast true: with three
                // orders, items 0 and 1 show the divider and item 2 hides it.
                int index = 0;
                for (NewCreateResponse.ListBean.LeaseListBean.OrderListBean orderListBean : refundList) {
                    View view;
                    if (index == refundList.size() - 1) {
                        view = createItem(orderListBean, true);
                    } else {
                        view = createItem(orderListBean, false);
                    }
                    llCreateItemContainer.addView(view);
                    ++index;
                }
            }

            // The listener captures this lease, so a tap reports the lease whose card was tapped
            // rather than the whole row item.
            tvOrderDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDetailListener == null) {
                        return;
                    }
                    mOnDetailListener.onClick(data);
                }
            });

            return inflate;
        }


        /**
         * Builds one refund order line; isLast decides whether the divider below it is shown.
         */
        private View createItem(NewCreateResponse.ListBean.LeaseListBean.OrderListBean data, boolean isLast) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_new_data_create, null);
            TextView tvLeaseName = inflate.findViewById(R.id.tv_lease_name);
            ShapeTextView tvIsLease = inflate.findViewById(R.id.tv_is_lease);
            TextView tvStatus = inflate.findViewById(R.id.tv_status);
            TextView tvLeaseOrderNo = inflate.findViewById(R.id.tv_lease_order_no);
            TextView tvCreateTime = inflate.findViewById(R.id.tv_create_time);
            TextView tvTime = inflate.findViewById(R.id.tv_time);
            TextView tvLine = inflate.findViewById(R.id.tv_line);
            TextViewUtils.setTextBold(tvLeaseName);
            TextViewUtils.setTextBold(tvStatus);

            tvLeaseName.setText(data.getPackName());
            // The order type badge appears only when there is non-empty text, and GONE frees its
            // space otherwise.
            if (!TextUtils.isEmpty(data.getOrderTypeName())) {
                tvIsLease.setText(data.getOrderTypeName());
                tvIsLease.setVisibility(View.VISIBLE);
            } else {
                tvIsLease.setVisibility(View.GONE);
            }
            tvStatus.setText(data.getRefPayStatusName());

            tvLeaseOrderNo.setText(data.getOrderNo());
            tvCreateTime.setText("退款时间:");
            tvTime.setText(data.getCreateTime());


            // Both branches set visibility explicitly, so the result does not depend on the
            // layout's default.
            if (isLast) {
                tvLine.setVisibility(View.GONE);
            } else {
                tvLine.setVisibility(View.VISIBLE);
            }
            // The status colour is the same for every order, whatever its status.
            tvStatus.setTextColor(ColorUtils.getColor(R.color.second_text));
            return inflate;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns detail callbacks off.
     */
    public void setOnDetailListener(OnDetailListener onDetailListener) {
        mOnDetailListener = onDetailListener;
    }

    public interface OnDetailListener {
        void onClick(NewCreateResponse.ListBean.LeaseListBean data);
    }
}
