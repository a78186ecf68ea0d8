/*
 * Shows a labelled value row: the constructor inflates a bound layout into this LinearLayout,
 * reads a tip string and an arrow flag from the view's own styled attributes plus the standard
 * text attribute, and applies the tip, arrow visibility and bold value text once. After
 * construction, setText stores a value and shows it in tvNum, and getImageView exposes the remark
 * icon.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellazo.zd.R;
import com.ellazo.zd.databinding.ViewMineDataBinding;
import com.ellazo.zd.utils.TextViewUtils;

public class MineDataView extends LinearLayout {
    private final ViewMineDataBinding mBinding;
    private String text;
    private String mTip;
    private boolean mShowArrow;

    public MineDataView(Context context) {
        this(context, null);
    }

    public MineDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this with attachToRoot true makes the inflated views children of this layout;
        // the binding must exist before the later lines touch its views.
        mBinding = ViewMineDataBinding.inflate(LayoutInflater.from(context), this, true);
        try {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MineDataView);
            if (ta != null) {
                // Indices 1 and 0 are positions in the R.styleable.MineDataView array, not
                // attribute ids.
                mTip = ta.getString(1);
                mShowArrow = ta.getBoolean(0, false);
                ta.recycle();
            }
            TypedArray t = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            if (t != null) {
                text = t.getString(0);
                t.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.tvTip.setText(mTip);
        setBold();
        if (mShowArrow) {
            mBinding.ivArrow.setVisibility(VISIBLE);
        } else {
            mBinding.ivArrow.setVisibility(GONE);
        }
    }

    public void setText(String text) {
        this.text = text;
        mBinding.tvNum.setText(text);
    }

    public void setBold() {
        TextViewUtils.setTextBold(mBinding.tvNum);
    }

    public ImageView getImageView() {
        return mBinding.ivRemark;
    }

}
