/*
 * Shows a device-number search dialog that slides in from the right and hands the entered text to
 * an OnSearchListener. The Builder inflates the layout, looks up its views, sends clicks on the
 * root area and the two buttons to onClick, and hides the soft keyboard whenever the dialog is
 * dismissed or cancelled. Confirm dismisses the dialog first and then reports the device number.
 * Reset only clears the field and keeps the dialog open.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.ellazo.zd.action.ToastAction;
import com.hjq.shape.view.ShapeTextView;

/**
 *    desc   : 设备搜索对话框
 */
public class SearchDevDialog {

    /**
     * Callback for the confirmed search; devNo is the raw field text, or an empty string when the
     * field has no text.
     */
    public interface OnSearchListener {
        void onConfirm(String devNo);
    }

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements ToastAction {
        private FrameLayout mFlTitle;
        private AppCompatImageView mIvClose;
        private TextView mTvDialogTitle;
        private LinearLayout mLlRoot;
        private LinearLayout mLlDevContainer;
        private ClearEditText mEtDevNo;
        private LinearLayout mLlBottomAction;
        private ShapeTextView mTvNegative;
        private ShapeTextView mTvConfirm;

        private OnSearchListener mOnSearchListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_search_dev);
            setAnimStyle(BaseDialog.ANIM_RIGHT);// 右边弹窗
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // The width is 78% of the screen width, cut down to an int; for example, 1080 px gives
            // 842 px.
            setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.78f));

            mFlTitle = findViewById(R.id.fl_title);
            mIvClose = findViewById(R.id.iv_close);
            mTvDialogTitle = findViewById(R.id.tv_dialog_title);
            mLlRoot = findViewById(R.id.ll_root);
            mLlDevContainer = findViewById(R.id.ll_dev_container);
            mEtDevNo = findViewById(R.id.et_dev_no);
            mLlBottomAction = findViewById(R.id.ll_bottom_action);
            mTvNegative = findViewById(R.id.tv_negative);
            mTvConfirm = findViewById(R.id.tv_confirm);


            // Clicks on these three views reach onClick; the root area is included so that tapping
            // the empty content area also hides the keyboard.
            setOnClickListener(R.id.ll_root, R.id.tv_negative, R.id.tv_confirm);
            // Both the dismiss and cancel paths hide the keyboard, so it does not stay open over
            // the screen behind the dialog.
            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    hideKeyboard();
                }
            });
            addOnCancelListener(new BaseDialog.OnCancelListener() {
                @Override
                public void onCancel(BaseDialog dialog) {
                    hideKeyboard();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Every handled click hides the keyboard first, before any branch runs.
            hideKeyboard();
            if (v == mLlRoot) {
                // 点击内容区域只收起键盘
            } else if (v == mTvNegative) {
                // Reset clears the typed number and leaves the dialog open.
                mEtDevNo.setText("");
            } else if (v == mTvConfirm) {
                // With no listener set, Confirm does nothing and the dialog stays open.
                if (mOnSearchListener == null) {
                    return;
                }
                String devNo = "";
                if (mEtDevNo.getText() != null) {
                    devNo = mEtDevNo.getText().toString();
                }
                // The dialog is dismissed before the callback runs, so the listener sees a closed
                // dialog and may open other UI.
                dismiss();
                mOnSearchListener.onConfirm(devNo);
            }
        }

        private void hideKeyboard() {
            hideKeyboard(mEtDevNo);
        }

        /**
         * Optional; without it Confirm has no effect.
         */
        public Builder setOnSearchListener(OnSearchListener listener) {
            mOnSearchListener = listener;
            return this;
        }
    }
}
