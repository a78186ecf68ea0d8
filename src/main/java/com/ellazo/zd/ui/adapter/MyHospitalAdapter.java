/*
 * Lists hospitals as cards and styles each card by the hospital's selected flag. A selected
 * hospital gets a color_1A2676 root over a white inner background, shows the current-hospital
 * marker and uses the selected icon. Any other hospital gets a color_dark root over a color_1A2676
 * inner background, hides the marker and uses the plain icon.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.ZdHospitalResponse;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public class MyHospitalAdapter extends AppAdapter<ZdHospitalResponse> {

    public MyHospitalAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHospitalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHospitalAdapter.ViewHolder();
    }

    /**
     * The field initialisers run after the super constructor inflates adapter_my_hospital, so the
     * lookups find the inflated views.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private ShapeLinearLayout mSllRoot = findViewById(R.id.sll_root);
        private ShapeFrameLayout mSflBg = findViewById(R.id.sfl_bg);
        private AppCompatImageView mIvSelectHospital = findViewById(R.id.iv_select_hospital);
        private TextView mTvCurrHospital = findViewById(R.id.tv_curr_hospital);
        private AppCompatImageView mIvCurrHospital = findViewById(R.id.iv_curr_hospital);

        private ViewHolder() {
            super(R.layout.adapter_my_hospital);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            ZdHospitalResponse response = getItem(position);
            // A null item changes nothing, so the row keeps the name and styling from its earlier
            // bind.
            if (response != null) {
                mTvCurrHospital.setText(response.getHisName());
                // Both branches set the root colour, inner colour, marker visibility and icon, so
                // a recycled card always switches fully between the two looks.
                if (response.isHasSelect()) {
                    mSllRoot.getShapeDrawableBuilder()
                            .setSolidColor(ContextCompat.getColor(context, R.color.color_1A2676))
                            .intoBackground();
                    mSflBg.getShapeDrawableBuilder()
                            .setSolidColor(ContextCompat.getColor(context, R.color.white))
                            .intoBackground();
                    mIvCurrHospital.setVisibility(View.VISIBLE);
                    mIvSelectHospital.setImageResource(R.drawable.icon_home_hospital_select);
                } else {
                    mSllRoot.getShapeDrawableBuilder()
                            .setSolidColor(ContextCompat.getColor(context, R.color.color_dark))
                            .intoBackground();
                    mSflBg.getShapeDrawableBuilder()
                            .setSolidColor(ContextCompat.getColor(context, R.color.color_1A2676))
                            .intoBackground();
                    mIvCurrHospital.setVisibility(View.GONE);
                    mIvSelectHospital.setImageResource(R.drawable.icon_home_hospital);
                }
            }
        }
    }
}
