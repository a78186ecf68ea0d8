/*
 * Renders each response entry as a card with a padded index, name and serial, creation time, a reg
 * value, salesman name and age, followed by one nested block per lease. Binding builds each lease
 * block with createChild, which in turn adds one row per order through createItem, so a card holds
 * several levels of inflated views. Tapping a lease block's detail view passes that lease to the
 * OnDetailListener. The listener may be null and is read only when a tap happens, so it can be set
 * before or after binding.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class NewCreateAdapter extends AppAdapter<NewCreateResponse.ListBean> {
    /**
     * Optional callback for the detail tap; stays null until setOnDetailListener is called, and
     * taps are ignored while it is null.
     */
    private NewCreateAdapter.OnDetailListener mOnDetailListener;

    public NewCreateAdapter(Context context) {
        super(context);
    }

    @Override
    public NewCreateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public void setOnDetailListener(NewCreateAdapter.OnDetailListener mOnDetailListener) {
        this.mOnDetailListener = mOnDetailListener;
    }

    public interface OnDetailListener {
        void onClick(NewCreateResponse.ListBean.LeaseListBean data);
    }

    /**
     * Inflates the card layout once and caches its views; onBindView then refills them for each
     * position this holder is reused for.
     */
    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView mTvWmName;
        private TextView mTvRegDate;
        private TextView mTvRegYz;
        private TextView mTvBelongZd;
        private TextView mTvAge;
        private LabelView mLbIndex;
        private LinearLayoutCompat llLeaseContainer;

        private ViewHolder() {
            super(R.layout.adapter_new_data_create);
            mTvWmName = findViewById(R.id.tv_wm_name);
            mTvRegDate = findViewById(R.id.tv_reg_date);
            mTvRegYz = findViewById(R.id.tv_reg_yz);
            mTvBelongZd = findViewById(R.id.tv_belong_zd);
            mTvAge = findViewById(R.id.tv_age);
            mLbIndex = findViewById(R.id.lb_index);
            llLeaseContainer = findViewById(R.id.ll_lease_container);
        }

        @Override
        public void onBindView(int position) {
            NewCreateResponse.ListBean item = getItem(position);
            // Returns without touching any view, so a null item leaves the card showing whatever
            // the holder displayed before.
            if (item == null) {
                return;
            }
            String indexStr;
            // Pads one-digit positions to two characters: position 0 shows "01" and position 8
            // shows "09", while position 9 shows "10" and positions from 99 up show three digits.
            if ((position + 1) <= 9) {
                indexStr = "0" + (position + 1);
            } else {
                indexStr = (position + 1) + "";
            }
            mLbIndex.setText(indexStr);
            // Shows the name with the serial in brackets, e.g. "Li(A12)"; string concatenation
            // turns a null value into the text "null".
            mTvWmName.setText(item.getName() + "(" + item.getSerialNo() + ")");
            mTvRegDate.setText(item.getCreateTime());
            mTvRegYz.setText(item.getRegYunZhou());
            mTvBelongZd.setText(item.getSalesmanName());
            mTvAge.setText(item.getAge() + "岁");
            TextViewUtils.setTextBold(mTvWmName);
            // The holder is reused, so lease blocks from an earlier binding must be removed here,
            // or they would pile up below the new ones.
            llLeaseContainer.removeAllViews();
            if (!ListUtils.isEmpty(item.getLeaseList())) {
                for (NewCreateResponse.ListBean.LeaseListBean bean : item.getLeaseList()) {
                    View childView = createChild(bean);
                    llLeaseContainer.addView(childView);
                }
            }
        }

        private View createChild(NewCreateResponse.ListBean.LeaseListBean data) {
            // Inflates with a null parent, so Android ignores the layout_* attributes on the child
            // layout's root and the container applies its own defaults.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_new_data_create_child, null);
            TextView tvLeaseNo = view.findViewById(R.id.tv_lease_no);
            TextView tvOrderCount = view.findViewById(R.id.tv_order_count);
            DrawableText tvOrderDetail = view.findViewById(R.id.tv_order_detail);
            ShapeLinearLayout llCreateItemContainer = view.findViewById(R.id.ll_create_item_container);
            tvLeaseNo.setText("租赁单号" + data.getLeaseNo());
            tvOrderCount.setText("订单数" + data.getOrderCount() + "条");
            List<NewCreateResponse.ListBean.LeaseListBean.OrderListBean> orderList = data.getOrderList();
            // The order container was just inflated and is empty, so unlike the lease container it
            // needs no removeAllViews.
            if (!ListUtils.isEmpty(orderList)) {
                int index=0;
                for (NewCreateResponse.ListBean.LeaseListBean.OrderListBean bean:orderList) {
                    // isLast is true only for the final order: with three orders, indices 0 and 1
                    // keep their divider and index 2 hides it.
                    llCreateItemContainer.addView(createItem(bean,index==orderList.size()-1));
                    index++;
                }
            }
            tvOrderDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDetailListener == null) {
                        return;
                    }
                    // The anonymous listener captures this lease, so the callback gets the
                    // specific lease that was tapped, not the whole card item.
                    mOnDetailListener.onClick(data);
                }
            });
            return view;
        }

        /**
         * Builds one order row; the caller passes isLast so that the last row in a lease block
         * drops its divider line.
         */
        private View createItem(NewCreateResponse.ListBean.LeaseListBean.OrderListBean bean, boolean isLast) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_new_data_create,null);
            TextView tvLeaseName = view.findViewById(R.id.tv_lease_name);
            ShapeTextView tvIsLease = view.findViewById(R.id.tv_is_lease);
            TextView tvStatus = view.findViewById(R.id.tv_status);
            TextView tvLeaseOrderNo = view.findViewById(R.id.tv_lease_order_no);
            TextView tvCreateTime = view.findViewById(R.id.tv_create_time);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvLine = view.findViewById(R.id.tv_line);
            TextViewUtils.setTextBold(tvLeaseName);
            TextViewUtils.setTextBold(tvStatus);
            tvLeaseName.setText(bean.getPackName());
            // Hides the type badge entirely when there is no type name, rather than showing an
            // empty shape.
            if (!TextUtils.isEmpty(bean.getOrderTypeName())) {
                tvIsLease.setText(bean.getOrderTypeName());
                tvIsLease.setVisibility(View.VISIBLE);
            } else {
                tvIsLease.setVisibility(View.GONE);
            }
            tvStatus.setText(bean.getOrderStatusName());
            tvLeaseOrderNo.setText(bean.getOrderNo());
            tvCreateTime.setText("创建时间:");
            tvTime.setText(bean.getCreateTime());
            if (isLast) {
                tvLine.setVisibility(View.GONE);
            } else {
                tvLine.setVisibility(View.VISIBLE);
            }
            // Status codes 0 and 1 get the main colour; every other code, including negatives,
            // gets the secondary text colour.
            if (bean.getOrderStatus() == 1 || bean.getOrderStatus() == 0) {
                tvStatus.setTextColor(ColorUtils.getColor(R.color.color_main));
            } else {
                tvStatus.setTextColor(ColorUtils.getColor(R.color.second_text));
            }
            return view;
        }
    }
}
