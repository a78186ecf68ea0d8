/*
 * Keeps a TextView GONE while its text is empty and VISIBLE otherwise, by re-checking after every
 * setText and once after construction; a visibility set by hand is overridden by the next setText.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 智能显示的 TextView：没有文字时自动隐藏，有文字时自动显示
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        this(context, null);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Applies the rule to the text given in XML, so a view without text starts out GONE.
        refreshVisibility();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        refreshVisibility();
    }

    private void refreshVisibility() {
        // Null and "" count as empty, while whitespace-only text counts as content and keeps the
        // view visible.
        int visibility = TextUtils.isEmpty(getText()) ? GONE : VISIBLE;
        // setVisibility is only called on an actual change, which avoids redundant calls.
        if (getVisibility() != visibility) {
            setVisibility(visibility);
        }
    }
}
