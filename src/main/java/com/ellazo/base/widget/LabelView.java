/*
 * Draws a label on a TextView's corner. onMeasure picks a square large enough for the text along a
 * 45° band. onDraw builds the band, or a full triangle, for the top-left corner and mirrors it to
 * the chosen corner. The text is the TextView's own text, optionally upper-cased, drawn with a
 * separate TextPaint rotated along the band; the superclass onDraw is not called. Colors, size,
 * padding and style are read once from attributes in the constructor.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ellazo.base.R;

import java.util.Locale;

/**
 * 角标：在视图的一个角上画一条斜 45° 的色带（或整个三角形），文字沿色带居中显示。
 * 文字用 setText 设置，位置用 app:lv_gravity（TOP_LEFT、TOP_RIGHT、BOTTOM_LEFT、BOTTOM_RIGHT）
 */
public class LabelView extends AppCompatTextView {

    private static final float SQRT2 = (float) Math.sqrt(2);

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private boolean mFillTriangle;
    /**
     * Gravity flags; only an exact RIGHT horizontal or BOTTOM vertical value moves the label, and
     * any other value keeps it at the left or top.
     */
    private int mLabelGravity;
    /**
     * Lower bound, in pixels, for the measured square side.
     */
    private int mMinSize;
    private int mLabelPadding;
    private boolean mTextAllCaps;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        mBackgroundPaint.setColor(array.getColor(R.styleable.LabelView_lv_background_color,
                ContextCompat.getColor(context, R.color.red)));
        mFillTriangle = array.getBoolean(R.styleable.LabelView_lv_fill_triangle, false);
        mLabelGravity = array.getInt(R.styleable.LabelView_lv_gravity, Gravity.TOP | Gravity.LEFT);
        mMinSize = array.getDimensionPixelSize(R.styleable.LabelView_lv_min_size,
                getResources().getDimensionPixelSize(R.dimen.dp_35));
        mLabelPadding = array.getDimensionPixelSize(R.styleable.LabelView_lv_padding,
                getResources().getDimensionPixelSize(R.dimen.dp_2));
        String text = array.getString(R.styleable.LabelView_lv_text);
        mTextAllCaps = array.getBoolean(R.styleable.LabelView_lv_text_all_caps, false);
        mTextPaint.setFakeBoldText(array.getBoolean(R.styleable.LabelView_lv_text_bold, false));
        mTextPaint.setColor(array.getColor(R.styleable.LabelView_lv_text_color,
                ContextCompat.getColor(context, R.color.white)));
        mTextPaint.setTextSize(array.getDimension(R.styleable.LabelView_lv_text_size,
                getResources().getDimension(R.dimen.sp_11)));
        array.recycle();
        // lv_text replaces android:text only when it is present.
        if (text != null) {
            setText(text);
        }
    }

    private String getLabel() {
        String label = getText() == null ? "" : getText().toString();
        // Upper-cased only for measuring and drawing; the stored text is unchanged.
        return mTextAllCaps ? label.toUpperCase(Locale.getDefault()) : label;
    }

    /** 色带的厚度（垂直于色带方向） */
    private float getBandWidth() {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Text height from ascent to descent, plus padding on both sides.
        return metrics.descent - metrics.ascent + 2 * mLabelPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 色带外沿的长度要放得下文字：(边长 - 厚度 * √2) * √2 >= 文字宽度 + 两边间距
        float textWidth = mTextPaint.measureText(getLabel()) + 2 * mLabelPadding;
        // Example: text plus padding 60 and band 20 give 60/1.414 + 20*1.414 ≈ 42.4 + 28.3 = 70.7,
        // rounded up to 71, which is above a 35 minimum.
        int size = (int) Math.ceil(Math.max(mMinSize, textWidth / SQRT2 + getBandWidth() * SQRT2));
        // resolveSize lets an exact or at-most spec cap the square, so the measured width and
        // height can differ.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The label fills a square of the shorter side, anchored to the chosen corner.
        float size = Math.min(getWidth(), getHeight());
        float band = getBandWidth();
        // Offset of the band's inner edge on each axis; it is clamped to 0 when the square is
        // thinner than the band, which turns the band into a full triangle.
        float edge = Math.max(0, size - band * SQRT2);

        // 以左上角为准画出图形，其它角通过镜像得到
        mPath.reset();
        // The triangle has corners (0,0), (size,0) and (0,size); the band lies between the lines x
        // + y = edge and x + y = size.
        if (mFillTriangle) {
            mPath.moveTo(0, 0);
        } else {
            mPath.moveTo(0, edge);
            mPath.lineTo(edge, 0);
        }
        mPath.lineTo(size, 0);
        mPath.lineTo(0, size);
        mPath.close();

        boolean right = (mLabelGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        boolean bottom = (mLabelGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        canvas.save();
        // Moves the origin to the square's corner in the view; for example, width 100, size 60 and
        // RIGHT shift x by 40.
        canvas.translate(right ? getWidth() - size : 0, bottom ? getHeight() - size : 0);
        canvas.save();
        // Mirrors about the square's center so the top-left path lands in the requested corner;
        // the mirror is restored before drawing text so the glyphs are not flipped.
        canvas.scale(right ? -1 : 1, bottom ? -1 : 1, size / 2, size / 2);
        canvas.drawPath(mPath, mBackgroundPaint);
        canvas.restore();

        // 文字放在色带中线（x + y = size - band * √2 / 2）的中点，并沿色带旋转
        String label = getLabel();
        // Distance along each axis to the middle of the band's center line, where x = y; for
        // example, size 71 and band 20 give (71 - 14.14) / 2 ≈ 28.4.
        float center = (size - band * SQRT2 / 2) / 2;
        float cx = right ? size - center : center;
        float cy = bottom ? size - center : center;
        // Top-left and bottom-right bands rise from lower left to upper right, so the text turns
        // -45°; the other two corners turn +45°.
        canvas.rotate(right == bottom ? -45 : 45, cx, cy);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Centers the text on (cx, cy) using its measured width and the font's ascent and descent.
        canvas.drawText(label, cx - mTextPaint.measureText(label) / 2, cy - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        canvas.restore();
    }
}
