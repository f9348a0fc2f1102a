/*
 * Reads an EditText's text as a String; getTextTrim removes only the ASCII space character and
 * leaves tabs and other whitespace.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.widget.EditText;

/**
 * 输入框取值
 */
public class EditTextUtils {

    /**
     * 输入框原样文本
     */
    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    /**
     * 去掉全部空格后的文本，如 "1234 5678" 得 "12345678"
     */
    public static String getTextTrim(EditText editText) {
        return getText(editText).replaceAll(" ", "");
    }
}
