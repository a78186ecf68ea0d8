/*
 * Binds device records to rows showing number, name, status label and status detail, plus a
 * coloured dot. The numeric status selects the dot drawable and the status label's text colour.
 * Codes 0, 1 and 2 each map to their own pair.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.DevicePageResponse;

public class DevicesAdapter extends AppAdapter<DevicePageResponse.ListDTO> {

    public DevicesAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public DevicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DevicesAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView mTvStatusDot = findViewById(R.id.tv_status_dot);
        private TextView mTvDeviceNo = findViewById(R.id.tv_device_no);
        private TextView mTvDeviceName = findViewById(R.id.tv_device_name);
        private TextView mTvDesc = findViewById(R.id.tv_desc);

        private AppCompatTextView mTvDeviceStatus = findViewById(R.id.tv_device_status);

        private ViewHolder() {
            super(R.layout.adapter_devices);

        }

        @Override
        public void onBindView(int position) {
            // A null item leaves the holder showing whatever it was last bound to.
            DevicePageResponse.ListDTO item = getItem(position);
            if (item == null) {
                return;
            }
            mTvDeviceNo.setText(item.getDevNo());
            mTvDeviceName.setText(item.getDevName());
            mTvDeviceStatus.setText(item.getStatusName2());
            mTvDesc.setText(item.getStatusDetail2());

            // The texts are set before this check, so a record with no status still updates its
            // text. The dot and label colour keep the values the recycled holder last had.
            if (item.getStatus() == null) {
                return;
            }
            // For example, status 2 gets shape_dot_r and color_exception. Values other than 0, 1
            // and 2 change neither.
            if (item.getStatus() == 0) {
                mTvStatusDot.setBackground(getResources().getDrawable(R.drawable.shape_dot_main));
                mTvDeviceStatus.setTextColor(getResources().getColor(R.color.color_main));
            } else if (item.getStatus() == 1) {
                mTvStatusDot.setBackground(getResources().getDrawable(R.drawable.shape_dot_g));
                mTvDeviceStatus.setTextColor(getResources().getColor(R.color.color_normal));
            } else if (item.getStatus() == 2) {
                mTvStatusDot.setBackground(getResources().getDrawable(R.drawable.shape_dot_r));
                mTvDeviceStatus.setTextColor(getResources().getColor(R.color.color_exception));
            }
        }
    }

}
