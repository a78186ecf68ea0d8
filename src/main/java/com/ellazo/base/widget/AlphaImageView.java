/*
 * ImageView that recomputes its alpha each time its drawable state changes, so it dims when
 * pressed or disabled.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下或不可用时变为半透明的 ImageView
 */
public class AlphaImageView extends AppCompatImageView {

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Alpha is 0.5 when pressed or disabled and 1 otherwise; this overwrites any alpha set
        // elsewhere on the view.
        setAlpha(isPressed() || !isEnabled() ? 0.5f : 1f);
    }
}
