/*
 * Drives OrderDetailActivity the way a seller reaches it. A store tile opens OrderManageActivity
 * on a tab, and a row's detail button starts the detail screen, which the test builds from the
 * recorded intent. The tests read the status title, countdown, consignee, amounts and goods rows,
 * and follow the copy, chat, logistics and refund links by checking the intents they start. One
 * test cancels an unpaid order through a new OrderDetailPresenter attached to the open screen. The
 * last two tests check Parcelable round trips and the status-to-text tables of three presenters.
 */
package com.mirevex.tianmeiliveseller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.ChatActivity;
import com.mirevex.tianmeiliveseller.activity.LogisticsDetailedActivity;
import com.mirevex.tianmeiliveseller.activity.order.OrderDetailActivity;
import com.mirevex.tianmeiliveseller.activity.order.OrderManageActivity;
import com.mirevex.tianmeiliveseller.activity.order.ReturnDetailActivity;
import com.mirevex.tianmeiliveseller.bean.order.OrderCache;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetail;
import com.mirevex.tianmeiliveseller.presenter.order.OrderDetailPresenter;
import com.mirevex.tianmeiliveseller.presenter.order.OrderManagePresenter;
import com.mirevex.tianmeiliveseller.presenter.order.ReturnDetailPresenter;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** The order detail opened from the lists, its copy, chat and logistics, and the status labels. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /** Opens the detail of row i of tab `tab` through the row's detail button; waits for its status title. */
    private static OrderDetailActivity openDetail(int tile, int tab, int rows, int i) {
        // tile is the store view to tap, and the tab index and row count must match that tab's
        // stub data, or the wait below is never met.
        OrderManageActivity screen = Orders.openFromStore(tile);
        TestSupport.await(() -> TestSupport.dataCount(TestSupport.tabList(screen, tab)) == rows);
        // The detail is opened through the row's own button, so the intent carries whatever that
        // row puts into it.
        TestSupport.row(TestSupport.tabList(screen, tab), i).findViewById(R.id.tvOrderDetail).performClick();
        OrderDetailActivity detail = TestSupport.started(screen, OrderDetailActivity.class);
        RecyclerView content = detail.findViewById(R.id.mRecyclerView);
        // The content list fills only after the detail request answers, so the checks wait for at
        // least one entry.
        TestSupport.await(() -> TestSupport.dataCount(content) > 0);
        TestSupport.row(content, 0);
        return detail;
    }

    private static String text(OrderDetailActivity detail, int id) {
        return TestSupport.text(detail.getWindow().getDecorView(), id);
    }

    @Test
    public void paidOrderShowsConsigneeAmountsAndCopiesItsNumberAndOpensTheChat() {
        // Tab 1 of the wait-delivery tile holds five orders, and row 2 is the paid order I1002.
        OrderDetailActivity detail = openDetail(R.id.ll_group_wait_delivery, 1, 5, 2);
        assertEquals("买家已付款", text(detail, R.id.tvStatusTitle));
        assertEquals("甜美小店", text(detail, R.id.tvStoreName));
        assertEquals("李晓明", text(detail, R.id.tv_user_name));
        assertEquals("浙江省杭州市西湖区文新街道文三路99号", text(detail, R.id.tv_user_LogisticsDetail));
        assertEquals("176.00", text(detail, R.id.tvAllPrice));
        // The paid amount is 3.00 above the 176.00 goods total.
        assertEquals("179.00", text(detail, R.id.tvPayment));
        assertEquals("I1002", text(detail, R.id.tvOrderId));
        assertEquals("请尽快发货", text(detail, R.id.tv_user_message));
        // An order not yet shipped shows no logistics block.
        assertEquals(View.GONE, detail.findViewById(R.id.logisticsContent).getVisibility());

        detail.findViewById(R.id.tvCopy).performClick();
        TestSupport.awaitToast("已复制到剪切板");
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy places exactly the order number on the clipboard.
        assertEquals("I1002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.tvLinkBuyer).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the buyer's user id and the consignee's name.
        assertEquals("buyer_li", chat.getStringExtra("userId"));
        assertEquals("李晓明", chat.getStringExtra("name"));
    }

    @Test
    public void shippedOrderCountsDownToReceiptAndOpensItsLogistics() {
        // Tab 0 of the order-management tile lists all ten orders, and row 6 is shipped.
        OrderDetailActivity detail = openDetail(R.id.group_orders_manage, 0, 10, 6);
        assertEquals("卖家已发货", text(detail, R.id.tvStatusTitle));
        // The pattern accepts either hour, so the check holds whichever side of an hour the
        // remaining time falls on when it is read.
        assertTrue(text(detail, R.id.tv_outTime).matches("剩余8天[01]小时自动确认收货"));
        assertEquals("快件已到达【北京海淀集散中心】", text(detail, R.id.tvLogisticsDetail));

        detail.findViewById(R.id.cl_logistics).performClick();
        LogisticsDetailedActivity logistics = TestSupport.started(detail, LogisticsDetailedActivity.class);
        RecyclerView events = logistics.findViewById(R.id.rv_logistics);
        // Two logistics events are expected: row 0 carries the status and row 1 the message.
        TestSupport.await(() -> TestSupport.dataCount(events) == 2);
        View top = logistics.getWindow().getDecorView();
        assertEquals("顺丰速运", TestSupport.text(top, R.id.tv_company));
        assertEquals("SF1234567890123", TestSupport.text(top, R.id.tv_logisticsNo));
        assertEquals("运输中", TestSupport.text(TestSupport.row(events, 0), R.id.tv_status));
        assertEquals("顺丰速运已收取快件", TestSupport.text(TestSupport.row(events, 1), R.id.tv_msg));
    }

    @Test
    public void unpaidOrderCountsDownToClosingAndCanBeCancelled() {
        // Tab 3 of the wait-pay tile has a single order, the one cancelled below.
        OrderDetailActivity detail = openDetail(R.id.ll_group_wait_pay, 3, 1, 0);
        assertEquals("等待买家付款", text(detail, R.id.tvStatusTitle));
        // Between 24 and 25 minutes remain when the screen opens.
        assertTrue(text(detail, R.id.tv_outTime).matches("剩余0小时2[45]分自动关闭"));
        // The expiry is not a whole number of minutes away: the tick past it fetches the detail again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(26));
        // After 26 simulated minutes the refetched countdown is computed afresh, so 23 to 25
        // minutes are accepted.
        TestSupport.await(() -> text(detail, R.id.tv_outTime).matches("剩余0小时2[345]分自动关闭"));

        OrderDetailPresenter presenter = new OrderDetailPresenter();
        // The presenter is attached to the open screen so that the cancel result lands on that
        // screen.
        presenter.attachView(detail);
        presenter.cancelOrder("O1001", "I1001");
        TestSupport.awaitToast("取消订单成功");
        TestSupport.await(() -> "交易取消".equals(text(detail, R.id.tvStatusTitle)));
        // After cancelling, the countdown line says the order is cancelled, and the tallies move:
        // wait-pay drops to 0 and closed reaches 3.
        assertEquals("订单已取消", text(detail, R.id.tv_outTime));
        assertEquals(0, Orders.countOf("waitPayCount"));
        assertEquals(3, Orders.countOf("closeCount"));
    }

    @Test
    public void refundTabOpensTheDetailInRefundModeAndItsRowOpensTheRefund() {
        // The refund tile opens tab 2 with three orders, and row 0 is under refund.
        OrderDetailActivity detail = openDetail(R.id.ll_group_wait_refund, 2, 3, 0);
        assertEquals("退款中", text(detail, R.id.tvStatusTitle));
        RecyclerView content = detail.findViewById(R.id.mRecyclerView);
        // Row 1 of the content list is the goods row whose refund label is tapped.
        View goods = TestSupport.row(content, 1);
        assertEquals("口红礼盒", TestSupport.text(goods, R.id.tvGoodsName));
        assertEquals("退款中", TestSupport.text(goods, R.id.tv_refund));
        goods.findViewById(R.id.tv_refund).performClick();
        Intent refund = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReturnDetailActivity.class.getName(), refund.getComponent().getClassName());
        // The refund screen is keyed by the goods' sku and the order item, S05 and I1004.
        assertEquals("S05", refund.getStringExtra("skuId"));
        assertEquals("I1004", refund.getStringExtra("order_item_id"));
    }

    @Test
    public void shippedOrderUnderRefundShowsItsDetailWithoutACountdown() {
        // Row 1 of the refund tab, order I1006, is shipped but under refund, and its countdown
        // line is left empty.
        OrderDetailActivity detail = openDetail(R.id.ll_group_wait_refund, 2, 3, 1);
        assertEquals("", text(detail, R.id.tv_outTime));
        assertEquals("I1006", text(detail, R.id.tvOrderId));
    }

    /**
     * Writes the bean, rewinds to position 0 and reads it back with the creator; without the
     * rewind the read would start past the written data.
     */
    private static <T> T parcelled(Parcelable bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void parcelledGoodsRowsAndCouponsKeepEveryField() {
        // Gson fills only the fields named in the JSON, so the round trip is checked on state,
        // images, refund status and evaluation text.
        OrderDetail item = parcelled(new Gson().fromJson("{\"skuId\":\"S07\",\"state\":3,\"refundStatus\":1,"
                + "\"images\":[\"a.png\",\"b.png\"],\"evaluateContent\":\"好\"}", OrderDetail.class), OrderDetail.CREATOR);
        assertEquals(3, item.getState());
        assertEquals(Arrays.asList("a.png", "b.png"), item.getImages());
        assertEquals(1, item.getRefundStatus());
        assertEquals("好", item.getEvaluateContent());

        // The coupon is built with setters, so the check covers the fields nested inside
        // OrderCache.
        OrderCache.CouponItemBean.CouponInfoBean coupon = new OrderCache.CouponItemBean.CouponInfoBean();
        coupon.setMemo("满100减10");
        coupon.setStoreUserName("tianmei_kefu");
        coupon = parcelled(coupon, OrderCache.CouponItemBean.CouponInfoBean.CREATOR);
        assertEquals("tianmei_kefu", coupon.getStoreUserName());
        assertEquals("满100减10", coupon.getMemo());
    }

    @Test
    public void presentersMapStatusesToTitlesAndLabels() {
        OrderDetailPresenter detail = new OrderDetailPresenter();
        // The table is indexed by status + 2 and covers -2 to 5: statuses 3 and 4 both read 交易成功,
        // and 5 maps to the empty title.
        String[] orderTitles = {"交易关闭", "交易取消", "等待买家付款", "买家已付款", "卖家已发货", "交易成功", "交易成功", ""};
        for (int status = -2; status <= 5; status++) {
            assertEquals("order " + status, orderTitles[status + 2], detail.getOrderStatus(status));
        }
        // Both tables cover 0 to 8. Refund labels are empty at 0 and 8 and read 退款中 for 1 to 3,
        // and return titles read 待审核 for both 0 and 1.
        String[] refundLabels = {"", "退款中", "退款中", "退款中", "退款成功", "已撤销", "退款失败", "退款关闭", ""};
        String[] returnTitles = {"待审核", "待审核", "等待买家发货", "请处理退款", "退款成功", "用户已撤销", "审核未通过", "退款关闭", ""};
        ReturnDetailPresenter refund = new ReturnDetailPresenter();
        for (int status = 0; status <= 8; status++) {
            assertEquals("refund " + status, refundLabels[status], detail.getRefundButtons(status));
            assertEquals("return " + status, returnTitles[status], refund.getOrderStatus(status));
        }
        OrderManagePresenter list = new OrderManagePresenter();
        // Statuses up to 7 are kept, while 8 and -1 both come back as 0.
        assertEquals(7, list.getOrderStatus(7));
        assertEquals(0, list.getOrderStatus(8));
        assertEquals(0, list.getOrderStatus(-1));
        assertEquals(1, StringUtils.getRefundStatuType(2));
    }
}
