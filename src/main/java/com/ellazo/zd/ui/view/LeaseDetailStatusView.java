/*
 * Shows the status panel of a lease detail screen. The layout holds nine ViewStubs, one per group
 * of lease status codes, and only the stub matching the current code is inflated. setData or
 * setQuitData stores a response and passes its status code to setStatus, which records the code
 * and inflates the stub. ViewStub then calls onInflate synchronously, which binds the new view and
 * fills it from the stored response, so the code and the response must both be set before inflate.
 * Button clicks are routed by the same code to an OnChildClick listener.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellazo.zd.R;
import com.ellazo.zd.databinding.ViewAlreadyRentBinding;
import com.ellazo.zd.databinding.ViewCancelWaitConfirmBinding;
import com.ellazo.zd.databinding.ViewHeaderCancelLeaseBinding;
import com.ellazo.zd.databinding.ViewLeaseDetailStatusBinding;
import com.ellazo.zd.databinding.ViewOutDateBinding;
import com.ellazo.zd.databinding.ViewQuitLeaseBinding;
import com.ellazo.zd.databinding.ViewRentWaitConfirmBinding;
import com.ellazo.zd.databinding.ViewRentWaitPayBinding;
import com.ellazo.zd.databinding.ViewWaitBindBinding;
import com.ellazo.zd.databinding.ViewWaitPayBinding;
import com.ellazo.zd.net.bean.response.LeaseDetailResponse;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;

import timber.log.Timber;

/**
 * Acts as its own stub inflate listener and click listener, so both callbacks share detailStatus
 * and the per-status bindings below.
 */
public class LeaseDetailStatusView extends LinearLayoutCompat implements ViewStub.OnInflateListener, View.OnClickListener {
    /**
     * Root binding; its stub fields keep pointing at the ViewStubs even after a stub has replaced
     * itself with its inflated layout.
     */
    private ViewLeaseDetailStatusBinding mBinding;
    /**
     * Source for every status layout except codes 5, 11 and 12; set by setData.
     */
    private LeaseDetailResponse mLeaseDetail;
    /**
     * Response set by setQuitData; the only source for codes 5, 11 and 12 and the preferred source
     * for code 7.
     */
    private QuitLeaseDetailResponse mLeaseDetailQuit;

    /**
     * This and the bindings below stay null until the matching stub inflates in onInflate; each
     * status group has one binding.
     */
    private ViewWaitPayBinding mViewWaitPayBinding;

    private ViewWaitBindBinding mViewWaitBindBinding;

    private ViewAlreadyRentBinding mViewAlreadyRentBinding;

    private ViewRentWaitPayBinding mViewRentWaitPayBinding;

    private ViewCancelWaitConfirmBinding mViewCancelWaitConfirmBinding;

    private ViewRentWaitConfirmBinding mViewRentWaitConfirmBinding;

    private ViewOutDateBinding mViewOutDateBinding;

    private ViewQuitLeaseBinding mViewQuitLeaseBinding;

    private ViewHeaderCancelLeaseBinding mViewHeaderCancelLeaseBinding;
    /**
     * Current status code; defaults to 0 (waiting for payment) and is overwritten by setStatus
     * just before a stub inflates.
     */
    private int detailStatus = 0;
    /**
     * Receives the routed button clicks; while null, onClick ignores every click.
     */
    private OnChildClick mOnChildClick;

    public LeaseDetailStatusView(@NonNull Context context) {
        this(context, null);
    }

    public LeaseDetailStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeaseDetailStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the shared layout and attaches it to this view, so the stubs sit in this view's
        // hierarchy from the start.
        mBinding = ViewLeaseDetailStatusBinding.inflate(LayoutInflater.from(context), this, true);
        // Every stub reports back to onInflate, so whichever one setStatus inflates gets bound;
        // viewCancelLease serves code 13.
        mBinding.viewWaitPay.setOnInflateListener(this);
        mBinding.viewWaitBind.setOnInflateListener(this);

