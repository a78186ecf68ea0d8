/*
 * Lets the user cancel one lease order by giving a reason. start puts the order item into the
 * launching intent as an extra, and initData reads it back and shows its pay amount. A text
 * watcher enables the submit control only while the reason field has text. Submitting trims the
 * reason, asks for confirmation, shows a progress dialog and passes the item and reason to
 * CancelLeaseViewModel.cancelOrder. Both observed LiveData streams dismiss that dialog; a result
 * shows a success dialog whose confirm posts a CancelLeaseEvent and finishes the page, and a
 * failed state toasts its message.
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

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityCancelBinding;
import com.ellazo.zd.event.CancelLeaseEvent;
import com.ellazo.zd.net.bean.response.LeaseDetailResponse;
import com.ellazo.zd.ui.dialog.DataUploadDialog;
import com.ellazo.zd.ui.dialog.MessageDialog;
import com.ellazo.zd.ui.viewmodel.CancelLeaseViewModel;
import com.ellazo.zd.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 取消租赁订单页面
 */
public class CancelActivity extends AppActivity<ActivityCancelBinding> {

    private CancelLeaseViewModel mViewModel;

    private BaseDialog mUploadDialog;
    private DataUploadDialog.Builder mUploadBuilder;


    /**
     * Order being cancelled, read from the intent in initData; if the extra is absent it stays
     * null, no amount is shown, and null is still what cancelOrder receives.
     */
    private LeaseDetailResponse.OrderDetailListDTO mOrderItem;


    /**
     * Extra key written by start and read by initData; both must use this same string.
     */
    private static final String KEY_LEASE = "LEASE";

    public static void start(Context context, LeaseDetailResponse.OrderDetailListDTO orderItem) {
        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra(KEY_LEASE, orderItem);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCancelBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCancelBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        getBinding().etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text such as three spaces still enables the button, because only
                // length is checked here; onClick trims it to an empty string and toasts instead
                // of submitting.
                if (s.length() == 0) {
                    getBinding().sflSubmit.setEnabled(false);
                } else {
                    getBinding().sflSubmit.setEnabled(true);
                }
            }
        });

        setOnClickListener(R.id.sfl_submit);
    }

    @Override
    protected void initData() {
        // The view model must be set before any confirm, since the confirm callback calls
        // cancelOrder on it and the observers must already be registered to dismiss the progress
        // dialog.
        setViewModel();
        mOrderItem = getParcelable(KEY_LEASE);
        if (mOrderItem != null) {
            getBinding().tvOrderMoney.setText(mOrderItem.getPayMoney());
        }
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }


    private void setViewModel() {
        mViewModel = new ViewModelProvider(this).get(CancelLeaseViewModel.class);
        mViewModel.getCancelResultData().observe(this, integer -> {
            hideUploadDialog();
            DialogUtils.getInstance().showFixDialog("取消套餐申请提交成功", "确定", new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    EventBus.getDefault().post(new CancelLeaseEvent());
                    finish();
                }
            });
        });
        // Every state emission dismisses the progress dialog, even a null one, which returns right
        // after; only failed states produce a toast.
        mViewModel.getStateLiveData().observe(this, networkState -> {
            hideUploadDialog();
            if (networkState == null) {
                return;
            }

            if (networkState.isFailed()) {
                toast(networkState.getMsg());
            }
        });
    }


    /**
     * Does nothing if the dialog was never created or is already hidden, so both observers may
     * call it freely.
     */
    public void hideUploadDialog() {
        if (mUploadDialog == null) {
            return;
        }

        if (mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }


    @Override
    public void onClick(View view) {
        if (view == getBinding().sflSubmit) {
            if (getBinding().etReason.getText() == null) {
                return;
            }
            String reason = getBinding().etReason.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                toast("请输入取消套餐的原因");
                return;
            }



            // The trimmed reason is what gets submitted, not the raw field text.
            showConfirmDialog(reason);
        }

    }

    private void showConfirmDialog(String reason) {
        DialogUtils.getInstance().showFullDialog("确定要取消这个套餐吗？", "确定取消", "我再想想", new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                showUploadDialog("正在提交申请");
                mViewModel.cancelOrder((mOrderItem), reason);
            }
        });
    }



    public void showUploadDialog(String message) {
        // The builder is built only on the first call, so the message from that call sticks; a
        // later call with different text reuses the first dialog and message.
        if (mUploadBuilder == null) {
            mUploadBuilder = new DataUploadDialog.Builder(getActivity())
                    .setMessage(message);
        }

        if (mUploadDialog == null) {
            mUploadDialog = mUploadBuilder.create();
        }

        if (!mUploadDialog.isShowing()) {
            mUploadDialog.show();
        }
    }

}
