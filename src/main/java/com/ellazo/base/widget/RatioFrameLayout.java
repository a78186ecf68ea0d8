/*
 * FrameLayout that turns its measure specs into exact ones derived from a width/height ratio,
 * parsed once from the sizeRatio attribute. Height follows width unless only the height is exact,
 * in which case width follows height. Without a usable ratio it measures as a plain FrameLayout.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ellazo.base.R;

/**
 * 按宽高比测量的 FrameLayout：app:sizeRatio 写成 "宽:高"（如 "1:1"、"16:9"）或一个小数（宽 / 高）
 */
public class RatioFrameLayout extends FrameLayout {

    /** 宽高比（宽 / 高），小于等于 0 时不生效 */
    private float mSizeRatio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        mSizeRatio = parseRatio(array.getString(R.styleable.RatioFrameLayout_sizeRatio));
        array.recycle();
    }

    private static float parseRatio(String ratio) {
        if (TextUtils.isEmpty(ratio)) {
            return 0;
        }
        try {
            String[] parts = ratio.split(":");
            // Two parts mean "w:h", so "16:9" gives about 1.778. Any other count goes to the
            // plain-number parse, where "1:2:3" throws.
            if (parts.length == 2) {
                // A zero second part gives Infinity or NaN, and onMeasure ignores both.
                return Float.parseFloat(parts[0].trim()) / Float.parseFloat(parts[1].trim());
            }
            return Float.parseFloat(ratio.trim());
        } catch (NumberFormatException e) {
            // Bad input fails at inflation time, with the original parse error kept as the cause.
            throw new IllegalArgumentException("sizeRatio 格式应为 \"宽:高\" 或小数：" + ratio, e);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // NaN also fails the > 0 test, so only finite positive ratios apply.
        if (mSizeRatio > 0 && !Float.isInfinite(mSizeRatio)) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                // 只有高度确定时，按高度算宽度
                int height = MeasureSpec.getSize(heightMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(height * mSizeRatio), MeasureSpec.EXACTLY);
            } else {
                // Used for exact, at-most and unspecified width; an unspecified width may be 0,
                // which gives a height of 0.
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Example: width 360 at 16:9 gives height round(360 / 1.7778) = round(202.5) =
                // 203.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width / mSizeRatio), MeasureSpec.EXACTLY);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
