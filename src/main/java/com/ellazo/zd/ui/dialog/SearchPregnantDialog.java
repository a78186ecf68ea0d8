/*
 * A panel that slides in from the right and collects a name and a serial number in two clearable
 * fields, then passes both, trimmed, to OnInputValue on confirm. Every click first hides the
 * keyboard, and dismiss and cancel listeners hide it again. The reset button empties both fields
 * without closing the panel.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.view.View;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;

/**
 *    desc   : 孕妇搜索对话框（姓名、编号）
 */
public class SearchPregnantDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ClearEditText mEtName;
        private final ClearEditText mEtSerialNo;

        private OnInputValue mOnInputValue;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_search_pregnant);
            setAnimStyle(BaseDialog.ANIM_RIGHT);// 右边弹窗
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // Width is 78% of the screen width in pixels, cut to an int: a 1080 px wide display
            // gives 842.4, stored as 842.
            setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.78f));

            mEtName = findViewById(R.id.et_name);
            mEtSerialNo = findViewById(R.id.et_serial_no);

            // All four ids share onClick, but only close, reset and confirm have branches of their
            // own.
            setOnClickListener(R.id.ll_ui_container, R.id.iv_close, R.id.tv_negative, R.id.tv_confirm);
            addOnDismissListener(dialog -> hideKeyboard());
            addOnCancelListener(dialog -> hideKeyboard());
        }

        public Builder setOnInputCallBack(OnInputValue onInputValue) {
            mOnInputValue = onInputValue;
            return this;
        }

        @Override
        public void onClick(View v) {
            hideKeyboard();
            int viewId = v.getId();
            if (viewId == R.id.iv_close) {
                dismiss();
            } else if (viewId == R.id.tv_negative) {
                mEtName.setText("");
                mEtSerialNo.setText("");
            } else if (viewId == R.id.tv_confirm) {
                // A null Editable reads as "" and whitespace is trimmed, so an untouched field
                // still reaches the callback, as an empty string.
                String name = mEtName.getText() == null ? "" : mEtName.getText().toString().trim();
                String serialNo = mEtSerialNo.getText() == null ? "" : mEtSerialNo.getText().toString().trim();
                // The values are read before dismiss, and the callback runs after it, so the
                // search starts while the panel is closing.
                dismiss();
                if (mOnInputValue != null) {
                    mOnInputValue.setInputValue(name, serialNo);
                }
            }
            // 点击内容区域只收起键盘
        }

        /**
         * Calls the base hideKeyboard once for each field in turn.
         */
        private void hideKeyboard() {
            hideKeyboard(mEtName);
            hideKeyboard(mEtSerialNo);
        }

        /**
         * The first argument carries the name field's text and the second carries the
         * serial-number field's text.
         */
        public interface OnInputValue {

            /**
             * 确定搜索：孕妇姓名、孕妇编号
             */
            void setInputValue(String startTime, String endTime);
        }
    }
}
