/*
 * Shows the money breakdown for quitting a lease. setData fills in the balance, deposit and refund
 * from a QuitLeaseDetailResponse and resets the deduction to ¥0.00. setKouMoney can then replace
 * only the deduction and refund text.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ellazo.zd.databinding.FooterLeaseQuitBinding;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;

public class LeaseQuitFooter extends LinearLayout {
    private final FooterLeaseQuitBinding mBinding;
    private QuitLeaseDetailResponse mQuitLeaseDetailResponse;
    public LeaseQuitFooter(Context context) {
        this(context, null);
    }

    public LeaseQuitFooter(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LeaseQuitFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot set to true puts the footer's views directly inside this
        // LinearLayout.
        mBinding = FooterLeaseQuitBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The response must be non-null, because a getter is called on it for each amount.
     */
    public void setData(QuitLeaseDetailResponse mQuitLeaseDetailResponse){
        this.mQuitLeaseDetailResponse = mQuitLeaseDetailResponse;
        mBinding.tvYuE.setText("¥"+mQuitLeaseDetailResponse.getTotalPackMoneyFormat());
        mBinding.tvYajin.setText("¥"+mQuitLeaseDetailResponse.getTotalCash());
        mBinding.tvKouFei.setText("¥0.00");
        mBinding.tvTuiJin.setText("¥"+mQuitLeaseDetailResponse.getRefMoney());
    }
    /**
     * Takes preformatted strings and only adds the ¥ prefix. Calling setData afterwards overwrites
     * both fields again, with the deduction back at ¥0.00.
     */
    public void setKouMoney(String moneyStr,String tuiJinMoneyStr){
        mBinding.tvKouFei.setText("¥"+moneyStr);
        mBinding.tvTuiJin.setText("¥"+tuiJinMoneyStr);
    }
}
