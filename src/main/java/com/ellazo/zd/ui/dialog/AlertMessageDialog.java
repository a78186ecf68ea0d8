/*
 * Shows a message dialog with two horizontal buttons on top of CommonHorzDialog. Clicks on the
 * buttons go to an OnListener. The setters change the message, the button labels and the button
 * styling, and setSingleConfirm reduces the dialog to one left button. create rejects an empty
 * message.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ColorUtils;
import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;

/**
 *    desc   : 提示
 */
public class AlertMessageDialog {

    public static final class Builder
            extends CommonHorzDialog.Builder<Builder> {

        private final TextView mMessageView;


        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setCustomView(R.layout.dialog_message);

            mMessageView = findViewById(R.id.tv_message_message);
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

        public Builder setLeftText(String text){
            getBtnLeft().setText(text);
            return this;
        }

        public Builder setRightText(String text){
            getBtnRight().setText(text);
            return this;
        }

        /**
         * Restyles the pair so that the left button is outlined: white fill, a half-dp stroke and
         * text in the secondary text color. The right button becomes solid in the main color with
         * white text, and its stroke width is set to 0.
         */
        public Builder setLeftRight(){
            getBtnLeft().setTextColor(ColorUtils.getColor(R.color.second_text));
            getBtnLeft().getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.white))
                    .setSolidPressedColor(ColorUtils.getColor(R.color.white_press))
                    .setStrokeWidth(getResources().getDimensionPixelSize(com.ellazo.base.R.dimen.dp_0_5))
                    .setStrokeColor(ColorUtils.getColor(R.color.second_text))
                    .intoBackground();
            getBtnRight().setTextColor(ColorUtils.getColor(R.color.white));
            getBtnRight().getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_main))
                    .setSolidPressedColor(ColorUtils.getColor(R.color.color_main_press2))
                    .setStrokeWidth(0)
                    .intoBackground();
            return this;
        }

        /**
         * Only the left button stays visible, with a fixed label, so a single-button dialog
         * reports its press through onLeftClick, not onRightClick.
         */
        public Builder setSingleConfirm(){
            getBtnLeft().setText("确定");
            getBtnLeft().setVisibility(View.VISIBLE);
            getSpace().setVisibility(View.GONE);
            getBtnRight().setVisibility(View.GONE);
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

        @Override
        public void onClick(View view) {
            // Dispatches by view id to the matching listener method. Nothing here dismisses the
            // dialog, so a listener that wants it closed must call dismiss on the dialog it
            // receives.
            int i = view.getId();
            if (i == R.id.btn_left) {
                if (mListener == null) {
                    return;
                }
                mListener.onLeftClick(getDialog());

            } else if (i == R.id.btn_right) {
                if (mListener == null) {
                    return;
                }
                mListener.onRightClick(getDialog());

            }
        }

        /**
         * Only delegates to the superclass.
         */
        @Override
        public void show() {
            super.show();
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }
    }

    /**
     * Both methods default to doing nothing, so a caller overrides only the buttons it cares
     * about.
     */
    public interface OnListener {

        /**
         * 点击左边按钮时回调
         */
        default void onLeftClick(BaseDialog dialog) {
        }

        /**
         * 点击右边按钮时回调
         */
        default void onRightClick(BaseDialog dialog) {
        }
    }
}
