/*
 * Displays the details of a lease refund. The LinearLayout inflates its own layout through view
 * binding, and setQuitData copies fields of a QuitLeaseDetailResponse into its text views.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ellazo.zd.databinding.FooterLeaseQuitDetailBinding;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;

public class LeaseQuitDetailFooter extends LinearLayout {
    private final FooterLeaseQuitDetailBinding mBinding;
    public LeaseQuitDetailFooter(Context context) {
        this(context, null);
    }

    public LeaseQuitDetailFooter(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }
    public LeaseQuitDetailFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this makes the inflated views the layout's children, so no addView call is
        // needed.
        mBinding = FooterLeaseQuitDetailBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The response must be non-null. Only the deposit gets the ¥ prefix; every other value is
     * shown exactly as its getter returns it.
     */
    public void setQuitData(QuitLeaseDetailResponse detailQuit) {
        String fen = "¥";
        mBinding.tvDeviceYajin.setText(fen+detailQuit.getTotalCash());
        mBinding.tvDevStatus.setText(detailQuit.getLeaseStatusName());
        mBinding.tvDeviceType.setText(detailQuit.getDevNo());
        mBinding.tvQuitType.setText(detailQuit.getRefTypeName());
        mBinding.tvQuitDesc.setText(detailQuit.getRefDescDecode());
        mBinding.tvQuitTime.setText(detailQuit.getFinshTime());
        mBinding.tvQuitId.setText(detailQuit.getLeaseId());
    }
}
