/*
 * Launch screen that decides the first route. If the stored agreement flag is 0, it shows a
 * privacy dialog; otherwise it checks for a saved token. Agreeing stores the flag as 1, starts
 * push setup on a background executor, then runs the same token check. Declining closes the app
 * screen. The token check opens the home screen when a token exists and the network is up, and
 * otherwise opens login.
 */
package com.ellazo.zd.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.ellazo.base.BaseDialog;
import com.ellazo.push.XGPushUtils;
import com.ellazo.zd.MyApp;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.app.AppConfig;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.base.LongSession;
import com.ellazo.zd.databinding.ActivitySplashBinding;
import com.ellazo.zd.net.ApiUrl;
import com.ellazo.zd.ui.dialog.AgreementDialog;
import com.ellazo.zd.utils.TextViewUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.android.tpush.XGIOperateCallback;

import timber.log.Timber;

/**
 * 启动页
 */
public class SplashActivity extends AppActivity<ActivitySplashBinding> {

    /**
     * Guards the policy link so repeated taps open WebActivity only once; onResume clears it, so
     * the link works again after the user returns.
     */
    private boolean hasOpen = false;

    @Override
    protected ActivitySplashBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySplashBinding.inflate(layoutInflater);
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Hides the status and navigation bars while the splash is shown.
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 还原标记
        hasOpen = false;
    }

    @Override
    protected void initData() {
        showAgreement();
    }

    private void showAgreement() {
        Timber.d("启动中...");
        // A stored value of 0 means the privacy terms have not been accepted yet.
        if (LongSession.get().getAgreement() == 0) {
            Timber.d("首次启动，弹出隐私协议...");
            showAgreementDialog();
        } else {
            Timber.d("正常启动，判断用户token");
            checkUserToken();
        }
    }

    private void showAgreementDialog() {
        // The two-character prefix is later made transparent as an indent, and the message ends
        // with the bracketed policy title that becomes the link.
        String message = "缩进" + getString(R.string.privacy_content) +"\n请您在使用前仔细阅读并同意《用户隐私政策》。";
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan txtColor = new ForegroundColorSpan(Color.TRANSPARENT);
        builder.setSpan(txtColor, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The link spans from the last opening bracket through the last closing bracket, brackets
        // included, so brackets earlier in privacy_content don't move it.
        TextViewUtils.setUserPolicy(builder, message.lastIndexOf("《"), message.lastIndexOf("》") + 1,
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (!hasOpen) {
                            hasOpen = true;
                            // 打开隐私政策
                            WebActivity.start(getActivity(), ApiUrl.APP_PRIVACY, "隐私政策");
                        }
                    }
                });
        // Back presses and outside taps are disabled, so the user must agree or decline.
        AgreementDialog.Builder dialogBuilder = new AgreementDialog.Builder(getActivity())
                .setTitle(getString(R.string.privacy_title))
                .setMessage(builder)
                .setConfirm(getString(R.string.privacy_agree))
                .setCancel(getString(R.string.privacy_dis_agree))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new AgreementDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // 保存已同意隐私协议
                        LongSession.get().setAgreement(1);
                        // 初始化信鸽推送
                        initPush();
                        checkUserToken();
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                        // Declining closes the splash screen without storing the agreement.
                        finish();
                    }
                });
        dialogBuilder.show();
        // Clickable spans only respond once the message view uses LinkMovementMethod; the
        // highlight colour is made transparent so a tap leaves no coloured block.
        if (dialogBuilder.getMessageView() != null) {
            // 必须设置文本点击事件才有效
            dialogBuilder.getMessageView().setMovementMethod(LinkMovementMethod.getInstance());
            // 设置文本点击后高亮的颜色（设置为透明色）
            dialogBuilder.getMessageView().setHighlightColor(getResources().getColor(R.color.transparent));
        }
    }

    private void checkUserToken() {
        // A token and a live network go to the home screen without finishing this one. A token
        // with no network shows an error toast and goes to login, and no token goes to login too;
        // in both of those cases the splash is finished.
        if (LongSession.get().existToken()) {
            if (NetworkUtils.isConnected()) {
                HomeActivity.start(this);
            } else {
                toast(R.string.common_network_error);
                LoginActivity.start(getActivity());
                finish();
            }
        } else {
            Timber.d("正常启动，无用户token，开始登录");
            LoginActivity.start(getActivity());
            finish();
        }
    }

    /**
     * 初始化信鸽推送
     */
    private void initPush() {
        // Push setup runs on the disk-IO executor, so the token check after it is not held up.
        MyApp.getAppExecutors().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                XGPushUtils.init(getApplication(), AppConfig.isDebug(), new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        LogUtils.d("启动腾讯推送初始化成功 : ", data, flag);
                        // The success data is cast to String and stored as the push token.
                        BaseSingleUser.getInstance().setPushToken((String) data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        // Failure is only logged; startup carries on without a push token.
                        Timber.d("启动腾讯推送初始化失败: %s, %s  %s ", data, errCode, msg);
                    }
                });
            }
        });
    }

}
