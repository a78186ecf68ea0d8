/*
 * Binds PregnantMonitorResponse.ListResponse records into adapter_pregnant_detail rows. onBindView
 * copies the upload year and hour, the getHisYunZhouConvert text, total time and number string. It
 * then chooses between two badges: a reply badge when getDoStatus is 0, otherwise a status badge.
 * The status label comes from getDsName or getDataStatusName, and its color comes from the
 * DataStatus checks on getDataStatus.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.data.DataStatus;
import com.ellazo.zd.net.bean.response.PregnantMonitorResponse;
import com.hjq.shape.view.ShapeTextView;

public class WomenListAdapter extends AppAdapter<PregnantMonitorResponse.ListResponse> {

    public WomenListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final AppCompatTextView mTvUploadYear;
        private final AppCompatTextView mTvUploadHour;
        private final AppCompatTextView mTvNo;
        private final ShapeTextView mTvReply;
        private final ShapeTextView mTvStatus;
        private final AppCompatTextView mTvYunzhou;
        private final AppCompatTextView mTvTotalCount;

        private ViewHolder() {
            super(R.layout.adapter_pregnant_detail);

            mTvUploadYear = (AppCompatTextView) findViewById(R.id.tv_upload_year);
            mTvUploadHour = (AppCompatTextView) findViewById(R.id.tv_upload_hour);
            mTvNo = (AppCompatTextView) findViewById(R.id.tv_no);
            mTvReply = (ShapeTextView) findViewById(R.id.tv_reply);
            mTvStatus = (ShapeTextView) findViewById(R.id.tv_status);
            mTvYunzhou = (AppCompatTextView) findViewById(R.id.tv_yunzhou);
            mTvTotalCount = (AppCompatTextView) findViewById(R.id.tv_total_count);
        }

        @Override
        public void onBindView(int position) {
            // Context is used only to resolve color resources through ContextCompat.
            Context context = getContext();
            PregnantMonitorResponse.ListResponse item = getItem(position);
            if (item != null) {
                mTvUploadYear.setText(item.getUpTimeYear());
                mTvUploadHour.setText(item.getUpTimeHour());
                mTvYunzhou.setText(item.getHisYunZhouConvert());
                mTvTotalCount.setText(item.getTotalTime());
                mTvNo.setText(item.getDataNoString());

                // getDoStatus is compared with == 0 only after a null check, because comparing a
                // null boxed value with 0 would unbox it and throw NullPointerException; a null
                // status hides both badges with GONE.
                if (item.getDoStatus() != null) {
                    // A status of 0 shows only the reply badge; the status badge's text and color
                    // are left as they are because it is hidden.
                    if (item.getDoStatus() == 0) {
                        mTvReply.setVisibility(View.VISIBLE);
                        mTvStatus.setVisibility(View.GONE);
                    } else {
                        // getDsName is preferred; TextUtils.isEmpty treats null as missing and
                        // falls back to getDataStatusName, so a null dsName with dataStatusName X
                        // shows X.
                        if (!TextUtils.isEmpty(item.getDsName())) {
                            mTvStatus.setText(item.getDsName());
                        } else {
                            mTvStatus.setText(item.getDataStatusName());
                        }

                        mTvReply.setVisibility(View.GONE);
                        mTvStatus.setVisibility(View.VISIBLE);

                        // DataStatus is tested in the order normal, risk, exception, repeat, and
                        // the first match sets the text color; if none matches, or getDataStatus
                        // is null, both badges become INVISIBLE, which keeps their space in the
                        // row, unlike the GONE used when getDoStatus is null.
                        if (item.getDataStatus() != null) {
                            if (DataStatus.isNormal(item.getDataStatus())) {
                                mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_23c288));
                            } else if (DataStatus.isRisk(item.getDataStatus())) {
                                mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_risk));
                            } else if (DataStatus.isException(item.getDataStatus())) {
                                mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_exception));
                            } else if (DataStatus.isRepeat(item.getDataStatus())) {
                                mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_repeat));
                            } else {
                                mTvReply.setVisibility(View.INVISIBLE);
                                mTvStatus.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            mTvReply.setVisibility(View.INVISIBLE);
                            mTvStatus.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    mTvReply.setVisibility(View.GONE);
                    mTvStatus.setVisibility(View.GONE);
                }
            }
        }
    }
}
