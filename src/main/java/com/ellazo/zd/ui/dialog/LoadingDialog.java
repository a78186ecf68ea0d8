/*
 * Builds a dimmed, cancelable loading dialog from the dialog_loading layout, with a progress bar
 * and an optional message line. Callers chain setMessage on the Builder, by string resource or by
 * text, before showing it.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;

public final class LoadingDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ContentLoadingProgressBar mPb;
        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_loading);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(true);
            setCancelable(true);

            mPb = findViewById(R.id.pb);
            mMessageView = findViewById(R.id.tv_wait_message);

            // Tints the spinning drawable with the white color resource using MULTIPLY, so the
            // indicator's color follows that resource.
            mPb.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);

        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }


        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // A null text hides the message line with GONE, which keeps no space for it; any
            // non-null text, even an empty one, shows it.
            mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
