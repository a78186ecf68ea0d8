/*
 * Collects an emergency contact's relationship, name and phone number in a bottom sheet and passes
 * them to a save callback. The Builder inflates the layout and wires every view in its
 * constructor, and the spinner's selected position becomes relType. setData can optionally prefill
 * the fields from an existing entry for editing. When the done button is pressed, onClick hides
 * the keyboard and checks the inputs in a fixed order. It stops with a toast at the first failure;
 * otherwise it dismisses and calls OnSaveListener with relType, name and phone.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.RegexUtils;
import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.ClearEditText;
import com.ellazo.base.widget.RegexEditText;
import com.ellazo.zd.R;
import com.ellazo.zd.action.ToastAction;
import com.ellazo.zd.net.bean.response.UrgencyListResponse;
import com.ellazo.zd.ui.adapter.SpinnerAdapter;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public class AddUrgencyDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements ToastAction {

        private CardView mCardUpdate;
        private ShapeTextView mTvUrgencyTitle;
        private ShapeTextView mTvCancel;
        private ShapeTextView mTvDone;
        private LinearLayoutCompat mLlRoot;
        private ShapeLinearLayout mSllGx;
        private AppCompatSpinner mSpRelationship;
        private RegexEditText mEtName;
        private ClearEditText mEtPhone;

        private OnSaveListener mOnSaveListener;
        private UrgencyListResponse mResponse;

        /**
         * Holds the spinner position reported by the last selection callback. It stays -1 until
         * that callback fires, and onClick refuses to save while it is -1.
         */
        private int relType = -1;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_add_urgency);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);

            setCancelable(true);
            setCanceledOnTouchOutside(true);

            int heightPixels = getResources().getDisplayMetrics().heightPixels;
            // The sheet takes nine tenths of the screen height, using integer arithmetic; for
            // example, 2400 px gives 2160 px.
            setHeight(heightPixels * 9 / 10);

            mCardUpdate = (CardView) findViewById(R.id.card_update);
            mTvUrgencyTitle = (ShapeTextView) findViewById(R.id.tv_urgency_title);
            mTvCancel = (ShapeTextView) findViewById(R.id.tv_cancel);
            mTvDone = (ShapeTextView) findViewById(R.id.tv_done);
            mLlRoot = (LinearLayoutCompat) findViewById(R.id.ll_root);
            mSllGx = (ShapeLinearLayout) findViewById(R.id.sll_gx);
            mSpRelationship = (AppCompatSpinner) findViewById(R.id.sp_relationship);
            mEtName = (RegexEditText) findViewById(R.id.et_name);
            mEtPhone = (ClearEditText) findViewById(R.id.et_phone);

            SpinnerAdapter adapter = SpinnerAdapter.createFromResource(getActivity(),
                    R.array.relType, R.layout.layout_spinner);
            adapter.setDropDownViewResource(R.layout.adapter_spinner_item);

            // A color value of 0 is fully transparent, so the spinner draws no background of its
            // own.
            mSpRelationship.setBackgroundColor(0);
            mSpRelationship.setAdapter(adapter);
            mSpRelationship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner position is used directly as the relationship code sent to the
                    // listener. setData also feeds the stored code straight back into
                    // setSelection, so the order of R.array.relType must match the codes.
                    relType = position;
                    adapter.setSelectedPostion(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The root layout is registered only so that a tap on it reaches onClick, where
            // hideViewKeyBoard runs for every click before any button is checked.
            setOnClickListener(mTvCancel, mTvDone, mLlRoot);
        }

        /**
         * Passing null leaves the dialog in add mode with empty fields. A non-null response
         * switches the title to edit mode and copies in its relationship, decoded name and phone.
         */
        public Builder setData(UrgencyListResponse response) {
            mResponse = response;
            if (mResponse == null) {
                return this;
            }
            mTvUrgencyTitle.setText("修改紧急联系人");
            // When no relationship is stored, the spinner keeps its current position.
            if(mResponse.getRelType() != null) {
                mSpRelationship.setSelection(mResponse.getRelType());
            }
            mEtName.setText(mResponse.getNameDecode());
            mEtPhone.setText(mResponse.getTel());
            return this;
        }

        public Builder setOnSaveListener(OnSaveListener listener) {
            mOnSaveListener = listener;
            return this;
        }


        @Override
        public void onClick(View view) {
            hideViewKeyBoard();
            if (view == mTvCancel) {
                dismiss();
            } else if (view == mTvDone) {
                // With no listener set, pressing done does nothing and the dialog stays open.
                if (mOnSaveListener == null) {
                    return;
                }

                String name = "";
                if (mEtName.getText() != null) {
                    name = mEtName.getText().toString().trim();
                }

                String phone = "";
                if (mEtPhone.getText() != null) {
                    phone = mEtPhone.getText().toString().trim();
                }

                if (relType == -1) {
                    toast("请选择关系");
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    toast("请输入紧急联系人姓名");
                    return;
                }

                // The name has already been trimmed, so this rejects only spaces inside it, such
                // as a space between two words.
                if (name.contains(" ")) {
                    toast("名字不能包含空格");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    toast("请输入紧急联系人手机号");
                    return;
                }

                // Format checking is left to RegexUtils.isMobileSimple; any failure shows a toast
                // and keeps the dialog open for correction.
                if (!RegexUtils.isMobileSimple(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }

                // The dialog is dismissed before the callback, so the listener runs after the
                // sheet has started closing.
                dismiss();
                mOnSaveListener.setOnSaveListener(relType, name, phone);
            }
        }

        private void hideViewKeyBoard() {
            hideKeyboard(mEtName);
            hideKeyboard(mEtPhone);
        }
    }

    /**
     * 保存紧急联系人监听
     */
    public interface OnSaveListener {

        void setOnSaveListener(int relType, String name, String phone);
    }
}
