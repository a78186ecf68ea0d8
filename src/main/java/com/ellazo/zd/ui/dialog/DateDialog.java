/*
 * Lets the user pick a year, month and day from three scrolling wheels inside a CommonDialog. Each
 * Wheel is a RecyclerView adapter over a run of consecutive integers with a snap helper, so the
 * item that settles in the middle is the value. The year and month wheels call updateDays() when
 * they settle, so the day wheel spans the real length of that month. setDate() positions the
 * wheels, and the confirm button reads the three values and passes them to OnListener; Wheel and
 * updateDays() are package-visible so DateTimeDialog can reuse them.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 *    desc   : 日期选择对话框（年、月、日滚轮）
 */
public final class DateDialog {

    /** 可选年份：今年往前 100 年到往后 10 年 */
    static final int YEAR_BEFORE = 100;
    /**
     * Years offered run from the current year minus YEAR_BEFORE to plus YEAR_AFTER, 111 values in
     * all.
     */
    static final int YEAR_AFTER = 10;

    public static final class Builder
            extends CommonDialog.Builder<Builder> {

        private final Wheel mYearWheel;
        private final Wheel mMonthWheel;
        private final Wheel mDayWheel;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            // Inflates the wheel layout into the container first, so the findViewById calls below
            // can reach the RecyclerViews.
            setCustomView(R.layout.dialog_date);

            int year = Calendar.getInstance().get(Calendar.YEAR);
            mYearWheel = new Wheel(findViewById(R.id.rv_date_year), getString(R.string.common_year));
            mMonthWheel = new Wheel(findViewById(R.id.rv_date_month), getString(R.string.common_month));
            mDayWheel = new Wheel(findViewById(R.id.rv_date_day), getString(R.string.common_day));
            // Fixed ranges must be set before setDate(), since setValue() clamps against the
            // current range.
            mYearWheel.setRange(year - YEAR_BEFORE, year + YEAR_AFTER);
            mMonthWheel.setRange(1, 12);

            // Shared by both wheels: after either settles, the day range is recomputed from the
            // new year and month.
            Runnable dayRange = () -> Wheel.updateDays(mYearWheel, mMonthWheel, mDayWheel);
            mYearWheel.setOnChangeListener(dayRange);
            mMonthWheel.setOnChangeListener(dayRange);

            // Starts on the current date; callers may override it with setDate().
            setDate(System.currentTimeMillis());
        }

