/*
 * Offers year, month and day wheels plus optional hour, minute and second wheels in a bottom
 * sheet, reusing DateDialog.Wheel and its updateDays() so the day range follows the chosen month.
 * The constructor sets every range, links the year and month wheels to the day update and then
 * selects the current moment. Confirm builds a formatted string and passes it, together with the
 * separate numbers, to OnSelectListener. setHasHour(false) hides the time wheels and makes them
 * report zero.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;

import java.util.Calendar;
import java.util.Locale;

/**
 *    desc   : 日期时间选择对话框（年月日 + 可选的时分秒）
 */
public final class DateTimeDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final DateDialog.Wheel mYearWheel;
        private final DateDialog.Wheel mMonthWheel;
        private final DateDialog.Wheel mDayWheel;
        private final DateDialog.Wheel mHourWheel;
        private final DateDialog.Wheel mMinuteWheel;
        private final DateDialog.Wheel mSecondWheel;

        private boolean mHasHour = true;

        private OnSelectListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_date_time);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            mYearWheel = new DateDialog.Wheel(findViewById(R.id.rv_date_year), getString(R.string.common_year));
            mMonthWheel = new DateDialog.Wheel(findViewById(R.id.rv_date_month), getString(R.string.common_month));
            mDayWheel = new DateDialog.Wheel(findViewById(R.id.rv_date_day), getString(R.string.common_day));
            mHourWheel = new DateDialog.Wheel(findViewById(R.id.rv_date_hour), getString(R.string.common_hour));
            mMinuteWheel = new DateDialog.Wheel(findViewById(R.id.rv_date_min), getString(R.string.common_minute));
            mSecondWheel = new DateDialog.Wheel(findViewById(R.id.rv_date_second), getString(R.string.common_second));

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Same year span as DateDialog, taken from its shared constants.
            mYearWheel.setRange(year - DateDialog.YEAR_BEFORE, year + DateDialog.YEAR_AFTER);
            mMonthWheel.setRange(1, 12);
            mHourWheel.setRange(0, 23);
            mMinuteWheel.setRange(0, 59);
            mSecondWheel.setRange(0, 59);

            // Re-derives the day range whenever year or month settles; e.g. moving from month 1 to
            // month 4 trims the days to 30.
            Runnable dayRange = () -> DateDialog.Wheel.updateDays(mYearWheel, mMonthWheel, mDayWheel);
            mYearWheel.setOnChangeListener(dayRange);
            mMonthWheel.setOnChangeListener(dayRange);

            // 默认选中当前时间
            mYearWheel.setValue(year);
            mMonthWheel.setValue(calendar.get(Calendar.MONTH) + 1);
            // Must run between the month and the day, so the day wheel, empty until now, has its
            // range before setValue() clamps against it.
            DateDialog.Wheel.updateDays(mYearWheel, mMonthWheel, mDayWheel);
            mDayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
            mHourWheel.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            mMinuteWheel.setValue(calendar.get(Calendar.MINUTE));
            mSecondWheel.setValue(calendar.get(Calendar.SECOND));

            // Wires the two buttons by id to onClick() below.
            setOnClickListener(R.id.tv_ui_cancel, R.id.tv_ui_confirm);
        }

        /**
         * 是否选择时分秒，不选时返回的时间只有日期
         */
        public Builder setHasHour(boolean hasHour) {
            mHasHour = hasHour;
            mHourWheel.setVisible(hasHour);
            mMinuteWheel.setVisible(hasHour);
            mSecondWheel.setVisible(hasHour);
            return this;
        }

        public Builder setSelectListener(OnSelectListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // Unlike DateDialog, this always dismisses on confirm, and with no listener there
                // is nothing further to do.
                dismiss();
                if (mListener == null) {
                    return;
                }
                int year = mYearWheel.getValue();
                int month = mMonthWheel.getValue();
                int day = mDayWheel.getValue();
                // Hidden time wheels are reported as 0 rather than read.
                int hour = mHasHour ? mHourWheel.getValue() : 0;
                int minute = mHasHour ? mMinuteWheel.getValue() : 0;
                int second = mHasHour ? mSecondWheel.getValue() : 0;
                // Month 3 and day 7 become "-03-07"; the optional time part adds zero-padded
                // fields after a single space.
                String time = String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
                if (mHasHour) {
                    time += String.format(Locale.CHINA, " %02d:%02d:%02d", hour, minute, second);
                }
                // The string callback fires before the numeric one, and both carry the same
                // values.
                mListener.onSelectTime(getDialog(), time);
                mListener.onSelected(getDialog(), year, month, day, hour, minute, second);
            } else if (viewId == R.id.tv_ui_cancel) {
                dismiss();
            }
        }
    }

    /**
     * Both methods are abstract, so every listener receives the result in both forms.
     */
    public interface OnSelectListener {

        /**
         * 选择的时间：有时分秒为 yyyy-MM-dd HH:mm:ss，否则为 yyyy-MM-dd
         */
        void onSelectTime(BaseDialog dialog, String time);

        /**
         * 选择的各项数值（月份从 1 开始）
         */
        void onSelected(BaseDialog dialog, int year, int month, int day, int hour, int minute, int second);
    }
}
