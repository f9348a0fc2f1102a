package com.mirevex.tianmeiliveseller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.GoodsManageActivity;
import com.mirevex.tianmeiliveseller.activity.store.AddGoodsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.GoodsRoutes;

/** Job 2: delete, off/on shelf, audit reason and edit from the goods list; list and counts follow. */
@RunWith(RobolectricTestRunner.class)
public class GoodsActionsTest {
    private GoodsManageActivity screen;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login(TestSupport.PHONE);
        screen = Goods.openManage();
        TestSupport.await(() -> Goods.tabTitle(screen, 2).equals("已下架(2)"));
    }

    @Test
    public void takingOffAndPuttingBackMovesGoodsBetweenTabsWithTheirCounts() {
        RecyclerView onSale = Goods.list(screen, 0);
        Goods.row(onSale, 0).findViewById(R.id.tvOn).performClick();
        assertEquals("确认下架此商品？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_text_dialog_message)).getText());
        Goods.clickInDialog(R.id.common_text_dialog_confirm_button);
        TestSupport.await(() -> Goods.tabTitle(screen, 2).equals("已下架(3)"));
        assertEquals("出售中(11)", Goods.tabTitle(screen, 0));
        assertEquals(0, GoodsRoutes.find("spu012").state);
        assertEquals("印花短袖T恤", Goods.text(Goods.row(onSale, 0), R.id.tvTitle));

        Goods.selectTab(screen, 2);
        RecyclerView offShelf = Goods.list(screen, 2);
        TestSupport.await(() -> Goods.count(offShelf) == 3);
        assertEquals("烟酰胺精华", Goods.text(Goods.row(offShelf, 0), R.id.tvTitle));
        Goods.row(offShelf, 0).findViewById(R.id.tvOn).performClick();
        Goods.clickInDialog(R.id.common_text_dialog_confirm_button);
        TestSupport.await(() -> Goods.tabTitle(screen, 0).equals("出售中(12)") && Goods.count(offShelf) == 2);
        assertEquals(1, GoodsRoutes.find("spu012").state);
        TestSupport.await(() -> Goods.tabTitle(screen, 2).equals("已下架(2)"));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheGoods() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> e.printStackTrace(System.out));
        RecyclerView onSale = Goods.list(screen, 0);
        System.out.println("DEBUG0 " + Goods.count(onSale) + " " + onSale.getAdapter().getItemCount());

        Goods.row(onSale, 1).findViewById(R.id.tvDeleteGoods).performClick();
        Goods.clickInDialog(R.id.common_text_dialog_confirm_button);
        try { Thread.sleep(2000); } catch (Exception e) { }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.HashMap<String, Object> m = new java.util.HashMap<>(); m.put("spuId", "spu010");
        com.mirevex.tianmeiliveseller.bean.response.CommonResponse r = com.mirevex.tianmeiliveseller.http.HttpManager.getInstance().manageDeleteSpu(com.mirevex.tianmeiliveseller.utils.Persist.getAccessToken(), m).blockingFirst();
        System.out.println("DEBUG2 " + r.getCode() + " " + r.getMessage() + " " + r.getData());
        System.out.println("DEBUG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " server=" + GoodsRoutes.find("spu011") + " count=" + Goods.count(onSale));
        TestSupport.await(() -> Goods.count(onSale) == 9);
        assertNull(GoodsRoutes.find("spu011"));
        assertTrue(!Goods.titles(onSale).contains("印花短袖T恤"));
    }

    @Test
    public void refusedGoodsShowTheirReasonAndOpenForEditing() {
        Goods.selectTab(screen, 1);
        RecyclerView audit = Goods.list(screen, 1);
        TestSupport.await(() -> Goods.count(audit) == 3);
        assertEquals("进口混合坚果", Goods.text(Goods.row(audit, 0), R.id.tvTitle));
        Goods.row(audit, 0).findViewById(R.id.tvReadReason).performClick();
        assertEquals("商品主图不清晰，请更换后重新提交",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText());
        Goods.clickInDialog(R.id.common_text_dialog_confirm_button);

        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddGoodsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("spu015", edit.getStringExtra("spu_id"));
        assertEquals(0, edit.getIntExtra("auditStatus", -1));
        assertEquals(2, edit.getIntExtra("GOODS_MANAGE_EDIT_TYPE", -1));
    }
}
