/*
 * Builds a bottom sheet, nine tenths of the screen tall, where a pregnant woman is entered by
 * name, phone, a due date picked from a date dialog, and a doctor chosen from a spinner filled by
 * setDocList. Pressing save checks the four inputs in turn. It then hands a new WomenResponse and
 * the dialog to the OnSaveListener, which does the saving. setSuccessView, setWmId and setCopyText
 * switch the sheet to its after-save state. In that state the save button only closes the sheet,
 * the done button opens ContactInfoActivity for the new id, and the info box holds account text
 * that the copy button hands to CopyTextUtil.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.ellazo.zd.action.ToastAction;
import com.ellazo.zd.net.bean.response.DocResponse;
import com.ellazo.zd.net.bean.response.WomenResponse;
import com.ellazo.zd.ui.activity.ContactInfoActivity;
import com.ellazo.zd.ui.adapter.SpinnerAdapter;
import com.ellazo.zd.utils.CopyTextUtil;
import com.ellazo.zd.utils.TimeUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * 新增孕妇信息
 */
public class AddNewDialog {

    public interface OnSaveListener {

        /**
         * Called from the save button with the open dialog and a freshly built record holding
         * name, tel, due date and doctor id; the dialog stays open, so the implementer decides
         * when to dismiss it or switch it to the success state.
         */
        void setOnSaveListener(BaseDialog dialog, WomenResponse mAddWm);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements ToastAction {

        private ShapeTextView mTvCancel;
        private ShapeTextView mTvDone;
        private LinearLayoutCompat mLlRoot;
        private LinearLayoutCompat mSflInputTop;

        private ClearEditText mEtName;
        private ClearEditText mEtPhone;
        private ShapeLinearLayout mSllYcq;
        private AppCompatTextView mTvDueDate;
        private AppCompatSpinner mSpDoc;


        private ShapeTextView mStvSave;
        private TextView mTvAddCopy;
        private ClearEditText mEtInfo;

        /**
         * Save returns at once while this is null, so it must be set through setOnSaveListener
         * before the form can be submitted.
         */
        private OnSaveListener mOnSaveListener;

        /**
         * Doctor id from the last spinner selection; it stays empty until a selection callback
         * fires, and save stops with a toast while it is empty.
         */
        private String selectDocId = "";

        // 编辑对象
        private WomenResponse mEditWomen = null;
        /**
         * Set only by setSuccessView; once true the save button just dismisses instead of
         * submitting the form again.
         */
        private boolean addSuccess = false;
        /**
         * Set by setWmId; when non-empty the done button opens ContactInfoActivity for this id
         * after dismissing.
         */
        private String mAddWomenId = "";

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_bottom_input);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // Example: a 2000 px tall display gives a sheet height of 2000 * 9 / 10 = 1800 px.
            setHeight(getResources().getDisplayMetrics().heightPixels * 9 / 10);

            mTvCancel = findViewById(R.id.tv_cancel);
            mTvDone = findViewById(R.id.tv_done);
            mLlRoot = findViewById(R.id.ll_root);
            mSflInputTop = findViewById(R.id.sfl_input_top);

            mEtName = findViewById(R.id.et_name);
            mEtPhone = findViewById(R.id.et_phone);
            mSllYcq = findViewById(R.id.sll_ycq);
            mTvDueDate = findViewById(R.id.tv_due_date);
            mSpDoc = findViewById(R.id.sp_doc);
            mStvSave = findViewById(R.id.stv_save);
            mTvAddCopy = findViewById(R.id.tv_add_copy);
            mEtInfo = findViewById(R.id.et_info);

            // Hides the top input block while the info box has focus and shows it again when focus
            // leaves.
            mEtInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mSflInputTop.setVisibility(View.GONE);
                    } else {
                        mSflInputTop.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Done stays disabled in the secondary text colour until setSuccessView enables it, so
            // it cannot be pressed before a save succeeds.
            mTvDone.setEnabled(false);
            mTvDone.setTextColor(getResources().getColor(R.color.second_text));

            setOnClickListener(mTvCancel, mTvDone, mLlRoot,
                    mStvSave, mSllYcq, mTvAddCopy);

        }

