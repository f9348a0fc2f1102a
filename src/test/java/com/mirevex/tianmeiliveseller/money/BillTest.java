/*
 * Checks the bill screen reached the way a seller reaches it, from the amount tile on
 * MainActivity, using the logged-in seller's stub amounts. The test waits for the server-backed
 * values, then taps each link and reads the intent Robolectric recorded, so none of the target
 * screens is created. The amounts agree with each other: a 12888.00 balance minus 350.00 frozen
 * leaves 12538.00 that can be withdrawn.
 */
package com.mirevex.tianmeiliveseller.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.MainActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.BankCardActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.BillManagementActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.MoneyFlowActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.WithdrawalActivity;
import com.mirevex.tianmeiliveseller.activity.bankcard.WithdrawalRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bill screen shows the seller's amounts from the server and links to the money screens. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login(TestSupport.PHONE);
    }

    @Test
    public void showsAmountsAndOpensTheMoneyScreens() {
        // From the main screen's store tab: its amount tile opens the bill.
        MainActivity main = MoneyUi.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The balance appearing on the main screen shows that its data has loaded before the tile
        // is tapped.
        TestSupport.await(() -> TestSupport.texts(main).contains("12888.00"));
        // Empties the queue of started activities, so the next one recorded is the bill opened by
        // the tap and not one MainActivity started while setting up.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_one).performClick();
        BillManagementActivity bill = TestSupport.started(main, BillManagementActivity.class);
        // The bill loads its own amounts, so the other two are read only after the available
        // amount has appeared.
        TestSupport.await(() -> TestSupport.text(bill.getWindow().getDecorView(), R.id.tv_can_take_money).equals("12538.00元"));
        assertEquals("¥ 12888.00 元", TestSupport.text(bill.getWindow().getDecorView(), R.id.tv_accountBalance));
        assertEquals("¥ 350.00 元", TestSupport.text(bill.getWindow().getDecorView(), R.id.tv_freezeAmount));

        bill.findViewById(R.id.btn_take_money).performClick();
        Intent take = shadowOf(bill).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), take.getComponent().getClassName());
        // The default of 0 differs from the expected -1, so the check fails if the extra is
        // missing.
        assertEquals(-1, take.getIntExtra("isWallet", 0));
        bill.findViewById(R.id.ll_record).performClick();
        assertEquals(WithdrawalRecordActivity.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
        bill.findViewById(R.id.ll_liushui).performClick();
        assertEquals(MoneyFlowActivity.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
        bill.findViewById(R.id.ll_bancard).performClick();
        Intent cards = shadowOf(bill).getNextStartedActivity();
        assertEquals(BankCardActivity.class.getName(), cards.getComponent().getClassName());
        // The default of true likewise means the extra must be present and false, so the bill
        // opens the card list for managing cards, not for picking one.
        assertFalse(cards.getBooleanExtra("isTakeMoney", true));
    }
}
