/*
 * Checks each edit of an amount field by splicing the typed text into the current text, then
 * accepting or rejecting the whole result.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * 金额输入：只收数字和一个小数点，最多两位小数，不以 "." 开头，不出现 "00" 这样的前导零，
 * 且数值（分）不超过 maxFen。不合规的输入被拒（返回 ""），删除不受限。
 */
public class EditMoneyInputFilter implements InputFilter {

    private final int maxFen;

    /**
     * @param maxFen 上限，单位分
     */
    public EditMoneyInputFilter(int maxFen) {
        this.maxFen = maxFen;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 删除总是允许
        if (start == end) {
            return null;
        }
        // Example: with dest "12.3" and "4" typed at the end, result is "12.34".
        String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        // A leading 0 is allowed only on its own before the point: "05" and "." fail, while "0.5"
        // passes.
        if (!result.matches("(0|[1-9]\\d*)(\\.\\d{0,2})?")) {
            return "";
        }
        // "12.34" becomes 1234 fen, which is then compared with maxFen.
        BigDecimal fen = new BigDecimal(result).movePointRight(2);
        if (fen.compareTo(BigDecimal.valueOf(maxFen)) > 0) {
            return "";
        }
        return null;
    }
}
