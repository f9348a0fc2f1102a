/*
 * Test helpers built around one HTTP server and Robolectric. server() starts and resets the server
 * and publishes its URL in the seller.server property, which api() reads. login() stores a seeded
 * seller's credentials. await() and awaitToast() drive the main looper until a check passes, and
 * the other helpers find screens, rows, texts and tabs to check.
 */
package com.mirevex.tianmeiliveseller;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mirevex.tianmeiliveseller.base.BasePersist;
import com.mirevex.tianmeiliveseller.utils.Persist;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;
import stubserver.CoreRoutes;
import stubserver.Seller;
import stubserver.StartApp;

/** Starts the API stand-in for a test and drives the app's main looper while the app waits for it. */
public final class TestSupport {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** Starts the stand-in server (once), reloads its seed state, points the app at it, clears stored prefs. */
    public static String server() {
        try {
            String url = ApiServer.start();
            // The system property is how both the app and api() find the server.
            System.setProperty("seller.server", url);
            ApiServer.reset();
            // Clears stored prefs so a token left by an earlier test is not used.
            Prefs.clear();
            return url;
        } catch (java.io.IOException e) {
            // Unchecked, so test setup methods need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Stores the seller's token and phone the way a successful login does. */
    public static Seller login(String phone) {
        Seller seller = CoreRoutes.byPhone(phone);
        // Stored directly, so tests skip the login screen and its request.
        Persist.setAccessToken(seller.token);
        Persist.setUserPhone(phone);
        return seller;
    }

    /** Runs the main looper until the condition holds; fails after 30 seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Idling runs everything posted to the main thread so far, such as answers delivered
            // to the UI, so the check then sees their effect.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            try {
                // The short sleep gives background threads, such as network calls, time to finish
                // between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews (buttons and edits too) of the activity, in layout order. */
    public static List<String> texts(Activity activity) {
        return StartApp.texts(activity);
    }

    /** Scrolls the list to row i as a person would, lays it out and returns that row's view. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        // Measured and laid out at a fixed 1080 by 1920 so the RecyclerView binds the row after
        // scrolling; without layout the holder would not exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) {
            // Null means the row was not laid out, for example a position past the end of the
            // adapter.
            throw new AssertionError("no row " + i);
        }
        return holder.itemView;
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if
        // there is no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Waits for a toast with exactly this text. */
    public static void awaitToast(String text) {
        // Only the latest toast is compared, so a newer toast shown before the check hides an
        // earlier match.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** All rows the list's adapter shows, load-more and empty rows included. */
    public static int itemCount(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Data rows of a quick adapter (headers, footers, load-more and empty rows not counted). */
    public static int dataCount(RecyclerView list) {
        // Because of the cast, any adapter other than a BaseQuickAdapter throws
        // ClassCastException.
        return list == null || list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The list of tab i (0-based) of a tabbed screen, once its fragment exists. */
    public static RecyclerView tabList(AppCompatActivity screen, int tab) {
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which is the
        // position by default.
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("f" + tab);
        // Null until the fragment has been created and has a view.
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
    }

    public static String tabTitle(Activity screen, int tab) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // getTabAt returns null for an index out of range, which then throws here.
        return String.valueOf(tabs.getTabAt(tab).getText());
    }

    /** Builds the activity the given screen started last, with the intent it used. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        // The shadow's getNextStartedActivity takes the intent off its queue, so each call checks
        // the next activity started.
        return started(from, type, Shadows.shadowOf(from).getNextStartedActivity());
    }

    public static <T extends Activity> T started(Activity from, Class<T> type, Intent next) {
        // Fails with the intent in the message when nothing was started or a different class was
        // started.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("did not start " + type.getSimpleName() + ": " + next);
        }
        // setup runs the activity through create, start and resume so its views exist.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Asks the stand-in server as the seeded seller does (GET when body is null); returns the answer's data. */
    public static JsonElement api(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("seller.server") + path).openConnection();
            // Always sends the token of the seller seeded for PHONE.
            c.setRequestProperty("Authorization", "Bearer " + CoreRoutes.byPhone(PHONE).token);
            if (body != null) {
                // Writing a body turns the request into a POST.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            // An error status makes getInputStream throw, which fails the test.
            String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Null when the answer has no data member.
            return JsonParser.parseString(text).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static final class Prefs extends BasePersist {
        static void clear() {
            // Clears every key through BasePersist's editor and commits the change.
            editor.clear().commit();
        }
    }
}