        public Builder setDate(long timeMillis) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            mYearWheel.setValue(calendar.get(Calendar.YEAR));
            mMonthWheel.setValue(calendar.get(Calendar.MONTH) + 1);
            // The day range must match the new month before the day is set, because setValue()
            // clamps to it; the day wheel starts with no items, so setting the day first would
            // clamp it to position 0.
            Wheel.updateDays(mYearWheel, mMonthWheel, mDayWheel);
            mDayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
            return this;
        }

        /**
         * @param date 格式 yyyy-MM-dd，为空或格式不对时不改变
         */
        public Builder setDate(String date) {
            if (TextUtils.isEmpty(date)) {
                return this;
            }
            try {
                // Uses the shared yyyy-MM-dd format; a parse error is caught and logged, and the
                // wheels keep their values.
                Date parse = TimeUtils.DATE_FORMAT_DATE.parse(date);
                if (parse != null) {
                    setDate(parse.getTime());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // Closes only if auto-dismiss is on, then reports the values the wheels show at
                // this moment.
                autoDismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), mYearWheel.getValue(),
                            mMonthWheel.getValue(), mDayWheel.getValue());
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    /**
     * 滚轮：一列连续的整数，停在中间的那一项为选中值（DateTimeDialog 共用）
     */
    static final class Wheel extends RecyclerView.Adapter<Wheel.Holder> {

        private final RecyclerView mRecyclerView;
        private final LinearLayoutManager mLayoutManager;
        /**
         * Snaps the nearest item to the centre when scrolling stops, which is what makes a single
         * item the selection.
         */
        private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
        private final String mUnit;

        private int mStart;
        private int mCount;
        /** 还没滚动到位的选中位置 */
        private int mPending;
        private Runnable mOnChange;

        Wheel(RecyclerView recyclerView, String unit) {
            mRecyclerView = recyclerView;
            mUnit = unit;
            mLayoutManager = new LinearLayoutManager(recyclerView.getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(null);
            recyclerView.setClipToPadding(false);
            recyclerView.setAdapter(this);
            mSnapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Records the settled position first so listeners reading getValue() see
                        // the new value.
                        mPending = getPosition();
                        if (mOnChange != null) {
                            mOnChange.run();
                        }
                    }
                }
            });
            // 上下留白，让第一项和最后一项也能停在中间
            recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                View child = mRecyclerView.getChildAt(0);
                if (child == null) {
                    return;
                }
                // E.g. a 300px list with 60px rows gets 120px at top and bottom, so even the first
                // and last rows can sit in the middle band.
                int padding = Math.max(0, (mRecyclerView.getHeight() - child.getHeight()) / 2);
                if (padding != mRecyclerView.getPaddingTop()) {
                    mRecyclerView.setPadding(0, padding, 0, padding);
                    // A padding change shifts the content, so the pending selection is scrolled
                    // back into place after layout.
                    mRecyclerView.post(() -> mLayoutManager.scrollToPositionWithOffset(mPending, 0));
                }
            });
        }

        void setRange(int start, int end) {
            // Reads the current value before mStart changes, then clamps it into the new range;
            // e.g. day 31 with a range of 1..30 becomes 30.
            int value = getValue();
            mStart = start;
            mCount = end - start + 1;
            notifyDataSetChanged();
            setValue(Math.max(start, Math.min(end, value)));
        }

        void setOnChangeListener(Runnable listener) {
            mOnChange = listener;
        }

        void setValue(int value) {
            // Converts the value to a position and clamps it; e.g. start 1, count 12 and value 15
            // give position 11, and with the padded list an offset of 0 puts that row in the
            // middle.
            mPending = Math.max(0, Math.min(mCount - 1, value - mStart));
            mLayoutManager.scrollToPositionWithOffset(mPending, 0);
        }

        int getValue() {
            return mStart + getPosition();
        }

        private int getPosition() {
            View view = mSnapHelper.findSnapView(mLayoutManager);
            // A snap view is only used once scrolling has stopped; mid-scroll it would report
            // whatever row happens to be nearest the centre.
            if (view == null || mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return mPending;
            }
            return mLayoutManager.getPosition(view);
        }

        void setVisible(boolean visible) {
            // GONE takes the wheel out of layout entirely rather than leaving an empty gap.
            mRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /** 按年月更新日的范围 */
        static void updateDays(Wheel year, Wheel month, Wheel day) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // Calendar months are 0-based, hence the -1; starting from a cleared calendar on day
            // 1, getActualMaximum gives e.g. 29 for month 2 of a leap year and 30 for month 4.
            calendar.set(year.getValue(), month.getValue() - 1, 1);
            int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Resets the range only when it differs, so a change that keeps the same month length
            // leaves the day wheel untouched.
            if (day.mCount != max || day.mStart != 1) {
                day.setRange(1, max);
            }
        }

        @Override
        public int getItemCount() {
            return mCount;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.picker_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            int value = mStart + position;
            // Values below 10 get a leading zero before the unit, e.g. 5 shows as "05" followed by
            // the unit text.
            holder.mTextView.setText((value < 10 ? "0" + value : String.valueOf(value)) + mUnit);
        }

        static final class Holder extends RecyclerView.ViewHolder {

            private final TextView mTextView;

            Holder(View itemView) {
                super(itemView);
                mTextView = itemView.findViewById(R.id.tv_picker_name);
            }
        }
    }

    public interface OnListener {

        /**
         * 选择完成（月份从 1 开始）
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
