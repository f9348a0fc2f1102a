/*
 * Tests the store tab of a logged-in MainActivity against the test server: the name, amounts and
 * order counts it shows, a fresh load when the tab is shown again, and the screens its tiles
 * start. setUp keeps the seller record and the ActivityController, so a test can change what the
 * server answers or pause and resume the activity. queuedReloads reads the fragment's timeRunnable
 * and the main looper's message queue by reflection and counts pending posts of that runnable,
 * which tells whether a repeating reload is scheduled.
 */
package com.mirevex.tianmeiliveseller.start;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonObject;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.GoodsManageActivity;
import com.mirevex.tianmeiliveseller.activity.MainActivity;
import com.mirevex.tianmeiliveseller.activity.SetActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.BillManagementActivity;
import com.mirevex.tianmeiliveseller.activity.order.OrderManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Seller;

/** The store tab's name, amounts and order counts from the server, its reload and its tiles. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {
    /**
     * showingTheTabAgainReloads renames the store through this record to see whether the tab loads
     * again.
     */
    private Seller seller;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.server();
        seller = TestSupport.login(TestSupport.PHONE);
        controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.ObtainIntent(RuntimeEnvironment.getApplication())).setup();
        main = controller.get();
    }

    /** The store tab's reload runs waiting in the main looper's queue. */
    private int queuedReloads() {
        // timeRunnable is a private field read by reflection, so renaming it in the fragment
        // breaks this helper only at run time.
        Runnable reload = ReflectionHelpers.getField(main.getSupportFragmentManager().findFragmentByTag("店铺"), "timeRunnable");
        int n = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
             m = ReflectionHelpers.getField(m, "next")) {
            // Matching is by identity, so one live reload chain gives 1 and two overlapping chains
            // would give 2.
            n += m.getCallback() == reload ? 1 : 0;
        }
        return n;
    }

    private String text(int id) {
        return TestSupport.text(main.getWindow().getDecorView(), id);
    }

    @Test
    public void showsTheStoreAmountsAndOrderCounts() {
        // The amounts are checked only after the store name has appeared, so they are not read
        // before the first answer is shown.
        TestSupport.await(() -> text(R.id.tv_username).equals("甜美小店"));
        // seed/money.json: 1288800 fen balance, 35000 fen frozen.
        assertEquals("12888.00", text(R.id.tvAccountBalance));
        // 35000 fen / 100 = 350.00; the frozen amount is expected in tvAccountIncome.
        assertEquals("350.00", text(R.id.tvAccountIncome));
        // The expected counts are fetched from the server directly, so the test follows whatever
        // numbers it serves instead of fixed values.
        JsonObject counts = TestSupport.api("api/admin/m/order/count", null).getAsJsonObject();
        // Only the wait-send count is waited for; the other two are read straight after, so all
        // three must be shown together.
        TestSupport.await(() -> text(R.id.tv_waitSend).equals(counts.get("waitSendCount").getAsString()));
        assertEquals(counts.get("waitPayCount").getAsString(), text(R.id.tv_waitPay));
        assertEquals(counts.get("waitRefundCount").getAsString(), text(R.id.tv_waitRefund));
    }

    @Test
    public void showingTheTabAgainReloads() {
        TestSupport.await(() -> text(R.id.tv_username).equals("甜美小店"));
        // Changed after the first load, so the new name can only appear if hiding and showing the
        // tab loads again.
        seller.storeName = "甜美新店";
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.ll_store).performClick();
        TestSupport.await(() -> text(R.id.tv_username).equals("甜美新店"));
    }

    @Test
    public void oneReloadChainRunsAndNoneWhileTheTabIsHidden() {
        assertEquals(1, queuedReloads());
        main.findViewById(R.id.ll_mine).performClick();
        // Idling runs the work the switch left due; with the tab hidden, no reload may remain
        // queued.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, queuedReloads());
        // Back from another screen with the mine tab showing.
        controller.pause().resume();
        assertEquals(0, queuedReloads());
        main.findViewById(R.id.ll_store).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        // Showing the tab and resuming could each start a chain; a count of 1 shows they don't add
        // one each.
        assertEquals(1, queuedReloads());
    }

    @Test
    public void theTilesOpenTheirScreens() {
        // tiles and screens are paired by index, so both arrays must keep the same order and
        // length.
        int[] tiles = {R.id.group_goods_manage, R.id.group_orders_manage, R.id.ll_one, R.id.account_manage};
        Class<?>[] screens = {GoodsManageActivity.class, OrderManageActivity.class, BillManagementActivity.class,
                SetActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(),
                    Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
