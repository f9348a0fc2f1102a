/*
 * Gives the chat tests one way to reach a signed-in state and to open and inspect screens. signIn
 * starts the server, logs in, grants storage permissions and runs WelcomeActivity until it starts
 * MainActivity, so it must run before main or chat. find and tapRow search the live view tree,
 * which holds only visible, already created views. Recorder captures EventBus events between its
 * construction and stop.
 */
package com.mirevex.tianmeiliveseller.chat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.ChatActivity;
import com.mirevex.tianmeiliveseller.activity.MainActivity;
import com.mirevex.tianmeiliveseller.activity.WelcomeActivity;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Seller;

/** Shared steps of the chat tests: the app's start with the IM login, the screens as their callers open them. */
public final class ImUi {
    /**
     * Conversation partners from the server's seeded data. Their prefixes decide the push fields
     * that ChatTest checks.
     */
    static final String BUYER = "tf_20001";
    static final String WAITING = "tf_20004";
    static final String COLLECTED = "live_30002";
    static final String SHOP = "store_555_2";
    static final String ORDER_BUYER = "buyer_li";

    private ImUi() {
    }

    /** Server up, token stored, WelcomeActivity run until it has logged into the IM stand-in and opened MainActivity. */
    static Seller signIn() {
        TestSupport.server();
        Seller seller = TestSupport.login(TestSupport.PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The loop waits until the application has MainActivity queued as the next started
        // activity.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TestSupport.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Clears the started-activity queue so later getNextStartedActivity calls see only what
        // the test itself triggers.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return seller;
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /** The chat as ReceptionFragment opens it (record: from the collected tab). */
    static ChatActivity chat(String userId, String name, boolean record, String goods) {
        // Mirrors the extras the message lists put on a chat intent. record sets COMMON_BOOLEAN,
        // and goods, when not null, makes the chat offer that goods item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        intent.putExtra("type", 1);
        intent.putExtra(IntentConstants.COMMON_BOOLEAN, record);
        if (goods != null) {
            intent.putExtra("goods", goods);
        }
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    static boolean shows(Activity activity, String text) {
        // Looks for an exact match among the strings TestSupport.texts collects from the activity.
        return TestSupport.texts(activity).contains(text);
    }

    static void awaitText(Activity activity, String text) {
        TestSupport.await(() -> shows(activity, text));
    }

    /** The first shown TextView with exactly this text. */
    static TextView find(View root, String text) {
        // An invisible or gone view hides its whole subtree, so neither it nor its children are
        // searched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Searches depth-first in child order and returns null if no visible TextView matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row under root that shows this text. */
    static void tapRow(View root, String text) {
        // The text must be showing and some ancestor must be a RecyclerView. The walk stops at
        // that list's direct child, the row view that takes the click.
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static String self() {
        // Returns the account the IM SDK currently reports as logged in.
        return V2TIMManager.getInstance().getLoginUser();
    }

    /** Records the EventBus events the app posts. */
    public static final class Recorder {
        /**
         * Every Events object delivered since construction, in arrival order.
         */
        final List<Events> events = new ArrayList<>();

        Recorder() {
            // Registration happens in the constructor, so events posted before a Recorder exists
            // are never seen.
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(Events event) {
            events.add(event);
        }

        /**
         * Returns true once any recorded event has this id.
         */
        boolean has(String id) {
            for (Events e : events) {
                if (id.equals(e.getId())) {
                    return true;
                }
            }
            return false;
        }

        void stop() {
            // Must be called at the end of a test; otherwise the default EventBus keeps delivering
            // to this recorder.
            EventBus.getDefault().unregister(this);
        }
    }
}
