/*
 * Walks MoneyFlowActivity through paging and then date filtering against the seller's stub money
 * flow. The list first shows the last 30 days, ten entries a page, followed by a trailing row that
 * loads more, offers a retry or marks the end. Tapping the date bar leads to picker dialogs, first
 * for the start date and then for the end date, after which the list reloads for that range. pick
 * works on whichever picker dialog is newest, so each call must follow the step that opens that
 * picker.
 */
package com.mirevex.tianmeiliveseller.money;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.bankcard.MoneyFlowActivity;
import com.mirevex.tianmeiliveseller.utils.Kits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The money flow of the last 30 days, paged, then filtered by a picked start and end date. */
@RunWith(RobolectricTestRunner.class)
public class MoneyFlowTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login(TestSupport.PHONE);
    }

    /** Turns the open picker's wheels to the date (day kept within 28) and confirms; returns that date. */
    private static Calendar pick(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Every month has at least 28 days, so the clamped day exists whichever month the wheels
        // show; a date 70 days back that falls on the 31st is picked as the 28th.
        c.set(Calendar.DAY_OF_MONTH, Math.min(c.get(Calendar.DAY_OF_MONTH), 28));
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        ((NumberPicker) root.findViewWithTag("year")).setValue(c.get(Calendar.YEAR));
        ((NumberPicker) root.findViewWithTag("month")).setValue(c.get(Calendar.MONTH) + 1);
        ((NumberPicker) root.findViewWithTag("day")).setValue(c.get(Calendar.DAY_OF_MONTH));
        root.findViewWithTag("submit").performClick();
        // The returned date is the clamped one, so callers compare against what was actually
        // picked.
        return c;
    }

    @Test
    public void pagesTheLastThirtyDaysThenFiltersByPickedDates() {
        // The bill screen opens it through obtainIntent.
        MoneyFlowActivity a = MoneyUi.open(MoneyFlowActivity.class, MoneyFlowActivity.obtainIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = a.findViewById(R.id.rlv_liushui);
        // Eleven rows: the first ten entries plus the load-more row.
        TestSupport.await(() -> TestSupport.itemCount(list) == 11);
        View newest = TestSupport.row(list, 0);
        assertEquals("货款收入", TestSupport.text(newest, R.id.tv_title));
        assertEquals("¥ 258.00", TestSupport.text(newest, R.id.tv_price));
        // The newest entry is dated one day (86400000 ms) back, at 10:12:00.
        assertEquals(Kits.Date.getYmd(System.currentTimeMillis() - 86400000L) + " 10:12:00", TestSupport.text(newest, R.id.tv_time));
        // The first answer for page 2 fails; the retry asks for page 2 again, not page 3.
        MoneyUi.failThenRetryPage(list, 10);
        // 13 entries lie in the last 30 days: page 2 brings the last three and the end line.
        TestSupport.await(() -> TestSupport.itemCount(list) == 14);
        // Row 13, after the 13 entries, is the plain TextView end line.
        assertEquals("没有更多了", ((TextView) TestSupport.row(list, 13)).getText().toString());

        a.findViewById(R.id.linearLayout8).performClick();
        // Two picks in a row: the start date first, then the end date.
        Calendar from = pick(70);
        Calendar to = pick(50);
        // The range label joins both dot-formatted dates with a spaced dash.
        assertEquals(Kits.Date.getYmdDot(from.getTimeInMillis()) + " — " + Kits.Date.getYmdDot(to.getTimeInMillis()),
                TestSupport.text(a.getWindow().getDecorView(), R.id.tv_date));
        // Only the withdrawal of 60 days ago lies between them.
        TestSupport.await(() -> TestSupport.itemCount(list) == 2);
        View only = TestSupport.row(list, 0);
        assertEquals("提现成功", TestSupport.text(only, R.id.tv_title));
        assertEquals("¥ -2000.00", TestSupport.text(only, R.id.tv_price));
    }
}
