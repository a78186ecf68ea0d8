/*
 * Limits how many digits can follow a decimal separator (dot or comma) in edited text. filter
 * finds the first separator already in the text, returns "" to reject the insertion and null to
 * accept it unchanged.
 */
package com.ellazo.zd.ui.view;

import android.text.InputFilter;
import android.text.Spanned;

public class MoneyValueFilter implements InputFilter {
    private final int decimalDigits;

    /**
     * 构造
     *
     * @param decimalDigits 要保留的小数位
     */
    public MoneyValueFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //已经输入的小数点的位置
        int dotPosition = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPosition = i;
                break;
            }
        }
        if (dotPosition >= 0) {
            // 防止输入×××.•••这种非法文字
            if (source.equals(".") || source.equals(",")) {
                return "";
            }
            // 光标在小数点之前，不做限制
            if (dend <= dotPosition) {
                return null;
            }
            // Counts the separator plus existing decimals; with decimalDigits 2, "12.3" gives
            // 4-2=2 and is accepted, while "12.34" gives 5-2=3 and further input after the dot is
            // rejected.
            int precnotionLen = len - dotPosition;
            // 小数位达到上限后不继续输入
            return precnotionLen > decimalDigits ? "" : null;
        }
        return null;
    }
}
