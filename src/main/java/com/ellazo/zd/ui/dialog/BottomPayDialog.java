/*
 * Shows a bottom dialog with an order title and amount, and lets the user pick a payment type,
 * coded 0, 1 or 2 as in the class comment. The constructor reads the current user's pay type from
 * BaseSingleUser. That value decides which of the first and third rows is shown and preselected.
 * Row clicks go through setSelect, which stores the code in payType and swaps the check icons. A
 * submit click closes the dialog and passes payType to the OnSubmit callback.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.action.ToastAction;
import com.ellazo.zd.base.BaseSingleUser;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import timber.log.Timber;

public class BottomPayDialog {
//    payType : 0 微信 1支付宝 2线下
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements ToastAction {

        private ShapeTextView mTvTypeName;
        private ShapeTextView mTvMoney;
        private ShapeLinearLayout mSfllWx;
        private AppCompatImageView mIvWx;
        private ShapeLinearLayout mSllZfb;
        private AppCompatImageView mIvZfb;
        private ShapeLinearLayout mSllXx;
        private AppCompatImageView mIvXx;
        private ShapeTextView mStvSubmit;

        private OnSubmit mOnSubmit;
        /**
         * Holds the code of the selected row. The constructor always overwrites it through
         * setSelect, so the initial 0 only lasts until then.
         */
        private int payType = 0;
        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_bottom_pay);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            mTvTypeName = findViewById(R.id.tv_type_name);
            mTvMoney = findViewById(R.id.tv_money);
            mSfllWx = findViewById(R.id.sfll_wx);
            mIvWx = findViewById(R.id.iv_wx);
            mSllZfb = findViewById(R.id.sll_zfb);
            mIvZfb = findViewById(R.id.iv_zfb);
            mSllXx = findViewById(R.id.sll_xx);
            mIvXx = findViewById(R.id.iv_xx);
            mStvSubmit = findViewById(R.id.stv_submit);

            Timber.d("Builder: %s ", BaseSingleUser.getInstance().getPayType());
            // A stored pay type of 0 shows row sfll_wx and hides row sll_xx, and any other value
            // does the reverse. Row sll_zfb is not touched here, so its visibility comes from the
            // layout.
            if(BaseSingleUser.getInstance().getPayType() == 0){
                mSfllWx.setVisibility(View.VISIBLE);
                mSllXx.setVisibility(View.GONE);
                setSelect(mSfllWx);
            }else {
                mSfllWx.setVisibility(View.GONE);
                mSllXx.setVisibility(View.VISIBLE);
                setSelect(mSllXx);
            }


            // The three rows and the submit button all route to onClick.
            setOnClickListener(R.id.sfll_wx, R.id.sll_zfb, R.id.sll_xx, R.id.stv_submit);

        }

        @Override
        public void onClick(View view) {
            // Runs for every click, including submit. setSelect ignores any view that is not one
            // of the three rows, so a submit click keeps the current selection.
            setSelect(view);
            if (view == mStvSubmit) {
                if(payType== -1){
                    toast("请选择支付方式");
                    return;
                }
                // With no callback set, submit does nothing and the dialog stays open.
                if (mOnSubmit == null) {
                    return;
                }
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closing.
                dismiss();
                mOnSubmit.setOnSubmitListener(payType);
            }

        }

        public Builder setOrderTitle(String str){
            mTvTypeName.setText(str);

            return this;
        }

        public Builder setOrderMoney(String money){
            // Prefixes the yuan sign without formatting the amount, so "12.5" shows as "¥12.5".
            mTvMoney.setText("¥"+money);
            return this;
        }

        public Builder setOnSubmit(OnSubmit onSubmit) {
            mOnSubmit = onSubmit;
            return this;
        }

        // 0 微信 1支付宝 2线下
        private void setSelect(View select){
            // Each branch sets payType and marks exactly one icon as selected and the other two as
            // unselected. After any row click, the icons therefore match payType.
            if(select == mSfllWx){
                payType = 0;
                mIvWx.setImageResource(R.drawable.icon_zhifu_xz);
                mIvZfb.setImageResource(R.drawable.icon_zhifu_noxz);
                mIvXx.setImageResource(R.drawable.icon_zhifu_noxz);
            }else if(select == mSllZfb){
                payType = 1;
                mIvWx.setImageResource(R.drawable.icon_zhifu_noxz);
                mIvZfb.setImageResource(R.drawable.icon_zhifu_xz);
                mIvXx.setImageResource(R.drawable.icon_zhifu_noxz);
            }else if(select == mSllXx){
                payType = 2;
                mIvWx.setImageResource(R.drawable.icon_zhifu_noxz);
                mIvZfb.setImageResource(R.drawable.icon_zhifu_noxz);
                mIvXx.setImageResource(R.drawable.icon_zhifu_xz);
            }
        }
    }

//     支付回调
    public interface OnSubmit {
      /**
       * Receives the code of the row selected when submit was pressed: 0, 1 or 2.
       */
      void setOnSubmitListener(int payType);
    }
}
