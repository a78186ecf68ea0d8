/*
 * Fills adapter_women_finish rows from WomenPageResponse.ListResponse items. The holder caches its
 * child views once in its constructor. onBindView writes six text values per item: name with
 * serial, registration date, salesman name, the getNowYunZhou2 value, total count and lease count.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.WomenPageResponse;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * @description 已结束服务妈妈列表Adapter
 */
public class WomenFinishAdapter extends AppAdapter<WomenPageResponse.ListResponse> {

    public WomenFinishAdapter(Context context) {
        super(context);
    }

    @Override
    public WomenFinishAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Single row type: viewType is not consulted.
        return new WomenFinishAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView mTvName;
        private final TextView mTvRegDate;
        private final TextView mTvBelongZd;
        private final ShapeTextView mStvReApply;
        private final View mViewLine;
        private final AppCompatTextView mTvYunzhou;
        private final ShapeLinearLayout mSllTotalRecord;
        private final AppCompatTextView mTvTotalCount;
        private final AppCompatTextView mTvRecordCount;

        /**
         * Looks up each child of the row layout once so binding can reuse the references; a cast
         * throws ClassCastException if the layout defines a different view type for that id.
         */
        private ViewHolder() {
            super(R.layout.adapter_women_finish);

            mTvName = (TextView) findViewById(R.id.tv_name);
            mTvRegDate = (TextView) findViewById(R.id.tv_reg_date);
            mTvBelongZd = (TextView) findViewById(R.id.tv_belong_zd);
            mStvReApply = (ShapeTextView) findViewById(R.id.stv_re_apply);
            mViewLine = (View) findViewById(R.id.view_line);
            mTvYunzhou = (AppCompatTextView) findViewById(R.id.tv_yunzhou);
            mSllTotalRecord = (ShapeLinearLayout) findViewById(R.id.sll_total_record);
            mTvTotalCount = (AppCompatTextView) findViewById(R.id.tv_total_count);
            mTvRecordCount = (AppCompatTextView) findViewById(R.id.tv_record_count);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            WomenPageResponse.ListResponse item = getItem(position);
            // Early return on a null item, so none of the setText calls below run.
            if (item == null) {
                return;
            }
            // Produces name(serial), for example name B and serial 7 give B(7).
            mTvName.setText(item.getNameDecode() + "(" + item.getSerialNo() + ")");
            mTvRegDate.setText(item.getRegDate2());
            mTvBelongZd.setText(item.getSalesmanName2());

            mTvYunzhou.setText(item.getNowYunZhou2());
            mTvTotalCount.setText(item.getTotalCount2());
            // The two counts go to separate views: getTotalCount2 feeds tv_total_count and
            // getLeaseCount2 feeds tv_record_count.
            mTvRecordCount.setText(item.getLeaseCount2());
        }
    }
}
