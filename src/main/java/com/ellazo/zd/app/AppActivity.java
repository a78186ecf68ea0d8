/*
 * Base activity that adds a shared wait dialog, title-bar and status-bar setup, slide transitions
 * and a token-expiry logout flow. Show requests increment mDialogCount and post a 100 ms task that
 * displays mDialog only if the count is still above zero. hideDialog and hideDialogDelay decrement
 * the count and dismiss once it reaches zero, so every show needs one matching hide. mDialog is
 * created lazily by whichever show method runs first and is then reused by all of them. Confirming
 * the token dialog calls the server logout and returns to LoginActivity.
 */
package com.ellazo.zd.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellazo.base.BaseActivity;
import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.action.TitleBarAction;
import com.ellazo.zd.action.ToastAction;
import com.ellazo.zd.base.LongSession;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.NoneResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;
import com.ellazo.zd.ui.activity.LoginActivity;
import com.ellazo.zd.ui.dialog.MessageDialog;
import com.ellazo.zd.ui.dialog.WaitDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;

/**
 * Activity基类
 */
public abstract class AppActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements ToastAction, TitleBarAction {

    /**
     * 状态栏沉浸
     */
    private ImmersionBar mImmersionBar;
    /**
     * 标题栏对象
     */
    private TitleBar mTitleBar;

    /**
     * Single wait dialog shared by all show methods; its message and cancelability are fixed by
     * whichever method creates it first.
     */
    private BaseDialog mDialog;

    /**
     * Builder kept from showDialogWithMsg so setNewDialogMessage can change its message; it stays
     * null if showDialog created the dialog first.
     */
    private WaitDialog.Builder mWaitBuilder;

    /**
     * 记录弹窗显示了多少次
     */
    private int mDialogCount;

    /**
     * Token-expiry dialog, built once by showTokenErrorDialog and reused, so repeated expiry
     * reports show at most one instance.
     */
    private BaseDialog mTokenDialog;

