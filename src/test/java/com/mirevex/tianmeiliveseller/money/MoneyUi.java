package com.mirevex.tianmeiliveseller.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.service.SendCodeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Small view steps shared by the money tests. */
final class MoneyUi {
    private MoneyUi() {
    }

    /** Starts the screen the caller's intent names, as the system would. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen the activity started, launched with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return open(cls, intent);
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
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
