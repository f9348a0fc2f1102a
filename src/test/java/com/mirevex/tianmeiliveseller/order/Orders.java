package com.mirevex.tianmeiliveseller.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.MainActivity;
import com.mirevex.tianmeiliveseller.activity.order.OrderManageActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.CoreRoutes;

/** View steps shared by the order tests. */
final class Orders {
    private Orders() {
    }

    /** Signs in, opens the main screen's store tab and taps the order tile; returns the order screen it starts. */
    static OrderManageActivity openFromStore(int tileId) {
        return openFromStore(TestSupport.PHONE, tileId);
    }

    static OrderManageActivity openFromStore(String phone, int tileId) {
        TestSupport.server();
        TestSupport.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        TextView waitSend = main.findViewById(R.id.tv_waitSend);
        TestSupport.await(() -> waitSend.getText().length() > 0);
        main.findViewById(tileId).performClick();
        return started(main, OrderManageActivity.class);
    }

    /** Builds the activity the given screen started last, with the intent it used. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        return started(from, type, shadowOf(from).getNextStartedActivity());
    }

    static <T extends Activity> T started(Activity from, Class<T> type, Intent next) {
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("did not start " + type.getSimpleName() + ": " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The list of tab i, once its fragment exists. */
    static RecyclerView list(AppCompatActivity screen, int tab) {
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
    }

    static String tabTitle(Activity screen, int tab) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        return String.valueOf(tabs.getTabAt(tab).getText());
    }

    /** Data rows of a quick adapter (headers, footers, load-more and empty rows not counted). */
    static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Asks the stand-in server as the seeded seller does (GET when body is null); returns the answer's data. */
    static JsonElement api(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("seller.server") + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + CoreRoutes.byPhone(TestSupport.PHONE).token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static int countOf(String key) {
        return api("api/admin/m/order/count", null).getAsJsonObject().get(key).getAsInt();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
