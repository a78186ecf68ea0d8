/*
 * EditText that places a clear icon in the end compound drawable slot or removes it, and rechecks
 * this on focus and text changes. Whether the icon shows is found by comparing the end slot with
 * the cached icon. A touch in the icon's area at the end edge clears the text on release. The
 * start drawable is kept when the end slot is rewritten, even if it was set as drawableLeft.
 */
package com.ellazo.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.ellazo.base.R;

/**
 * 带清除按钮的 EditText：获得焦点且有内容时在末尾显示清除按钮，点击清空内容
 */
public class ClearEditText extends RegexEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.input_delete_ic);
        if (mClearDrawable != null) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // The view is not focused during construction, so the icon starts hidden even if text is
        // preset.
        updateClearDrawable();
    }

    private boolean isClearVisible() {
        // Compares by identity, so another end drawable does not count as the clear icon.
        return mClearDrawable != null && getCompoundDrawablesRelative()[2] == mClearDrawable;
    }

    private void updateClearDrawable() {
        if (mClearDrawable == null) {
            return;
        }
        boolean visible = isFocused() && length() > 0;
        // Avoids rewriting the compound drawables on every keystroke when nothing changed.
        if (visible == isClearVisible()) {
            return;
        }
        // getCompoundDrawablesRelative 只含 start/end，xml 里的 drawableLeft 要从 getCompoundDrawables 取
        Drawable[] relative = getCompoundDrawablesRelative();
        Drawable start = relative[0] != null ? relative[0] : getCompoundDrawables()[0];
        // The end slot holds either the clear icon or nothing.
        setCompoundDrawablesRelative(start, relative[1], visible ? mClearDrawable : null, relative[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearDrawable();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearDrawable();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isClearVisible()) {
            int x = (int) event.getX();
            int width = mClearDrawable.getBounds().width() + getCompoundDrawablePadding();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The hit area runs inward from the padded end edge by the icon width plus drawable
            // padding. Example: width 400, right padding 20, icon 48, padding 8, so touches with x
            // >= 324 hit it.
            boolean onClear = rtl ? x <= getPaddingLeft() + width : x >= getWidth() - getPaddingRight() - width;
            if (onClear) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                // Consumes the whole gesture over the icon so the cursor does not move there; the
                // text is cleared only on ACTION_UP.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
