/*
 * Binds entries of an Fhr page response to summary cards. Each card shows name with serial number,
 * age, current week, data status, reminder text, and total and today upload counts. Each optional
 * string hides its view when empty. The data-status text chooses its own colour by keyword.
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

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.FhrPageResponse;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public class FhrSituationAdapter extends AppAdapter<FhrPageResponse.ListResponse> {

    public FhrSituationAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public FhrSituationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FhrSituationAdapter.ViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        final int viewType;
        // Returns the base adapter's type unchanged, so all rows share one holder.
        viewType = super.getItemViewType(position);
        return viewType;
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private ShapeLinearLayout mLlBg = findViewById(R.id.ll_bg);
        private LinearLayoutCompat mLlUpContainer = findViewById(R.id.ll_up_container);
        private TextView mTvTime = findViewById(R.id.tv_time);
        private AppCompatImageView mIvUpArrow = findViewById(R.id.iv_up_arrow);

        private TextView mTvLast = findViewById(R.id.tv_last);
        private TextView mTvStatus = findViewById(R.id.tv_status);
        private TextView mTvWmName = findViewById(R.id.tv_wm_name);
        private ShapeTextView mTvAlert = findViewById(R.id.tv_alert);
        private TextView mTvAge = findViewById(R.id.tv_age);
        private TextView mTvYz = findViewById(R.id.tv_yz);
        private TextView mTvRentStatus = findViewById(R.id.tv_rent_status);
        private TextView mTvTotal = findViewById(R.id.tv_total);
        private TextView mTvTodayTotal = findViewById(R.id.tv_today_total);

        private AppCompatImageView mIvRecentUp = findViewById(R.id.iv_recent_up);

        private ViewHolder() {
            super(R.layout.adapter_fhr_situation);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            FhrPageResponse.ListResponse item = getItem(position);
            if (item == null) {
                return;
            }
            // The upload-time row appears only when a time string exists; GONE also collapses its
            // space.
            if (!TextUtils.isEmpty(item.getUpTime())) {
                mTvTime.setText(item.getUpTime());
                mLlUpContainer.setVisibility(View.VISIBLE);
            } else {
                mLlUpContainer.setVisibility(View.GONE);
            }
            // The last-upload text and its arrow are shown or hidden together.
            if (TextUtils.isEmpty(item.getMonitorUploadStr())) {
                mTvLast.setVisibility(View.GONE);
                mIvUpArrow.setVisibility(View.GONE);
            } else {
                mTvLast.setText(item.getMonitorUploadStr());
                mTvLast.setVisibility(View.VISIBLE);
                mIvUpArrow.setVisibility(View.VISIBLE);
            }
            // For example, name "A" and serial "12" give "A(12)"; a null field prints as "null"
            // through string concatenation.
            mTvWmName.setText(item.getName() + "(" + item.getSerialNo() + ")");
            mTvAge.setText(item.getAge() + "岁");
            mTvYz.setText(item.getNowYunZhou());

            mTvRentStatus.setText(item.getDataStatusName());
            // The colour comes from the first keyword found, in the order 正常, 可疑, 异常, 复查, so
            // "异常复查" gets color_exception. Any other text gets second_text. An empty label keeps
            // the colour the recycled view last had.
            if (!TextUtils.isEmpty(item.getDataStatusName())) {
                if (item.getDataStatusName().contains("正常")) {
                    mTvRentStatus.setTextColor(context.getResources().getColor(R.color.color_normal));
                } else if (item.getDataStatusName().contains("可疑")) {
                    mTvRentStatus.setTextColor(context.getResources().getColor(R.color.color_risk));
                } else if (item.getDataStatusName().contains("异常")) {
                    mTvRentStatus.setTextColor(context.getResources().getColor(R.color.color_exception));
                } else if (item.getDataStatusName().contains("复查")) {
                    mTvRentStatus.setTextColor(context.getResources().getColor(R.color.color_main));
                } else {
                    mTvRentStatus.setTextColor(context.getResources().getColor(R.color.second_text));
                }
            }

            if (TextUtils.isEmpty(item.getRemindStr())) {
                mTvAlert.setVisibility(View.GONE);
            } else {
                mTvAlert.setText(item.getRemindStr());
                mTvAlert.setVisibility(View.VISIBLE);
            }
            // The counts go through String.valueOf because passing a bare number to setText would
            // be read as a string resource id.
            mTvTotal.setText(String.valueOf(item.getTotalCount()));
            mTvTodayTotal.setText(String.valueOf(item.getTodayCount()));
            // The recent-upload icon shows only when today's count is non-zero.
            if (item.getTodayCount() == 0) {
                mIvRecentUp.setVisibility(View.GONE);
            } else {
                mIvRecentUp.setVisibility(View.VISIBLE);
            }
        }

    }

}
