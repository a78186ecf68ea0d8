/*
 * Shows a lease's details as a footer view by inflating its layout into itself and filling the
 * text fields from either a lease detail or a quit-lease detail response. Both setters write the
 * same fields in the same way. Each shows the device row only when a device number is present and
 * URL-decodes the remark before display. The phone click listener is attached separately through
 * setOnPhoneClick.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ellazo.zd.databinding.FooterLeaseDetailBinding;
import com.ellazo.zd.net.bean.response.LeaseDetailResponse;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;

import java.net.URLDecoder;

public class LeaseDetailFooter extends LinearLayout {
    private final FooterLeaseDetailBinding mBinding;

    public LeaseDetailFooter(Context context) {
        this(context, null);
    }


    public LeaseDetailFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LeaseDetailFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout as this view's children, and every setter
        // below reaches those views through this one binding.
        mBinding = FooterLeaseDetailBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(LeaseDetailResponse response) {
        mBinding.tvLeaseNo.setText(response.getLeaseNo());
        mBinding.tvCreateTime.setText(response.getCreateTime());
        mBinding.tvRName.setText(response.getWomenName());
        mBinding.tvPhone.setText(response.getWomenTel());
        mBinding.tvRHospital.setText(response.getHisName());
        mBinding.tvRAddress.setText(response.getAddress());
        mBinding.tvFooterDevice.setText(response.getDevNo());
        mBinding.tvRemark.setText(decodeRemark(response.getLeaseRemark()));
        // TextUtils.isEmpty treats null and "" alike. Both branches set visibility so the row is
        // shown again if a later call brings a device number.
        if (TextUtils.isEmpty(response.getDevNo())) {
            mBinding.llDeviceContainer.setVisibility(View.GONE);
        } else {
            mBinding.llDeviceContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors setData field for field for the quit-lease response, so a change to one mapping
     * belongs in both.
     */
    public void setQuitData(QuitLeaseDetailResponse response) {
        mBinding.tvLeaseNo.setText(response.getLeaseNo());
        mBinding.tvCreateTime.setText(response.getCreateTime());
        mBinding.tvRName.setText(response.getWomenName());
        mBinding.tvPhone.setText(response.getWomenTel());
        mBinding.tvRHospital.setText(response.getHisName());
        mBinding.tvRAddress.setText(response.getAddress());
        mBinding.tvFooterDevice.setText(response.getDevNo());
        mBinding.tvRemark.setText(decodeRemark(response.getLeaseRemark()));
        if (TextUtils.isEmpty(response.getDevNo())) {
            mBinding.llDeviceContainer.setVisibility(View.GONE);
        } else {
            mBinding.llDeviceContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null passes through unchanged. The one-argument decode turns "a%20b+c" into "a b c". A
     * malformed escape such as "50%" throws IllegalArgumentException, so the raw remark is shown
     * instead.
     */
    private static String decodeRemark(String remark) {
        if (remark == null) {
            return null;
        }
        try {
            return URLDecoder.decode(remark);
        } catch (IllegalArgumentException e) {
            return remark;
        }
    }

    /**
     * The listener goes on the sflPhone view rather than on the tvPhone text itself.
     */
    public void setOnPhoneClick(OnClickListener onClickListener) {
        mBinding.sflPhone.setOnClickListener(onClickListener);
    }
}
