/*
 * Image button that animates its scale between 0 and 1 over 200 ms to show or hide itself. It
 * cancels any running animation first, so quick toggles start from the current scale.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 悬浮按钮：show / hide 带缩放动画（例如列表滚动时隐藏，停止后显示）
 */
public class FloatActionButton extends AppCompatImageView {

    private static final int ANIM_TIME = 200;

    public FloatActionButton(Context context) {
        super(context);
    }

    public FloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 放大显示
     */
    public void show() {
        animate().cancel();
        // Made visible before scaling up so the growth can be seen, even when starting from scale
        // 0.
        setVisibility(VISIBLE);
        animate().scaleX(1f).scaleY(1f).setDuration(ANIM_TIME).start();
    }

    /**
     * 缩小隐藏
     */
    public void hide() {
        animate().cancel();
        // The view becomes INVISIBLE only when the animation ends, so it keeps its layout space.
        // If show cancels the animation first, the end action does not run.
        animate().scaleX(0f).scaleY(0f).setDuration(ANIM_TIME)
                .withEndAction(() -> setVisibility(INVISIBLE)).start();
    }
}
