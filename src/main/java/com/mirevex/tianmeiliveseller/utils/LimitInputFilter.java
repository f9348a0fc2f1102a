/*
 * Limits how many digits an EditText accepts after the decimal point by checking the text that
 * each edit would produce.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框的输入限制
 */
public class LimitInputFilter implements InputFilter {
    private int limitPoint = 2;

    public LimitInputFilter(int limitPoint) {
        this.limitPoint = limitPoint;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String content = dest.toString();
        //输入框为空时不允许输入 “.”
        if (source.equals(".") && content.length() == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder(content);
        try {
            // Inserts at dstart without removing the dstart to dend range, so the check runs on
            // the old text plus the new input.
            builder.insert(dstart, source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        content = builder.toString();
        if (content.contains(".")) {
            int index = content.indexOf(".");
            try {
                // The substring counts the dot and what follows: with limitPoint 2, "1.25" gives
                // ".25", length 3, accepted; "1.256" gives length 4, so returning "" drops the
                // input.
                if (content.substring(index).length() <= limitPoint + 1)
                    return null;
            } catch (Exception ex) {
                return "";
            }


            return "";
        }
        return null;
    }
}
