/*
 * A centered dialog that cannot be cancelled, showing a message and an upload progress bar.
 * setProgress can be called again and again to move the bar.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;

/**
 *    desc   : 上传进度对话框
 */
public final class UploadProgressDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTvContent;
        private final ContentLoadingProgressBar mPbUploadProgress;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_upload_progress);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            setCancelable(false);
            // Back presses and outside taps do not close it, so whoever shows it must dismiss it
            // when the upload ends.
            setCanceledOnTouchOutside(false);

            mTvContent = findViewById(R.id.tv_content);
            mPbUploadProgress = findViewById(R.id.pb_upload_progress);
            // With a max of 100, setProgress values read as percentages, and values above 100 show
            // a full bar.
            mPbUploadProgress.setMax(100);
        }

        public Builder setMessage(CharSequence message) {
            mTvContent.setText(message);
            return this;
        }

        /**
         * @param progress 进度百分比 0 ~ 100
         */
        public Builder setProgress(int progress) {
            mPbUploadProgress.setProgress(progress);
            return this;
        }
    }
}
