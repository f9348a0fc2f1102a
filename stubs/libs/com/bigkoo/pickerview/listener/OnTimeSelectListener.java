// Stand-in for Android-PickerView (com.bigkoo.pickerview, time selection callback): receives the date chosen in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * @param date the date made of the picker's wheels (clamped into the range)
     * @param v    the view that confirmed the choice, or null when returnData() was called directly
     */
    void onTimeSelect(Date date, View v);
}
