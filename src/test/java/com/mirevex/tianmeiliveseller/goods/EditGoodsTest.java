/*
 * Robolectric tests that open the edit screen from a goods list row and check which fields it
 * unlocks and what it saves to the stub server. setUp starts the server, logs in and opens goods
 * manage. edit() then picks a tab, finds the row by its title, follows the intent the row's edit
 * button started, and waits for the async load to fill the title field. Goods in audit can change
 * every field and keep their SKU and image ids. Goods on sale accept only SKU price and stock and
 * stay on sale, and after each save the manage screen's list is expected to show the change.
 */
package com.mirevex.tianmeiliveseller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.GoodsManageActivity;
import com.mirevex.tianmeiliveseller.activity.store.AddGoodsActivity;
import com.mirevex.tianmeiliveseller.bean.store.GoodsImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.GoodsRoutes;

/** Editing goods from the list; goods past audit are locked but for SKU price and stock. */
@RunWith(RobolectricTestRunner.class)
public class EditGoodsTest {
    /**
     * The manage screen opened in setUp; edit() starts its screens from it, and the tests read its
     * lists after a save.
     */
    private GoodsManageActivity manage;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login(TestSupport.PHONE);
        manage = Goods.openManage();
    }

    /** Taps edit on the list row with this title and opens the edit screen with the list's intent, loaded. */
    private AddGoodsActivity edit(int tab, String title) {
        // Tab 0 is already shown after openManage, so only the other tabs need selecting.
        if (tab != 0) {
            Goods.selectTab(manage, tab);
        }
        RecyclerView list = TestSupport.tabList(manage, tab);
        // Rows arrive asynchronously; until the title is listed, indexOf would give -1 and the row
        // lookup would miss.
        TestSupport.await(() -> Goods.titles(list).contains(title));
        TestSupport.row(list, Goods.titles(list).indexOf(title)).findViewById(R.id.tvEditGoods).performClick();
        // The edit screen is built from the intent the row click started, so it carries the same
        // extras the list sends.
        AddGoodsActivity screen = Robolectric.buildActivity(AddGoodsActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        // The goods details load after setup, so the fields mean something only once the title
        // field holds the row's title.
        TestSupport.await(() -> TestSupport.text(screen.getWindow().getDecorView(), R.id.etGoodsTitle).equals(title));
        return screen;
    }

    /**
     * The SKU container's first row; the goods used here start with a single SKU, since an added
     * row lands at index 1.
     */
    private static View sku(AddGoodsActivity screen) {
        return ((LinearLayout) screen.findViewById(R.id.llSkus)).getChildAt(0);
    }

    @Test
    public void goodsInAuditLoadAndSaveEveryField() {
        // Tab 1 is the audit tab, where every field stays editable and the add-SKU button shows.
        AddGoodsActivity screen = edit(1, "新款雪纺连衣裙");
        View root = screen.getWindow().getDecorView();
        assertEquals("连衣裙", TestSupport.text(root, R.id.tvCategory));
        assertEquals("1", TestSupport.text(root, R.id.etInvitationAmount));
        assertEquals("159", TestSupport.text(sku(screen), R.id.etSkuPrice));
        assertTrue(root.findViewById(R.id.etGoodsTitle).isEnabled());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvAddSku).getVisibility());

        TestSupport.type(root, R.id.etGoodsTitle, "新款雪纺长裙");
        TestSupport.type(sku(screen), R.id.etSkuName, "S码");
        screen.findViewById(R.id.tvCommit).performClick();
        TestSupport.await(screen::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // The save is checked against the stub server's record rather than the screen.
        GoodsRoutes.Spu spu = GoodsRoutes.find("spu013");
        assertEquals("新款雪纺长裙", spu.title);
        assertEquals("S码", spu.skuInfos.get(0).skuName);
        // The unchanged SKU and image ids show the edit updated the existing goods instead of
        // creating new parts.
        assertEquals("sku0131", spu.skuInfos.get(0).skuId);
        assertEquals("img0131", spu.carouselImages.get(0).imageId);
        // Editing goods in audit keeps them in the audit tab.
        assertEquals(GoodsRoutes.TAB_AUDIT, GoodsRoutes.tabOf(spu));
        RecyclerView audit = TestSupport.tabList(manage, 1);
        TestSupport.await(() -> Goods.titles(audit).contains("新款雪纺长裙"));
    }

    @Test
    public void anAddedSkuRowWithoutANameIsAskedForNotDropped() {
        AddGoodsActivity screen = edit(1, "新款雪纺连衣裙");
        // Adds a second, empty SKU row; only its stock and price get filled, so its name stays
        // blank.
        screen.findViewById(R.id.tvAddSku).performClick();
        View added = ((LinearLayout) screen.findViewById(R.id.llSkus)).getChildAt(1);
        TestSupport.type(added, R.id.etSkuQty, "5");
        TestSupport.type(added, R.id.etSkuPrice, "169");
        screen.findViewById(R.id.tvCommit).performClick();
        // The toast names the blank row by its 1-based position, and the screen stays open instead
        // of saving without that row.
        assertEquals("规格2必填", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        TestSupport.type(added, R.id.etSkuName, "M码");
        screen.findViewById(R.id.tvCommit).performClick();
        TestSupport.await(screen::isFinishing);
        // Once named, the added row is saved as the second SKU.
        assertEquals("M码", GoodsRoutes.find("spu013").skuInfos.get(1).skuName);
    }

    @Test
    public void goodsOnSaleAreLockedButForPriceAndStock() {
        AddGoodsActivity screen = edit(0, "烟酰胺精华");
        View root = screen.getWindow().getDecorView();
        // Locking happens after the goods load, so the test waits for the title field to turn
        // disabled before checking the rest.
        TestSupport.await(() -> !root.findViewById(R.id.etGoodsTitle).isEnabled());
        assertFalse(root.findViewById(R.id.rlCategory).isEnabled());
        assertFalse(root.findViewById(R.id.etGoodsDetail).isEnabled());
        assertFalse(sku(screen).findViewById(R.id.etSkuName).isEnabled());
        assertEquals(View.GONE, root.findViewById(R.id.tvAddSku).getVisibility());
        assertEquals(View.GONE, sku(screen).findViewById(R.id.tvDeleteSku).getVisibility());
        RecyclerView carousel = screen.findViewById(R.id.recyclerViewTitle);
        // The carousel holds only image items, and its first image shows no delete button.
        assertTrue(((BaseQuickAdapter<?, ?>) carousel.getAdapter()).getData().stream().allMatch(i -> i instanceof GoodsImageItem));
        assertEquals(View.GONE, TestSupport.row(carousel, 0).findViewById(R.id.ivDelete).getVisibility());
        // A tap on the SKU image is refused with a toast that names price and stock as the only
        // editable fields.
        sku(screen).findViewById(R.id.ivSku).performClick();
        assertEquals("编辑商品只允许修改价格、库存", ShadowToast.getTextOfLatestToast());

        TestSupport.type(sku(screen), R.id.etSkuPrice, "66.60");
        TestSupport.type(sku(screen), R.id.etSkuQty, "80");
        screen.findViewById(R.id.tvCommit).performClick();
        TestSupport.await(screen::isFinishing);
        GoodsRoutes.Spu spu = GoodsRoutes.find("spu012");
        // The price typed as 66.60 reaches the server as the integer 6660, a hundredfold value;
        // the list shows it back as 66.6, without the trailing zero.
        assertEquals(6660, spu.skuInfos.get(0).price);
        assertEquals(80, spu.skuInfos.get(0).qty);
        // Price and stock edits leave the goods in the on-sale tab.
        assertEquals(GoodsRoutes.TAB_ON_SALE, GoodsRoutes.tabOf(spu));
        RecyclerView onSale = TestSupport.tabList(manage, 0);
        TestSupport.await(() -> TestSupport.text(TestSupport.row(onSale, 0), R.id.tvGoodsPrice).equals("66.6"));
    }
}
