/*
 * Lets a salesperson bind a device to a lease or replace the lease's device. The lease number
 * arrives as an extra, and initData loads the lease detail through BindDevicesViewModel; that
 * detail decides the mode, the title and the button label. Typing a device number queries matching
 * devices into the autocomplete dropdown. The confirm button calls boundDev or changeDev, and on
 * success a BindDeviceEvent is posted and the screen closes. mLeaseDetail and mSelectDev are
 * shared between the text watcher, the observers and submit.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityBindDevicesBinding;
import com.ellazo.zd.event.BindDeviceEvent;
import com.ellazo.zd.net.bean.response.DevInfoResponse;
import com.ellazo.zd.net.bean.response.LeaseDetailResponse;
import com.ellazo.zd.ui.adapter.DevicesInfoAdapter;
import com.ellazo.zd.ui.viewmodel.BindDevicesViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 绑定设备 / 更换设备（租赁状态为待绑定时绑定，否则更换）
 */
public class BindDevicesActivity extends AppActivity<ActivityBindDevicesBinding> {

    /**
     * Intent extra key, read back in initData through getString.
     */
    private static final String KEY_LEASE_NO = "LEASE_NO";

    /** 租赁状态：待绑定 */
    private static final int STATUS_WAIT_BIND = 1;

    private BindDevicesViewModel mViewModel;
    private DevicesInfoAdapter mDevAdapter;
    /**
     * Backing list handed to the dropdown adapter. submit scans it for the typed number when no
     * item was picked.
     */
    private final List<DevInfoResponse> mDevList = new ArrayList<>();

    private String mLeaseNo;
    private LeaseDetailResponse mLeaseDetail;
    /** 从下拉列表选中的设备 */
    private DevInfoResponse mSelectDev;

    public static void start(Context context, String leaseNo) {
        Intent intent = new Intent(context, BindDevicesActivity.class);
        intent.putExtra(KEY_LEASE_NO, leaseNo);
        context.startActivity(intent);
    }

