/*
 * Builds a dialog that collects a gestational week and a day count in two fields, checking each
 * value as it is typed. The week field is cleared when its whole-number value is outside 0 to 42,
 * and the day field when outside 0 to 6; text that fails to parse as an int is left alone. When
 * the dialog shows, the keyboard opens on the week field. Confirm needs both fields non-empty,
 * then dismisses and hands a label string and a comma-joined pair to the listener; cancel closes
 * the dialog first and then notifies the listener.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.RegexEditText;
import com.ellazo.zd.R;
import com.ellazo.zd.action.ToastAction;

/**
 *    desc   : 输入对话框
 */
public final class YunInputDialog {

    public static final class Builder
            extends CommonDialog.Builder<Builder>
            implements BaseDialog.OnShowListener, TextView.OnEditorActionListener, ToastAction {

        /**
         * Container found by the tv_input_message id in dialog_input_yun; it is assigned but not
         * read again in this class.
         */
        private LinearLayoutCompat mTvInputMessage;
        private RegexEditText mEtWeek;

        private RegexEditText mEtDay;

        /**
         * Optional; when null, confirm does nothing and cancel only closes the dialog.
         */
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_input_yun);
            mTvInputMessage = findViewById(R.id.tv_input_message);
            mEtWeek=findViewById(R.id.et_week);
            mEtDay=findViewById(R.id.et_day);

            mEtWeek.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // For example, "43" parses to 43 and is cleared, and "-3" parses to -3 and
                        // is cleared. Empty text throws NumberFormatException, which is caught
                        // below.
                        int d = Integer.parseInt(editable.toString());
                        if(d<0||d>42){
                            toast("请输入正确的孕周");
                            // Clearing fires afterTextChanged again with empty text, which throws
                            // in parseInt and is caught, so the watcher does not loop.
                            mEtWeek.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mEtDay.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Same scheme as the week field but with range 0 to 6: "7" is cleared and
                        // "6" is kept.
                        int d = Integer.parseInt(editable.toString());
                        if(d<0||d>6){
                            toast("请输入正确的天数");
                            mEtDay.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Registers this builder so onShow runs when the dialog appears.
            addOnShowListener(this);
        }

        public Builder setHint(int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence hint) {
            return this;
        }


        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // 进入对话框后自动弹出软键盘
            postDelayed(() -> showKeyboard(mEtWeek), 500);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // With no listener, the tap is ignored and the dialog stays open.
                if (mListener == null) {
                    return;
                }

                Editable week = mEtWeek.getText();
                Editable day =mEtDay.getText();
                if(week==null || day==null){
                    return;
                }
                String week1=week.toString();
                String day1=day.toString();
                // A single prompt covers an empty week field, an empty day field, or both; the
                // dialog stays open.
                if(week1.isEmpty()||day1.isEmpty()){
                    toast("请输入孕周");
                    return;
                }

                    dismiss();
                    // For week "12" and day "3", str is "孕周12+3" and count is "12,3"; count is
                    // passed as the third argument.
                    String str="孕周"+week+"+"+day;
                    String count=week+","+day;
                    mListener.onConfirm(getDialog(), str,count);
                } else if (viewId == R.id.tv_ui_cancel) {
                    // 自动关闭对话框
                    autoDismiss();

                    if (mListener == null) {
                        return;
                    }

                    mListener.onCancel(getDialog());
                }
            }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Passes the confirm button to onClick so the keyboard's Done action goes through
                // the same checks as tapping confirm; other actions return false so the default
                // handling applies.
                onClick(findViewById(R.id.tv_ui_confirm));
                return true;
            }
            return false;
        }
    }

    public interface OnListener {

        /**
         * 点击确定时触发
         */
        void onConfirm(BaseDialog dialog, String content,String day);

        /**
         * 点击取消时触发
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
