/*
 * Shows a right-side filter dialog for searching records by name, serial number, upload status and
 * upload date, and passes the choices to an OnSearchListener on Confirm. The Builder keeps the
 * filter state in its fields: mUploadStatus is changed by the two status buttons and by picking a
 * date, and the date text view holds either the picked date or a placeholder. The date comes from
 * a DateTimeDialog and is rejected if it falls after today. On Confirm the text fields are read,
 * the placeholder becomes an empty string, the dialog is dismissed, and the listener receives all
 * four values.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.LogUtils;
import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.ellazo.zd.action.ToastAction;
import com.ellazo.zd.ui.view.SelectButton;
import com.ellazo.zd.utils.TimeUtils;
import com.hjq.shape.view.ShapeTextView;

import timber.log.Timber;

/**
 *    desc   : 搜索对话框
 */
public class SearchFhrDialog {

    public interface OnSearchListener {
        /**
         * uploadStatus is -1, 0 or 1 as set by the buttons; uploadStart is the picked date string,
         * or an empty string when no date was picked.
         */
        void onConfirm(String wmName, String wmSerialNo, int uploadStatus, String uploadStart);
    }

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements ToastAction {
        private FrameLayout mFlTitle;
        private TextView mTvDialogTitle;
        private AppCompatImageView mIvClose;
        private ScrollView mScContent;
        private LinearLayout mLlRoot;
        private ClearEditText mEtWmName;
        private LinearLayout mLlNameContainer;
        private ClearEditText mEtWmSerialNo;
        private LinearLayout mLlButtonContainer;
        private SelectButton mBtnAlready;
        private SelectButton mBtnWait;
        private LinearLayoutCompat mLlTimeContainer;
        private ShapeTextView mTvUploadStart;
        private ImageView mIvClearStart;

        private LinearLayout mLlBottomAction;
        private ShapeTextView mTvNegative;
        private ShapeTextView mTvConfirm;

        private OnSearchListener mOnSearchListener;
        /**
         * Only -1 shows the status buttons and date row when the dialog opens; it stays 0 unless
         * setPageType is called, so by default both rows are hidden.
         */
        private int mPageType;
        //默认为-1   0,已上传   1,待上传
        private int mUploadStatus = -1;
        private String mCreateDay = "";

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_search_fhr);
            setAnimStyle(BaseDialog.ANIM_RIGHT);// 右边弹窗
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            mFlTitle = findViewById(R.id.fl_title);
            mTvDialogTitle = findViewById(R.id.tv_dialog_title);
            mIvClose = findViewById(R.id.iv_close);
            mScContent = findViewById(R.id.sc_content);
            mLlRoot = findViewById(R.id.ll_root);
            mEtWmName = findViewById(R.id.et_wm_name);
            mLlNameContainer = findViewById(R.id.ll_name_container);
            mEtWmSerialNo = findViewById(R.id.et_wm_serial_no);
            mLlButtonContainer = findViewById(R.id.ll_button_container);
            mBtnAlready = findViewById(R.id.btn_already);
            mBtnWait = findViewById(R.id.btn_wait);
            mLlTimeContainer = findViewById(R.id.ll_time_container);
            mTvUploadStart = findViewById(R.id.tv_upload_start);
            mIvClearStart = findViewById(R.id.iv_clear_start);
            mLlBottomAction = findViewById(R.id.ll_bottom_action);
            mTvNegative = findViewById(R.id.tv_negative);
            mTvConfirm = findViewById(R.id.tv_confirm);
            setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.78F));

            setOnClickListener(R.id.ll_root, R.id.iv_close, R.id.tv_upload_start, R.id.tv_upload_end,
                    R.id.iv_clear_start, R.id.iv_clear_end, R.id.btn_already, R.id.btn_wait, R.id.tv_negative, R.id.tv_confirm);

            // Row visibility is applied each time the dialog is shown, so a page type set after
            // construction still takes effect.
            addOnShowListener(new BaseDialog.OnShowListener() {
                @Override
                public void onShow(BaseDialog dialog) {
                    // The rows are only hidden with GONE, so their state persists and is still
                    // sent on Confirm even when they are not visible.
                    if (mPageType == -1) {
                        mLlButtonContainer.setVisibility(View.VISIBLE);
                        mLlTimeContainer.setVisibility(View.VISIBLE);
                    } else {
                        mLlButtonContainer.setVisibility(View.GONE);
                        mLlTimeContainer.setVisibility(View.GONE);
                    }
                }
            });
            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    Timber.d("onDismiss: %s ", getActivity());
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
            hideKeyboard();
            if (v == mLlRoot) {
                // 点击内容区域只收起键盘
            } else if (v == mIvClose) {
                dismiss();
            } else if (v == mBtnAlready) {
                // The status is set from the button's state before it flips: a selected button
                // goes back to -1 (no filter), an unselected one becomes 0. The other button is
                // always cleared, so at most one stays selected.
                if (mBtnAlready.isSelect()) {
                    mUploadStatus = -1;
                } else {
                    mUploadStatus = 0;
                }
                mBtnAlready.setSelectStatus(!mBtnAlready.isSelect());
                mBtnWait.setSelectStatus(false);
                mTvUploadStart.setEnabled(true);
            } else if (v == mBtnWait) {
                if (mBtnWait.isSelect()) {
                    mUploadStatus = -1;
                } else {
                    mUploadStatus = 1;
                }
                mBtnAlready.setSelectStatus(false);
                mBtnWait.setSelectStatus(!mBtnWait.isSelect());
                mTvUploadStart.setEnabled(false);
                mTvUploadStart.setText("点击选择上传日期");
                mIvClearStart.setVisibility(View.GONE);
            } else if (v == mTvUploadStart) {
                showTime();
            } else if (v == mIvClearStart) {
                mTvUploadStart.setText("点击选择上传日期");
                mIvClearStart.setVisibility(View.GONE);
            } else if (v == mTvNegative) {
                mEtWmName.setText("");
                mEtWmSerialNo.setText("");
                mUploadStatus = -1;
                mBtnAlready.setSelectStatus(false);
                mBtnWait.setSelectStatus(false);
                mTvUploadStart.setText("点击选择上传日期");
            } else if (v == mTvConfirm) {
                // With no listener set, Confirm does nothing and the dialog stays open.
                if (mOnSearchListener == null) {
                    return;
                }
                String wmName = "";
                if (mEtWmName.getText() != null) {
                    wmName = mEtWmName.getText() == null ? "" : mEtWmName.getText().toString();
                }

                String wmSerialNo = "";
                if (mEtWmSerialNo.getText() != null) {
                    wmSerialNo = mEtWmSerialNo.getText() == null ? "" : mEtWmSerialNo.getText().toString();
                }

                // The placeholder text contains the 点击选择 marker, so the marker check turns an
                // unpicked date into an empty string rather than sending the hint text as a date.
                String uploadStart = mTvUploadStart.getText() == null ? "" : mTvUploadStart.getText().toString();
                if (TextUtils.isEmpty(uploadStart) || uploadStart.contains("点击选择")) {
                    uploadStart = "";
                }

                // Dismiss happens before the callback, as in the other search dialogs.
                dismiss();
                mOnSearchListener.onConfirm(wmName, wmSerialNo, mUploadStatus, uploadStart);
            }
        }

        private void hideKeyboard() {
            hideKeyboard(mEtWmName);
            hideKeyboard(mEtWmSerialNo);
        }

        /**
         * Opens a date-only picker; a valid pick sets the date text, shows the clear icon and
         * forces the status to 0 with the already-uploaded button selected.
         */
        private void showTime() {
            new DateTimeDialog.Builder(getActivity())
                    .setHasHour(false)
                    .setSelectListener(new DateTimeDialog.OnSelectListener() {
                        @Override
                        public void onSelectTime(BaseDialog dialog, String time) {
                            LogUtils.d("选择的日期: " + time);
                            // Future dates only trigger a toast and return early, so the previous
                            // date and status are left unchanged.
                            boolean currTime = checkCurrTime(time);
                            if (currTime) {
                                toast("所选时间不能比今天大");
                                return;
                            }
                            mCreateDay = time;
                            mTvUploadStart.setText(time);
                            mIvClearStart.setVisibility(View.VISIBLE);
                            //选择日期  默认选择已上传
                            mUploadStatus = 0;
                            mBtnAlready.setSelectStatus(true);
                            mBtnWait.setSelectStatus(false);
                        }

                        // Only the string form of the time is used; this callback is left empty.
                        @Override
                        public void onSelected(BaseDialog dialog, int year, int month, int day, int hour, int minute, int second) {
                        }
                    })
                    .show();
        }


        /**
         * 检查所选日期是否晚于今天
         */
        private boolean checkCurrTime(String time) {
            //选择时间
            long select = TimeUtils.convertLong(time + " 23:59:59");
            //当前时间
            long currTime = TimeUtils.convertLong(TimeUtils.getTime(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE) + " 23:59:59");
            // Both sides get 23:59:59 added to the day, so picking today gives equal values and is
            // accepted; only days after today compare greater and are rejected.
            return select > currTime;
        }

        public Builder setOnSearchListener(OnSearchListener listener) {
            mOnSearchListener = listener;
            return this;
        }

        /**
         * Call with -1 to show the status and date filters; any other value hides them the next
         * time the dialog is shown.
         */
        public Builder setPageType(int pageType) {
            this.mPageType = pageType;
            return this;
        }

    }
}