    @Override
    protected ActivityBindDevicesBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityBindDevicesBinding.inflate(inflater);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts whatever the base class chooses for the status bar font colour.
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected void initView() {
        mDevAdapter = new DevicesInfoAdapter(this, mDevList);
        // A threshold of 1 lets the dropdown appear after a single character.
        getBinding().autoText.setThreshold(1);
        getBinding().autoText.setAdapter(mDevAdapter);
        getBinding().autoText.setOnItemClickListener((parent, view, position, id) ->
                mSelectDev = (DevInfoResponse) mDevAdapter.getItem(position));
        getBinding().autoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String devNo = s.toString().trim();
                // Clears a picked device as soon as the text no longer equals its number, so
                // submit cannot send a device the field no longer shows.
                if (mSelectDev != null && !TextUtils.equals(devNo, mSelectDev.getDevNo())) {
                    mSelectDev = null;
                }
                // The button stays disabled until the lease detail has arrived, since submit needs
                // it; setLeaseDetail re-checks this once the detail is set.
                getBinding().sflBind.setEnabled(devNo.length() > 0 && mLeaseDetail != null);
                // Skips the query while the text matches a picked device, so no lookup runs for a
                // number already chosen.
                if (devNo.length() > 0 && mSelectDev == null) {
                    // 按输入的设备号查询可用设备
                    mViewModel.getDevInfo(devNo);
                }
            }
        });
        // The button starts disabled and the current-device row hidden until the lease detail
        // decides the mode.
        getBinding().sflBind.setEnabled(false);
        getBinding().llCurrContainer.setVisibility(View.GONE);
        setOnClickListener(getBinding().sflBind);
    }

    @Override
    protected void initData() {
        mLeaseNo = getString(KEY_LEASE_NO);
        mViewModel = new ViewModelProvider(this).get(BindDevicesViewModel.class);
        // hideDialog pairs with showDialog in initData and submit. The state observer below also
        // hides it, so a failed request clears the dialog too.
        mViewModel.getLeaseDetail().observe(this, detail -> {
            hideDialog();
            setLeaseDetail(detail);
        });
        mViewModel.getDevData().observe(this, list -> {
            mDevAdapter.setData(list == null ? new ArrayList<>() : list);
            // Opens the list only for results the user is still typing for: the list is non-empty,
            // the field has focus and no device is picked.
            if (list != null && !list.isEmpty() && getBinding().autoText.hasFocus() && mSelectDev == null) {
                getBinding().autoText.showDropDown();
            }
        });
        mViewModel.getBindResultData().observe(this, message -> {
            hideDialog();
            toast(isChange() ? "设备更换成功" : "设备绑定成功");
            // Notifies screens subscribed to BindDeviceEvent before this one closes.
            EventBus.getDefault().post(new BindDeviceEvent());
            finish();
        });
        mViewModel.getBindErrorMsg().observe(this, message -> {
            hideDialog();
            toast(message);
        });
        mViewModel.getStateLiveData().observe(this, state -> {
            hideDialog();
            if (state != null && state.isFailed()) {
                toast(state.getMsg());
            }
        });

        // The observers are registered before this check. Without a lease number nothing can be
        // loaded, so the screen closes.
        if (TextUtils.isEmpty(mLeaseNo)) {
            finish();
            return;
        }
        showDialog();
        mViewModel.getLeaseDetail(mLeaseNo);
    }

    /**
     * Runs for every lease detail the view model emits. The button is re-enabled here from the
     * current text, because text typed before the detail arrived left it disabled.
     */
    private void setLeaseDetail(LeaseDetailResponse detail) {
        mLeaseDetail = detail;
        getBinding().tvWmName.setText(detail.getWomenName());
        getBinding().tvLeaseNo.setText(detail.getLeaseNo());
        boolean change = isChange();
        setTitle(change ? "更换设备" : "绑定设备");
        getBinding().sflBind.setText(change ? "确定更换" : "确定绑定");
        getBinding().llCurrContainer.setVisibility(change ? View.VISIBLE : View.GONE);
        getBinding().tvCurrDevice.setText(detail.getDevNo());
        Editable text = getBinding().autoText.getText();
        getBinding().sflBind.setEnabled(text != null && text.toString().trim().length() > 0);
    }

    /**
     * 待绑定的租赁绑定设备，其他状态更换设备
     */
    private boolean isChange() {
        // Status 1 means bind; 2 or any other value means change. With no detail loaded yet it
        // returns false.
        return mLeaseDetail != null && mLeaseDetail.getLeaseStatus2() != STATUS_WAIT_BIND;
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().sflBind) {
            submit();
        }
    }

    /**
     * Takes the device picked from the dropdown, or else an exact number match in mDevList, then
     * calls the view model. Results come back through the observers set up in initData.
     */
    private void submit() {
        if (mLeaseDetail == null) {
            return;
        }
        Editable text = getBinding().autoText.getText();
        String devNo = text == null ? "" : text.toString().trim();
        DevInfoResponse device = mSelectDev;
        if (device == null) {
            // 没从下拉列表选，按输入的设备号匹配
            for (DevInfoResponse item : mDevList) {
                if (TextUtils.equals(devNo, item.getDevNo())) {
                    device = item;
                    break;
                }
            }
        }
        // A typed number that matches no listed device is rejected rather than sent.
        if (device == null) {
            toast("请从列表中选择设备");
            return;
        }
        hideKeyboard(getBinding().autoText);
        showDialog();
        if (isChange()) {
            // The dialog was shown before this check, so it must be hidden again on this early
            // return.
            if (TextUtils.equals(device.getDevNo(), mLeaseDetail.getDevNo())) {
                hideDialog();
                toast("新设备不能与当前设备相同");
                return;
            }
            // 参数依次为：租赁单号、孕妇用户 id、新设备、当前设备号、备注
            mViewModel.changeDev(mLeaseDetail.getLeaseNo(), mLeaseDetail.getWomenUserId(), device,
                    mLeaseDetail.getDevNo() == null ? "" : mLeaseDetail.getDevNo(), "");
        } else {
            // 参数依次为：租赁单号、设备号、孕妇用户 id
            mViewModel.boundDev(mLeaseDetail.getLeaseNo(), device.getDevNo(), mLeaseDetail.getWomenUserId());
        }
    }
}
