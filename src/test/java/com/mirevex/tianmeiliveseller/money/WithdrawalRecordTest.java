/*
 * Pages WithdrawalRecordActivity through the logged-in seller's stub records: twelve for the
 * default phone and none for 13800000002. Page one shows ten records plus the load-more row. The
 * second request is made to fail once and is then retried through MoneyUi, after which the last
 * two records and the end line close the list.
 */
package com.mirevex.tianmeiliveseller.money;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.bankcard.WithdrawalRecordActivity;
import com.mirevex.tianmeiliveseller.utils.Kits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Withdrawal records, ten a page, with load-more, the end line and the empty view. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalRecordTest {

    @Before
    public void setUp() {
        // Login stays inside each test because the two tests use different sellers.
        TestSupport.server();
    }

    private static WithdrawalRecordActivity open() {
        // The bill screen opens it with a plain intent.
        return MoneyUi.open(WithdrawalRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawalRecordActivity.class));
    }

    @Test
    public void pagesTheRecordsUntilTheEnd() {
        TestSupport.login(TestSupport.PHONE);
        WithdrawalRecordActivity a = open();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Page 1: ten records and the load-more row.
        TestSupport.await(() -> TestSupport.itemCount(list) == 11);
        View newest = TestSupport.row(list, 0);
        assertEquals("工商银行(4455)", TestSupport.text(newest, R.id.tv_bank_name));
        assertEquals("¥ -500.00", TestSupport.text(newest, R.id.tv_money));
        assertEquals("处理中", TestSupport.text(newest, R.id.tv_status));
        // The newest record is three days old, and its time shows only the date.
        assertEquals(Kits.Date.getYmd(System.currentTimeMillis() - 3 * 86400000L), TestSupport.text(newest, R.id.tv_time));

        // Reaching the end of the list asks for page 2, the last one; when that fails, a tap asks again.
        MoneyUi.failThenRetryPage(list, 10);
        // Thirteen rows: twelve records plus the end line, so page 2 added two records.
        TestSupport.await(() -> TestSupport.itemCount(list) == 13);
        // Row 8, still on page 1, is a failed withdrawal.
        assertEquals("失败", TestSupport.text(TestSupport.row(list, 8), R.id.tv_status));
        assertEquals("没有更多了", ((TextView) TestSupport.row(list, 12)).getText().toString());
    }

    @Test
    public void noRecordsShowsTheEmptyView() {
        TestSupport.login("13800000002");
        WithdrawalRecordActivity a = open();
        TestSupport.await(() -> TestSupport.texts(a).contains("暂无数据"));
    }
}
