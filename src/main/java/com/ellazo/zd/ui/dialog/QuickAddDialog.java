/*
 * Bottom sheet for quickly entering a pregnant woman's name, phone, due date and doctor, then
 * passing a filled WomenResponse to an OnSaveListener. The caller fills the doctor spinner with
 * setDocList, whose selection writes selectDocId, and registers the listener; the save button
 * validates the fields and then calls that listener. The done button stays disabled until the
 * caller runs setSuccessView or setCopyText. setCopyText also fills the info box with copyable
 * login text. Done dismisses the dialog and, if setWmId supplied an id, opens the contact detail
 * screen.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.ClearEditText;
import com.ellazo.base.widget.RegexEditText;
import com.ellazo.zd.R;
import com.ellazo.zd.action.ToastAction;
import com.ellazo.zd.net.bean.response.DocResponse;
import com.ellazo.zd.net.bean.response.WomenResponse;
import com.ellazo.zd.ui.activity.ContactInfoActivity;
import com.ellazo.zd.ui.adapter.SpinnerAdapter;
import com.ellazo.zd.utils.CopyTextUtil;
import com.ellazo.zd.utils.TimeUtils;
import com.ellazo.zd.utils.lkn.DensityUtil;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class QuickAddDialog {

    /**
     * Called by the save button only after all four fields pass validation, with the underlying
     * dialog and the newly built record.
     */
    public interface OnSaveListener {
        void setOnSaveListener(BaseDialog dialog, WomenResponse responseWm);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements ToastAction {

        private ShapeTextView mTvCancel;
        private ShapeTextView mTvDone;
        private LinearLayoutCompat mLlRoot;
        private LinearLayoutCompat mSflInputTop;
        private RegexEditText mEtName;
        private ClearEditText mEtPhone;
        private ShapeLinearLayout mSllYcq;
        private AppCompatTextView mTvDueDate;
        private AppCompatSpinner mSpDoc;
        private ShapeTextView mStvSave;
        private TextView mTvAddCopy;
        private ClearEditText mEtInfo;
        /**
         * Doctor id picked in the spinner; it stays empty until a selection arrives, and save
         * stops with a toast while it is empty.
         */
        private String selectDocId = "";
        private WomenResponse mEditWomen = null;
        /**
         * Set only by setSuccessView; once true, the save button just dismisses instead of
         * submitting again.
         */
        private boolean addSuccess = false;
        /**
         * Contact id from setWmId; while it is empty, done only dismisses and does not open the
         * contact screen.
         */
        private String mAddWomenId = "";
        private OnSaveListener mOnSaveListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_bottom_input);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // Uses 90% of screen height, multiplying before dividing so integer math keeps
            // precision; for example, 2400 px gives 2160 px.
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

            mEtInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // While the info box has focus, the top input block is hidden; it returns when
                    // focus leaves.
                    if (hasFocus) {
                        mSflInputTop.setVisibility(View.GONE);
                    } else {
                        mSflInputTop.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Only setSuccessView or setCopyText enable this button.
            mTvDone.setEnabled(false);
            // The root layout is registered too, so a tap on empty space reaches onClick and only
            // closes the keyboard.
            setOnClickListener(mTvCancel, mTvDone, mLlRoot, mStvSave, mSllYcq, mTvAddCopy);
        }

        /**
         * Labels are the doctors' names in list order, so spinner position i maps back to
         * docResponses index i when a selection arrives.
         */
        public Builder setDocList(List<DocResponse> docResponses) {

            List<String> docNames = new ArrayList<>();
            for (DocResponse res : docResponses) {
                docNames.add(res.getName());
            }
            SpinnerAdapter adapter = SpinnerAdapter.createFromList(getActivity(), docNames, R.layout.layout_spinner);
            adapter.setDropDownViewResource(R.layout.adapter_spinner_item);
            mSpDoc.setBackgroundColor(Color.TRANSPARENT); //设置背景色
            //下拉高度适配
            mSpDoc.setDropDownVerticalOffset(DensityUtil.dip2px(48));
            mSpDoc.setAdapter(adapter);
            mSpDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // A null entry leaves the previously chosen id in place; the adapter is still
                    // told the new position.
                    if (docResponses.get(i) != null) {
                        selectDocId = docResponses.get(i).getId();
                    }

                    adapter.setSelectedPostion(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            return this;
        }

        /**
         * Marks the record as saved: save is disabled and recolored, and done is enabled and shown
         * in the main color.
         */
        public void setSuccessView() {
            addSuccess = true;
            mStvSave.setEnabled(false);
            mStvSave.getShapeDrawableBuilder().setSolidColor(getResources().getColor(R.color.color_main_press2)).intoBackground();
            mTvDone.setEnabled(true);
            mTvDone.setTextColor(getResources().getColor(R.color.color_main));
        }

        public void setWmId(String wId) {
            mAddWomenId = wId;
        }

        /**
         * Writes login text into the info box only when the trimmed phone is exactly 11
         * characters; other lengths leave the box as it was. In every case the cancel label
         * changes and done is enabled.
         */
        public Builder setCopyText() {

            try {

                if (mEtPhone.getText() != null && mEtName.getText() != null) {

                    String account = mEtPhone.getText().toString().trim();
                    if (account.length() == 11) {
                        //密码为手机号后六位
                        String psd = account.substring(5, 11);

                        String sb = "登录账号：" + account +
                                "\n登录密码：" + psd +
                                "\n孕妇姓名：" + mEtName.getText().toString().trim();
                        //输入框展示本次录入的账号信息
                        mEtInfo.setText(sb);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mTvCancel.setText("关闭");
            mTvDone.setEnabled(true);
            return this;
        }

        @Override
        public void onClick(View view) {
            // Every click first drops the keyboard and focus from all three inputs; clearing the
            // info box's focus also brings the top input block back through its focus listener.
            hideViewKeyBoard();
            if (view == mTvCancel) {
                dismiss();
            } else if (view == mTvDone) {
                if (TextUtils.isEmpty(mAddWomenId)) {
                    dismiss();
                } else {
                    dismiss();
                    //关闭后跳转到联系人详情
                    ContactInfoActivity.start(getActivity(), mAddWomenId);
                }
            } else if (view == mSllYcq) {
                selectDate();
            } else if (view == mStvSave) {
                // With no listener set, save does nothing, not even validation.
                if (mOnSaveListener == null) return;

                if (addSuccess) {
                    dismiss();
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
                String dueDate = mTvDueDate.getText().toString();
                // Checks run in the order name, phone, due date, doctor; the first failure shows a
                // toast and stops.
                if (TextUtils.isEmpty(name)) {
                    toast("请输入孕妇姓名");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    toast("请输入孕妇手机号");
                    return;
                }

                // The label's placeholder text counts as no date chosen, just as an empty label
                // does.
                if (TextUtils.isEmpty(dueDate) || TextUtils.equals("请选择", dueDate)) {
                    toast("请选择预产期");
                    return;
                }

                if (TextUtils.isEmpty(selectDocId)) {
                    toast("请选择医生");
                    return;
                }
                // Each valid save builds a fresh record holding only these four fields; addSuccess
                // stays false until the caller calls setSuccessView.
                addSuccess = false;
                mEditWomen = new WomenResponse();
                mEditWomen.setName(name);
                mEditWomen.setTel(phone);
                mEditWomen.setDueDate(dueDate);
                mEditWomen.setDoctorId(selectDocId);
                mOnSaveListener.setOnSaveListener(getDialog(), mEditWomen);
            } else if (view == mTvAddCopy) {

                // Copying does nothing when the info box text is null or blank after trimming.
                if (mEtInfo.getText() == null) {
                    return;
                }

                String copyText = mEtInfo.getText().toString().trim();
                if (copyText.isEmpty()) {
                    return;
                }

                new CopyTextUtil(getActivity(), copyText).init();
            }
        }

        private void hideViewKeyBoard() {
            hideKeyboard(mEtName);
            hideKeyboard(mEtPhone);
            hideKeyboard(mEtInfo);
            mEtName.clearFocus();
            mEtPhone.clearFocus();
            mEtInfo.clearFocus();
        }

        /**
         * Opens a date picker preset to this time tomorrow: 1000*60*60*24 = 86,400,000 ms fits in
         * an int and is added to the current long milliseconds.
         */
        private void selectDate() {
            new DateDialog.Builder(getContext())
                    .setTitle("请选择预产期")
                    .setDate(System.currentTimeMillis() + 1000 * 60 * 60 * 24)
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new DateDialog.OnListener() {
                        @Override
                        public void onSelected(BaseDialog dialog, int year, int month, int day) {
                            Timber.d("onSelected: %s %s %s ", year, month, day);
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            // The picker's month is taken as 1-based while Calendar.MONTH is
                            // 0-based, so March arrives as 3 and is stored as 2.
                            calendar.set(Calendar.MONTH, month - 1);
                            calendar.set(Calendar.DATE, day);
                            // The time-of-day fields keep the current moment; only the formatted
                            // date reaches the label that save validates.
                            String dateStr = TimeUtils.DATE_FORMAT_DATE.format(calendar.getTime());
                            mTvDueDate.setText(dateStr);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }

        public Builder setOnSaveListener(OnSaveListener onSaveListener) {
            mOnSaveListener = onSaveListener;
            return this;
        }
    }
}