        mBinding.viewAlreadyRent.setOnInflateListener(this);
        mBinding.viewRentWaitPay.setOnInflateListener(this);
        mBinding.viewCancelWaitConfirm.setOnInflateListener(this);
        mBinding.viewRentWaitConfirm.setOnInflateListener(this);
        mBinding.viewOutDate.setOnInflateListener(this);
        mBinding.viewQuitLease.setOnInflateListener(this);
        mBinding.viewCancelLease.setOnInflateListener(this);
    }

    /**
     * Runs inside ViewStub.inflate, so detailStatus already holds the code setStatus just stored.
     * The branches mirror setStatus: for example, code 9 inflated viewRentWaitPay, so the new view
     * is bound as ViewRentWaitPayBinding and filled from mLeaseDetail.
     */
    @Override
    public void onInflate(final ViewStub stub, final View inflated) {
        Timber.d("onInflate: %s ", inflated);
        // The binding type must match the stub setStatus picked for the same code; binding the
        // wrong layout fails when the expected child views are missing.
        if (detailStatus == 0 || 8 == detailStatus) {
            //待付款
            mViewWaitPayBinding = ViewWaitPayBinding.bind(inflated);
            setViewWaitPayData();
        } else if (1 == detailStatus) {
            //待绑定
            mViewWaitBindBinding = ViewWaitBindBinding.bind(inflated);
            setViewWaitBindData();
        } else if (2 == detailStatus || 14 == detailStatus) {
            //租赁中,续租中
            mViewAlreadyRentBinding = ViewAlreadyRentBinding.bind(inflated);
            setViewAlreadyRentData();
        } else if (3 == detailStatus || 9 == detailStatus) {
            //退租待支付,续租待支付
            mViewRentWaitPayBinding = ViewRentWaitPayBinding.bind(inflated);
            setViewRentWaitPayData();
        } else if (4 == detailStatus || 10 == detailStatus) {
            //预退租待确认,预续租待确认
            mViewCancelWaitConfirmBinding = ViewCancelWaitConfirmBinding.bind(inflated);
            setViewCancelWaitConfirmData();
        } else if (5 == detailStatus || 11 == detailStatus || 12 == detailStatus) {
            //退租待确认,续租待确认,预续租未支付
            mViewRentWaitConfirmBinding = ViewRentWaitConfirmBinding.bind(inflated);
            setViewRentWaitConfirmData();
        } else if (6 == detailStatus) {
            //已过期
            mViewOutDateBinding = ViewOutDateBinding.bind(inflated);
            setViewOutDateData();
        } else if (7 == detailStatus) {
            //已退租
            mViewQuitLeaseBinding = ViewQuitLeaseBinding.bind(inflated);
            setViewQuitLeaseData();
        } else if (13 == detailStatus) {
            mViewHeaderCancelLeaseBinding = ViewHeaderCancelLeaseBinding.bind(inflated);
            setViewCancelLeaseData();
        } else {
            mViewHeaderCancelLeaseBinding = ViewHeaderCancelLeaseBinding.bind(inflated);
            setViewCancelLeaseData();
        }
    }

    /**
     * Reads mLeaseDetail without a null check, so codes 0 and 8 must arrive through setData.
     */
    public void setViewWaitPayData() {
        mViewWaitPayBinding.tvPayStatus.setText(mLeaseDetail.getLeaseStatusName());
        mViewWaitPayBinding.tvPayType.setText(mLeaseDetail.getPayType2());
        mViewWaitPayBinding.tvTotal.setText(mLeaseDetail.getUnpaidSum());
        // Rent line joins the day count and package price. For example, 30 days and "99" give
        // "30天租金¥99" (30 days' rent ¥99).
        mViewWaitPayBinding.tvZujin.setText(mLeaseDetail.getLeaseDays() + "天租金¥" + mLeaseDetail.getTotalPackMoney());
        // Deposit line; for example, cash "200" shows "押金¥200".
        mViewWaitPayBinding.tvYajin.setText("押金¥" + mLeaseDetail.getCash());
        mViewWaitPayBinding.dtRule.setOnClickListener(this);
    }

    public void setViewWaitBindData() {
        mViewWaitBindBinding.tvPayStatus.setText(mLeaseDetail.getLeaseStatusName());
        mViewWaitBindBinding.dtRule.setOnClickListener(this);
        // Without lease details only the status text and rule link are set, and the change button
        // gets no listener.
        if (mLeaseDetail != null) {
            mViewWaitBindBinding.tvRentDay.setText(String.valueOf(mLeaseDetail.getLeaseDays()));
            mViewWaitBindBinding.tvYuE.setText(mLeaseDetail.getTotalPackMoney());
            mViewWaitBindBinding.tvYajin.setText(mLeaseDetail.getCash());

            // In code 1, onClick routes this button to onChangeDevice.
            mViewWaitBindBinding.stvChange.setOnClickListener(this);
        }
    }

    /**
     * Shared by code 2 (leasing) and code 14 (renewing). Code 2 gets the action buttons; code 14
     * gets only the quit button.
     */
    public void setViewAlreadyRentData() {
        if (mLeaseDetail == null) {
            return;
        }
        mViewAlreadyRentBinding.tvPayStatus.setText(mLeaseDetail.getLeaseStatusName());
        // The remaining day count shown first; the hour check at the end may replace it.
        mViewAlreadyRentBinding.tvRentDay.setText(mLeaseDetail.getLastOverDays());
        mViewAlreadyRentBinding.tvYuE.setText(mLeaseDetail.getBalanceMoney());
        mViewAlreadyRentBinding.tvYajin.setText(mLeaseDetail.getCash());

        // Code 2 shows the button row and wires change, stop and quit. The two flags below then
        // narrow which buttons stay visible.
        if (2 == detailStatus) {
            mViewAlreadyRentBinding.llBtnLayout.setVisibility(VISIBLE);
            mViewAlreadyRentBinding.stvChange.setOnClickListener(this);
            mViewAlreadyRentBinding.stvStop.setOnClickListener(this);
            mViewAlreadyRentBinding.stvQuit.setOnClickListener(this);

            // If renting is allowed, the re-lease button appears. If it is forbidden, both stop
            // and re-lease are hidden.
            if (!mLeaseDetail.isForbidRent()) {
                mViewAlreadyRentBinding.stvRent.setVisibility(View.VISIBLE);
                mViewAlreadyRentBinding.stvRent.setOnClickListener(this);
            } else {
                mViewAlreadyRentBinding.stvStop.setVisibility(GONE);
                mViewAlreadyRentBinding.stvRent.setVisibility(GONE);
            }

            // The renewal flag hides stop and quit whatever the previous step did. With renewal
            // set and renting forbidden, change is the only button not set to GONE.
            if (mLeaseDetail.getLeaseRenewal2()) {
                mViewAlreadyRentBinding.stvStop.setVisibility(View.GONE);
                mViewAlreadyRentBinding.stvQuit.setVisibility(View.GONE);
            } else {
                mViewAlreadyRentBinding.stvQuit.setVisibility(View.VISIBLE);
            }
        } else {
            // Code 14: only quit shows and is wired. The button row's visibility is left as the
            // layout defines it.
            mViewAlreadyRentBinding.stvChange.setVisibility(GONE);
            mViewAlreadyRentBinding.stvStop.setVisibility(GONE);
            mViewAlreadyRentBinding.stvQuit.setVisibility(View.VISIBLE);
            mViewAlreadyRentBinding.stvRent.setVisibility(GONE);
            mViewAlreadyRentBinding.stvQuit.setOnClickListener(this);
        }
        mViewAlreadyRentBinding.dtRule.setOnClickListener(this);


        // Hours win over days only when lastOverHours parses to a positive number: "5" shows 5
        // under "剩余(小时)" (hours left). "0" or a negative value changes nothing, leaving the day
        // count and the layout's label. Text such as "abc" throws NumberFormatException and falls
        // back to days under "剩余(天)".
        if (!TextUtils.isEmpty(mLeaseDetail.getLastOverHours())) {
            try {
                if (Integer.parseInt(mLeaseDetail.getLastOverHours()) > 0) {
                    mViewAlreadyRentBinding.tvDayTip.setText("剩余(小时)");
                    mViewAlreadyRentBinding.tvRentDay.setText(mLeaseDetail.getLastOverHours());
                }
            } catch (Exception e) {
                e.printStackTrace();
                mViewAlreadyRentBinding.tvDayTip.setText("剩余(天)");
                mViewAlreadyRentBinding.tvRentDay.setText(mLeaseDetail.getLastOverDays());
            }
        } else {
            mViewAlreadyRentBinding.tvDayTip.setText("剩余(天)");
            mViewAlreadyRentBinding.tvRentDay.setText(mLeaseDetail.getLastOverDays());
        }
    }

    /**
     * Shared by codes 3 and 9; reads mLeaseDetail without a null check.
     */
    public void setViewRentWaitPayData() {
        mViewRentWaitPayBinding.tvPayStatus.setText(mLeaseDetail.getLeaseStatusName());
        mViewRentWaitPayBinding.tvPayType.setText(mLeaseDetail.getPayType2());
        mViewRentWaitPayBinding.tvTotal.setText(mLeaseDetail.getUnpaidSum());
        mViewRentWaitPayBinding.tvRentDay.setText(mLeaseDetail.getLastOverDays());
        mViewRentWaitPayBinding.tvYuE.setText(mLeaseDetail.getBalanceMoney());
        mViewRentWaitPayBinding.tvYajin.setText(mLeaseDetail.getCash());

        mViewRentWaitPayBinding.stvChange.setOnClickListener(this);
        mViewRentWaitPayBinding.dtRule.setOnClickListener(this);

        // Same hours-over-days rule as the leasing layout: only a positive hour count replaces the
        // days.
        if (!TextUtils.isEmpty(mLeaseDetail.getLastOverHours())) {
            try {
                if (Integer.parseInt(mLeaseDetail.getLastOverHours()) > 0) {
                    mViewRentWaitPayBinding.tvDayTip.setText("剩余(小时)");
                    mViewRentWaitPayBinding.tvRentDay.setText(mLeaseDetail.getLastOverHours());
                }
            } catch (Exception e) {
                e.printStackTrace();
                mViewRentWaitPayBinding.tvDayTip.setText("剩余(天)");
                mViewRentWaitPayBinding.tvRentDay.setText(mLeaseDetail.getLastOverDays());
            }
        } else {
            mViewRentWaitPayBinding.tvDayTip.setText("剩余(天)");
            mViewRentWaitPayBinding.tvRentDay.setText(mLeaseDetail.getLastOverDays());
        }

        // getStatus is a separate field from the leaseStatus2 code that chose this layout. A value
        // of 2 switches the panel to an expired view and overrides any hour count shown above.
        if (mLeaseDetail.getStatus() == 2) {
            if (!TextUtils.isEmpty(mLeaseDetail.getLastOverDays())) {
                try {
                    // Shows the size of the overdue count, so "-3" and "3" both display 3. Text
                    // that fails to parse displays 0, and empty text leaves the earlier value.
                    int day = Integer.parseInt(mLeaseDetail.getLastOverDays());
                    if (day <= 0) {
                        day = -day;
                    }
                    mViewRentWaitPayBinding.tvRentDay.setText(String.valueOf(day));
                } catch (Exception e) {
                    mViewRentWaitPayBinding.tvRentDay.setText("0");
                    e.printStackTrace();
                }
            }
            // The colors apply even when lastOverDays is empty; the earlier text then stays but
            // changes color.
            mViewRentWaitPayBinding.tvRentDay.setTextColor(getResources().getColor(R.color.color_exception));
            mViewRentWaitPayBinding.tvYuE.setTextColor(getResources().getColor(R.color.color_exception));
            // The label becomes "已到期(天)" (expired, days) and the deal action row is hidden.
            mViewRentWaitPayBinding.tvDayTip.setText("已到期(天)");
            mViewRentWaitPayBinding.llDealAction.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by codes 4 and 10. Without mLeaseDetail it returns early, leaving the layout's
     * default text.
     */
    public void setViewCancelWaitConfirmData() {
        if (mLeaseDetail == null) {
            return;
        }
        mViewCancelWaitConfirmBinding.tvPayStatus.setText(mLeaseDetail.getLeaseStatusName());
        mViewCancelWaitConfirmBinding.tvTotal.setText(mLeaseDetail.getRefundSum());
        if (!TextUtils.isEmpty(mLeaseDetail.getLastOverHours())) {
            try {
                // Unlike the other layouts, zero counts as hours here: "0" shows 0 under the hours
                // label. Only a negative value such as "-2" switches to days.
                if (Integer.parseInt(mLeaseDetail.getLastOverHours()) >= 0) {
                    mViewCancelWaitConfirmBinding.tvDayTip.setText("剩余(小时)");
                    mViewCancelWaitConfirmBinding.tvRentDay.setText(mLeaseDetail.getLastOverHours());
                } else {
                    mViewCancelWaitConfirmBinding.tvDayTip.setText("剩余(天)");
                    mViewCancelWaitConfirmBinding.tvRentDay.setText(mLeaseDetail.getLastOverDays());
                }
            } catch (Exception e) {
                e.printStackTrace();
                mViewCancelWaitConfirmBinding.tvDayTip.setText("剩余(天)");
                mViewCancelWaitConfirmBinding.tvRentDay.setText(mLeaseDetail.getLastOverDays());
            }
        } else {
            mViewCancelWaitConfirmBinding.tvDayTip.setText("剩余(天)");
            mViewCancelWaitConfirmBinding.tvRentDay.setText(mLeaseDetail.getLastOverDays());
        }

        // Same expired override as the rent-wait-pay layout, except that no action row is hidden.
        if (mLeaseDetail.getStatus() == 2) {
            if (!TextUtils.isEmpty(mLeaseDetail.getLastOverDays())) {
                try {
                    int day = Integer.parseInt(mLeaseDetail.getLastOverDays());
                    if (day <= 0) {
                        day = -day;
                    }
                    mViewCancelWaitConfirmBinding.tvRentDay.setText(String.valueOf(day));
                } catch (Exception e) {
                    mViewCancelWaitConfirmBinding.tvRentDay.setText("0");
                    e.printStackTrace();
                }
            }
            mViewCancelWaitConfirmBinding.tvRentDay.setTextColor(getResources().getColor(R.color.color_exception));
            mViewCancelWaitConfirmBinding.tvYuE.setTextColor(getResources().getColor(R.color.color_exception));
            mViewCancelWaitConfirmBinding.tvDayTip.setText("已到期(天)");
        }
        // Set after the override, so an expired lease shows the balance in the exception color
        // applied above; setText does not reset the color.
        mViewCancelWaitConfirmBinding.tvYuE.setText(mLeaseDetail.getBalanceMoney());
        mViewCancelWaitConfirmBinding.tvYajin.setText(mLeaseDetail.getCash());
        mViewCancelWaitConfirmBinding.dtRule.setOnClickListener(this);

    }

    /**
     * Codes 5, 11 and 12 read only mLeaseDetailQuit. If they arrive through setData, the early
     * return leaves the layout unfilled.
     */
    public void setViewRentWaitConfirmData() {
        if (mLeaseDetailQuit == null) {
            return;
        }

        mViewRentWaitConfirmBinding.tvPayStatus.setText(mLeaseDetailQuit.getLeaseStatusName());
        mViewRentWaitConfirmBinding.tvTotal.setText(mLeaseDetailQuit.getRefMoney());
        // Detail line; for example, package balance "50" and deposit "200" give "套餐余额¥50， 押金¥200".
        mViewRentWaitConfirmBinding.tvPayDetail.setText("套餐余额¥" + mLeaseDetailQuit.getTotalPackMoney() + "， 押金¥" + mLeaseDetailQuit.getTotalCash());
        mViewRentWaitConfirmBinding.tvQuitType.setText(mLeaseDetailQuit.getRefTypeName());
        mViewRentWaitConfirmBinding.tvPayDesc.setText(mLeaseDetailQuit.getRefDescDecode());
        // In onClick, tvDetail routes to onViewLease.
        mViewRentWaitConfirmBinding.tvDetail.setOnClickListener(this);
        mViewRentWaitConfirmBinding.dtRule.setOnClickListener(this);
    }

    /**
     * Code 6. Reads mLeaseDetail without a null check and wires quit and re-lease, which onClick
     * maps to onQuitLease and onReLease.
     */
    public void setViewOutDateData() {
        mViewOutDateBinding.tvPayStatus.setText(mLeaseDetail.getLeaseStatusName());
        mViewOutDateBinding.tvRentDay.setText(mLeaseDetail.getLastOverDays());
        mViewOutDateBinding.tvYuE.setText(mLeaseDetail.getBalanceMoney());
        mViewOutDateBinding.tvYajin.setText(mLeaseDetail.getCash());
        mViewOutDateBinding.stvQuit.setOnClickListener(this);
        mViewOutDateBinding.stvRent.setOnClickListener(this);
        mViewOutDateBinding.dtRule.setOnClickListener(this);
    }

    /**
     * Code 7 prefers the quit response. With only lease details, it shows the status name and
     * hides the detail link, which then has no click listener.
     */
    public void setViewQuitLeaseData() {
        if (mLeaseDetailQuit != null) {
            mViewQuitLeaseBinding.tvPayStatus.setText(mLeaseDetailQuit.getLeaseStatusName());
            mViewQuitLeaseBinding.tvTotal.setText(mLeaseDetailQuit.getRefMoney());
            mViewQuitLeaseBinding.tvPayDetail.setText("套餐余额¥" + mLeaseDetailQuit.getTotalPackMoney() + "， 押金¥" + mLeaseDetailQuit.getTotalCash());
            mViewQuitLeaseBinding.tvPayDesc.setText(mLeaseDetailQuit.getRefDescDecode());
            mViewQuitLeaseBinding.tvQuitType.setText(mLeaseDetailQuit.getRefTypeName());
            mViewQuitLeaseBinding.dtRule.setOnClickListener(this);
            mViewQuitLeaseBinding.tvDetail.setOnClickListener(this);
        } else if (mLeaseDetail != null) {
            mViewQuitLeaseBinding.tvPayStatus.setText(mLeaseDetail.getLeaseStatusName());
            mViewQuitLeaseBinding.tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Code 13 shows only the status name, and only when lease details exist.
     */
    public void setViewCancelLeaseData() {
        if (mLeaseDetail != null) {
            mViewHeaderCancelLeaseBinding.tvPayStatus.setText(mLeaseDetail.getLeaseStatusName());
        }
    }

    /**
     * Dereferences the argument at once, so null is not accepted. It stores the response before
     * setStatus because the synchronous fill step reads this field.
     */
    public void setData(LeaseDetailResponse mLeaseDetail) {
        this.mLeaseDetail = mLeaseDetail;
        setStatus(mLeaseDetail.getLeaseStatus2());
    }

    /**
     * A ViewStub inflates only once; calling inflate again on an already used stub throws
     * IllegalStateException because the stub no longer has a parent. Codes outside 0 to 14 inflate
     * nothing and leave the panel empty.
     */
    public void setStatus(int detailStatus) {
        this.detailStatus = detailStatus;
        Timber.d("setStatus: %s ", detailStatus);
        // These groups must stay in step with onInflate, which picks the binding type from the
        // same code.
        if (detailStatus == 0 || 8 == detailStatus) {
            //待付款
            mBinding.viewWaitPay.inflate();
        } else if (1 == detailStatus) {
            //待绑定
            mBinding.viewWaitBind.inflate();
        } else if (2 == detailStatus || 14 == detailStatus) {
            //租赁中,续租中
            mBinding.viewAlreadyRent.inflate();
        } else if (3 == detailStatus || 9 == detailStatus) {
            //退租待支付,续租待支付
            mBinding.viewRentWaitPay.inflate();
        } else if (4 == detailStatus || 10 == detailStatus) {
            //预退租待确认,预续租待确认
            mBinding.viewCancelWaitConfirm.inflate();
        } else if (5 == detailStatus || 11 == detailStatus || 12 == detailStatus) {
            //退租待确认,续租待确认,预续租未支付
            mBinding.viewRentWaitConfirm.inflate();
        } else if (6 == detailStatus) {
            //已过期
            mBinding.viewOutDate.inflate();
        } else if (7 == detailStatus) {
            //已退租
            mBinding.viewQuitLease.inflate();
        } else if (13 == detailStatus) {
            mBinding.viewCancelLease.inflate();
        }
    }

    /**
     * Same order as setData: store, then inflate, with the code taken from the quit response.
     * mLeaseDetail is not cleared, so layouts that read it still see earlier data.
     */
    public void setQuitData(QuitLeaseDetailResponse mLeaseDetailQuit) {
        this.mLeaseDetailQuit = mLeaseDetailQuit;
        setStatus(mLeaseDetailQuit.getLeaseStatus2());
    }

    /**
     * Matches the clicked view against the bindings of the current code. Rule links reach
     * onOpenRule only for codes 0 and 1; in other codes they match no branch.
     */
    @Override
    public void onClick(View v) {
        if (mOnChildClick == null) {
            return;
        }
        if (detailStatus == 0) {
            //待付款
            if (v == mViewWaitPayBinding.dtRule) {
                mOnChildClick.onOpenRule();
            }
        } else if (1 == detailStatus) {
            //待绑定
            if (v == mViewWaitBindBinding.dtRule) {
                mOnChildClick.onOpenRule();
            }

            if (v == mViewWaitBindBinding.stvChange) {
                mOnChildClick.onChangeDevice();
            }
        } else if (2 == detailStatus) {
            //租赁中
            if (mViewAlreadyRentBinding == null) {
                return;
            }
            // Each button maps to one callback. A hidden button never delivers a click, so no
            // visibility check is needed here.
            if (v == mViewAlreadyRentBinding.stvChange) {
                mOnChildClick.onChangeDevice();
            } else if (v == mViewAlreadyRentBinding.stvQuit) {
                mOnChildClick.onQuitLease();
            } else if (v == mViewAlreadyRentBinding.stvRent) {
                mOnChildClick.onReLease();
            } else if (v == mViewAlreadyRentBinding.stvStop) {
                mOnChildClick.onStopLease();
            }
        } else if (3 == detailStatus || 9 == detailStatus) {
            //退租待支付,续租待支付
            if (mViewRentWaitPayBinding == null) {
                return;
            }
            if (v == mViewRentWaitPayBinding.stvChange) {
                mOnChildClick.onChangeDevice();
            }
        } else if (4 == detailStatus || 10 == detailStatus) {
            //预退租待确认,预续租待确认
        } else if (5 == detailStatus || 11 == detailStatus || 12 == detailStatus) {
            //退租待确认,续租待确认
            if (mViewRentWaitConfirmBinding == null) {
                return;
            }
            // Codes 5, 11, 12 and 7 all use tvDetail to open the lease view.
            if (v == mViewRentWaitConfirmBinding.tvDetail) {
                mOnChildClick.onViewLease();
            }
        } else if (6 == detailStatus) {
            //已过期
            if (mViewOutDateBinding == null) {
                return;
            }
            // Code 6 offers quit and re-lease, the same callbacks the leasing layout uses.
            if (v == mViewOutDateBinding.stvQuit) {
                mOnChildClick.onQuitLease();
            } else if (v == mViewOutDateBinding.stvRent) {
                mOnChildClick.onReLease();
            }
        } else if (7 == detailStatus) {
            //已退租

            if (v == mViewQuitLeaseBinding.tvDetail) {
                mOnChildClick.onViewLease();
            }
        } else if (14 == detailStatus) {
            //续租中
            if (mViewAlreadyRentBinding == null) {
                return;
            }
            // Code 14 wires only the quit button, so only that view is checked.
            if (v == mViewAlreadyRentBinding.stvQuit) {
                mOnChildClick.onQuitLease();
            }
        }

    }

    /**
     * Replaces any earlier listener; clicks that arrive before one is set are dropped.
     */
    public void setOnChildClick(OnChildClick mOnChildClick) {
        this.mOnChildClick = mOnChildClick;
    }


    /**
     * Only onViewLease must be implemented. The other callbacks default to doing nothing, so a
     * listener overrides just the actions it handles.
     */
    public interface OnChildClick {
        void onViewLease();

        default void onQuitLease() {
        }

        default void onReLease() {
        }

        default void onStopLease() {
        }

        default void onChangeDevice() {
        }

        default void onOpenRule() {
        }
    }
}
