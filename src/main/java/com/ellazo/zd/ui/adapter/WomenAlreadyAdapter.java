/*
 * Shows WomenPageResponse.ListResponse entries, one adapter_women_already row each. The holder
 * looks up its child views once in its constructor. onBindView then fills in name with serial
 * number, registration date, salesman name and the three count texts. It also styles a status
 * badge whose background and text colors are picked from the item's isNormal, isRisk, isException
 * and isRepeat flags, checked in that order.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.WomenPageResponse;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * @description 已租赁妈妈列表Adapter
 */
public class WomenAlreadyAdapter extends AppAdapter<WomenPageResponse.ListResponse> {

    public WomenAlreadyAdapter(Context context) {
        super(context);
    }

    @Override
    public WomenAlreadyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder, whatever viewType is.
        return new WomenAlreadyAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView mTvName;
        private final TextView mTvRegDate;
        private final TextView mTvBelongZd;
        private final ShapeTextView mTvStatus;
        private final View mViewLine;
        private final AppCompatTextView mTvYunzhou;
        private final ShapeLinearLayout mSllTotalRecord;
        private final AppCompatTextView mTvTotalCount;
        private final ShapeLinearLayout mSllLeaseRecord;
        private final AppCompatTextView mTvRecord;

        /**
         * Passes the row layout to the base holder and caches each child view so binding need not
         * search again; each cast throws ClassCastException if the layout has a view of another
         * type at that id.
         */
        private ViewHolder() {
            super(R.layout.adapter_women_already);

            mTvName = (TextView) findViewById(R.id.tv_name);
            mTvRegDate = (TextView) findViewById(R.id.tv_reg_date);
            mTvBelongZd = (TextView) findViewById(R.id.tv_belong_zd);
            mTvStatus = (ShapeTextView) findViewById(R.id.tv_status);
            mViewLine = (View) findViewById(R.id.view_line);
            mTvYunzhou = (AppCompatTextView) findViewById(R.id.tv_yunzhou);
            mSllTotalRecord = (ShapeLinearLayout) findViewById(R.id.sll_total_record);
            mTvTotalCount = (AppCompatTextView) findViewById(R.id.tv_total_count);
            mSllLeaseRecord = (ShapeLinearLayout) findViewById(R.id.sll_lease_record);
            mTvRecord = (AppCompatTextView) findViewById(R.id.tv_record);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            WomenPageResponse.ListResponse item = getItem(position);
            // A null item skips all binding.
            if (item != null) {
                // Name and serial are joined as name(serial), e.g. name A and serial 12 give
                // A(12); a null part appears as the text null, per Java string concatenation.
                mTvName.setText(item.getNameDecode() + "(" + item.getSerialNo() + ")");
                mTvRegDate.setText(item.getRegDate2());
                mTvBelongZd.setText(item.getSalesmanName2());

                // The checks run in order and the first true flag wins, so an item both normal and
                // risk gets the normal colors; each branch rebuilds the badge background with a
                // light fill and sets the matching stronger text color.
                if (item.isNormal()) {
                    mTvStatus.getShapeDrawableBuilder()
                            .setSolidColor(ContextCompat.getColor(context, R.color.color_light_normal))
                            .intoBackground();
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_normal));
                } else if (item.isRisk()) {
                    mTvStatus.getShapeDrawableBuilder()
                            .setSolidColor(ContextCompat.getColor(context, R.color.color_light_risk))
                            .intoBackground();
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_risk));
                } else if (item.isException()) {
                    mTvStatus.getShapeDrawableBuilder()
                            .setSolidColor(ContextCompat.getColor(context, R.color.color_light_exception))
                            .intoBackground();
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_exception));
                } else if (item.isRepeat()) {
                    mTvStatus.getShapeDrawableBuilder()
                            .setSolidColor(ContextCompat.getColor(context, R.color.color_main_press))
                            .intoBackground();
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                } else {
                    // Items matching none of the four flags get the color_F9F9F9 fill and
                    // second_text color; since every branch sets both fill and text color, a
                    // recycled row never keeps an earlier item's badge colors.
                    mTvStatus.getShapeDrawableBuilder()
                            .setSolidColor(ContextCompat.getColor(context, R.color.color_F9F9F9))
                            .intoBackground();
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.second_text));
                }
                // The label always comes from getDataStatusName, whichever color branch ran.
                mTvStatus.setText(item.getDataStatusName());

                // These three views take their text straight from the item's getters, with no
                // formatting done here.
                mTvYunzhou.setText(item.getNowYunZhou2());
                mTvTotalCount.setText(item.getTotalCount2());
                mTvRecord.setText(item.getLeaseCount2());
            }
        }
    }
}
