/*
 * Builds a cancelable dialog that animates in from the bottom and shows a title, an indeterminate
 * progress bar and a message set through setMessage. The constructor tints the spinner with
 * color_main using PorterDuff MULTIPLY, which scales the drawable's own colours by that colour
 * instead of replacing them.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.graphics.PorterDuff;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;

/**
 *    @Desc: 数据上传对话框
 */
public class DataUploadDialog {

    public static final class Builder
            extends BaseDialog.Builder<UpdateDialog.Builder> {

        private AppCompatTextView mTvUploadTitle;
        private ContentLoadingProgressBar mPbUploadProgress;
        private AppCompatTextView mTvContent;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_data_upload);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            // Both the back key and a touch outside can close the dialog while the spinner is
            // showing.
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            // The lookups must follow setContentView, and the progress bar has to be found before
            // the tint is applied to its drawable.
            mTvUploadTitle = findViewById(R.id.tv_upload_title);
            mPbUploadProgress = findViewById(R.id.pb_upload_progress);
            mTvContent = findViewById(R.id.tv_content);

            // 设置进度条颜色
            mPbUploadProgress.getIndeterminateDrawable()
                    .setColorFilter(ContextCompat.getColor(getContext(), R.color.color_main), PorterDuff.Mode.MULTIPLY);
        }

        /**
         * Replaces the message text and returns this builder so calls can chain.
         */
        public Builder setMessage(CharSequence message) {
            mTvContent.setText(message);
            return this;
        }

    }

}
