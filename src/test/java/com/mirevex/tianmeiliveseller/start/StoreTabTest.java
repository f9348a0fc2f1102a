package com.mirevex.tianmeiliveseller.start;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Seller;

/** Issue 2, job 4: the store tab's name, amounts and order counts from the server, its reload and its tiles. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {
    private String server;
    private Seller seller;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestSupport.server();
        seller = TestSupport.login(TestSupport.PHONE);
        main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.ObtainIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The order counts as the server holds them now. */
    private JsonObject serverCounts() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server + "api/admin/m/order/count").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + seller.token);
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @Test
    public void showsTheStoreAmountsAndOrderCounts() throws Exception {
        TestSupport.await(() -> text(R.id.tv_username).equals("甜美小店"));
        // seed/money.json: 1288800 fen balance, 35000 fen frozen.
        assertEquals("12888.00", text(R.id.tvAccountBalance));
        assertEquals("350.00", text(R.id.tvAccountIncome));
        JsonObject counts = serverCounts();
        TestSupport.await(() -> text(R.id.tv_waitSend).equals(counts.get("waitSendCount").getAsString()));
        assertEquals(counts.get("waitPayCount").getAsString(), text(R.id.tv_waitPay));
        assertEquals(counts.get("waitRefundCount").getAsString(), text(R.id.tv_waitRefund));
    }

    @Test
    public void showingTheTabAgainReloads() {
        TestSupport.await(() -> text(R.id.tv_username).equals("甜美小店"));
        seller.storeName = "甜美新店";
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.ll_store).performClick();
        TestSupport.await(() -> text(R.id.tv_username).equals("甜美新店"));
    }

    @Test
    public void theTilesOpenTheirScreens() {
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
