/*
 * Shared steps for the order tests. openFromStore prepares the server, signs in and builds
 * MainActivity, then waits until the wait-send tile shows text before tapping the requested tile,
 * and returns the OrderManageActivity that starts. countOf reads one field of the server's
 * order-count answer, and dialog returns the dialog shown most recently.
 */
package com.mirevex.tianmeiliveseller.order;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.MainActivity;
import com.mirevex.tianmeiliveseller.activity.order.OrderManageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** View steps shared by the order tests. */
final class Orders {
    private Orders() {
    }

    /** Signs in, opens the main screen's store tab and taps the order tile; returns the order screen it starts. */
    static OrderManageActivity openFromStore(int tileId) {
        // Uses the default test phone.
        return openFromStore(TestSupport.PHONE, tileId);
    }

    static OrderManageActivity openFromStore(String phone, int tileId) {
        TestSupport.server();
        TestSupport.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        TextView waitSend = main.findViewById(R.id.tv_waitSend);
        // The tile text is filled once the store tab's counts have arrived, so the tap happens on
        // a loaded tab.
        TestSupport.await(() -> waitSend.getText().length() > 0);
        main.findViewById(tileId).performClick();
        // Builds and returns the OrderManageActivity that the tap launched from main.
        return TestSupport.started(main, OrderManageActivity.class);
    }

    static int countOf(String key) {
        // Asks the server directly, so the count reflects its state after a test's actions and not
        // what a screen shows.
        return TestSupport.api("api/admin/m/order/count", null).getAsJsonObject().get(key).getAsInt();
    }

    static Dialog dialog() {
        // Returns Robolectric's latest dialog, so callers must take it right after the click that
        // opens theirs.
        return ShadowDialog.getLatestDialog();
    }
}
