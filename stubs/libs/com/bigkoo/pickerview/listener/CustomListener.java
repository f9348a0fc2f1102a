// Stand-in for Android-PickerView (com.bigkoo.pickerview, custom layout callback): hands the inflated custom picker layout to the app so it can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
