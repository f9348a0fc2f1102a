/*
 * Drives BankCardActivity under Robolectric against the stub money routes, in both of its modes.
 * In list mode each card row has an unbind button. Its confirmation dialog removes the card from
 * the screen and from MoneyRoutes, and a second unbind of a card already gone on the server leaves
 * the row in place. In take-money mode the same rows hide that button, and a tap finishes the
 * screen with the card's name and id as its result.
 */
package com.mirevex.tianmeiliveseller.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.bankcard.BankCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MoneyRoutes;
import stubserver.Seller;

/** The bank card list, unbinding a card, the empty list, and handing a card back for a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Before
    public void setUp() {
        // Only the server is prepared here because the tests log in different sellers: the default
        // phone has two cards and 13800000002 has none.
        TestSupport.server();
    }

    /**
     * The boolean picks the mode, false for managing cards and true for picking one for a
     * withdrawal; every test passes -1 as the last argument.
     */
    private static BankCardActivity open(boolean isTakeMoney) {
        return MoneyUi.open(BankCardActivity.class,
                BankCardActivity.obtainIntent(RuntimeEnvironment.getApplication(), isTakeMoney, -1));
    }

    @Test
    public void listsCardsAndUnbindsAfterConfirmation() {
        Seller seller = TestSupport.login(TestSupport.PHONE);
        BankCardActivity a = open(false);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The cards arrive from the server after the screen opens, so rows are read only once both
        // are there.
        TestSupport.await(() -> TestSupport.itemCount(list) == 2);
        View first = TestSupport.row(list, 0);
        assertEquals("工商银行", TestSupport.text(first, R.id.tv_card_name));
        assertEquals("4455", TestSupport.text(first, R.id.tv_card_4));
        // In list mode the choose icon stays hidden.
        assertEquals(View.GONE, first.findViewById(R.id.iv_choose).getVisibility());

        first.findViewById(R.id.tv_unbund).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is the unbind word, a space, then the bank name with the card's last four
        // digits in parentheses.
        assertEquals("解绑 工商银行(4455)", TestSupport.text(dialog.getWindow().getDecorView(), R.id.common_text_dialog_message));
        dialog.findViewById(R.id.common_text_dialog_confirm_button).performClick();
        TestSupport.awaitToast("解绑成功");
        // The row goes away only after the server confirms, which leaves 招商银行 at row 0 and c1002
        // as the seller's only card on the server too.
        assertEquals(1, TestSupport.itemCount(list));
        assertEquals("招商银行", TestSupport.text(TestSupport.row(list, 0), R.id.tv_card_name));
        assertEquals(1, MoneyRoutes.cards(seller.id).size());
        assertEquals("c1002", MoneyRoutes.cards(seller.id).get(0).id);

        // The seller unbinds that card on the computer too; the server then refuses it here and the row stays.
        TestSupport.api("api/admin/m/user/unbindbankcard", "{\"bankCardId\":\"c1002\"}");
        TestSupport.row(list, 0).findViewById(R.id.tv_unbund).performClick();
        dialog.findViewById(R.id.common_text_dialog_confirm_button).performClick();
        TestSupport.awaitToast("银行卡不存在");
        // A refused unbind keeps the row count at 1.
        assertEquals(1, TestSupport.itemCount(list));
    }

    @Test
    public void sellerWithoutCardsSeesTheEmptyView() {
        TestSupport.login("13800000002");
        BankCardActivity a = open(false);
        TestSupport.await(() -> TestSupport.texts(a).contains("暂无数据"));
    }

    @Test
    public void takeMoneyModeHandsTheTappedCardBack() {
        TestSupport.login(TestSupport.PHONE);
        BankCardActivity a = open(true);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestSupport.await(() -> TestSupport.itemCount(list) == 2);
        View second = TestSupport.row(list, 1);
        // In take-money mode the unbind button is hidden, so a tap on the row can only pick the
        // card.
        assertEquals(View.GONE, second.findViewById(R.id.tv_unbund).getVisibility());
        second.findViewById(R.id.iv_bg).performClick();

        ShadowActivity shadow = shadowOf(a);
        assertTrue(a.isFinishing());
        // The result comes from row 1: the bank name with its last four digits as cardName, and
        // its id c1002 as bankCardId. WithdrawalTest hands a card back to the withdrawal screen in
        // the same way.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("招商银行(4321)", shadow.getResultIntent().getStringExtra("cardName"));
        assertEquals("c1002", shadow.getResultIntent().getStringExtra("bankCardId"));
    }
}
