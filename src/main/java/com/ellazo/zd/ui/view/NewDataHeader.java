/*
 * Header view that inflates its binding layout into itself and shows a selected date and a total
 * count. setDate adds a today marker when the given date matches the current date.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ellazo.zd.databinding.HeaderNewDataBinding;
import com.ellazo.zd.utils.TimeUtils;

public class NewDataHeader extends LinearLayout {
    private final HeaderNewDataBinding mBinding;

    public NewDataHeader(Context context) {
        this(context, null);
    }

    public NewDataHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewDataHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this with attachToRoot true makes the inflated views direct children of this
        // layout, so no extra addView call is needed.
        mBinding = HeaderNewDataBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setDate(String date) {
        // The comparison is exact string equality, so the caller's date must use the same
        // DATE_FORMAT_DATE pattern to ever be marked as today.
        if (TextUtils.equals(TimeUtils.getTime(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE), date)) {
            mBinding.tvSelectDate.setText(date + "（今日）");
        } else {
            mBinding.tvSelectDate.setText(date);
        }
    }

    public void setTotal(String count) {
        mBinding.dtCount.setText(count);
    }

}