        /**
         * Spinner positions match list indexes, so the position passed to onItemSelected indexes
         * straight into docResponses to recover the doctor id.
         */
        public Builder setDocList(List<DocResponse> docResponses) {
            List<String> names = new ArrayList<>();
            for (DocResponse docResponse : docResponses) {
                names.add(docResponse.getName());
            }

            SpinnerAdapter adapter = SpinnerAdapter.createFromList(getActivity(), names,
                    R.layout.layout_spinner);
            adapter.setDropDownViewResource(R.layout.adapter_spinner_item);
            // Colour value 0 is fully transparent, which removes the spinner's background.
            mSpDoc.setBackgroundColor(0);
            mSpDoc.setAdapter(adapter);
            mSpDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A null entry leaves the previously selected id in place, while the adapter
                    // still marks the new position.
                    if (docResponses.get(position) != null) {
                        selectDocId = docResponses.get(position).getId();
                    }

                    adapter.setSelectedPostion(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            return this;
        }

        /**
         * Switches to the after-save state: save is disabled and recoloured, and done is enabled
         * in the main colour.
         */
        public void setSuccessView() {
            addSuccess = true;
            mStvSave.setEnabled(false);
            mStvSave.getShapeDrawableBuilder()
                    .setSolidColor(getResources().getColor(R.color.color_main_press2))
                    .intoBackground();

            mTvDone.setEnabled(true);
            mTvDone.setTextColor(getResources().getColor(R.color.color_main));
        }

        public void setWmId(String womenId) {
            mAddWomenId = womenId;
        }

        /**
         * Fills the info box with account, password and name lines; the password is characters 5
         * to 10 of the trimmed phone, e.g. 12345678901 gives 678901, and a phone shorter than 11
         * characters makes substring throw StringIndexOutOfBoundsException. Cancel is relabelled
         * to close.
         */
        public Builder setCopyText() {
            String copyInfo = "登录账号：" + mEtPhone.getText().toString().trim()
                    + "\n登录密码：" +
                    mEtPhone.getText().toString().trim().substring(5, 11)
                    + "\n孕妇姓名：" + mEtName.getText().toString().trim();
            mEtInfo.setText(copyInfo);
            mTvCancel.setText("关闭");
            return this;
        }

        @Override
        public void onClick(View view) {
            // Keyboard is hidden and every field loses focus before any branch runs, whichever
            // view was tapped.
            hideViewKeyBoard();
            if (view == mTvCancel) {
                dismiss();
            } else if (view == mTvDone) {
                // Both branches dismiss; only a known new id also opens the contact page.
                if (TextUtils.isEmpty(mAddWomenId)) {
                    dismiss();
                } else {
                    dismiss();
                    ContactInfoActivity.start(getActivity(), mAddWomenId);
                }
            } else if (view == mSllYcq) {
                selectDate();
            } else if (view == mStvSave) {
                if (mOnSaveListener == null) {
                    return;
                }
                if (addSuccess) {
                    dismiss();
                    return;
                }

                // Null text is treated as empty, so it falls through to the matching validation
                // toast.
                String name = "";
                if (mEtName.getText() != null) {
                    name = mEtName.getText().toString().trim();
                }
                String phone = "";
                if (mEtPhone.getText() != null) {
                    phone = mEtPhone.getText().toString().trim();
                }
                String ycq = mTvDueDate.getText().toString();

                // Checks run name, phone, due date, then doctor, and only the first failure is
                // shown; the due date also counts as missing while it still shows the placeholder
                // prompt.
                if (TextUtils.isEmpty(name)) {
                    toast("请输入孕妇姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入孕妇手机号");
                    return;
                }
                if (TextUtils.isEmpty(ycq) || TextUtils.equals("请选择", ycq)) {
                    toast("请选择预产期");
                    return;
                }

                if (TextUtils.isEmpty(selectDocId)) {
                    toast("请选择医生");
                    return;
                }

                addSuccess = false;

                // A new record is built on every valid press, so an object handed to the listener
                // earlier is not reused.
                mEditWomen = new WomenResponse();
                mEditWomen.setName(name);
                mEditWomen.setTel(phone);
                mEditWomen.setDueDate(ycq);
                mEditWomen.setDoctorId(selectDocId);
                mOnSaveListener.setOnSaveListener(this.getDialog(), mEditWomen);

            } else if (view == mTvAddCopy) {
                // Nothing is copied when the info box text is null or blank after trimming.
                if (mEtInfo.getText() == null) {
                    return;
                }

                String copyText = mEtInfo.getText().toString().trim();
                if (copyText.isEmpty()) {
                    return;
                }

                CopyTextUtil copyTextUtil = new CopyTextUtil(getActivity(), copyText);
                copyTextUtil.init();
            }
        }


        /**
         * Opens a date picker starting at today; the chosen date is written into the due-date
         * text, which save later reads as the due date.
         */
        private void selectDate() {
            new DateDialog.Builder(getContext())
                    .setTitle("请选择预产期")
                    .setDate(System.currentTimeMillis())
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new DateDialog.OnListener() {
                        @Override
                        public void onSelected(BaseDialog dialog, int year, int month, int day) {
                            Timber.d("onSelected: %s %s %s ", year, month, day);

                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            // The picker's month is treated as 1-based while Calendar.MONTH is
                            // 0-based, so month 3 is stored as 2, which is March; the result is
                            // formatted with TimeUtils.DATE_FORMAT_DATE.
                            calendar.set(Calendar.MONTH, month - 1);
                            calendar.set(Calendar.DAY_OF_MONTH, day);
                            String ymd = TimeUtils.DATE_FORMAT_DATE.format(calendar.getTime());
                            mTvDueDate.setText(ymd);

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }

        /**
         * Runs at the start of every click; clearing focus from the info box fires its focus
         * listener, so the top input block reappears.
         */
        private void hideViewKeyBoard() {
            hideKeyboard(mEtName);
            hideKeyboard(mEtPhone);
            hideKeyboard(mEtInfo);
            mEtName.clearFocus();
            mEtPhone.clearFocus();
            mEtInfo.clearFocus();
        }


        /**
         * Required before save can do anything; returns this so it chains with the other builder
         * calls.
         */
        public Builder setOnSaveListener(OnSaveListener mOnSaveListener) {
            this.mOnSaveListener = mOnSaveListener;
            return this;
        }


    }
}