    public void showDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Counting before the delay lets a quick hide cancel the show: show sets the count to 1, a
        // hide within 100 ms sets it to 0, and the posted task sees 0 and returns without
        // displaying anything.
        mDialogCount++;
        /**延迟0.1s,防止一次显示加载，一次隐藏加载的情况*/
        postDelayed(() -> {
            if (mDialogCount <= 0) {
                return;
            }
            if (!isFinishing() && !isDestroyed()) {
                if (mDialog == null) {
                    mDialog = new WaitDialog.Builder(this)
                            .setCancelable(false)
                            .create();
                }
                // A dialog that is already showing is dismissed and shown again, not left as it
                // is.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog.show();
            }
        }, 100);
    }

    /**
     * 带等待文字 禁止显示物理返回键的dialog
     */
    public void showDialogWithMsg(String msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mDialogCount++;
        /**延迟0.1s,防止一次显示加载，一次隐藏加载的情况*/
        postDelayed(() -> {
            if (mDialogCount <= 0) {
                return;
            }
            if (!isFinishing() && !isDestroyed()) {
                if (mDialog == null) {
                    mWaitBuilder = new WaitDialog.Builder(this)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setMessage(msg);
                }
                // The dialog is built from the builder only when none exists, so msg is ignored if
                // an earlier call already created mDialog.
                if (mDialog == null) {
                    mDialog = mWaitBuilder.create();
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }, 100);
    }

    /**
     * 带等待文字 可以显示物理返回键的dialog
     */
    public void showDialogWithMsg(String msg, boolean isCancelable) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mDialogCount++;
        /**延迟0.1s,防止一次显示加载，一次隐藏加载的情况*/
        postDelayed(() -> {
            if (mDialogCount <= 0) {
                return;
            }
            if (!isFinishing() && !isDestroyed()) {
                // isCancelable takes effect only when this call creates the dialog; an existing
                // dialog keeps its earlier settings.
                if (mDialog == null) {
                    mWaitBuilder = new WaitDialog.Builder(this)
                            .setCancelable(isCancelable)
                            .setCanceledOnTouchOutside(false)
                            .setMessage(msg);
                }
                if (mDialog == null) {
                    mDialog = mWaitBuilder.create();
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }, 100);
    }

    /**
     * Changes the message on the stored builder only; with no builder, for example when the dialog
     * came from showDialog, the call does nothing.
     */
    public void setNewDialogMessage(String msg) {
        if (mWaitBuilder != null) {
            mWaitBuilder.setMessage(msg);
        }
    }

    public void hideDialogDelay() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The counter never drops below zero, so extra hides cannot push it negative.
        if (mDialogCount > 0) {
            mDialogCount--;
        }
        // Dismissal waits 300 ms and re-checks the count, so a new show within that window (count
        // back above zero) keeps the dialog up.
        postDelayed(() -> {
            if (mDialogCount == 0 && mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        // The transition is overridden after finish so the closing activity uses the left-side
        // animations; activity starts below use the right-side ones.
        super.finish();
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity);
    }

    /**
     * 当前Activity是否沉浸状态栏
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected void initBindingLayout() {
        super.initBindingLayout();
        // The title-bar listener routes its left click to onLeftClick, which goes back; the title
        // text is also drawn fake-bold.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
            if (getTitleBar() != null) {
                TextView title = getTitleBar().getTitleView();
                if (title != null) {
                    title.getPaint().setFakeBoldText(true);
                }
            }
        }

        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            // getStatusBarConfig builds the ImmersionBar once and caches it, so later calls from
            // subclasses get this same instance.
            getStatusBarConfig().init();
            if (getTitleBar() != null) {
                //  当使用ImmersionBar 单独给TitleBar加边距以避免状态栏和 Title 重叠
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public TitleBar getTitleBar() {
        // Looks the bar up in the content view the first time it is needed and caches it; while
        // none is found, the lookup repeats on each call.
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar(getContentView());
        }
        return mTitleBar;
    }

    @Override
    public void setTitle(@StringRes int id) {
        setTitle(getString(id));
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        onBackPressed();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Updates both the window title and the title bar's text; setTitle(int) also ends here.
        super.setTitle(title);
        // 设置标题栏的标题
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destruction the dialog reference is cleared, so no later call reuses a dialog tied
        // to this activity.
        if (isShowDialog()) {
            hideDialog();
        }
        mDialog = null;
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    public void hideDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mDialogCount > 0) {
            mDialogCount--;
        }
        // Unlike hideDialogDelay, dismissal here is immediate once the count reaches zero.
        if (mDialogCount == 0 && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 是否设置状态栏深色字体
     */
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * 初始化沉浸式状态栏
     */
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected ImmersionBar createStatusBarConfig() {
        // Dark status-bar text follows isStatusBarDarkFont, the navigation bar is white, and
        // ImmersionBar's auto dark mode is enabled with 0.2f as its second argument.
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * 对话框
     */
    public void showTokenErrorDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Built once with no cancel button and no dismissal by back press or outside touch, so the
        // only action is confirming, which calls logout.
        if (mTokenDialog == null) {
            mTokenDialog = new MessageDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage(R.string.setting_expire)
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(null)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            logout();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .create();
        }
        if (!mTokenDialog.isShowing()) {
            mTokenDialog.show();
        }
    }

    private void logout() {
        // When offline, only a toast is shown and the session is left as it is.
        if (!NetworkUtils.isConnected()) {
            toast(R.string.common_network_error);
            return;
        }

        // Success and error are handled alike: the stored session is cleared locally, the login
        // screen opens and this activity finishes, whatever the server answered.
        MainHttp.get().logout(new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> baseResponse) {
                LongSession.get().clear();
                LoginActivity.start(getActivity());
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                LongSession.get().clear();
                LoginActivity.start(getActivity());
                finish();
            }
        });

    }
}
