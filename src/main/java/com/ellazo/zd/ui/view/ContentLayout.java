/*
 * Row layout with a title, a content text, an optional right arrow and an optional bottom divider.
 * The constructor inflates a fixed layout, looks up its four child views, reads title, content and
 * the two visibility flags from XML, and applies them once. Later, setText and setArrowShow update
 * the shown view together with the stored field, so getContent returns the last content given
 * through XML or setText.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ellazo.zd.R;

/**
 * 自定义布局：标题 + 内容
 * <p>
 * 可选显示右侧箭头和底部分割线
 */
public class ContentLayout extends FrameLayout {

    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvContent;
    private AppCompatImageView mIvRightArrow;
    private TextView mTvLine;

    private String title;
    private String content;
    private boolean showArrow;
    private boolean showLine;

    public ContentLayout(@NonNull Context context) {
        this(context, null);
    }

    public ContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The findViewById calls below only find the children because this layout has just been
        // inflated into this view.
        inflate(context, R.layout.view_info_layout, this);

        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mIvRightArrow = findViewById(R.id.iv_right_arrow);
        mTvLine = findViewById(R.id.tv_line);

        try {
            // Values come from raw indexes of the styleable, so its attribute order maps 3 to
            // title, 0 to content, 1 to the arrow flag and 2 to the divider flag; absent flags
            // default to false, which hides both.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContentLayout);
            if (typedArray != null) {
                title = typedArray.getString(3);
                content = typedArray.getString(0);
                showArrow = typedArray.getBoolean(1, false);
                showLine = typedArray.getBoolean(2, false);
                typedArray.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTvTitle.setText(title);
        mTvContent.setText(content);
        if (showArrow) {
            mIvRightArrow.setVisibility(View.VISIBLE);
        } else {
            mIvRightArrow.setVisibility(View.GONE);
        }
        if (showLine) {
            mTvLine.setVisibility(VISIBLE);
        } else {
            mTvLine.setVisibility(GONE);
        }
    }

    /**
     * Also updates the cached content field that getContent returns.
     */
    public void setText(String text) {
        this.content = text;
        mTvContent.setText(text);
    }

    /**
     * Makes the content text selectable by the user; nothing in this class turns it back off.
     */
    public void setCanSelect() {
        mTvContent.setTextIsSelectable(true);
    }

    public String getContent() {
        return content;
    }

    public void setArrowShow(boolean show) {
        this.showArrow = show;
        if (showArrow) {
            mIvRightArrow.setVisibility(View.VISIBLE);
        } else {
            mIvRightArrow.setVisibility(View.GONE);
        }
    }
}
