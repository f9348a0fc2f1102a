/*
 * Exercises WithdrawalActivity from the available amount, through picking a card, to the effects
 * on the server. open waits for the available 12538.00. pickCard plays the startActivityForResult
 * round trip by hand, using a real BankCardActivity in take-money mode. confirm types an amount,
 * taps withdraw and accepts the dialog. The checks then read MoneyRoutes in cents, so 12538.00 is
 * 1253800 and 100.5 is 10050. The input test types one character at a time so the field judges
 * each keystroke.
 */
package com.mirevex.tianmeiliveseller.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.bankcard.BankCardActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.WithdrawalActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.WithdrawalResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MoneyRoutes;
import stubserver.Seller;

/** A withdrawal to a card picked from the card list, and the checks that refuse one. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    private Seller seller;

    @Before
    public void setUp() {
        TestSupport.server();
        // The seller is kept so its server-side amounts and records can be read by id.
        seller = TestSupport.login(TestSupport.PHONE);
    }

    /** Opened the way the bill screen opens it. */
    private static WithdrawalActivity open() {
        WithdrawalActivity a = MoneyUi.open(WithdrawalActivity.class,
                WithdrawalActivity.obtainIntent(RuntimeEnvironment.getApplication(), "", "", "", -1, 0));
        // The screen fetches the available amount itself, and every test starts only after that
        // amount is shown.
        TestSupport.await(() -> "12538.00".equals(TestSupport.text(a.getWindow().getDecorView(), R.id.tv_can_take_money)));
        return a;
    }

    /** Taps the card area, picks row i in the card list and hands its result back. */
    private static void pickCard(WithdrawalActivity a, int i) {
        a.findViewById(R.id.parent_card).performClick();
        // Robolectric only records the activity started for a result, so the card screen is built
        // here from that same intent.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        BankCardActivity cards = MoneyUi.open(BankCardActivity.class, request.intent);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        TestSupport.await(() -> TestSupport.itemCount(list) == 2);
        TestSupport.row(list, i).findViewById(R.id.iv_bg).performClick();
        // Feeding the card screen's result code and intent back does what the system would do when
        // that screen finishes; without this step the withdrawal screen never learns the card.
        shadowOf(a).receiveResult(request.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
    }

    private static void confirm(WithdrawalActivity a, String money) {
        ((EditText) a.findViewById(R.id.et_money)).setText(money);
        a.findViewById(R.id.btn_take).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The withdrawal goes ahead only through the dialog's confirm button.
        dialog.findViewById(R.id.common_text_dialog_confirm_button).performClick();
    }

    @Test
    public void withdrawsToThePickedCard() {
        WithdrawalActivity a = open();
        // The amount field starts filled with the whole available amount.
        assertEquals("12538.00", ((EditText) a.findViewById(R.id.et_money)).getText().toString());
        pickCard(a, 0);
        assertEquals("工商银行(4455)", TestSupport.text(a.getWindow().getDecorView(), R.id.tv_card_name_first));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_card_content).getVisibility());

        confirm(a, "100.5");
        // On success the screen finishes and opens the result screen, which shows the amount with
        // two decimals.
        TestSupport.await(a::isFinishing);
        WithdrawalResultActivity result = TestSupport.started(a, WithdrawalResultActivity.class);
        assertEquals("100.50", TestSupport.text(result.getWindow().getDecorView(), R.id.tv_take_money));
        assertEquals("工商银行(4455)", TestSupport.text(result.getWindow().getDecorView(), R.id.tv_card_name));

        // The available amount drops from 1253800 to 1243750 cents, and the balance drops from
        // 1288800 to 1278750.
        assertEquals(1253800 - 10050, MoneyRoutes.canCashOutAmount(seller.id));
        assertEquals(1288800 - 10050, MoneyRoutes.accountBalance(seller.id));
        // One record joins the twelve, and the flow gains a -10050 entry at index 15.
        assertEquals(13, MoneyRoutes.records(seller.id).size());
        assertEquals(-10050, MoneyRoutes.flow(seller.id).get(15).changeAmount);
    }

    @Test
    public void noCardAndZeroAreRefused() {
        WithdrawalActivity a = open();
        a.findViewById(R.id.btn_take).performClick();
        TestSupport.awaitToast("请先选择银行卡");

        pickCard(a, 1);
        // With card 1 picked, only the zero amount is left to be refused.
        confirm(a, "0");
        TestSupport.awaitToast("提现金额必须大于0");
        assertFalse(a.isFinishing());
        // Nothing changed on the server: the available amount is still 1253800 cents and there are
        // still twelve records.
        assertEquals(1253800, MoneyRoutes.canCashOutAmount(seller.id));
        assertEquals(12, MoneyRoutes.records(seller.id).size());
    }

    private static void keys(EditText et, String typed) {
        // Appending through the Editable runs the EditText's input filters on each character, as
        // typing would; a single setText would judge the whole string at once.
        for (char c : typed.toCharArray()) {
            et.getText().append(String.valueOf(c));
        }
    }

    @Test
    public void moneyInputTakesTwoDecimalsUpToTheLimit() {
        WithdrawalActivity a = open();
        EditText money = a.findViewById(R.id.et_money);
        money.setText("");
        // Traced: "." is refused, "0" is kept, the next "0" and "1" are refused, "." is kept, "2"
        // and "5" are kept, and "9" is refused as a third decimal, which gives 0.25.
        keys(money, ".001.259");
        // A leading ".", a second leading digit after 0 and a third decimal are refused.
        assertEquals("0.25", money.getText().toString());
        // Nothing past the available 12538.00 can be typed; deleting always works.
        money.setText("");
        // Every character up to 12538.0 is kept; the final "1" would make 12538.01, above the
        // available amount, so it is dropped.
        keys(money, "12538.01");
        assertEquals("12538.0", money.getText().toString());
        money.getText().delete(0, 1);
        assertEquals("2538.0", money.getText().toString());
    }
}
