/*
 * Fragment base that forwards loading-dialog calls to the hosting AppActivity, so fragments share
 * the activity's single dialog and its show/hide counter. Each method fetches getAttachActivity,
 * casts it, and does nothing when it is null; isShowDialog returns false in that case.
 */
package com.ellazo.zd.app;

import androidx.viewbinding.ViewBinding;

import com.ellazo.base.BaseFragment;
import com.ellazo.zd.action.ToastAction;

/**
 * Fragment基类
 */
public abstract class AppFragment<A extends AppActivity, VB extends ViewBinding> extends BaseFragment<A, VB>
        implements ToastAction{

    /**
     * 是否正在加载弹窗
     */

    public boolean isShowDialog() {
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity == null) {
            return false;
        }
        return activity.isShowDialog();
    }

    /**
     * 显示弹窗
     */

    public void showDialog() {
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.showDialog();
    }

    /**
     * 显示等待弹窗
     *
     * @param msg 弹窗信息
     */
    public void showDialogWithMsg(String msg) {
        AppActivity appActivity = (AppActivity) getAttachActivity();
        if (appActivity == null) {
            return;
        }
        appActivity.showDialogWithMsg(msg);
    }

    public void showDialogWithMsg(String msg, boolean isCancelable) {
        AppActivity appActivity = (AppActivity) getAttachActivity();
        if (appActivity == null) {
            return;
        }
        appActivity.showDialogWithMsg(msg, isCancelable);
    }

    /**
     * The string resource is resolved with the fragment's getString before forwarding, so the
     * activity only sees the text overload.
     */
    public void showDialogWithMsg(int msg) {
        AppActivity appActivity = (AppActivity) getAttachActivity();
        if (appActivity == null) {
            return;
        }
        appActivity.showDialogWithMsg(getString(msg));
    }

    /**
     * 隐藏弹窗
     */

    public void hideDialog() {
        // Each hide should pair with an earlier show, because the activity dismisses only when its
        // counter returns to zero after every show has been matched.
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.hideDialog();
    }

    public void hideDialogDelay() {
        AppActivity appActivity = (AppActivity) getAttachActivity();
        if (appActivity == null) {
            return;
        }
        appActivity.hideDialogDelay();
    }

}
