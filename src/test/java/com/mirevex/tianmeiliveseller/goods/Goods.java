/*
 * Shared steps for the goods tests, which drive screens through Robolectric and wait on async
 * loads with TestSupport.await. openManage builds the goods manage screen and waits until the
 * on-sale tab has rows and a nonzero count. selectTab, titles and clickInDialog then act on that
 * screen and its dialogs. pickCategory must run right after the click that starts the category
 * screen, because it takes the next started intent.
 */
package com.mirevex.tianmeiliveseller.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.GoodsManageActivity;
import com.mirevex.tianmeiliveseller.activity.store.GoodsCategoryActivity;
import com.mirevex.tianmeiliveseller.bean.GoodsItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** View steps shared by the goods tests. */
final class Goods {
    /**
     * Holds only static steps and is never instantiated.
     */
    private Goods() {
    }

    /** Opens goods manage the way the store tab's tile does and waits for the on-sale tab's first page. */
    static GoodsManageActivity openManage() {
        GoodsManageActivity screen = Robolectric.buildActivity(GoodsManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class)).setup().get();
        // The list and the tab counts load separately, so both the first rows and a count other
        // than zero must be in before a test reads either.
        TestSupport.await(() -> TestSupport.dataCount(TestSupport.tabList(screen, 0)) > 0 && !TestSupport.tabTitle(screen, 0).endsWith("(0)"));
        return screen;
    }

    static void selectTab(GoodsManageActivity screen, int tab) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        tabs.getTabAt(tab).select();
        // Waits until a list can be found for the chosen tab, so callers can use it right away.
        TestSupport.await(() -> TestSupport.tabList(screen, tab) != null);
    }

    /** The titles of the goods rows the list holds. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Every adapter item is cast to GoodsItem; a list holding any other item would throw
            // ClassCastException.
            titles.add(((GoodsItem) item).getTitle());
        }
        return titles;
    }

    /** Clicks a button of the dialog shown last. */
    static void clickInDialog(int id) {
        // Acts only on the most recent dialog, so the call must follow the action that showed it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    /** Picks first > second > third level on the category screen the add screen opened; returns once it closed. */
    static void pickCategory(Activity from, int first, int second, int third) {
        Intent next = shadowOf(from).getNextStartedActivity();
        GoodsCategoryActivity picker = Robolectric.buildActivity(GoodsCategoryActivity.class, next).setup().get();
        RecyclerView levels = picker.findViewById(R.id.rv_category_detailed);
        TestSupport.await(() -> levels.getAdapter().getItemCount() > 0);
        // Each tap replaces the shown rows with the next level, so each index is a position within
        // its own level.
        TestSupport.row(levels, first).performClick();
        TestSupport.row(levels, second).performClick();
        TestSupport.row(levels, third).performClick();
        // Choosing a third level closes the picker; returning only then lets the caller read what
        // the pick changed.
        TestSupport.await(picker::isFinishing);
    }
}
