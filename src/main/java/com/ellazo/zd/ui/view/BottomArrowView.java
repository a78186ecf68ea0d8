/*
 * Option tile showing a value and a tip beside an arrow, with a selected look (main-colour
 * background, white texts, arrow visible) and an unselected look (pressed-main background, first
 * and second text colours, arrow gone). The constructor inflates the bound layout, reads the
 * starting selected flag and both texts from XML, and applies one of the two looks. Afterwards
 * setSelect, setUnSelect and setValue change the tile in place.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellazo.zd.R;
import com.ellazo.zd.databinding.ViewBottomArrowBinding;

/**
 * 带选中状态和箭头的选项视图
 */
public class BottomArrowView extends FrameLayout {
    private ViewBottomArrowBinding mBinding;
    private boolean hasSelect = false;
    private String value;
    private String tip;

    public BottomArrowView(@NonNull Context context) {
        this(context, null);
    }

    public BottomArrowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomArrowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come before the look is applied, because setSelect and setUnSelect reach
        // into the binding's children.
        mBinding = ViewBottomArrowBinding.inflate(LayoutInflater.from(context), this, true);

        try {
            // Attributes are read by raw index into this styleable, so its declared attribute
            // order decides that 0 is the selected flag, 1 the tip and 2 the value; a missing
            // attribute leaves false or null.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomArrowView);
            if (typedArray != null) {
                hasSelect = typedArray.getBoolean(0, false);
                value = typedArray.getString(2);
                tip = typedArray.getString(1);
                typedArray.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (hasSelect) {
            setSelect();
        } else {
            setUnSelect();
        }
        mBinding.tvValue.setText(value);
        mBinding.tvTip.setText(tip);
    }

    public void setSelect() {
        // Rebuilds the container background with the main colour; only this look makes the arrow
        // visible.
        mBinding.llContainer.getShapeDrawableBuilder().setSolidColor(getResources().getColor(R.color.color_main)).intoBackground();
        mBinding.tvValue.setTextColor(getResources().getColor(R.color.white));
        mBinding.tvTip.setTextColor(getResources().getColor(R.color.white));
        mBinding.ivArrow.setVisibility(View.VISIBLE);
    }

    public void setUnSelect() {
        mBinding.llContainer.getShapeDrawableBuilder().setSolidColor(getResources().getColor(R.color.color_main_press)).intoBackground();
        mBinding.tvValue.setTextColor(getResources().getColor(R.color.first_text));
        mBinding.tvTip.setTextColor(getResources().getColor(R.color.second_text));
        mBinding.ivArrow.setVisibility(View.GONE);
    }

    public void setValue(String value) {
        this.value = value;
        mBinding.tvValue.setText(value);
    }
}
