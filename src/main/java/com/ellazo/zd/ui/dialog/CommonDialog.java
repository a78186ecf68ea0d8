/*
 * Provides a reusable dialog builder with a title, a slot for caller-supplied content and
 * cancel/confirm buttons, built on the BaseDialog builder. Subclasses add their own view with
 * setCustomView() and handle the two buttons in their own onClick(), calling autoDismiss() to
 * close only when allowed.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;

/**
 *    desc   : 项目通用 Dialog 布局封装（标题 + 自定义内容 + 取消/确定）
 */
public final class CommonDialog {

    /**
     * B is the concrete builder type, so chained setters return the subclass; the unchecked casts
     * rely on every subclass passing itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private final LinearLayout mContainerLayout;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_common);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);

            mContainerLayout = findViewById(R.id.ll_ui_container);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            // Routes clicks from both buttons to the builder's click handling, which subclasses
            // override.
            setOnClickListener(mCancelView, mConfirmView);
        }

        public B setCustomView(@LayoutRes int id) {
            return setCustomView(LayoutInflater.from(getContext()).inflate(id, mContainerLayout, false));
        }

        public B setCustomView(View view) {
            // 自定义内容放在标题的下面
            mContainerLayout.addView(view, Math.min(1, mContainerLayout.getChildCount()));
            return (B) this;
        }

        public B setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            return (B) this;
        }

        public B setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            // An empty label hides the button entirely; e.g. setCancel("") leaves only confirm.
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            mConfirmView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        /**
         * Button handlers call this instead of dismiss() so that setAutoDismiss(false) can keep
         * the dialog open.
         */
        public void autoDismiss() {
            if (mAutoDismiss) {
                dismiss();
            }
        }
    }
}
