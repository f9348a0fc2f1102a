/*
 * Helpers shared by the money tests: starting an activity from an intent, making one page load
 * fail and then retrying it, and wiring SendCodeService so that binding to it returns a real
 * binder. They keep no state of their own. failThenRetryPage relies on the lock on
 * MoneyRoutes.class, and runSendCodeService registers its binder for later bindService calls, so
 * call it before opening the screen that binds.
 */
package com.mirevex.tianmeiliveseller.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.service.SendCodeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.MoneyRoutes;

/** Small view steps shared by the money tests. */
final class MoneyUi {
    private MoneyUi() {
    }

    /** Starts the screen the caller's intent names, as the system would. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // in place when it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Scrolls to the load-more row at i while the money server stalls, so the page it asks for times out (the app
     * waits 20 s); once the row offers a retry and the server answers again, taps it.
     */
    static void failThenRetryPage(RecyclerView list, int i) {
        // The monitor is held until the row reads as the retry label. It is then released before
        // the tap so that the repeated request can be answered.
        synchronized (MoneyRoutes.class) {
            TestSupport.await(() -> "加载失败，请点我重试".equals(((TextView) TestSupport.row(list, i)).getText().toString()));
        }
        TestSupport.row(list, i).performClick();
        TestSupport.row(list, i);
    }

    /** The device runs SendCodeService for whoever binds to it (Robolectric only hands out the binder it is given). */
    static SendCodeService.MyBinder runSendCodeService() {
        Application app = RuntimeEnvironment.getApplication();
        SendCodeService service = Robolectric.buildService(SendCodeService.class).create().get();
        // onBind is called directly to get the service's own binder, which the shadow then returns
        // to any bindService call for that component.
        SendCodeService.MyBinder binder = (SendCodeService.MyBinder) service.onBind(new Intent(app, SendCodeService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SendCodeService.class), binder);
        return binder;
    }
}
