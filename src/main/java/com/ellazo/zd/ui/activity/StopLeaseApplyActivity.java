/*
 * Lets the user give a reason for stopping a lease and submit it. The lease id comes from the
 * launching intent. Typing in the reason field turns the submit button on and off. A click trims
 * the text and asks for confirmation, and confirming shows a progress dialog and passes the id and
 * reason to CancelLeaseViewModel. Three LiveData streams from the view model each close that
 * dialog first: one shows a success dialog that posts CancelLeaseEvent and closes the screen, one
 * shows a returned message and closes the screen, and one shows a toast for failed states.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityStopLeaseApplyBinding;
import com.ellazo.zd.event.CancelLeaseEvent;
import com.ellazo.zd.ui.dialog.DataUploadDialog;
import com.ellazo.zd.ui.dialog.MessageDialog;
import com.ellazo.zd.ui.viewmodel.CancelLeaseViewModel;
import com.ellazo.zd.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

public class StopLeaseApplyActivity extends AppActivity<ActivityStopLeaseApplyBinding> {

    /**
     * Intent extra key used by both start and initData, so the lease id written when launching is
     * the one read back.
     */
    private static final String KEY_LEASE_ID = "LEASE_ID";
    private CancelLeaseViewModel mViewModel;
    private String mCurrLeaseId;
    /**
     * Kept between submissions so the builder and the dialog it creates are made once and reused.
     */
    private DataUploadDialog.Builder mUploadBuilder;
    private BaseDialog mUploadDialog;

    public static void start(Context context, String leaseId) {
        Intent intent = new Intent(context, StopLeaseApplyActivity.class);
        intent.putExtra(KEY_LEASE_ID, leaseId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityStopLeaseApplyBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityStopLeaseApplyBinding.inflate(inflater);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Flips whatever the base activity picks for the status bar font color.
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected void initView() {
        getBinding().etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Follows the raw length, so a reason of only spaces still enables the button;
                // onClick catches that case after trimming.
                if (s.length() > 0) {
                    getBinding().sflSubmit.setEnabled(true);
                } else {
                    getBinding().sflSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Limits what the reason field accepts to characters matched by this character class.
        getBinding().etReason.setInputRegex("[0-9a-zA-Z\\u4e00-\\u9fa5\\.\\*\\)\\(\\+\\$\\[\\?\\\uff1f\\\\\\\\^\\{\\|\\]\\}%%%@\\'\\\",\uff0c\uff5e\u3002\u2018\u3001-\u3010\u3011\u00b7\uff01_\u2014\u2014=:;\uff1b<>\u300a\u300b\u2018\u2019\u201c\u201d!#~]+");
        setOnClickListener(R.id.sfl_submit);
    }

    @Override
    protected void initData() {
        // Observers are registered here, before the id is read, and both are used only when the
        // user confirms.
        setViewModel();
        mCurrLeaseId = getString(KEY_LEASE_ID);
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().sflSubmit) {
            // Returns silently when the field has no Editable, so nothing is submitted and no
            // message is shown.
            if (getBinding().etReason.getText() == null) {
                return;
            }
            final String reason = getBinding().etReason.getText().toString().trim();

            // Text like "   " gets past the button's length check but is empty after trim, so it
            // stops here with a toast.
            if (TextUtils.isEmpty(reason)) {
                toast("请输入取消套餐的原因");
                return;
            }

            showConfirmDialog(reason);
        }
    }


    private void setViewModel() {
        mViewModel = new ViewModelProvider(this).get(CancelLeaseViewModel.class);
        // Success path: the confirm button of the fixed dialog posts CancelLeaseEvent to EventBus
        // subscribers and then finishes the activity.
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

        // The stop result is a message string shown as it is; confirming only finishes the
        // activity and posts no event.
        mViewModel.getStopResultData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                hideUploadDialog();

                DialogUtils.getInstance().showFixDialog(message, "确定", new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        finish();
                    }
                });

            }
        });

        // Every state update hides the progress dialog, even a null one. Null states are then
        // ignored, and only failed states show a toast with their message.
        mViewModel.getStateLiveData().observe(this, state -> {
            hideUploadDialog();

            if (state == null) {
                return;
            }

            if (state.isFailed()) {
                toast(state.getMsg());
            }
        });
    }

    /**
     * Nothing is sent until the confirm button is pressed; that button shows the progress dialog
     * and then starts the stop request.
     */
    private void showConfirmDialog(final String reason) {
        DialogUtils.getInstance().showFullDialog("确定要停用这个租赁吗？",
                "确定停用", "我再想想", new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                showUploadDialog("正在提交申请");
                mViewModel.stopLease(mCurrLeaseId, reason);
            }
        });
    }

    /**
     * The builder and dialog are created lazily and reused. The message is set only when the
     * builder is first built, so a later call with different text keeps the first text. Show is
     * skipped while the dialog is already visible, so repeated calls do not stack dialogs.
     */
    public void showUploadDialog(String message) {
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

    public void hideUploadDialog() {
        // Returns when no dialog has been created yet, so observers can call this whether or not a
        // submission showed one.
        if (mUploadDialog == null) {
            return;
        }
        if (mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }
}
