/*
 * Enlarges an ImageView while it is pressed by setting both scale axes to a ratio read once from
 * XML, and sets them back to 1 when released.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ellazo.base.R;

/**
 * 按下时缩放的 ImageView：app:scaleRatio 为按下时的缩放比例（默认 1.2）
 */
public class ScaleImageView extends AppCompatImageView {

    private float mScaleRatio;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        // A ratio below 1 shrinks the view instead; scaling changes only drawing about the pivot,
        // not the measured layout size.
        mScaleRatio = array.getFloat(R.styleable.ScaleImageView_scaleRatio, 1.2f);
        array.recycle();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The same scale goes to X and Y so the image keeps its aspect ratio, for example 1.2
        // makes a 100 px view draw 120 px wide and tall.
        float scale = pressed ? mScaleRatio : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
