// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout (AndroidPicker, not served): year, month
// and day wheels (platform NumberPickers) limited to a date range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {

    private final NumberPicker mYearWheel;
    private final NumberPicker mMonthWheel;
    private final NumberPicker mDayWheel;
    private final TextView mYearLabel;
    private final TextView mMonthLabel;
    private final TextView mDayLabel;
    private DateEntity mStart = DateEntity.today();
    private DateEntity mEnd = DateEntity.today();
    private boolean mResetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYearWheel = addWheel();
        mYearLabel = addLabel();
        mMonthWheel = addWheel();
        mMonthLabel = addLabel();
        mDayWheel = addWheel();
        mDayLabel = addLabel();
        // 年变化时联动月、日，月变化时联动日
        mYearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonths();
            if (mResetWhenLinkage) {
                mMonthWheel.setValue(mMonthWheel.getMinValue());
                updateDays();
                mDayWheel.setValue(mDayWheel.getMinValue());
            }
        });
        mMonthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateDays();
            if (mResetWhenLinkage) {
                mDayWheel.setValue(mDayWheel.getMinValue());
            }
        });
    }

    private NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView addLabel() {
        TextView label = new TextView(getContext());
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    /**
     * Only YEAR_MONTH has an effect here: it hides the day wheel and label, and any other value
     * shows all three wheels, whereas the library's MONTH_DAY mode hides the year wheel instead.
     */
    public void setDateMode(@DateMode int dateMode) {
        int dayVisibility = dateMode == DateMode.YEAR_MONTH ? View.GONE : View.VISIBLE;
        mDayWheel.setVisibility(dayVisibility);
        mDayLabel.setVisibility(dayVisibility);
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        mYearLabel.setText(year);
        mMonthLabel.setText(month);
        mDayLabel.setText(day);
    }

    /** 可选范围为 start 到 end，选中 selected（超出范围时取最近的边界） */
    public void setRange(DateEntity start, DateEntity end, DateEntity selected) {
        mStart = start;
        mEnd = end;
        DateEntity value = selected != null ? selected : start;
        setBounds(mYearWheel, start.getYear(), end.getYear());
        mYearWheel.setValue(clamp(value.getYear(), start.getYear(), end.getYear()));
        updateMonths();
        mMonthWheel.setValue(clamp(value.getMonth(), mMonthWheel.getMinValue(), mMonthWheel.getMaxValue()));
        updateDays();
        mDayWheel.setValue(clamp(value.getDay(), mDayWheel.getMinValue(), mDayWheel.getMaxValue()));
    }

    private void updateMonths() {
        int year = mYearWheel.getValue();
        setBounds(mMonthWheel, year == mStart.getYear() ? mStart.getMonth() : 1,
                year == mEnd.getYear() ? mEnd.getMonth() : 12);
        updateDays();
    }

    private void updateDays() {
        int year = mYearWheel.getValue();
        int month = mMonthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = year == mStart.getYear() && month == mStart.getMonth();
        boolean endMonth = year == mEnd.getYear() && month == mEnd.getMonth();
        setBounds(mDayWheel, startMonth ? Math.max(1, mStart.getDay()) : 1,
                endMonth ? Math.min(max, mEnd.getDay()) : max);
    }

    /** 修改范围后把当前值夹在新范围内 */
    private static void setBounds(NumberPicker wheel, int min, int max) {
        int value = wheel.getValue();
        max = Math.max(min, max);
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(clamp(value, min, max));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Below Android 10 this stub does nothing, because NumberPicker.setTextColor needs API 29; on
     * newer versions it colors every number on the wheels, while the library's own wheels take the
     * color on any version and apply it to the selected item only.
     */
    public void setSelectedTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mYearWheel.setTextColor(color);
            mMonthWheel.setTextColor(color);
            mDayWheel.setTextColor(color);
        }
    }

    /** 年、月变化时是否把后面的月、日重置为第一项 */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        mResetWhenLinkage = resetWhenLinkage;
    }

    public int getSelectedYear() {
        return mYearWheel.getValue();
    }

    public int getSelectedMonth() {
        return mMonthWheel.getValue();
    }

    public int getSelectedDay() {
        return mDayWheel.getValue();
    }
}
