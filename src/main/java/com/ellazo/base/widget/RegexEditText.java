/*
 * Restricts an EditText so its whole text must match one regular expression, taken from the
 * inputRegex attribute or, when that is empty, from the regexType enum mapped by getRegex. The
 * view registers itself as one of its own InputFilters. On every edit, filter builds the text the
 * edit would produce. If that text does not match, filter returns the span being replaced, so the
 * edit has no effect. An empty result is always accepted, so the field can still be cleared.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ellazo.base.R;

import java.util.regex.Pattern;

/**
 * 正则输入限制的 EditText：按 app:inputRegex 或 app:regexType 过滤输入，不合规的输入不会生效
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    /** 手机号（以 1 开头，最多 11 位） */
    public static final String REGEX_MOBILE = "1\\d{0,10}";
    /** 中文 */
    public static final String REGEX_CHINESE = "[\\u4e00-\\u9fa5]*";
    /** 英文 */
    public static final String REGEX_ENGLISH = "[a-zA-Z]*";
    /** 计数（正整数） */
    public static final String REGEX_COUNT = "[1-9]\\d*";
    /** 姓名（中文、英文、数字、间隔号） */
    public static final String REGEX_NAME = "[\\u4e00-\\u9fa5a-zA-Z\\d·]*";
    /** 非空（不能有空白字符） */
    public static final String REGEX_NONNULL = "\\S+";
    /** 数字 */
    public static final String REGEX_NUMBER = "\\d*";
    /** 账号（英文、数字、下划线） */
    public static final String REGEX_ACCOUNT = "\\w*";
    /** 密码（可见的 ASCII 字符） */
    public static final String REGEX_PWD = "[\\x21-\\x7e]*";
    /** 备注（不含表情等辅助平面字符） */
    public static final String REGEX_REMARK = "[^\\x{10000}-\\x{10FFFF}]*";

    /**
     * Compiled whole-text pattern, where null means no restriction; it is only assigned in
     * setInputRegex.
     */
    private Pattern mPattern;

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs, every attribute reads as its default, so regex is null, regexType is 0
        // and getRegex(0) gives null, which leaves input unrestricted.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RegexEditText);
        String regex = array.getString(R.styleable.RegexEditText_inputRegex);
        if (TextUtils.isEmpty(regex)) {
            regex = getRegex(array.getInt(R.styleable.RegexEditText_regexType, 0));
        }
        array.recycle();
        setInputRegex(regex);
    }

    /**
     * 设置输入需要整体匹配的正则，为空时不限制
     */
    public void setInputRegex(String regex) {
        mPattern = TextUtils.isEmpty(regex) ? null : Pattern.compile(regex);
        // Repeated calls only swap mPattern, because the loop returns early once this view is
        // already a filter, so the filter is never appended twice.
        InputFilter[] filters = getFilters();
        for (InputFilter filter : filters) {
            if (filter == this) {
                return;
            }
        }
        // Filters already set, such as a length limit from XML, are kept, and this one is appended
        // last so it runs after them.
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = this;
        setFilters(newFilters);
    }

    /** regexType 枚举值（见 base_attrs.xml）对应的正则 */
    private static String getRegex(int type) {
        // 0 and any value not listed map to null, which setInputRegex treats as no restriction.
        switch (type) {
            case 1: return REGEX_MOBILE;
            case 2: return REGEX_CHINESE;
            case 3: return REGEX_ENGLISH;
            case 4: return REGEX_COUNT;
            case 5: return REGEX_NAME;
            case 6: return REGEX_NONNULL;
            case 7: return REGEX_NUMBER;
            case 8: return REGEX_ACCOUNT;
            case 9: return REGEX_PWD;
            case 10: return REGEX_REMARK;
            default: return null;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The candidate text is dest with dstart..dend replaced by source's start..end, for
        // example dest "138", cursor at 3, typed "5" gives "1385", which matches REGEX_MOBILE; a
        // deletion has an empty source and just drops the range.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit as typed; an empty result passes even for REGEX_COUNT or
        // REGEX_NONNULL so the user can delete everything, while typing "0" into an empty
        // REGEX_COUNT field gives "0", fails [1-9]\d*, and is rejected.
        if (mPattern == null || result.isEmpty() || mPattern.matcher(result).matches()) {
            return null;
        }
        // 不合规：保留被替换的原内容，即本次修改不生效
        return dest.subSequence(dstart, dend);
    }
}
