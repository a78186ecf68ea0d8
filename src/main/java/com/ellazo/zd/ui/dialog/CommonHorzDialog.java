/*
 * Builds a centred dialog with a title, two side-by-side buttons and an optional custom body added
 * to a container. Subclasses pass their own type as B, so every chained setter returns the
 * subclass builder; this is why the setters need unchecked casts. Both buttons are registered as
 * click targets and exposed through getters. autoDismiss lets click handling close the dialog only
 * while the auto-dismiss flag is on.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.SmartTextView;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeButton;

public final class CommonHorzDialog {

    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private LinearLayout mLlUiContainer;
        private SmartTextView mTvUiTitle;
        private ShapeButton mBtnLeft;
        private Space mSpace;
        private ShapeButton mBtnRight;

        /**
         * Defaults to true, so autoDismiss closes the dialog unless setAutoDismiss(false) was
         * called first.
         */
        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_common_horz);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);

            mLlUiContainer = findViewById(R.id.ll_ui_container);
            mTvUiTitle = findViewById(R.id.tv_ui_title);
            mBtnLeft=findViewById(R.id.btn_left);
            mSpace = findViewById(R.id.space);
            mBtnRight = findViewById(R.id.btn_right);

            setOnClickListener(mBtnLeft, mBtnRight);
        }

        public B setCustomView(@LayoutRes int id) {
            // Inflates against the container without attaching, so the view gets layout parameters
            // of the container's type, then adds it through setCustomView(View).
            return setCustomView(LayoutInflater.from(getContext()).inflate(id, mLlUiContainer, false));
        }

        @SuppressWarnings("unchecked")
        public B setCustomView(View view) {
            // Inserts at index 1, after the container's first child. The layout must already put
            // at least one child in the container, or addView throws an IndexOutOfBoundsException.
            mLlUiContainer.addView(view, 1);
            return (B)this;
        }

        public B setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        @SuppressWarnings("unchecked")
        public B setTitle(CharSequence title) {
            mTvUiTitle.setText(title);
            return (B)this;
        }

        @SuppressWarnings("unchecked")
        public B setLeft(CharSequence s){
            mBtnLeft.setText(s);
            return (B)this;
        }

        @SuppressWarnings("unchecked")
        public B setRight(CharSequence s){
            mBtnRight.setText(s);
            return (B)this;
        }

        @SuppressWarnings("unchecked")
        public B setAutoDismiss(boolean auto) {
            mAutoDismiss = auto;
            return (B)this;
        }

        /**
         * Lets click handling close the dialog in one call while still honouring
         * setAutoDismiss(false).
         */
        public void autoDismiss() {
            if (mAutoDismiss) {
                dismiss();
            }
        }

        /**
         * Give callers the button views themselves, for changes the text setters do not cover.
         */
        public ShapeButton getBtnLeft(){return mBtnLeft;}
        public ShapeButton getBtnRight(){return mBtnRight;}

        public Space getSpace() {
            return mSpace;
        }


    }

}
