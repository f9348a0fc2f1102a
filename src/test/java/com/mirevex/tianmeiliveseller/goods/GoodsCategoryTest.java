/*
 * Robolectric tests for the three-level category picker opened from the add-goods screen. setUp
 * builds the add screen, taps its category row, builds the picker from the intent that started,
 * and waits for the three first-level rows. Browsing shows one level at a time in a single list,
 * with a second list of tabs naming the chosen path. A third-level tap, or a tap on a search
 * result, finishes the picker, writes the name to the add screen and posts the chosen id on the
 * event bus, which onEvent records.
 */
package com.mirevex.tianmeiliveseller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.store.AddGoodsActivity;
import com.mirevex.tianmeiliveseller.activity.store.GoodsCategoryActivity;
import com.mirevex.tianmeiliveseller.bean.Events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three-level category picker, its search, and what it posts to the add screen. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCategoryTest {
    private AddGoodsActivity add;
    private GoodsCategoryActivity picker;
    private RecyclerView levels;
    /**
     * Category ids posted on the event bus, in order; a list rather than a single value shows that
     * each pick posts exactly once.
     */
    private final List<String> chosenIds = new ArrayList<>();

    @Subscribe
    public void onEvent(Events events) {
        // Other bus events are ignored; only the category choice is recorded.
        if ("goods_category_choose_id".equals(events.getId())) {
            chosenIds.add((String) events.getEvent());
        }
    }

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login(TestSupport.PHONE);
        // Registered before the add screen is built, so no post from the picker is missed.
        EventBus.getDefault().register(this);
        add = Robolectric.buildActivity(AddGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddGoodsActivity.class)).setup().get();
        add.findViewById(R.id.rlCategory).performClick();
        picker = Robolectric.buildActivity(GoodsCategoryActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        levels = picker.findViewById(R.id.rv_category_detailed);
        TestSupport.await(() -> levels.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        // Unregistering keeps events in later tests from reaching this instance and stops the bus
        // from holding on to it.
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unchecked")
    private static List<String> shown(RecyclerView list) {
        // Both picker lists hold plain strings; the cast is unchecked and holds only for these two
        // lists.
        return (List<String>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void levelsLeadToAThirdLevelWhoseNameAndIdGoToTheAddScreen() {
        RecyclerView tabs = picker.findViewById(R.id.rv_category);
        assertEquals(Arrays.asList("服饰", "美妆", "食品"), shown(levels));
        // Tapping the second first-level row replaces the list with its children and adds a tab
        // for it, followed by a placeholder for the next level.
        TestSupport.row(levels, 1).performClick();
        assertEquals(Arrays.asList("护肤", "彩妆"), shown(levels));
        assertEquals(Arrays.asList("美妆", "二级类目"), shown(tabs));
        // Back to the first level through its tab, then down another branch.
        TestSupport.row(tabs, 0).performClick();
        assertEquals(Arrays.asList("服饰", "美妆", "食品"), shown(levels));
        TestSupport.row(levels, 0).performClick();
        TestSupport.row(levels, 1).performClick();
        assertEquals(Arrays.asList("衬衫", "夹克"), shown(levels));
        // With two levels chosen, the tabs show both names and then the third-level placeholder.
        assertEquals(Arrays.asList("服饰", "男装", "三级类目"), shown(tabs));
        TestSupport.row(levels, 1).performClick();

        assertTrue(picker.isFinishing());
        assertEquals("夹克", TestSupport.text(add.getWindow().getDecorView(), R.id.tvCategory));
        // One id, posted once for the pick.
        assertEquals(Arrays.asList("122"), chosenIds);
    }

    @Test
    public void searchShowsMatchingPathsAndBackReturnsToTheTree() {
        TestSupport.type(picker.getWindow().getDecorView(), R.id.et_search, "口红");
        picker.findViewById(R.id.tv_search).performClick();
        // Search results replace the tree with full paths joined by ">".
        TestSupport.await(() -> shown(levels).size() == 1);
        assertEquals("美妆>彩妆>口红", shown(levels).get(0));
        // While results show, the tips row appears and the tab list hides.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_tips).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.rv_category).getVisibility());

        // Back leaves the search and reloads the tree instead of closing the picker.
        picker.onBackPressed();
        // Until the tree is back there is no row to tap: the search row would now read as a first level.
        assertTrue(shown(levels).isEmpty());
        TestSupport.await(() -> shown(levels).size() == 3);
        assertFalse(picker.isFinishing());

        TestSupport.type(picker.getWindow().getDecorView(), R.id.et_search, "坚果");
        picker.findViewById(R.id.tv_search).performClick();
        TestSupport.await(() -> shown(levels).size() == 1);
        TestSupport.row(levels, 0).performClick();
        // A search result puts the whole path, not just its last name, into the add screen's
        // category field.
        assertEquals("食品>零食>坚果", TestSupport.text(add.getWindow().getDecorView(), R.id.tvCategory));
        assertEquals(Arrays.asList("311"), chosenIds);
    }
}
