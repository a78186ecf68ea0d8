/*
 * Shows prompt, choice, input and gestational-week dialogs on the activity that ActivityManager
 * reports as topmost, through one shared instance. Each public method first resolves that activity
 * and silently does nothing when there is none or it is finishing or destroyed. The message
 * variants all go through showMessage, which fixes the title; they differ only in button texts and
 * whether back or an outside tap can dismiss the dialog.
 */
package com.ellazo.zd.utils;

import android.app.Activity;
import android.text.InputType;

import com.ellazo.zd.manager.ActivityManager;
import com.ellazo.zd.ui.dialog.AlertMessageDialog;
import com.ellazo.zd.ui.dialog.InputDialog;
import com.ellazo.zd.ui.dialog.MessageDialog;
import com.ellazo.zd.ui.dialog.YunInputDialog;

/**
 * 常用对话框，显示在当前最上层的 Activity 上
 */
public final class DialogUtils {

    /**
     * Title used by every dialog built in showMessage.
     */
    private static final String TITLE = "提示";
    /**
     * Default confirm text for the fixed, input and week dialogs.
     */
    private static final String CONFIRM = "确定";

    /**
     * Eagerly created single instance; the class keeps no per-call state.
     */
    private static final DialogUtils INSTANCE = new DialogUtils();

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 没有可用的 Activity 时返回 null，不显示
     */
    private Activity topActivity() {
        // Checked on every call, so a dialog never targets an activity that is going away.
        Activity activity = ActivityManager.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    /**
     * cancelable sets both back-key and outside-tap dismissal; a null cancel text is passed
     * straight to the builder.
     */
    private void showMessage(String message, String confirm, String cancel, boolean cancelable,
                             MessageDialog.OnListener listener) {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        new MessageDialog.Builder(activity)
                .setTitle(TITLE)
                .setMessage(message)
                .setConfirm(confirm)
                .setCancel(cancel)
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(cancelable)
                .setListener(listener)
                .show();
    }

    /**
     * 只有确定按钮的提示，可返回键关闭
     */
    public void showConfirmDialog(String message, String confirm) {
        showConfirmDialog(message, confirm, null);
    }

    public void showConfirmDialog(String message, String confirm, MessageDialog.OnListener listener) {
        // No cancel text, and dismissible by back or an outside tap.
        showMessage(message, confirm, null, true, listener);
    }

    /**
     * 只有确定按钮、必须点击确定才能关闭的提示
     */
    public void showFixDialog(String message) {
        // Uses the default confirm text and no listener.
        showFixDialog(message, CONFIRM, null);
    }

    public void showFixDialog(String message, MessageDialog.OnListener listener) {
        showFixDialog(message, CONFIRM, listener);
    }

    public void showFixDialog(String message, String confirm, MessageDialog.OnListener listener) {
        // Not cancelable, so only the buttons close it.
        showMessage(message, confirm, null, false, listener);
    }

    /**
     * 确定、取消两个按钮的询问
     */
    public void showFullDialog(String message, String confirm, String cancel, MessageDialog.OnListener listener) {
        // Dismissible like showConfirmDialog, but with both buttons.
        showMessage(message, confirm, cancel, true, listener);
    }

    /**
     * 左右两个按钮的提示，按钮点击后由回调自行关闭对话框
     *
     * @param leftRight  左按钮用次要样式、右按钮用主色样式
     * @param cancelable 是否可用返回键或点击外部关闭
     */
    public void showFullAlertDialog(String title, String message, String left, String right,
                                    boolean leftRight, boolean cancelable, AlertMessageDialog.OnListener listener) {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        // Here the title comes from the caller, unlike in showMessage.
        AlertMessageDialog.Builder builder = new AlertMessageDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setLeftText(left)
                .setRightText(right)
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(cancelable)
                .setListener(listener);
        // The builder is switched to that style only when requested.
        if (leftRight) {
            builder.setLeftRight();
        }
        builder.show();
    }

    /**
     * 输入对话框，确定时由回调校验内容并自行关闭
     *
     * @param maxLength 最多输入的字符数
     * @param type      1 文本（身份证号含 X），2 数字
     */
    public void showInputDialog(String title, String content, String hint, int maxLength, int type,
                                InputDialog.OnListener listener) {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        // Type 2 gives a numeric keyboard; every other value, including 1, gives plain text.
        new InputDialog.Builder(activity)
                .setTitle(title)
                .setInputType(type == 2 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT)
                .setMaxLength(maxLength)
                .setContent(content)
                .setHint(hint)
                .setConfirm(CONFIRM)
                .setCancel("取消")
                .setListener(listener)
                .show();
    }

    /**
     * 孕周（周 + 天）输入对话框
     */
    public void showYunZhouInputDialog(YunInputDialog.OnListener listener) {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        // The title and button texts are fixed; the listener receives the result.
        new YunInputDialog.Builder(activity)
                .setTitle("请输入孕周")
                .setConfirm(CONFIRM)
                .setCancel("取消")
                .setListener(listener)
                .show();
    }
}
