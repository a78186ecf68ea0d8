/*
 * Fills adapter_women_wait rows from WomenPageResponse.ListResponse items. Each row shows name
 * with serial, registration date and salesman name, plus an apply button whose text is
 * getWomenLeaseName and whose style is chosen from getWomenLeaseStatus. Colors are resolved with
 * ColorUtils.getColor from resource ids, so binding reads no Context. For statuses 0 to 3 the
 * shape builder rebuilds the button background each time a row is bound.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.WomenPageResponse;
import com.hjq.shape.view.ShapeTextView;

/**
 * @description 待服务妈妈列表Adapter
 */
public class WomenWaitAdapter extends AppAdapter<WomenPageResponse.ListResponse> {

    public WomenWaitAdapter(Context context) {
        super(context);
    }

    @Override
    public WomenWaitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type for every row; viewType is ignored.
        return new WomenWaitAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView mTvName;
        private final TextView mTvRegDate;
        private final TextView mTvBelongZd;
        private final ShapeTextView mSflApply;

        /**
         * Caches the four child views once; a view of another type at one of these ids makes its
         * cast throw ClassCastException.
         */
        private ViewHolder() {
            super(R.layout.adapter_women_wait);

            mTvName = (TextView) findViewById(R.id.tv_name);
            mTvRegDate = (TextView) findViewById(R.id.tv_reg_date);
            mTvBelongZd = (TextView) findViewById(R.id.tv_belong_zd);
            mSflApply = (ShapeTextView) findViewById(R.id.sfl_apply);
        }

        @Override
        public void onBindView(int position) {
            WomenPageResponse.ListResponse item = getItem(position);
            if (item != null) {
                // Shown as name(serial), e.g. name C and serial 3 give C(3).
                mTvName.setText(item.getNameDecode() + "(" + item.getSerialNo() + ")");
                mTvRegDate.setText(item.getRegDate2());
                mTvBelongZd.setText(item.getSalesmanName2());

                // The label is set before the style branch, so it updates for every status value.
                mSflApply.setText(item.getWomenLeaseName());

                // Status 0 draws an outlined button: white fill, white_press when pressed,
                // color_main text and a stroke of width 1 in color_main.
                if (item.getWomenLeaseStatus() == 0) {
                    mSflApply.setTextColor(ColorUtils.getColor(R.color.color_main));
                    mSflApply.getShapeDrawableBuilder()
                            .setSolidColor(ColorUtils.getColor(R.color.white))
                            .setSolidPressedColor(ColorUtils.getColor(R.color.white_press))
                            .setStrokeColor(ColorUtils.getColor(R.color.color_main))
                            .setStrokeWidth(1)
                            .intoBackground();
                } else if (item.getWomenLeaseStatus() == 1) {
                    // Status 1 inverts this: solid color_main fill, color_main_press2 when
                    // pressed, white text and a stroke width of 0.
                    mSflApply.setTextColor(ColorUtils.getColor(R.color.white));
                    mSflApply.getShapeDrawableBuilder()
                            .setSolidColor(ColorUtils.getColor(R.color.color_main))
                            .setSolidPressedColor(ColorUtils.getColor(R.color.color_main_press2))
                            .setStrokeColor(ColorUtils.getColor(R.color.color_main))
                            .setStrokeWidth(0)
                            .intoBackground();
                } else if (item.getWomenLeaseStatus() == 2) {
                    // Status 2 uses color_main_press for fill, pressed fill and stroke, so
                    // pressing gives no color change; the text stays color_main.
                    mSflApply.setTextColor(ColorUtils.getColor(R.color.color_main));
                    mSflApply.getShapeDrawableBuilder()
                            .setSolidColor(ColorUtils.getColor(R.color.color_main_press))
                            .setSolidPressedColor(ColorUtils.getColor(R.color.color_main_press))
                            .setStrokeColor(ColorUtils.getColor(R.color.color_main_press))
                            .setStrokeWidth(0)
                            .intoBackground();
                } else if (item.getWomenLeaseStatus() == 3) {
                    // Status 3 uses a color_bound fill and stroke, color_exception_press when
                    // pressed, and white text.
                    mSflApply.setTextColor(ColorUtils.getColor(R.color.white));
                    mSflApply.getShapeDrawableBuilder()
                            .setSolidColor(ColorUtils.getColor(R.color.color_bound))
                            .setSolidPressedColor(ColorUtils.getColor(R.color.color_exception_press))
                            .setStrokeColor(ColorUtils.getColor(R.color.color_bound))
                            .setStrokeWidth(0)
                            .intoBackground();
                }
            }
        }
    }
}
