/*
 * Builds a search panel that slides in from the right at 78% of the screen width, with four text
 * filters and an optional start and end time. Tapping a time row opens a DateTimeDialog. The
 * picked value must not be later than the end of today, and when both ends are set the end must
 * come strictly after the start; otherwise only the side just picked is cleared. The shared
 * isSelectStart flag tells the picker callback which side it is filling. On confirm the dialog
 * closes and the six values go to the OnSearchListener as strings, with an empty string for each
 * filter that was left blank.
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

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.ellazo.zd.action.ToastAction;
import com.ellazo.zd.utils.TimeUtils;
import com.hjq.shape.view.ShapeTextView;

import timber.log.Timber;

/**
 *    desc   : 租赁搜索对话框
 */
public class SearchLeaseDialog {

    /**
     * Callback for the confirm button; each argument is an empty string when its field was left
     * blank or its time was never picked.
     */
    public interface OnSearchListener {
        /**
         * The two time arguments are the texts shown in the time rows, as returned by
         * DateTimeDialog, not the values in mUpStartTime and mUpEndTime.
         */
        void onConfirm(String leaseNo, String wmName, String wmNo, String devNo, String upStartTime, String upEndTime);
    }

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements ToastAction {
        private FrameLayout mFlTitle;
        private AppCompatImageView mIvClose;
        private TextView mTvDialogTitle;
        private ScrollView mScContent;
        private LinearLayout mLlRoot;
        private ClearEditText mEtLeaseNo;
        private LinearLayout mLlNameContainer;
        private ClearEditText mEtWmName;
        private LinearLayout mLlSerialNoContainer;
        private ClearEditText mEtWmNo;
        private LinearLayout mLlDevContainer;
        private ClearEditText mEtDevNo;
        private ShapeTextView mTvUploadStart;
        private ImageView mIvClearStart;
        private ShapeTextView mTvUploadEnd;
        private ImageView mIvClearEnd;

        private LinearLayout mLlBottomAction;
        private ShapeTextView mTvNegative;
        private ShapeTextView mTvConfirm;
        private OnSearchListener mOnSearchListener;
        /**
         * Picked start and end times, used by checkStartEndTime for the order check; an empty
         * string means not picked.
         */
        private String mUpStartTime = "";
        private String mUpEndTime = "";
        /**
         * Set by onClick just before showTime, so the shared picker callback knows whether the
         * time it receives is the start or the end.
         */
        private boolean isSelectStart = false;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_search_lease_list);
            setAnimStyle(BaseDialog.ANIM_RIGHT);// 右边弹窗
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // For example, a display 1080 px wide gives 1080 × 0.78 = 842.4, truncated to 842 px.
            setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.78F));

            mFlTitle = findViewById(R.id.fl_title);
            mIvClose = findViewById(R.id.iv_close);
            mTvDialogTitle = findViewById(R.id.tv_dialog_title);
            mScContent = findViewById(R.id.sc_content);
            mLlRoot = findViewById(R.id.ll_root);
            mEtLeaseNo = findViewById(R.id.et_lease_no);
            mLlNameContainer = findViewById(R.id.ll_name_container);
            mEtWmName = findViewById(R.id.et_wm_name);
            mLlSerialNoContainer = findViewById(R.id.ll_serial_no_container);
            mEtWmNo = findViewById(R.id.et_wm_no);
            mLlDevContainer = findViewById(R.id.ll_dev_container);
            mEtDevNo = findViewById(R.id.et_dev_no);
            mTvUploadStart = findViewById(R.id.tv_upload_start);
            mIvClearStart = findViewById(R.id.iv_clear_start);
            mTvUploadEnd = findViewById(R.id.tv_upload_end);
            mIvClearEnd = findViewById(R.id.iv_clear_end);
            mLlBottomAction = findViewById(R.id.ll_bottom_action);
            mTvNegative = findViewById(R.id.tv_negative);
            mTvConfirm = findViewById(R.id.tv_confirm);


            // Routes taps on these views to onClick, including the content root, so that tapping
            // empty space can close the keyboard.
            setOnClickListener(R.id.ll_root, R.id.iv_close, R.id.tv_upload_start, R.id.tv_upload_end,
                    R.id.iv_clear_start, R.id.iv_clear_end, R.id.tv_negative, R.id.tv_confirm);

            // The keyboard is hidden on both dismiss and cancel, so it does not stay up after the
            // panel is closed by the back button or by a tap outside.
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
            // Runs before the branch, so every tap in the panel, including one that opens the time
            // picker, first closes the keyboard.
            hideKeyboard();
            if (v == mLlRoot) {
                // 点击内容区域只收起键盘
            } else if (v == mIvClose) {
                // Closes the panel without calling the listener; any values entered stay in the
                // fields.
                dismiss();
            } else if (v == mTvUploadStart) {
                // The flag must be set before showTime, because the picker callback reads it
                // later, when the user makes a selection.
                isSelectStart = true;
                showTime();
            } else if (v == mTvUploadEnd) {
                isSelectStart = false;
                showTime();
            } else if (v == mIvClearStart) {
                // Clears only the start side and restores the placeholder, which confirm later
                // turns back into an empty string.
                mUpStartTime = "";
                mTvUploadStart.setText("点击选择开始时间");
                mIvClearStart.setVisibility(View.GONE);
            } else if (v == mIvClearEnd) {
                mUpEndTime = "";
                mTvUploadEnd.setText("点击选择结束时间");
                mIvClearEnd.setVisibility(View.GONE);
            } else if (v == mTvNegative) {
                // The reset button clears every field and both times but leaves the panel open;
                // nothing is sent to the listener.
                mEtLeaseNo.setText("");
                mEtWmName.setText("");
                mEtWmNo.setText("");
                mEtDevNo.setText("");
                mTvUploadStart.setText("点击选择开始时间");
                mTvUploadEnd.setText("点击选择结束时间");
                mIvClearStart.setVisibility(View.GONE);
                mIvClearEnd.setVisibility(View.GONE);
                mUpStartTime = "";
                mUpEndTime = "";
            } else if (v == mTvConfirm) {
                // With no listener set, confirm does nothing and the panel stays open.
                if (mOnSearchListener == null) {
                    return;
                }
                String leaseNo = "";
                if (mEtLeaseNo.getText() != null) {
                    leaseNo = mEtLeaseNo.getText() == null ? "" : mEtLeaseNo.getText().toString();
                }
                String wmName = "";
                if (mEtWmName.getText() != null) {
                    wmName = mEtWmName.getText() == null ? "" : mEtWmName.getText().toString();
                }
                String wmNo = "";
                if (mEtWmNo.getText() != null) {
                    wmNo = mEtWmNo.getText() == null ? "" : mEtWmNo.getText().toString();
                }
                String devNo = "";
                if (mEtDevNo.getText() != null) {
                    devNo = mEtDevNo.getText() == null ? "" : mEtDevNo.getText().toString();
                }

                // The time filters come from the row texts. Text still holding the placeholder
                // marker "点击选择" is treated as not picked and becomes an empty string.
                String uploadStart = mTvUploadStart.getText() == null ? "" : mTvUploadStart.getText().toString();
                String uploadEnd = mTvUploadEnd.getText() == null ? "" : mTvUploadEnd.getText().toString();
                if (TextUtils.isEmpty(uploadStart) || uploadStart.contains("点击选择")) {
                    uploadStart = "";
                }
                if (TextUtils.isEmpty(uploadEnd) || uploadEnd.contains("点击选择")) {
                    uploadEnd = "";
                }

                // The panel is dismissed before the callback runs, so the dismiss listener hides
                // the keyboard before the caller starts its search.
                dismiss();
                mOnSearchListener.onConfirm(leaseNo, wmName, wmNo, devNo, uploadStart, uploadEnd);
            }
        }

        /**
         * Hides the keyboard for each of the four input fields, so the keyboard closes whichever
         * field has focus.
         */
        private void hideKeyboard() {
            hideKeyboard(mEtLeaseNo);
            hideKeyboard(mEtWmName);
            hideKeyboard(mEtWmNo);
            hideKeyboard(mEtDevNo);
        }

        /**
         * Opens a new picker on each call. The callback first rejects a future day, then stores
         * the time for the side named by isSelectStart, and checks the order only once both sides
         * are set.
         */
        private void showTime() {
            new DateTimeDialog.Builder(getActivity())
                    .setSelectListener(new DateTimeDialog.OnSelectListener() {
                        @Override
                        public void onSelectTime(BaseDialog dialog, String time) {
                            Timber.d("onSelectTime: %s ", time);
                            // A time later than 23:59:59 today is rejected with a toast, and
                            // nothing is stored.
                            boolean currTime = checkCurrTime(time);
                            if (currTime) {
                                toast("所选时间不能比今天大");
                                return;
                            }
                            if (isSelectStart) {
                                mUpStartTime = time;
                                mTvUploadStart.setText(time);
                                mIvClearStart.setVisibility(View.VISIBLE);
                            } else {
                                mUpEndTime = time;
                                mTvUploadEnd.setText(time);
                                mIvClearEnd.setVisibility(View.VISIBLE);
                            }
                            // With only one side set there is nothing to compare, so the new time
                            // is kept as it is.
                            if (TextUtils.isEmpty(mUpStartTime) || TextUtils.isEmpty(mUpEndTime)) {
                                return;
                            }
                            //判断开始时间和结束时间顺序是否正确
                            if (checkStartEndTime()) {
                                if (isSelectStart) {
                                    mTvUploadStart.setText(time);
                                    mIvClearStart.setVisibility(View.VISIBLE);
                                } else {
                                    mTvUploadEnd.setText(time);
                                    mIvClearEnd.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A wrong order clears only the side just picked. For example,
                                // with the start already at 10:00, an end picked at 09:00, or at
                                // exactly 10:00, is cleared, and the start stays.
                                if (isSelectStart) {
                                    mUpStartTime = "";
                                    mTvUploadStart.setText(getString(R.string.search_upload_start));
                                    mIvClearStart.setVisibility(View.GONE);
                                } else {
                                    mUpEndTime = "";
                                    mTvUploadEnd.setText(getString(R.string.search_upload_end));
                                    mIvClearEnd.setVisibility(View.GONE);
                                }
                                toast(getString(R.string.dialog_time_error));
                            }
                        }

                        @Override
                        public void onSelected(BaseDialog dialog, int year, int month, int day, int hour, int minute, int second) {
                        }
                    })
                    .show();
        }

        /**
         * 检查开始时间和结束时间顺序是否正确
         *
         * @return true 正确  false 错误
         */
        private boolean checkStartEndTime() {
            // Both times are parsed with TimeUtils.convertLong and compared as numbers. The order
            // counts as correct only if the end is strictly greater than the start, so equal times
            // fail.
            long start = TimeUtils.convertLong(mUpStartTime);
            long end = TimeUtils.convertLong(mUpEndTime);
            return end > start;
        }

        /**
         * 检查所选时间是否晚于今天
         */
        private boolean checkCurrTime(String time) {
            //选择的时间
            long select = TimeUtils.convertLong(time);
            //当前时间
            long currTime = TimeUtils.convertLong(TimeUtils.getTime(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE) + " 23:59:59");
            // The limit is the end of the current day, not the current moment. Any time later
            // today passes, and the first second of tomorrow is rejected.
            return select > currTime;
        }

        /**
         * Shows or hides the whole device-number row. Hiding it hides only the row; devNo is still
         * read from its field on confirm.
         */
        public Builder setHasDevSearch(boolean has) {
            if (has) {
                mLlDevContainer.setVisibility(View.VISIBLE);
            } else {
                mLlDevContainer.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * Replaces any listener set earlier; passing null makes confirm do nothing.
         */
        public Builder setOnSearchListener(OnSearchListener listener) {
            mOnSearchListener = listener;
            return this;
        }
    }
}
