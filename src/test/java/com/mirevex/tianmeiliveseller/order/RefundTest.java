/*
 * Covers the seller's side of a refund. openRefund enters the wait-refund tab at position 2 from
 * its store tile, taps a row's refund button and returns the ReturnDetailActivity once its single
 * content row has loaded and been bound. From there the tests agree through confirm, refuse with a
 * reason, follow the buyer's return logistics or open the negotiation history. Each checks both
 * the detail screen and the server's refund record or order counts. The last test also drives
 * ReturnProgressPresenter directly through a minimal view to read the refund logistics it loads.
 */
package com.mirevex.tianmeiliveseller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.LogisticsDetailedActivity;
import com.mirevex.tianmeiliveseller.activity.PhotosListActivity;
import com.mirevex.tianmeiliveseller.activity.address.AddressManagerActivity;
import com.mirevex.tianmeiliveseller.activity.order.OrderManageActivity;
import com.mirevex.tianmeiliveseller.activity.order.ReturnDetailActivity;
import com.mirevex.tianmeiliveseller.activity.order.ReturnProgressActivity;
import com.mirevex.tianmeiliveseller.bean.RefundProgressBean;
import com.mirevex.tianmeiliveseller.bean.order.LogisticsDetailResponse;
import com.mirevex.tianmeiliveseller.contract.order.ReturnProgressContract;
import com.mirevex.tianmeiliveseller.presenter.order.ReturnProgressPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Handling a refund from the wait-refund list, its logistics and its negotiation history. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    /**
     * Set by openRefund, so tests can check the list behind the detail screen.
     */
    private OrderManageActivity screen;

    /** Rows of the wait-refund tab: 0 I1004 refund only, 1 I1006 return under review, 2 I1009 goods returned. */
    private ReturnDetailActivity openRefund(int i) {
        screen = Orders.openFromStore(R.id.ll_group_wait_refund);
        // The wait-refund tab holds the three items described above.
        TestSupport.await(() -> TestSupport.dataCount(TestSupport.tabList(screen, 2)) == 3);
        TestSupport.row(TestSupport.tabList(screen, 2), i).findViewById(R.id.tvRefund).performClick();
        ReturnDetailActivity detail = TestSupport.started(screen, ReturnDetailActivity.class);
        RecyclerView content = detail.findViewById(R.id.mRecyclerView);
        TestSupport.await(() -> TestSupport.dataCount(content) == 1);
        // Asking for row 0 binds it, so the detail views the tests read are filled.
        TestSupport.row(content, 0);
        return detail;
    }

    private static String text(Activity a, int id) {
        // Searches the window's decor view, so an id anywhere in the activity's window is found.
        return TestSupport.text(a.getWindow().getDecorView(), id);
    }

    /**
     * Agreeing takes two taps: the consent button, then the confirm button of the dialog it opens.
     */
    private static void confirm(ReturnDetailActivity detail) {
        detail.findViewById(R.id.tvConsentReturn).performClick();
        Orders.dialog().findViewById(R.id.common_text_dialog_confirm_button).performClick();
    }

    /**
     * Returns the server's refund record for one item and SKU as JSON text; the request body is
     * built by string concatenation, so the ids must not contain quotes.
     */
    private static String refund(String itemId, String skuId) {
        return TestSupport.api("api/admin/m/refund/detail", "{\"itemId\":\"" + itemId + "\",\"skuId\":\"" + skuId + "\"}").toString();
    }

    @Test
    public void agreeingToARefundOnlyRefundsItAndTheListFollows() {
        ReturnDetailActivity detail = openRefund(0);
        assertEquals("退款", text(detail, R.id.tvReturnType));
        assertEquals("待审核", text(detail, R.id.tvStatusTitle));
        assertEquals("199.00", text(detail, R.id.tvReturnMoney));
        // A refund-only request has no return address, and while it is under review the action
        // buttons stay visible.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_return_address).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom_menu).getVisibility());

        confirm(detail);
        // Agreeing to a refund-only request pays out at once, so the status moves to refunded and
        // the buttons are hidden.
        TestSupport.await(() -> "退款成功".equals(text(detail, R.id.tvStatusTitle)));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom_menu).getVisibility());
        // On the server, wait-refund drops from 3 to 2, and the tab behind the detail screen
        // reloads to match.
        assertEquals(2, Orders.countOf("waitRefundCount"));
        TestSupport.await(() -> TestSupport.dataCount(TestSupport.tabList(screen, 2)) == 2);
    }

    @Test
    public void agreeingToAReturnSendsTheAddressPickedInTheAddressBook() {
        ReturnDetailActivity detail = openRefund(1);
        assertEquals("退货退款", text(detail, R.id.tvReturnType));
        assertEquals("广东省深圳市南山区粤海街道科技园南区8栋101", text(detail, R.id.tvAddressInfo));
        RecyclerView proofs = detail.findViewById(R.id.rv_images);
        // The buyer attached two proof images, and tapping one opens the photo list screen.
        assertEquals(2, proofs.getAdapter().getItemCount());
        TestSupport.row(proofs, 1).performClick();
        assertEquals(PhotosListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        detail.findViewById(R.id.tv_select_address).performClick();
        // The address book is started for a result, so its Intent is taken and the activity is
        // built from it by hand.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        AddressManagerActivity book = TestSupport.started(detail, AddressManagerActivity.class, pick);
        RecyclerView addresses = book.findViewById(R.id.rvAddress);
        TestSupport.await(() -> addresses.getAdapter() != null && TestSupport.dataCount(addresses) == 2);
        // Choosing the second saved address finishes the book with that address as its result.
        TestSupport.row(addresses, 1).performClick();
        assertTrue(book.isFinishing());
        // The book's result Intent is passed back to detail by hand, which updates the address
        // name shown.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        assertEquals("仓库退货组", text(detail, R.id.tvAddressName));

        confirm(detail);
        // After a return is agreed, the request waits for the buyer to send the goods: address
        // picking is hidden and the return logistics link appears.
        TestSupport.await(() -> "等待买家发货".equals(text(detail, R.id.tvStatusTitle)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_select_address).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_refundLogistics).getVisibility());
        String now = refund("I1006", "S07");
        // The server record now holds the chosen address a102 and its text instead of the address
        // shown earlier.
        assertTrue(now, now.contains("\"addressId\":\"a102\"") && now.contains("北京市北京市朝阳区三里屯街道工体北路3号"));
    }

    @Test
    public void refusingNeedsAReason() {
        ReturnDetailActivity detail = openRefund(1);
        detail.findViewById(R.id.tvRefuseApplyr).performClick();
        Dialog reason = Orders.dialog();
        // Confirming with an empty reason is refused and the dialog stays open.
        reason.findViewById(R.id.common_text_dialog_confirm_button).performClick();
        TestSupport.awaitToast("内容不能为空");
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.et_content)).setText("商品已拆封，影响二次销售");
        reason.findViewById(R.id.common_text_dialog_confirm_button).performClick();
        TestSupport.awaitToast("提交成功");
        // A successful refusal closes the detail screen.
        assertTrue(detail.isFinishing());
        String now = refund("I1006", "S07");
        // The server record shows the changed status and keeps the reason after a prefix.
        assertTrue(now, now.contains("\"refundStatus\":6") && now.contains("拒绝原因：商品已拆封，影响二次销售"));
    }

    @Test
    public void returnedGoodsShowTheirLogisticsAndAreRefundedOnConfirmingReceipt() {
        ReturnDetailActivity detail = openRefund(2);
        assertEquals("请处理退款", text(detail, R.id.tvStatusTitle));
        // Once the goods are back, refusing is no longer offered.
        assertEquals(View.GONE, detail.findViewById(R.id.tvRefuseApplyr).getVisibility());

        detail.findViewById(R.id.tv_refundLogistics).performClick();
        LogisticsDetailedActivity logistics = TestSupport.started(detail, LogisticsDetailedActivity.class);
        RecyclerView events = logistics.findViewById(R.id.rv_logistics);
        // The logistics screen lists two tracking events for the buyer's return shipment.
        TestSupport.await(() -> TestSupport.dataCount(events) == 2);
        assertEquals("中通快递", text(logistics, R.id.tv_company));
        assertEquals("75100000000003", text(logistics, R.id.tv_logisticsNo));

        confirm(detail);
        TestSupport.await(() -> "退款成功".equals(text(detail, R.id.tvStatusTitle)));
        // Confirming receipt refunds the order: the consent button is hidden, while the logistics
        // link stays.
        assertEquals(View.GONE, detail.findViewById(R.id.tvConsentReturn).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_refundLogistics).getVisibility());
        // Closed reaches 3, and sent drops from 3, the shipped count in the classify menu, to 2,
        // so the refunded item leaves the shipped total.
        assertEquals(3, Orders.countOf("closeCount"));
        assertEquals(2, Orders.countOf("sendCount"));
    }

    @Test
    public void progressListsTheNegotiationNewestFirstAndTheBuyersReturnLogistics() {
        ReturnDetailActivity detail = openRefund(2);
        // The detail screen sums up the latest negotiation step, the buyer's return shipment.
        assertEquals("买家已退货，快递公司：中通快递，运单号：75100000000003", text(detail, R.id.tvLogisticsDetail));
        detail.findViewById(R.id.ll_logistics).performClick();
        ReturnProgressActivity progress = TestSupport.started(detail, ReturnProgressActivity.class);
        RecyclerView history = progress.findViewById(R.id.mRecyclerView);
        // The history has three steps, newest first: the return shipment at the top and the
        // buyer's application at the bottom.
        TestSupport.await(() -> TestSupport.dataCount(history) == 3);
        assertEquals("买家已退货，快递公司：中通快递，运单号：75100000000003",
                TestSupport.text(TestSupport.row(history, 0), R.id.tvReturnProgressDetail));
        assertTrue(TestSupport.text(TestSupport.row(history, 2), R.id.tvReturnProgressDetail).startsWith("买家发起了退货退款申请"));

        // A one-element array lets the anonymous view pass the logistics out of its callback.
        LogisticsDetailResponse[] shown = new LogisticsDetailResponse[1];
        ReturnProgressPresenter presenter = new ReturnProgressPresenter();
        // This view records only showLogistics; getContext returns the progress activity, so the
        // presenter works with a live context.
        presenter.attachView(new ReturnProgressContract.View() {
            public void showRefundProgress(RefundProgressBean progress) {
            }

            public void showLogistics(LogisticsDetailResponse logistics) {
                shown[0] = logistics;
            }

            public void onShowError(int code, String msg) {
            }

            public Context getContext() {
                return progress;
            }
        });
        // R2003's logistics carry the same tracking number shown on the detail screen.
        presenter.getRefundLogistics("R2003");
        TestSupport.await(() -> shown[0] != null);
        assertEquals("75100000000003", shown[0].getExpressNo());
        // Each result entry carries a station text; the first one is checked.
        assertEquals("快件已到达【深圳南山营业部】", shown[0].getResult().get(0).getAcceptStation());
    }
}
