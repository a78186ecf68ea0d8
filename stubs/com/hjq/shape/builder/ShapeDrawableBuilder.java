// Stand-in for com.hjq.shape.builder.ShapeDrawableBuilder (ShapeView library, not served): builds the background of a Shape* view.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;
    private Integer mSolidPressedColor;
    private int mStrokeColor;
    private int mStrokeWidth;
    /** 左上、右上、右下、左下 */
    private final float[] mRadius = new float[4];

    /**
     * The library builder also receives the view's styled attributes and takes its shape values
     * from them; this stub gets only the view, so shape settings written in XML never reach it.
     */
    public ShapeDrawableBuilder(View view) {
        mView = view;
        // 布局里没有 shape 属性，沿用布局背景（GradientDrawable）的颜色和圆角
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) background;
            if (drawable.getColor() != null) {
                mSolidColor = drawable.getColor().getDefaultColor();
            }
            float[] radii = drawable.getCornerRadii();
            if (radii != null) {
                for (int i = 0; i < 4; i++) {
                    mRadius[i] = radii[i * 2];
                }
            } else {
                setRadius(drawable.getCornerRadius());
            }
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidPressedColor(int color) {
        mSolidPressedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        mStrokeWidth = width;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        mRadius[0] = mRadius[1] = mRadius[2] = mRadius[3] = radius;
        return this;
    }

    public ShapeDrawableBuilder setTopLeftRadius(float radius) {
        mRadius[0] = radius;
        return this;
    }

    public ShapeDrawableBuilder setTopRightRadius(float radius) {
        mRadius[1] = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomRightRadius(float radius) {
        mRadius[2] = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomLeftRadius(float radius) {
        mRadius[3] = radius;
        return this;
    }

    /** 用当前参数生成背景并设置给 View */
    public void intoBackground() {
        Drawable normal = create(mSolidColor);
        if (mSolidPressedColor == null) {
            mView.setBackground(normal);
            return;
        }
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, create(mSolidPressedColor));
        drawable.addState(new int[]{}, normal);
        mView.setBackground(drawable);
    }

    private GradientDrawable create(int solidColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        drawable.setCornerRadii(new float[]{mRadius[0], mRadius[0], mRadius[1], mRadius[1],
                mRadius[2], mRadius[2], mRadius[3], mRadius[3]});
        return drawable;
    }
}
