/*
 * Changes the user's password from three input fields, each with a show/hide toggle. Each eye icon
 * flips its field between masked and plain text, with one boolean per field tracking the state.
 * The confirm button reads all three fields, checks the new password's length, rejects spaces,
 * requires it to equal the confirmation, then shows a progress dialog and calls
 * ChangePwdViewModel.changePwd. The result LiveData dismisses that dialog and shows a success
 * dialog whose confirm opens LoginActivity. The state LiveData dismisses it and shows the error
 * message in a dialog on failure.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityChangePwdBinding;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.ui.dialog.DataUploadDialog;
import com.ellazo.zd.ui.dialog.MessageDialog;
import com.ellazo.zd.ui.viewmodel.ChangePwdViewModel;
import com.ellazo.zd.utils.DialogUtils;

/**
 * description: 修改密码
 */
public class ChangePwdActivity extends AppActivity<ActivityChangePwdBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }

    private ChangePwdViewModel mChangePwdViewModel;

    /**
     * true means the field is masked; onClick stores back the flipped value that changePwdHide
     * returns, so each flag must match how its field is shown.
     */
    private boolean oldHide = true;
    private boolean newHide = true;
    private boolean confirmHide = true;

    private DataUploadDialog.Builder mUploadBuilder;
    private BaseDialog mUploadDialog;

    @Override
    protected ActivityChangePwdBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityChangePwdBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setOnClickListener(getBinding().sbtnConfirm, getBinding().ivOldShow, getBinding().ivNewShow,
                getBinding().ivConfirmShow);
    }

    @Override
    protected void initData() {
        // Observers are registered here, before any click can call changePwd, so each result and
        // state change reaches the progress dialog.
        mChangePwdViewModel = new ViewModelProvider(this).get(ChangePwdViewModel.class);
        mChangePwdViewModel.getChangeResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                hideUploadDialog();
                showSuccessDialog("密码修改成功，请重新登录");
            }
        });

        mChangePwdViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                hideUploadDialog();
                if (networkState.isFailed()) {
                    DialogUtils.getInstance().showConfirmDialog(networkState.getMsg(), "确定");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().ivOldShow) {
            oldHide = changePwdHide(getBinding().etOldPwd, getBinding().ivOldShow, oldHide);
        } else if (view == getBinding().ivNewShow) {
            newHide = changePwdHide(getBinding().etNewPwd, getBinding().ivNewShow, newHide);
        } else if (view == getBinding().ivConfirmShow) {
            confirmHide = changePwdHide(getBinding().etNewConfirm, getBinding().ivConfirmShow, confirmHide);
        } else if (view == getBinding().sbtnConfirm) {
            // Empty defaults mean a null Editable is treated as empty text, which then fails the
            // length check below.
            String oldpwd = "";
            String newPwd = "";
            String confirmPwd = "";

            if (getBinding().etOldPwd.getText() != null){
                oldpwd = getBinding().etOldPwd.getText().toString();
            }

            if (getBinding().etNewPwd.getText() != null){
                newPwd = getBinding().etNewPwd.getText().toString();
            }

            if (getBinding().etNewConfirm.getText() != null){
                confirmPwd = getBinding().etNewConfirm.getText().toString();
            }

            // The allowed range is 6 to 20 characters inclusive: 5 or 21 toast the hint, while 6
            // and 20 pass. An empty value also stops here, so later checks see a non-empty new
            // password.
            if (newPwd.length() < 6 || newPwd.length() > 20) {
                toast(getString(R.string.setting_new_pwd_hint));
                return;
            }

            // A new password containing a space ends the click with no message and no request.
            if (!TextUtils.isEmpty(newPwd) && newPwd.contains(" ")) {
                return;
            }


            if (!TextUtils.isEmpty(confirmPwd) && newPwd.contains(" ")) {
                toast(getString(R.string.setting_new_confirm_pwd_hint2));
                return;
            }


            // Compares the text of new and confirm; for example, "abc123" against "abc124" toasts
            // the mismatch hint.
            if (!TextUtils.equals(newPwd, confirmPwd)) {
                toast(getString(R.string.setting_new_confirm_pwd_hint1));
                return;
            }

            showUploadDialog("数据保存中");

            // The old password is sent as typed, with no local checks, and both new and confirm
            // values are passed along.
            mChangePwdViewModel.changePwd(oldpwd, newPwd, confirmPwd);
        }
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    // Toggles password visibility and returns the new hidden state
    private boolean changePwdHide(EditText editText, ImageView imageView, boolean hide) {
        // When masked, HideReturnsTransformationMethod shows plain text and the open-eye icon is
        // set; otherwise the field is masked again with the closed-eye icon.
        if (hide) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.login_icon_eye);
            hide = false;
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.login_icon_eye_close);
            hide = true;
        }
        // Moves the cursor after the last character, for example index 8 for an 8-character
        // password, so typing continues at the end after a toggle.
        if (editText.getText() != null) {
            editText.setSelection(editText.getText().toString().length());
        }

        return hide;
    }



    /**
     * Confirming only starts LoginActivity; this page does not call finish itself.
     */
    public void showSuccessDialog(String tip) {
        DialogUtils.getInstance().showFixDialog(tip, "确定", new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                LoginActivity.start(getActivity());
            }
        });
    }


    /**
     * The builder is built only on the first call, so the message from that first call is kept for
     * every later show.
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

    /**
     * Returns quietly when no dialog exists yet or it is already hidden, so the observers can call
     * it on any emission.
     */
    public void hideUploadDialog() {
        if (mUploadDialog == null) {
            return;
        }

        if (mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }


}
