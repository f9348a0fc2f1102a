package com.mirevex.tianmeiliveseller;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.base.BasePersist;
import com.mirevex.tianmeiliveseller.utils.Persist;

import org.robolectric.Shadows;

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
            System.setProperty("seller.server", url);
            ApiServer.reset();
            Prefs.clear();
            return url;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the seller's token and phone the way a successful login does. */
    public static Seller login(String phone) {
        Seller seller = CoreRoutes.byPhone(phone);
        Persist.setAccessToken(seller.token);
        Persist.setUserPhone(phone);
        return seller;
    }

    /** Runs the main looper until the condition holds; fails after 30 seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            try {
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) {
            throw new AssertionError("no row " + i);
        }
        return holder.itemView;
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static final class Prefs extends BasePersist {
        static void clear() {
            editor.clear().commit();
        }
    }
}
