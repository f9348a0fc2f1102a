/*
 * Converts dp to whole pixels by the screen density, rounding to the nearest pixel: 10 dp at
 * density 2.75 is 27.5, plus 0.5, which gives 28.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
