/*
 * Robolectric tests for the actions on a goods row in the manage screen: taking off and putting
 * back on shelf, deleting, and reading a refusal reason. Each action first asks in a dialog. Once
 * confirmed, it is checked in three places: the stub server's record, the tab lists and the counts
 * in the tab titles. setUp waits for the last tab's count, which loads after openManage returns,
 * so every test starts from 12 on sale, 3 in audit and 2 off shelf.
 */
package com.mirevex.tianmeiliveseller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.GoodsManageActivity;
import com.mirevex.tianmeiliveseller.activity.store.AddGoodsActivity;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.store.event.ManageTab;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.GoodsRoutes;

/** Delete, off/on shelf, audit reason and edit from the goods list; list and counts follow. */
@RunWith(RobolectricTestRunner.class)
public class GoodsActionsTest {
    private GoodsManageActivity screen;
    /**
     * Off-shelf counts posted on the event bus, in order; onTabCount fills it only while the test
     * is registered.
     */
    private final List<Integer> offShelfCounts = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login(TestSupport.PHONE);
        screen = Goods.openManage();
        // openManage waits only for the first tab, and the off-shelf count arrives separately.
        TestSupport.await(() -> TestSupport.tabTitle(screen, 2).equals("已下架(2)"));
    }

    @Test
    public void takingOffAndPuttingBackMovesGoodsBetweenTabsWithTheirCounts() {
        RecyclerView onSale = TestSupport.tabList(screen, 0);
        // On the on-sale tab, this row button takes the goods off shelf.
        TestSupport.row(onSale, 0).findViewById(R.id.tvOn).performClick();
        assertEquals("确认下架此商品？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_text_dialog_message)).getText());
        Goods.clickInDialog(R.id.common_text_dialog_confirm_button);
        // Taking one goods off moves the counts from 12 and 2 to 11 and 3.
        TestSupport.await(() -> TestSupport.tabTitle(screen, 2).equals("已下架(3)"));
        assertEquals("出售中(11)", TestSupport.tabTitle(screen, 0));
        // The server record's state reads 0 after taking off and 1 after putting back, as the two
        // asserts in this test show.
        assertEquals(0, GoodsRoutes.find("spu012").state);
        // The taken row leaves the list at once, so the next goods moves up to row 0.
        assertEquals("印花短袖T恤", TestSupport.text(TestSupport.row(onSale, 0), R.id.tvTitle));

        Goods.selectTab(screen, 2);
        RecyclerView offShelf = TestSupport.tabList(screen, 2);
        TestSupport.await(() -> TestSupport.dataCount(offShelf) == 3);
        // The row is found by its title, since its position in the off-shelf list is not fixed
        // here.
        int taken = Goods.titles(offShelf).indexOf("烟酰胺精华");
        TestSupport.row(offShelf, taken).findViewById(R.id.tvOn).performClick();
        assertEquals("是否确定重新上架", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_text_dialog_message)).getText());
        Goods.clickInDialog(R.id.common_text_dialog_confirm_button);
        // Putting the goods back restores 12 on sale and 2 off shelf.
        TestSupport.await(() -> TestSupport.tabTitle(screen, 0).equals("出售中(12)") && TestSupport.dataCount(offShelf) == 2);
        assertEquals(1, GoodsRoutes.find("spu012").state);
        TestSupport.await(() -> TestSupport.tabTitle(screen, 2).equals("已下架(2)"));
    }

    @Subscribe
    public void onTabCount(Events events) {
        // Only counts posted for position 3 are kept; the off-shelf tab's counts come with that
        // position, as the 1 and 0 asserted below show.
        if ("manage_tab_goods_num".equals(events.getId()) && ((ManageTab) events.getEvent()).getPosition() == 3) {
            offShelfCounts.add(((ManageTab) events.getEvent()).getCount());
        }
    }

    @Test
    public void puttingTwoBackInARowCountsBoth() {
        Goods.selectTab(screen, 2);
        RecyclerView offShelf = TestSupport.tabList(screen, 2);
        TestSupport.await(() -> TestSupport.dataCount(offShelf) == 2);
        // Registered only after the list has settled, so counts from the initial load are not
        // recorded.
        EventBus.getDefault().register(this);
        TestSupport.row(offShelf, 0).findViewById(R.id.tvOn).performClick();
        Goods.clickInDialog(R.id.common_text_dialog_confirm_button);
        // The on-sale count rising from 12 to 13 shows the first put-back finished before row 0 is
        // tapped again.
        TestSupport.await(() -> TestSupport.tabTitle(screen, 0).equals("出售中(13)"));
        TestSupport.row(offShelf, 0).findViewById(R.id.tvOn).performClick();
        Goods.clickInDialog(R.id.common_text_dialog_confirm_button);
        TestSupport.await(() -> TestSupport.dataCount(offShelf) == 0);
        EventBus.getDefault().unregister(this);
        // The count the tab sets itself as each item leaves; the on-sale tab's reload may relabel it later.
        assertEquals(Arrays.asList(1, 0), offShelfCounts);
        TestSupport.await(() -> TestSupport.tabTitle(screen, 2).equals("已下架(0)"));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheGoods() {
        RecyclerView onSale = TestSupport.tabList(screen, 0);
        // Row 1 is the second goods on sale; cancelling leaves all ten rows of the first page.
        TestSupport.row(onSale, 1).findViewById(R.id.tvDeleteGoods).performClick();
        Goods.clickInDialog(R.id.common_text_dialog_cancel_button);
        assertEquals(10, TestSupport.dataCount(onSale));

        TestSupport.row(onSale, 1).findViewById(R.id.tvDeleteGoods).performClick();
        Goods.clickInDialog(R.id.common_text_dialog_confirm_button);
        // The row goes at once; a load-more that the last row's binding starts may append the next page meanwhile.
        TestSupport.await(() -> !Goods.titles(onSale).contains("印花短袖T恤"));
        // The server no longer holds the deleted goods.
        assertNull(GoodsRoutes.find("spu011"));
        // The goods after the deleted one takes its place as row 1.
        assertEquals("法式长裙", Goods.titles(onSale).get(1));
    }

    @Test
    public void refusedGoodsShowTheirReasonAndOpenForEditing() {
        Goods.selectTab(screen, 1);
        RecyclerView audit = TestSupport.tabList(screen, 1);
        // The audit tab holds three goods, and the refused one comes first.
        TestSupport.await(() -> TestSupport.dataCount(audit) == 3);
        assertEquals("进口混合坚果", TestSupport.text(TestSupport.row(audit, 0), R.id.tvTitle));
        TestSupport.row(audit, 0).findViewById(R.id.tvReadReason).performClick();
        assertEquals("商品主图不清晰，请更换后重新提交",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText());
        // Confirming the reason dialog goes on to the edit screen for the refused goods.
        Goods.clickInDialog(R.id.common_text_dialog_confirm_button);

        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddGoodsActivity.class.getName(), edit.getComponent().getClassName());
        // The refused goods go out as spu015 with audit status 0 and edit type 2; the -1 defaults
        // make a missing extra fail these checks.
        assertEquals("spu015", edit.getStringExtra("spu_id"));
        assertEquals(0, edit.getIntExtra("auditStatus", -1));
        assertEquals(2, edit.getIntExtra("GOODS_MANAGE_EDIT_TYPE", -1));
    }
}
