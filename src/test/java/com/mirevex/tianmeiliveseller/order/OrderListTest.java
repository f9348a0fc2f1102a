/*
 * Drives the order screen the way a user reaches it. Orders.openFromStore signs in, taps a
 * store-tab tile and returns the OrderManageActivity that the tap starts. Each test then polls
 * with TestSupport.await until a tab's RecyclerView holds the expected number of rows, because the
 * orders arrive asynchronously. Tab positions are fixed by the screen: 0 is all orders, 1 is wait
 * delivery, and 7 is the shipped tab chosen from the classify menu. The expected rows and counts
 * follow from the orders the server holds for each phone.
 */
package com.mirevex.tianmeiliveseller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.order.OrderManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order lists opened from the store tab's tiles, with tabs, counts, paging and the classify menu. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Test
    public void waitDeliveryTileOpensItsTabWithTheCountsAndRows() {
        OrderManageActivity screen = Orders.openFromStore(R.id.ll_group_wait_delivery);
        // Tab titles are checked only after tab 1 holds all 5 rows, so the counts in them come
        // from the same load.
        TestSupport.await(() -> TestSupport.dataCount(TestSupport.tabList(screen, 1)) == 5);
        // Each tab title carries its state's count: 5 of the 12 orders wait for delivery.
        assertEquals("待发货(5)", TestSupport.tabTitle(screen, 1));
        assertEquals("全部(12)", TestSupport.tabTitle(screen, 0));
        RecyclerView list = TestSupport.tabList(screen, 1);
        View first = TestSupport.row(list, 0);
        assertEquals("I1011", TestSupport.text(first, R.id.tvOrderNo));
        assertEquals("甜美小店", TestSupport.text(first, R.id.tvStoreName));
        // A wait-delivery card offers the ship button and hides the logistics link, since nothing
        // has been sent yet.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvShip).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tvLogisticsDetail).getVisibility());
        // This tab heads each card with the refund state: the order under refund review still offers shipping.
        View refunding = TestSupport.row(list, 4);
        assertEquals("I1004", TestSupport.text(refunding, R.id.tvOrderNo));
        assertEquals("退款中", TestSupport.text(refunding, R.id.tvOrderStatus));
        assertEquals(View.VISIBLE, refunding.findViewById(R.id.tvShip).getVisibility());
        assertEquals(View.GONE, refunding.findViewById(R.id.tvRefund).getVisibility());
    }

    @Test
    public void allOrdersPageTenAtATimeUntilTheLastPage() {
        OrderManageActivity screen = Orders.openFromStore(R.id.group_orders_manage);
        // The first page holds 10 of the 12 orders, so the last 2 need a second request.
        TestSupport.await(() -> TestSupport.dataCount(TestSupport.tabList(screen, 0)) == 10);
        RecyclerView list = TestSupport.tabList(screen, 0);
        assertEquals("待支付", TestSupport.text(TestSupport.row(list, 0), R.id.tvOrderStatus));
        // Showing the load-more row asks for page 2, the last one: its 2 rows end the paging.
        TestSupport.row(list, 10);
        TestSupport.await(() -> TestSupport.dataCount(list) == 12);
        // Position 12 comes after the 12 data rows and is the footer, a plain TextView that now
        // reads the no-more text.
        assertEquals("没有更多了", ((TextView) TestSupport.row(list, 12)).getText().toString());
        assertEquals("已退款", TestSupport.text(TestSupport.row(list, 10), R.id.tvOrderStatus));
        assertEquals("I1007", TestSupport.text(TestSupport.row(list, 11), R.id.tvOrderNo));
        // The 12 data rows plus that footer give 13 adapter items.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void classifyMenuShowsTheCountsAndSwitchesTheList() {
        OrderManageActivity screen = Orders.openFromStore(R.id.group_orders_manage);
        TestSupport.await(() -> TestSupport.dataCount(TestSupport.tabList(screen, 0)) == 10);
        // ll_menuSelect opens the classify dialog, whose entries carry the same counts as the
        // tabs.
        screen.findViewById(R.id.ll_menuSelect).performClick();
        Dialog menu = Orders.dialog();
        assertEquals("已发货(3)", TestSupport.text(menu.getWindow().getDecorView(), R.id.tv_shipped));
        menu.findViewById(R.id.tv_shipped).performClick();
        // Choosing an entry dismisses the menu, selects the matching tab at position 7 and loads
        // its 3 shipped orders there.
        assertFalse(menu.isShowing());
        TestSupport.await(() -> TestSupport.dataCount(TestSupport.tabList(screen, 7)) == 3);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(7, tabs.getSelectedTabPosition());
        View row = TestSupport.row(TestSupport.tabList(screen, 7), 0);
        assertEquals("已发货", TestSupport.text(row, R.id.tvOrderStatus));
        // Shipped cards show the logistics link that wait-delivery cards hide.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvLogisticsDetail).getVisibility());
    }

    @Test
    public void aTabWithoutOrdersShowsTheEmptyView() {
        // The second phone's account has a single order, so the tab checked at position 3 comes up
        // empty.
        OrderManageActivity screen = Orders.openFromStore("13800000002", R.id.ll_group_wait_pay);
        // Waiting for the all-orders title to read 1 ensures that this account's counts, and not
        // the default phone's, have loaded.
        TestSupport.await(() -> TestSupport.tabList(screen, 3) != null && TestSupport.tabTitle(screen, 0).equals("全部(1)"));
        // The empty view is found by its text anywhere on the screen, not by its id.
        TestSupport.await(() -> TestSupport.texts(screen).contains("暂无订单"));
        assertEquals(0, TestSupport.dataCount(TestSupport.tabList(screen, 3)));
    }
}
