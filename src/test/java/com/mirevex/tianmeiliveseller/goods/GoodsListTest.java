/*
 * Robolectric tests for the goods manage list: the tab counts, paging the on-sale tab ten at a
 * time, search from the field above the list, pull refresh and the empty view. setUp opens the
 * manage screen through Goods.openManage, which already waits for the on-sale tab's first page.
 * Search results replace the shown tab's rows and stay in force through a refresh until the text
 * changes.
 */
package com.mirevex.tianmeiliveseller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.GoodsManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The goods list with its three tabs, paging, search and empty view. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    private GoodsManageActivity screen;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login(TestSupport.PHONE);
        screen = Goods.openManage();
    }

    @Test
    public void onSaleTabPagesTenAtATimeUntilTheEndAndTabsCarryTheCounts() {
        // The off-shelf count is the last to arrive, so the other two titles are read only after
        // it.
        TestSupport.await(() -> TestSupport.tabTitle(screen, 2).equals("已下架(2)"));
        assertEquals("出售中(12)", TestSupport.tabTitle(screen, 0));
        assertEquals("审核中(3)", TestSupport.tabTitle(screen, 1));

        RecyclerView list = TestSupport.tabList(screen, 0);
        // The first page holds ten of the twelve on-sale goods.
        assertEquals(10, TestSupport.dataCount(list));
        View first = TestSupport.row(list, 0);
        assertEquals("烟酰胺精华", TestSupport.text(first, R.id.tvTitle));
        // On-sale rows offer taking the goods off shelf.
        assertEquals("下架", TestSupport.text(first, R.id.tvOn));
        // Reaching the list end asks for page 2, the last one: its 2 rows end the paging.
        TestSupport.row(list, 10);
        TestSupport.await(() -> TestSupport.dataCount(list) == 12);
        assertEquals("纯棉白色T恤", TestSupport.text(TestSupport.row(list, 10), R.id.tvTitle));
        // The adapter counts only the twelve goods, so no load-more row is left after the last
        // page.
        assertEquals(12, list.getAdapter().getItemCount());
        // Paging leaves the tab's count unchanged.
        assertEquals("出售中(12)", TestSupport.tabTitle(screen, 0));
    }

    @Test
    public void searchReloadsTheShownTabAndShowsTheEmptyViewWithoutMatches() throws Exception {
        EditText search = screen.findViewById(R.id.etSearchContent);
        InputMethodManager keyboard = screen.getSystemService(InputMethodManager.class);
        search.requestFocus();
        // The keyboard is shown first, so that the search key hiding it can be seen.
        keyboard.showSoftInput(search, 0);
        TestSupport.type(screen.getWindow().getDecorView(), R.id.etSearchContent, "T恤");
        // The keyboard stays up while typing; the search key puts it away.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        RecyclerView list = TestSupport.tabList(screen, 0);
        // Two of the on-sale goods match the text.
        TestSupport.await(() -> TestSupport.dataCount(list) == 2);
        assertEquals(Arrays.asList("印花短袖T恤", "纯棉白色T恤"), Goods.titles(list));

        // A pull refresh reloads the found goods, not the whole tab.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) list.getParent();
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            // A press near the top, then a drag from y 10 to 900, which the next assert shows is
            // enough to start a refresh.
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        assertTrue(pull.isRefreshing());
        // The spinner calls the listener when its animation ends, which needs drawn frames Robolectric has not.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The refresh ends once the reload has answered.
        TestSupport.await(() -> !pull.isRefreshing());
        assertEquals(Arrays.asList("印花短袖T恤", "纯棉白色T恤"), Goods.titles(list));

        TestSupport.type(screen.getWindow().getDecorView(), R.id.etSearchContent, "不存在的商品");
        // Changing the text alone reloads the list, here with no matches.
        TestSupport.await(() -> TestSupport.dataCount(list) == 0);
        TestSupport.row(list, 0);
        // The empty view's text is found on the screen.
        assertTrue(TestSupport.texts(screen).contains("暂无商品"));
    }
}
