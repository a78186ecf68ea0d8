/*
 * TextView that gives its compound drawables a set size. It overrides both setCompoundDrawables
 * variants so that each drawable's bounds pass through resize. Sizes are read from attributes
 * after the superclass constructor, so drawables applied during that constructor are set again
 * once the sizes are known. setRDrawable swaps the end drawable and keeps the start one, whether
 * it was declared as left or start.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ellazo.base.R;

/**
 * 可限定四周图片大小的 TextView：app:drawable_width / app:drawable_height（只设一个时按图片比例算另一个）
 */
public class DrawableText extends AppCompatTextView {

    private int mDrawableWidth;
    private int mDrawableHeight;

    public DrawableText(Context context) {
        this(context, null);
    }

    public DrawableText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawableText);
        mDrawableWidth = array.getDimensionPixelSize(R.styleable.DrawableText_drawable_width, 0);
        mDrawableHeight = array.getDimensionPixelSize(R.styleable.DrawableText_drawable_height, 0);
        array.recycle();

        // 父类构造时设置的图片还是原始大小，这里按属性重新设置一次
        setDrawables(null, false);
    }

    /**
     * 设置右边的图片
     */
    public void setRDrawable(Drawable drawable) {
        // Gives a drawable with no bounds its intrinsic size; resize overrides this when a size
        // attribute is set.
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setDrawables(drawable, true);
    }

    /**
     * 重新设置四周的图片（xml 里 drawableLeft/Right 与 drawableStart/End 都算），replaceEnd 为 true 时右边换成 end
     */
    private void setDrawables(Drawable end, boolean replaceEnd) {
        // getCompoundDrawablesRelative 只含 start/end，left/right 要从 getCompoundDrawables 取
        Drawable[] relative = getCompoundDrawablesRelative();
        Drawable[] showing = getCompoundDrawables();
        // Top and bottom keep their current drawables.
        Drawable start = relative[0] != null ? relative[0] : showing[0];
        if (!replaceEnd) {
            end = relative[2] != null ? relative[2] : showing[2];
        }
        // All four drawables go through resize again via the override below.
        setCompoundDrawablesRelative(start, relative[1], end, relative[3]);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Also reached from the superclass constructor before the size fields are read. They are
        // still 0 then, so the drawables pass through unchanged.
        super.setCompoundDrawables(resize(left), resize(top), resize(right), resize(bottom));
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(resize(start), resize(top), resize(end), resize(bottom));
    }

    private Drawable resize(Drawable drawable) {
        // With no size attribute, the drawable's existing bounds are left alone.
        if (drawable == null || (mDrawableWidth <= 0 && mDrawableHeight <= 0)) {
            return drawable;
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int width = mDrawableWidth;
        int height = mDrawableHeight;
        // When both sizes are set they are used as given, ignoring the drawable's aspect ratio.
        if (width <= 0) {
            // Example: height 40 and intrinsic 60x30 give width 40*60/30 = 80; without an
            // intrinsic size the drawable is made square.
            width = intrinsicWidth > 0 && intrinsicHeight > 0 ? height * intrinsicWidth / intrinsicHeight : height;
        } else if (height <= 0) {
            // Example: width 40 and intrinsic 60x30 give height 40*30/60 = 20.
            height = intrinsicWidth > 0 && intrinsicHeight > 0 ? width * intrinsicHeight / intrinsicWidth : width;
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
