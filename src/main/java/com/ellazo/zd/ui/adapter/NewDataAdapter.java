/*
 * Binds each NewDataResponse.ListWomen item to one row of the adapter_new_data layout. The adapter
 * only creates holders, and each holder's onBindView fills the row. It writes a two-digit,
 * one-based index label, then the name, registration fields, salesman and age, using "---" for
 * empty values. The upload text and its icon are shown together only when that text is non-empty.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.widget.LabelView;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.NewDataResponse;
import com.ellazo.zd.utils.TextViewUtils;

public class NewDataAdapter extends AppAdapter<NewDataResponse.ListWomen> {
    public NewDataAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView mTvWmName;
        private AppCompatImageView mIvLast;
        private TextView mTvLast;
        private TextView mTvRegDate;
        private TextView mTvRegYz;
        private TextView mTvBelongZd;
        private TextView mTvAge;
        private LabelView mLbIndex;

        private ViewHolder() {
            super(R.layout.adapter_new_data);
        }

        @Override
        public void onBindView(int position) {
            // The views are looked up again on every bind, so these fields always point at the
            // views of the row being bound.
            mTvWmName = findViewById(R.id.tv_wm_name);
            mIvLast = findViewById(R.id.iv_last);
            mTvLast = findViewById(R.id.tv_last);
            mTvRegDate = findViewById(R.id.tv_reg_date);
            mTvRegYz = findViewById(R.id.tv_reg_yz);
            mTvBelongZd = findViewById(R.id.tv_belong_zd);
            mTvAge = findViewById(R.id.tv_age);
            mLbIndex = findViewById(R.id.lb_index);

            String indexStr;
            // The index is one-based and zero-padded below ten: position 0 gives "01", position 8
            // gives "09", position 9 gives "10".
            if ((position + 1) <= 9) {
                indexStr = "0" + (position + 1);
            } else {
                indexStr = (position + 1) + "";
            }
            mLbIndex.setText(indexStr);

            NewDataResponse.ListWomen item = getItem(position);
            // The index label is set before this check, so a null item still shows its number
            // while the other views keep whatever they held before.
            if (item == null) {
                return;
            }
            mTvWmName.setText(item.getName() + "(" + item.getSerialNo() + ")");
            mTvRegDate.setText(TextUtils.isEmpty(item.getRegDate()) ? "---" : item.getRegDate());
            mTvRegYz.setText(TextUtils.isEmpty(item.getRegYunZhou()) ? "---" : item.getRegYunZhou());
            mTvBelongZd.setText(TextUtils.isEmpty(item.getSalesmanName()) ? "---" : item.getSalesmanName());
            // The age suffix is added only when an age is present, so "28" becomes "28岁" and an
            // empty age stays "---".
            mTvAge.setText(TextUtils.isEmpty(item.getAge()) ? "---" : (item.getAge() + "岁"));
            TextViewUtils.setTextBold(mTvWmName);
            // Both branches set visibility, so a row never keeps the icon or text from an earlier
            // bind.
            if (!TextUtils.isEmpty(item.getMonitorUploadStr())) {
                mIvLast.setVisibility(View.VISIBLE);
                mTvLast.setVisibility(View.VISIBLE);
                mTvLast.setText(item.getMonitorUploadStr());
            } else {
                mIvLast.setVisibility(View.GONE);
                mTvLast.setVisibility(View.GONE);
            }
        }
    }
}
