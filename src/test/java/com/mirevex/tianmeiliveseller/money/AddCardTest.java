/*
 * Robolectric tests for binding a bank card over three screens. The first screen takes the number,
 * groups it as it is typed and checks it with the server. The second takes the holder's details,
 * phone and SMS code, and the third shows the result. The first screen passes the certified status
 * and card details to the second, which hides the name and ID fields for holders already
 * certified. The stub server's money routes return the sent code and the bound cards, so each test
 * checks results on screen and on the server.
 */
package com.mirevex.tianmeiliveseller.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.bankcard.AddBanCardActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.AddBanCardSecondActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.AddBankCardResultActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.BankCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.MoneyRoutes;
import stubserver.Seller;

/** Adding a card (number check, holder details, SMS code, verification, result) and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class AddCardTest {
    /**
     * A card number the stub server accepts; several tests use it.
     */
    private static final String ICBC = "6222020200112233";

    @Before
    public void setUp() {
        TestSupport.server();
        // Set up for every test, because several of them ask for an SMS code.
        MoneyUi.runSendCodeService();
    }

    /** Types one character at the cursor, as the keyboard does. */
    private static void key(EditText et, String c) {
        // Inserting at the cursor lets the number field reformat after each character, as real
        // typing does, so the cursor moves the way the grouping leaves it.
        int at = et.getSelectionStart();
        et.getText().insert(at, c);
    }

    /**
     * One key per digit, so the grouping runs after each one.
     */
    private static void typeCard(AddBanCardActivity a, String digits) {
        EditText et = a.findViewById(R.id.et_card_num_first);
        for (char c : digits.toCharArray()) {
            key(et, String.valueOf(c));
        }
    }

    /**
     * Opens the second step directly with the accepted card number and its card name and bank,
     * skipping the number check; certifiedStatus 0 shows the name and ID fields, 1 hides them.
     */
    private static AddBanCardSecondActivity second(int certifiedStatus) {
        return MoneyUi.open(AddBanCardSecondActivity.class, AddBanCardSecondActivity.obtainIntent(
                RuntimeEnvironment.getApplication(), certifiedStatus, "", "", ICBC, "工商银行 储蓄卡", "工商银行"));
    }

    @Test
    public void bindsANewCardFromTheCardList() {
        Seller seller = TestSupport.login(TestSupport.PHONE);
        BankCardActivity cards = MoneyUi.open(BankCardActivity.class,
                BankCardActivity.obtainIntent(RuntimeEnvironment.getApplication(), false, -1));
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // This seller starts with two bound cards.
        TestSupport.await(() -> TestSupport.itemCount(list) == 2);
        cards.findViewById(R.id.ll_add_card).performClick();
        AddBanCardActivity first = TestSupport.started(cards, AddBanCardActivity.class);

        typeCard(first, ICBC);
        first.findViewById(R.id.btn_next).performClick();
        // The card panel appears only after the server has recognised the number.
        TestSupport.await(() -> first.findViewById(R.id.parent_card).getVisibility() == View.VISIBLE);
        assertEquals("工商银行 储蓄卡", TestSupport.text(first.getWindow().getDecorView(), R.id.tv_card_name_first));
        // A second tap on next, with the card shown, moves on to the holder screen.
        first.findViewById(R.id.btn_next).performClick();
        AddBanCardSecondActivity second = TestSupport.started(first, AddBanCardSecondActivity.class);

        View root = second.getWindow().getDecorView();
        assertEquals(View.VISIBLE, second.findViewById(R.id.group_name).getVisibility());
        TestSupport.type(root, R.id.et_name, "李小美");
        TestSupport.type(root, R.id.et_id_card, "44030519950520123X");
        TestSupport.type(root, R.id.et_phone, "13800000001");
        second.findViewById(R.id.tv_get_code).performClick();
        // The code is read from the stub server, and the disabled button shows the countdown has
        // begun.
        TestSupport.await(() -> MoneyRoutes.lastSmsCode(seller.id) != null && !second.findViewById(R.id.tv_get_code).isEnabled());
        TestSupport.type(root, R.id.et_code, MoneyRoutes.lastSmsCode(seller.id));
        second.findViewById(R.id.iv_agree).performClick();
        second.findViewById(R.id.btn_next).performClick();
        // Binding is asynchronous, so the test waits for the result screen to start before
        // building it.
        TestSupport.await(() -> shadowOf(second).peekNextStartedActivity() != null);
        AddBankCardResultActivity result = TestSupport.started(second, AddBankCardResultActivity.class);
        assertEquals("工商银行 储蓄卡", TestSupport.text(result.getWindow().getDecorView(), R.id.tv_bank_card));

        result.findViewById(R.id.btn_complete).performClick();
        assertTrue(result.isFinishing());
        // Completing closes all three steps, not just the result screen.
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // The open card list hears of the new card and reloads.
        TestSupport.await(() -> TestSupport.itemCount(list) == 3);
        // The server now holds three cards, and the binding has marked the seller certified.
        assertEquals(3, MoneyRoutes.cards(seller.id).size());
        assertTrue(MoneyRoutes.certified(seller.id));
    }

    @Test
    public void cardNumberIsGroupedInFoursAsTypedAndDeleted() {
        TestSupport.login(TestSupport.PHONE);
        AddBanCardActivity a = MoneyUi.open(AddBanCardActivity.class, AddBanCardActivity.obtainIntent(RuntimeEnvironment.getApplication()));
        EditText et = a.findViewById(R.id.et_card_num_first);
        typeCard(a, "62220");
        // Five digits give "6222 0", with a space after the fourth digit, and the cursor at 6:
        // five digits plus one space.
        assertEquals("6222 0", et.getText().toString());
        assertEquals(6, et.getSelectionStart());
        typeCard(a, "20200112233");
        // Sixteen digits become four groups of four, 19 characters in all.
        assertEquals("6222 0202 0011 2233", et.getText().toString());
        // Backspace over the space after "6222" takes the digit before it too.
        et.setSelection(5);
        et.getText().delete(4, 5);
        assertEquals("6220 2020 0112 233", et.getText().toString());
        // The digits left are regrouped: 15 digits give 4+4+4+3, and the cursor lands at 3, just
        // after the remaining "622".
        assertEquals(3, et.getSelectionStart());
    }

    @Test
    public void refusedCardShowsTheServersReasonAndStays() {
        TestSupport.login(TestSupport.PHONE);
        AddBanCardActivity a = MoneyUi.open(AddBanCardActivity.class, AddBanCardActivity.obtainIntent(RuntimeEnvironment.getApplication()));
        // A number the stub server refuses.
        typeCard(a, "6011000000000000");
        a.findViewById(R.id.btn_next).performClick();
        TestSupport.await(() -> a.findViewById(R.id.tv_card_error).getVisibility() == View.VISIBLE);
        assertEquals("暂不支持该银行的卡", TestSupport.text(a.getWindow().getDecorView(), R.id.tv_card_error));
        assertEquals(View.GONE, a.findViewById(R.id.parent_card).getVisibility());
        // No next screen starts for a refused card.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void wrongPhoneWrongIdAndEmptyCodeAreRefused() {
        Seller seller = TestSupport.login(TestSupport.PHONE);
        AddBanCardSecondActivity a = second(0);
        View root = a.getWindow().getDecorView();
        TestSupport.type(root, R.id.et_name, "李小美");
        // Seven digits are too short for a phone number.
        TestSupport.type(root, R.id.et_phone, "1380000");
        a.findViewById(R.id.tv_get_code).performClick();
        TestSupport.awaitToast("请输入正确的手机号");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_error_phone).getVisibility());
        // No code is sent for a phone number that fails the check.
        assertNull(MoneyRoutes.lastSmsCode(seller.id));

        // A ten-digit ID number is refused when next is tapped.
        TestSupport.type(root, R.id.et_id_card, "4403051995");
        a.findViewById(R.id.btn_next).performClick();
        TestSupport.awaitToast("请输入正确格式的身份证号");

        // An 18-character ID and an 11-digit phone pass, and sending the code hides the phone
        // error.
        TestSupport.type(root, R.id.et_id_card, "440305199505201234");
        TestSupport.type(root, R.id.et_phone, "13800000001");
        a.findViewById(R.id.tv_get_code).performClick();
        TestSupport.await(() -> MoneyRoutes.lastSmsCode(seller.id) != null);
        assertEquals(View.GONE, a.findViewById(R.id.tv_error_phone).getVisibility());
        a.findViewById(R.id.iv_agree).performClick();
        a.findViewById(R.id.btn_next).performClick();
        TestSupport.awaitToast("请输入验证码");
        // Without a code the seller keeps the two cards they started with, and no screen follows.
        assertEquals(2, MoneyRoutes.cards(seller.id).size());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void certifiedHolderSkipsNameAndId() {
        // Logs in a seller who is already certified, as the certifiedStatus of 1 below shows.
        Seller seller = TestSupport.login("13800000002");
        AddBanCardActivity first = MoneyUi.open(AddBanCardActivity.class, AddBanCardActivity.obtainIntent(RuntimeEnvironment.getApplication()));
        typeCard(first, ICBC);
        first.findViewById(R.id.btn_next).performClick();
        TestSupport.await(() -> first.findViewById(R.id.parent_card).getVisibility() == View.VISIBLE);
        first.findViewById(R.id.btn_next).performClick();
        Intent intent = shadowOf(first).peekNextStartedActivity();
        // The first step passes the certified status on; the 0 default makes a missing extra fail.
        assertEquals(1, intent.getIntExtra("certifiedStatus", 0));
        AddBanCardSecondActivity second = TestSupport.started(first, AddBanCardSecondActivity.class);
        assertEquals(View.GONE, second.findViewById(R.id.group_name).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.group_id_card).getVisibility());

        TestSupport.type(second.getWindow().getDecorView(), R.id.et_phone, "13800000002");
        second.findViewById(R.id.tv_get_code).performClick();
        TestSupport.await(() -> MoneyRoutes.lastSmsCode(seller.id) != null && !second.findViewById(R.id.tv_get_code).isEnabled());
        TestSupport.type(second.getWindow().getDecorView(), R.id.et_code, MoneyRoutes.lastSmsCode(seller.id));
        // Nothing is sent before the agreement is ticked.
        second.findViewById(R.id.btn_next).performClick();
        TestSupport.awaitToast("请先同意《快捷支付服务协议》");
        second.findViewById(R.id.iv_agree).performClick();
        second.findViewById(R.id.btn_next).performClick();
        // Once the agreement is ticked the binding goes through, and this seller ends with one
        // card.
        TestSupport.await(() -> MoneyRoutes.cards(seller.id).size() == 1);
    }

    @Test
    public void codeButtonCountsDownSixtySeconds() {
        TestSupport.login(TestSupport.PHONE);
        AddBanCardSecondActivity a = second(0);
        View root = a.getWindow().getDecorView();
        TextView button = a.findViewById(R.id.tv_get_code);
        TestSupport.type(root, R.id.et_name, "李小美");
        TestSupport.type(root, R.id.et_id_card, "440305199505201234");
        TestSupport.type(root, R.id.et_phone, "13800000001");
        button.performClick();
        // The countdown starts at 60 once the send succeeds.
        TestSupport.await(() -> "60秒后重发".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        // Advances the main looper's clock by 59 seconds, running the countdown's delayed steps
        // along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("1秒后重发", button.getText().toString());
        assertFalse(button.isEnabled());
        // The final second ends the countdown, restoring the label and re-enabling the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
