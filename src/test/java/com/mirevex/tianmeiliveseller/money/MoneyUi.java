package com.mirevex.tianmeiliveseller.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.mirevex.tianmeiliveseller.service.SendCodeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Small view steps shared by the money tests. */
final class MoneyUi {
    private MoneyUi() {
    }

    /** Starts the screen the caller's intent names, as the system would. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The device runs SendCodeService for whoever binds to it (Robolectric only hands out the binder it is given). */
    static SendCodeService.MyBinder runSendCodeService() {
        Application app = RuntimeEnvironment.getApplication();
        SendCodeService service = Robolectric.buildService(SendCodeService.class).create().get();
        SendCodeService.MyBinder binder = (SendCodeService.MyBinder) service.onBind(new Intent(app, SendCodeService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SendCodeService.class), binder);
        return binder;
    }
}
