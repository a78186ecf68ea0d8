/*
 * Shows a single-line text field inside the common dialog frame and lets the caller check the
 * entry before the dialog closes. The confirm button and the keyboard's Done action both go
 * through the same onClick path. When a listener is set, confirm passes the dialog and the trimmed
 * text to onConfirm and leaves closing to the caller. Without a listener, confirm simply closes
 * the dialog. Cancel hides the keyboard, closes the dialog, then notifies the listener.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.RegexEditText;
import com.ellazo.zd.R;

/**
 *    desc   : 输入对话框（确定时不自动关闭，由回调校验后自行 dismiss）
 */
public final class InputDialog {

    public static final class Builder
            extends CommonDialog.Builder<Builder>
            implements BaseDialog.OnShowListener, TextView.OnEditorActionListener {

        private final RegexEditText mInputView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            // The custom layout must be set before findViewById, because the input view is looked
            // up inside dialog_input.
            setCustomView(R.layout.dialog_input);
            mInputView = findViewById(R.id.tv_input_message);
            mInputView.setOnEditorActionListener(this);
            // The builder registers itself as the show listener here, so onShow runs each time the
            // dialog appears.
            addOnShowListener(this);
        }

        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            // Puts the cursor after the new text: content "abc" gives selection 3, and a null
            // Editable falls back to 0.
            int index = mInputView.getText() == null ? 0 : mInputView.getText().length();
            mInputView.setSelection(index);
            return this;
        }

        /**
         * 最多可输入的字符数
         */
        public Builder setMaxLength(int length) {
            // The only filter passed is a LengthFilter, which cuts typed or pasted input once the
            // character count reaches the given length.
            mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            return this;
        }

        /**
         * 输入类型，取值见 {@link android.text.InputType}
         */
        public Builder setInputType(int type) {
            mInputView.setInputType(type);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Runs on every show and asks for the soft keyboard 500 ms later instead of immediately.
         */
        @Override
        public void onShow(BaseDialog dialog) {
            // 弹出后自动显示软键盘
            postDelayed(() -> showKeyboard(mInputView), 500);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // With no listener nothing can check the entry, so confirm only closes the dialog.
                if (mListener == null) {
                    autoDismiss();
                    return;
                }
                // A null Editable becomes an empty string and outer whitespace is trimmed, so "
                // ab " arrives as "ab" and blank input arrives as "".
                String content = mInputView.getText() == null ? "" : mInputView.getText().toString().trim();
                // The dialog is not dismissed here; the listener receives it and has to dismiss it
                // after accepting the content.
                mListener.onConfirm(getDialog(), content);
            } else if (viewId == R.id.tv_ui_cancel) {
                // Order is hide keyboard, close, then notify; onCancel is optional because the
                // interface gives it an empty default.
                hideKeyboard(mInputView);
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // Only the Done action is taken over, by passing the confirm button view to onClick so
            // validation is identical; returning false for other actions leaves them to the
            // editor.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClick(findViewById(R.id.tv_ui_confirm));
                return true;
            }
            return false;
        }
    }

    /**
     * Only onConfirm must be implemented; a listener that ignores cancel need not override
     * onCancel.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
