/*
 * Builds a settings row in code: a horizontal LinearLayout holds a left title TextView and a right
 * content TextView, and a divider View is overlaid at the bottom of this FrameLayout. Text,
 * colors, sizes, icons and the divider style all come from the SettingBar styleable. Absent
 * attributes fall back to fixed resources. getBarDrawable prepares each icon with an optional tint
 * and size. After construction only the right text can be changed, through setRightText, since
 * only that view is kept in a field.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ellazo.base.R;

/**
 * 设置条：左边标题、右边内容（各自可带图标），底部可带分割线
 */
public class SettingBar extends FrameLayout {

    /**
     * The only child held in a field; the left view and divider are locals that exist only in the
     * view tree once the constructor ends.
     */
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setGravity(Gravity.CENTER_VERTICAL);
        TextView leftView = new TextView(context);
        mRightView = new TextView(context);
        View lineView = new View(context);

        // Both text views share the same padding, so their text baselines line up across the row.
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.dp_12);
        leftView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        mRightView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        leftView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        leftView.setSingleLine(true);
        mRightView.setSingleLine(true);
        // Only the right text is ellipsized; together with its weight of 1 below, long content is
        // cut with "…" instead of pushing the title off the row.
        mRightView.setEllipsize(TextUtils.TruncateAt.END);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        leftView.setText(array.getString(R.styleable.SettingBar_bar_leftText));
        leftView.setHint(array.getString(R.styleable.SettingBar_bar_leftTextHint));
        mRightView.setText(array.getString(R.styleable.SettingBar_bar_rightText));
        mRightView.setHint(array.getString(R.styleable.SettingBar_bar_rightTextHint));

        ColorStateList leftColor = array.getColorStateList(R.styleable.SettingBar_bar_leftTextColor);
        // When the color attribute is absent, a fixed color is wrapped in a ColorStateList so the
        // same setTextColor overload serves both cases.
        leftView.setTextColor(leftColor != null ? leftColor : ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black80)));
        ColorStateList rightColor = array.getColorStateList(R.styleable.SettingBar_bar_rightTextColor);
        mRightView.setTextColor(rightColor != null ? rightColor : ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black50)));

        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.SettingBar_bar_leftTextSize,
                getResources().getDimension(R.dimen.sp_15)));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.SettingBar_bar_rightTextSize,
                getResources().getDimension(R.dimen.sp_14)));

        Drawable leftDrawable = getBarDrawable(array, R.styleable.SettingBar_bar_leftDrawable,
                R.styleable.SettingBar_bar_leftDrawableSize, R.styleable.SettingBar_bar_leftDrawableTint);
        // Relative placement puts the left icon at the start and the right icon at the end, so
        // both mirror in right-to-left layouts.
        leftView.setCompoundDrawablesRelative(leftDrawable, null, null, null);
        leftView.setCompoundDrawablePadding(array.getDimensionPixelSize(R.styleable.SettingBar_bar_leftDrawablePadding,
                getResources().getDimensionPixelSize(R.dimen.dp_10)));
        Drawable rightDrawable = getBarDrawable(array, R.styleable.SettingBar_bar_rightDrawable,
                R.styleable.SettingBar_bar_rightDrawableSize, R.styleable.SettingBar_bar_rightDrawableTint);
        mRightView.setCompoundDrawablesRelative(null, null, rightDrawable, null);
        mRightView.setCompoundDrawablePadding(array.getDimensionPixelSize(R.styleable.SettingBar_bar_rightDrawablePadding,
                getResources().getDimensionPixelSize(R.dimen.dp_10)));

        Drawable lineDrawable = array.getDrawable(R.styleable.SettingBar_bar_lineDrawable);
        lineView.setBackground(lineDrawable != null ? lineDrawable : new ColorDrawable(ContextCompat.getColor(context, R.color.black5)));
        lineView.setVisibility(array.getBoolean(R.styleable.SettingBar_bar_lineVisible, true) ? VISIBLE : GONE);
        // The divider height defaults to 1 px, and Gravity.BOTTOM pins it to the bottom edge over
        // mainLayout, with lineMargin insetting both ends equally.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                array.getDimensionPixelSize(R.styleable.SettingBar_bar_lineSize, 1), Gravity.BOTTOM);
        int lineMargin = array.getDimensionPixelSize(R.styleable.SettingBar_bar_lineMargin, 0);
        lineParams.setMarginStart(lineMargin);
        lineParams.setMarginEnd(lineMargin);
        // The TypedArray is recycled here, so every attribute read must stay above this line.
        array.recycle();

        mainLayout.addView(leftView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 makes the right view fill whatever width the left view leaves.
        mainLayout.addView(mRightView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        addView(mainLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // The divider is added after mainLayout, so it draws on top of the row content.
        addView(lineView, 1, lineParams);

        // 没有设置背景时使用系统的点击效果
        if (getBackground() == null) {
            TypedValue value = new TypedValue();
            // Resolving with resolveRefs true yields a resource id; if the theme lacks the
            // attribute, the background simply stays null.
            if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
                setBackgroundResource(value.resourceId);
            }
        }
    }

    /**
     * Returns null when no drawable is set, which leaves that compound slot empty. A tinted
     * drawable is wrapped and mutated so the tint does not carry over to other users of the same
     * resource. Bounds must be set because setCompoundDrawablesRelative draws with the drawable's
     * own bounds. A positive size forces a size-by-size square, for example 20 px gives bounds
     * 0,0,20,20 even for a non-square icon. Otherwise the intrinsic size is used.
     */
    private static Drawable getBarDrawable(TypedArray array, int drawableIndex, int sizeIndex, int tintIndex) {
        Drawable drawable = array.getDrawable(drawableIndex);
        if (drawable == null) {
            return null;
        }
        if (array.hasValue(tintIndex)) {
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(drawable, array.getColor(tintIndex, 0));
        }
        int size = array.getDimensionPixelSize(sizeIndex, 0);
        if (size > 0) {
            drawable.setBounds(0, 0, size, size);
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * 设置右边的文字
     */
    public SettingBar setRightText(CharSequence text) {
        // Returns this so calls can be chained.
        mRightView.setText(text);
        return this;
    }
}
