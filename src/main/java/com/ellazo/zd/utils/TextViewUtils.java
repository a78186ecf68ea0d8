/*
 * Builds styled text for TextView widgets: a clickable, colored, non-underlined range for policy
 * links, a text led by an invisible two-character indent, and paint tweaks for strike-through and
 * fake bold. The span helpers fill a SpannableStringBuilder that the caller then sets on a view,
 * while the paint helpers change the TextView's own paint.
 */
package com.ellazo.zd.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

public class TextViewUtils {
    /**
     * 设置协议点击文本属性：可下划线点击属性样式字符串
     *
     * @param builder SpannableStringBuilder
     * @param start   开始
     * @param end     结束
     * @param span    ClickableSpan 对于回调属性
     */
    public static void setUserPolicy(SpannableStringBuilder builder, int start, int end, final ClickableSpan span) {
        // The wrapper clears the underline first and then passes the paint to the caller's span,
        // so that span can still change the drawing state; clicks are forwarded to it unchanged.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线
                ds.setUnderlineText(false);
                span.updateDrawState(ds);
            }

            @Override
            public void onClick(View widget) {
                span.onClick(widget);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A second span on the same range forces no underline and sets the fixed color;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary out of both spans.
        builder.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                //不显示下划线
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#687BFF"));
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 获取占位字符串
     *
     * @param text 正文
     * @return 前面带透明缩进的字符串
     */
    public static SpannableStringBuilder getPlaceholder(String text) {
        // The two-character prefix matches the span range 0 to 2 below, so only the prefix is
        // painted transparent while still taking up its width.
        String tempContent = "缩进" + text;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tempContent);
        //透明后前面就会有一个缩进
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 设置TextView删除线
     *
     * @param textView 目标TextView
     */
    public static void setTextViewDeleteLine(TextView textView) {
        // OR-ing the flag keeps any paint flags that are already set.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    public static void setTextBold(TextView textView) {
        TextPaint paint = textView.getPaint();
        // 仿“粗体”效果
        paint.setFakeBoldText(true);
    }
}
