/*
 * Shows the signed-in user's name and hospital above a panel of statistics loaded through
 * HomeViewModel, and routes taps to detail screens or explanatory dialogs. initView wires click
 * listeners, creates the view model and requests statistics. onResume registers with EventBus,
 * requests statistics again and refreshes the header text, while onDestroy unregisters. The latest
 * StatisticsResponse emitted by the view model's LiveData is cached in a field so that tapping an
 * info icon can show its text in a confirm dialog. A ChangeHospitalEvent, delivered on the main
 * thread, refreshes the header.
 */
package com.ellazo.zd.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.zd.app.TitleBarFragment;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.databinding.FragmentMine2Binding;
import com.ellazo.zd.event.ChangeHospitalEvent;
import com.ellazo.zd.net.ApiUrl;
import com.ellazo.zd.net.bean.response.StatisticsResponse;
import com.ellazo.zd.net.bean.response.UserInfoResponse;
import com.ellazo.zd.net.bean.response.ZdHospitalResponse;
import com.ellazo.zd.ui.activity.DevicePageActivity;
import com.ellazo.zd.ui.activity.FhrSituationActivity;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.ellazo.zd.ui.activity.NewDataActivity;
import com.ellazo.zd.ui.activity.NewOnlineActivity;
import com.ellazo.zd.ui.activity.WebActivity;
import com.ellazo.zd.ui.viewmodel.HomeViewModel;
import com.ellazo.zd.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends TitleBarFragment<HomeActivity, FragmentMine2Binding> {
    private HomeViewModel mViewModel;

    /**
     * Last value emitted by getStatisticsData, written only by the observer in setViewModel; it
     * stays null until the first emission, so every icon branch in onClick checks it before
     * reading.
     */
    private StatisticsResponse mStatisticsResponse;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected FragmentMine2Binding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMine2Binding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        // Registration happens in onResume, not onCreate, so the subscription lasts from the first
        // resume until the fragment is destroyed and also covers paused and stopped periods.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Lets data-binding expressions in the layout observe LiveData on the view model that
        // setViewModel binds.
        getBinding().setLifecycleOwner(this);
        // Both the stat views and their inner image views get listeners, and onClick tells them
        // apart by reference: a row view opens a detail screen, while its icon shows a dialog.
        // mTotalWm, mTotalDevice and mTotalLease register only their icons, so only the icon
        // reacts for those three.
        setOnClickListener(
                getBinding().ivDrawer,
                getBinding().mTotalOnline,
                getBinding().mMonthNewWomen,
                getBinding().mMonthNewLease,
                getBinding().mMonthNewCreate,
                getBinding().mMonthNewReturn,
                getBinding().mDayNewWomen,
                getBinding().mDayNewLease,
                getBinding().mDayNewCreate,
                getBinding().mDayNewReturn,
                getBinding().itvDevice,
                getBinding().itvSituation,
                getBinding().itvOption,
                getBinding().itvCharge,

                getBinding().mTotalWm.getImageView(),
                getBinding().mTotalDevice.getImageView(),
                getBinding().mTotalLease.getImageView(),
                getBinding().mTotalOnline.getImageView(),

                getBinding().mMonthNewWomen.getImageView(),
                getBinding().mMonthNewLease.getImageView(),
                getBinding().mMonthNewCreate.getImageView(),
                getBinding().mMonthNewReturn.getImageView(),
                getBinding().mDayNewWomen.getImageView(),
                getBinding().mDayNewLease.getImageView(),
                getBinding().mDayNewCreate.getImageView(),
                getBinding().mDayNewReturn.getImageView());

        // setViewModel must run before the getStatistics call below, since it assigns mViewModel.
        setViewModel();
        setViewData();
        mViewModel.getStatistics();
    }

    private void setViewModel() {
        // The observer and the binding variable are attached only when the field is still null; a
        // view model already assigned elsewhere is left as it is.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            // Using the fragment as lifecycle owner stops updates once it is destroyed.
            mViewModel.getStatisticsData().observe(this, new Observer<StatisticsResponse>() {
                @Override
                public void onChanged(StatisticsResponse statisticsResponse) {
                    mStatisticsResponse = statisticsResponse;
                }
            });

            getBinding().setViewmodel(mViewModel);
        }
    }

    private void setViewData() {
        UserInfoResponse user = BaseSingleUser.getInstance().getUserResponse();
        // With no user, neither name nor hospital text is changed, so any earlier text remains.
        if (user == null) return;
        getBinding().tvName.setText(user.getName());

        ZdHospitalResponse hospital = BaseSingleUser.getInstance().getZdHospital();
        // A missing hospital shows a "---" placeholder instead of leaving stale text.
        if (hospital == null) {
            getBinding().tvHospital.setText("---");
        } else {
            getBinding().tvHospital.setText(hospital.getHisName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the page, so the check keeps the fragment from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }
        // Enables the host activity's sliding drawer each time this page becomes visible; ivDrawer
        // taps open it.
        this.getAttachActivity().getSlidingDrawerLayout().setCanOpen(true);
        // Requesting again on each resume refreshes the counts after the user returns from a
        // detail screen.
        mViewModel.getStatistics();
        setViewData();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class setting for this page.
        return !super.isStatusBarEnabled();
    }

    /**
     * MAIN thread mode is needed because setViewData writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeHospitalEvent(ChangeHospitalEvent event) {
        setViewData();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so each registered view needs its own branch here, or its
        // taps are silently ignored.
        if (v == getBinding().ivDrawer) {
            getAttachActivity().openDrawer();
        } else if (v == getBinding().itvDevice) {
            startActivity(DevicePageActivity.class);
        } else if (v == getBinding().itvSituation) {
            FhrSituationActivity.start(getAttachActivity());
        } else if (v == getBinding().itvOption) {
            // Opens the in-app web page from getAppFeedback with a fixed title; the charge branch
            // below does the same with VIEW_CHARGE.
            WebActivity.start(getActivity(), ApiUrl.getAppFeedback(), "投诉反馈");
        } else if (v == getBinding().itvCharge) {
            WebActivity.start(getAttachActivity(), ApiUrl.VIEW_CHARGE, "收费标准");
        } else if (v == getBinding().mMonthNewWomen) {
            // The first number selects the month rows (0) or day rows (1). The second number picks
            // the column 0 to 3 in the order women, lease, create, return, so mDayNewCreate passes
            // 1, 2.
            NewDataActivity.start(getAttachActivity(), 0, 0);
        } else if (v == getBinding().mMonthNewLease) {
            NewDataActivity.start(getAttachActivity(), 0, 1);
        } else if (v == getBinding().mMonthNewCreate) {
            NewDataActivity.start(getAttachActivity(), 0, 2);
        } else if (v == getBinding().mMonthNewReturn) {
            NewDataActivity.start(getAttachActivity(), 0, 3);
        } else if (v == getBinding().mDayNewWomen) {
            NewDataActivity.start(getAttachActivity(), 1, 0);
        } else if (v == getBinding().mDayNewLease) {
            NewDataActivity.start(getAttachActivity(), 1, 1);
        } else if (v == getBinding().mDayNewCreate) {
            NewDataActivity.start(getAttachActivity(), 1, 2);
        } else if (v == getBinding().mDayNewReturn) {
            NewDataActivity.start(getAttachActivity(), 1, 3);
        } else if (v == getBinding().mTotalOnline) {
            NewOnlineActivity.start(getAttachActivity(), 0);
        } else if (v == getBinding().mTotalWm.getImageView()) {
            // Icon taps do nothing until statistics have arrived at least once.
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getTotalWomenCountStr());
        } else if (v == getBinding().mTotalDevice.getImageView()) {
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getTotalDevCountStr());
        } else if (v == getBinding().mTotalLease.getImageView()) {
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getTotalLeaseCountStr());
        } else if (v == getBinding().mTotalOnline.getImageView()) {
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getTotalWomenOnlineStr());
        } else if (v == getBinding().mMonthNewWomen.getImageView()) {
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getMonthWomenCountStr());
        } else if (v == getBinding().mMonthNewLease.getImageView()) {
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getMonthLeasedCountStr());
        } else if (v == getBinding().mMonthNewCreate.getImageView()) {
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getMonthWomenOrderStr());
        } else if (v == getBinding().mMonthNewReturn.getImageView()) {
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getMonthWomenRefundStr());
        } else if (v == getBinding().mDayNewWomen.getImageView()) {
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getTodayWomenCountStr());
        } else if (v == getBinding().mDayNewLease.getImageView()) {
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getTodayLeasedCountStr());
        } else if (v == getBinding().mDayNewCreate.getImageView()) {
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getTodayWomenOrderStr());
        } else if (v == getBinding().mDayNewReturn.getImageView()) {
            if (mStatisticsResponse != null)
                showAlert(mStatisticsResponse.getTodayWomenRefundStr());
        }
    }

    /**
     * Shows the given text in a confirm dialog with a single button; a null or empty string shows
     * nothing, so a response whose text getter returns "" leaves that icon inert.
     */
    private void showAlert(String count) {
        if (TextUtils.isEmpty(count)) return;
        DialogUtils.getInstance().showConfirmDialog(count, "确定");
    }
}
