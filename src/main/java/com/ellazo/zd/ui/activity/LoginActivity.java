/*
 * Provides the login screen. A click on the login button hides the keyboard for both fields, then
 * validates the trimmed account and password and, if both are present, shows a progress dialog and
 * calls LoginViewModel.login. A login response hides the dialog and opens HomeActivity, closing
 * this screen; a failed network state hides the dialog and toasts its message.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.databinding.ActivityLoginBinding;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.ui.viewmodel.LoginViewModel;

public class LoginActivity extends AppActivity<ActivityLoginBinding> {


    /**
     * CLEAR_TASK with NEW_TASK clears the existing task, so login starts in a fresh task and back
     * cannot return to earlier screens.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    private LoginViewModel mLoginViewModel;


    @Override
    protected ActivityLoginBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setOnClickListener(getBinding().sbtnLogin);
    }

    @Override
    protected void initData() {
        initViewModel();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    /**
     * The success observer ignores the response content and navigates on any emitted value.
     */
    private void initViewModel() {
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // 登录
        mLoginViewModel.getLoginData().observe(this, loginResponse -> {
            hideDialog();
            navHome();
        });
        mLoginViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                hideDialog();
                // Non-failed states only hide the dialog.
                if (networkState.isFailed())
                    toast(networkState.getMsg());
            }
        });

    }

    private void navHome() {
        HomeActivity.start(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().sbtnLogin){
            //隐藏键盘
            hideKeyboard(getBinding().etPhone);
            hideKeyboard(getBinding().etPwd);
            login();
        }
    }

    private void login(){
        String phone = getAccount();
        String pwd = getPassword();

        // An empty account is checked before the password, so only the first missing field is
        // reported.
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.login_account_tip);
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            toast(R.string.login_pwd_tip);
            return;
        }
        //登录
        if(mLoginViewModel != null){
            showDialogWithMsg("登录中");
            mLoginViewModel.login(phone, pwd);
        }

    }



    /**
     * Returns an empty string when the field has no text, so validation never sees null;
     * surrounding spaces are trimmed.
     */
    private String getAccount() {
        return getBinding().etPhone.getText() == null ? "" : getBinding().etPhone.getText().toString().trim();
    }

    /**
     * Same rule as getAccount: null text becomes empty, and leading or trailing spaces are removed
     * before checking and sending.
     */
    private String getPassword() {
        return getBinding().etPwd.getText() == null ? "" : getBinding().etPwd.getText().toString().trim();
    }
}
