/*
 * Shows a non-cancelable message dialog built on CommonDialog. Its confirm and cancel buttons are
 * forwarded to an OnListener. The message must be set through setMessage before create, or create
 * throws.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;

/**
 *    desc   : 提示
 */
public class AgreementDialog {

    public static final class Builder
            extends CommonDialog.Builder<Builder> {

        private final TextView mMessageView;


        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setCustomView(R.layout.dialog_agreement);

            mMessageView = findViewById(R.id.tv_message_message);

            // The back key and outside taps are both disabled, so the dialog can only be closed by
            // the listener acting on one of the button callbacks.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // An empty message makes create throw IllegalArgumentException, so setMessage must be
            // called first.
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        public TextView getMessageView() {
            return mMessageView;
        }

        @Override
        public void onClick(View view) {
            // Neither branch dismisses the dialog itself; the listener receives the dialog and is
            // responsible for closing it. A null listener leaves both buttons inert.
            int i = view.getId();
            if (i == R.id.tv_ui_confirm) {
                if (mListener == null) {
                    return;
                }
                mListener.onConfirm(getDialog());

            } else if (i == R.id.tv_ui_cancel) {
                if (mListener == null) {
                    return;
                }
                mListener.onCancel(getDialog());

            }
        }
    }

    /**
     * onConfirm must be implemented, while onCancel defaults to doing nothing.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
