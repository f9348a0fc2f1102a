/*
 * Drives AddGoodsActivity from category choice through pictures, SKU rows and the share bonus to
 * the commit, then checks what GoodsRoutes stored under goods(101). setUp starts the server, logs
 * in, grants storage and camera permissions, and writes two JPEGs into the public pictures folder
 * for the album to list. Choosing a picture goes through the app's dialog via Goods.clickInDialog
 * and then a real EasyPhotosActivity built from the started-for-result intent, whose result
 * receiveResult feeds back. Uploads are checked by their URL starting with the server address plus
 * "files/".
 */
package com.mirevex.tianmeiliveseller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.store.AddGoodsActivity;
import com.mirevex.tianmeiliveseller.bean.store.GoodsImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import stubserver.GoodsRoutes;

/** A new goods item with pictures from the album and the camera, SKU and bonus; the submit checks. */
@RunWith(RobolectricTestRunner.class)
public class AddGoodsTest {
    /**
     * Base address of the test server; uploaded image URLs must start with this plus "files/".
     */
    private String server;
    private AddGoodsActivity screen;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.login(TestSupport.PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // One large and one small picture, so the album returns two pictures of different sizes.
        picture(new File(pictures, "dress-front.jpg"), 2400, 1800);
        picture(new File(pictures, "dress-back.jpg"), 300, 200);
        screen = Robolectric.buildActivity(AddGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddGoodsActivity.class)).setup().get();
        root = screen.getWindow().getDecorView();
    }

    /** A noisy JPEG, so a large one is well over Luban's 100 KB. */
    private static void picture(File file, int w, int h) throws Exception {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Seeding with the width gives the same pixels on every run.
        Random random = new Random(w);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Random colours compress poorly, so the 2400×1800 file stays large.
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        ImageIO.write(image, "jpg", file);
    }

    /** Taps a grid's add button, chooses album or camera, and hands the picker's answer back to the screen. */
    private void addPictures(int grid, int source) {
        RecyclerView list = screen.findViewById(grid);
        // The last row of a picture grid is the add button.
        TestSupport.row(list, list.getAdapter().getItemCount() - 1).performClick();
        pick(source);
    }

    /** Chooses album or camera in the picture dialog and hands the picker's answer back to the screen. */
    private void pick(int source) {
        Goods.clickInDialog(source);
        // Takes the request that the dialog choice started and runs the picker against that same
        // intent, so its result code and data go back as a real return would.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class, request.intent).setup().get();
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static int pictures(RecyclerView list) {
        // Counts only GoodsImageItem entries, which leaves out the add button row.
        return (int) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .filter(item -> item instanceof GoodsImageItem).count();
    }

    private static String skuImage(View sku) {
        return TestSupport.text(sku, R.id.tvSkuImageUrl);
    }

    private void fillSku(String name, String qty, String price) {
        // Fills the first SKU row, which the screen shows from the start.
        View sku = ((LinearLayout) screen.findViewById(R.id.llSkus)).getChildAt(0);
        TestSupport.type(sku, R.id.etSkuName, name);
        TestSupport.type(sku, R.id.etSkuQty, qty);
        TestSupport.type(sku, R.id.etSkuPrice, price);
    }

    @Test
    public void goodsWithAlbumAndCameraPicturesIsSubmittedForAudit() {
        int before = GoodsRoutes.goods(101).size();
        screen.findViewById(R.id.rlCategory).performClick();
        // Category path 0, 0, 0 shows "连衣裙" and is stored as categoryId3 "111".
        Goods.pickCategory(screen, 0, 0, 0);
        assertEquals("连衣裙", TestSupport.text(root, R.id.tvCategory));

        RecyclerView carousel = screen.findViewById(R.id.recyclerViewTitle);
        addPictures(R.id.recyclerViewTitle, R.id.album);
        TestSupport.await(() -> pictures(carousel) == 2);
        // The two pictures occupy rows 0 and 1, and row 2 is the add button, whose flag shows the
        // count out of five.
        assertEquals("2/5", TestSupport.text(TestSupport.row(carousel, 2), R.id.tvFlag));
        RecyclerView detail = screen.findViewById(R.id.recyclerViewDetail);
        addPictures(R.id.recyclerViewDetail, R.id.camera);
        TestSupport.await(() -> pictures(detail) == 1);
        // Removing the only detail picture leaves the add button; a new shot replaces it.
        TestSupport.row(detail, 0).findViewById(R.id.ivDelete).performClick();
        // With its only picture gone, the grid holds just the add button.
        assertEquals(1, detail.getAdapter().getItemCount());
        addPictures(R.id.recyclerViewDetail, R.id.camera);
        TestSupport.await(() -> pictures(detail) == 1);

        TestSupport.type(root, R.id.etGoodsTitle, "夏日碎花连衣裙");
        TestSupport.type(root, R.id.etGoodsDetail, "轻薄透气");
        // A bonus of 0.29 shows a total of 0.58元, twice the bonus, and is stored as 29.
        TestSupport.type(root, R.id.etInvitationAmount, "0.29");
        assertEquals("0.58元", TestSupport.text(root, R.id.tv_share_totle_money));
        // Price 66.60 is stored as 6660 and the quantity as 20.
        fillSku("均码", "20", "66.60");
        screen.findViewById(R.id.tvCommit).performClick();
        // A successful commit finishes the screen and shows the toast "添加成功".
        TestSupport.await(screen::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        List<GoodsRoutes.Spu> goods = GoodsRoutes.goods(101);
        assertEquals(before + 1, goods.size());
        GoodsRoutes.Spu added = goods.get(goods.size() - 1);
        assertEquals("夏日碎花连衣裙", added.title);
        assertEquals("111", added.categoryId3);
        // New goods land in the audit tab.
        assertEquals(GoodsRoutes.TAB_AUDIT, GoodsRoutes.tabOf(added));
        assertEquals(29, added.invitationAmount);
        assertEquals(6660, added.skuInfos.get(0).price);
        assertEquals(20, added.skuInfos.get(0).qty);
        assertEquals(2, added.carouselImages.size());
        assertEquals(1, added.detailImages.size());
        assertTrue(added.carouselImages.get(0).url.startsWith(server + "files/"));
        assertTrue(added.detailImages.get(0).url.startsWith(server + "files/"));
    }

    @Test
    public void aSkuRowAddedAfterADeleteGetsItsOwnLabelAndPicture() {
        LinearLayout skus = screen.findViewById(R.id.llSkus);
        // Two added rows join the first one. Deleting row 1 and confirming leaves the first row
        // and the row labelled 规格3, so the next added row must not reuse a label and gets 规格4.
        screen.findViewById(R.id.tvAddSku).performClick();
        screen.findViewById(R.id.tvAddSku).performClick();
        skus.getChildAt(1).findViewById(R.id.tvDeleteSku).performClick();
        Goods.clickInDialog(R.id.common_text_dialog_confirm_button);
        screen.findViewById(R.id.tvAddSku).performClick();

        skus.getChildAt(1).findViewById(R.id.ivSku).performClick();
        pick(R.id.album);
        // The first picked image fills tvSkuImageUrl on row 1.
        TestSupport.await(() -> !skuImage(skus.getChildAt(1)).isEmpty());
        String second = skuImage(skus.getChildAt(1));
        skus.getChildAt(2).findViewById(R.id.ivSku).performClick();
        pick(R.id.album);
        // Stops waiting once row 2 gets an image or row 1's image changes, so a picture landing on
        // the wrong row fails an assertion instead of timing out.
        TestSupport.await(() -> !skuImage(skus.getChildAt(2)).isEmpty() || !skuImage(skus.getChildAt(1)).equals(second));
        assertEquals(second, skuImage(skus.getChildAt(1)));
        assertTrue(skuImage(skus.getChildAt(2)).startsWith(server + "files/"));
        assertEquals("规格3", TestSupport.text(skus.getChildAt(1), R.id.ivSkuName));
        assertEquals("规格4", TestSupport.text(skus.getChildAt(2), R.id.ivSkuName));
    }

    @Test
    public void aVideoWithNoReadableFrameIsStillAdded() throws Exception {
        File clip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4");
        clip.getParentFile().mkdirs();
        // 2048 zero bytes saved as .mp4, so there is no frame to read.
        Files.write(clip.toPath(), new byte[2048]);
        screen.findViewById(R.id.rl_video).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The clip comes back as a file Uri in the result data, the way a video chooser returns
        // it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // Waits for either the delete icon or any toast, so a refusal fails the next assertion
        // instead of timing out.
        TestSupport.await(() -> root.findViewById(R.id.iv_video_delete).getVisibility() == View.VISIBLE
                || ShadowToast.getTextOfLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void missingOrWrongFieldsAreRefusedBeforeAnythingIsSent() {
        int before = GoodsRoutes.goods(101).size();
        // Each step makes one more change, taps commit and expects the toast for the next missing
        // or wrong field. Changes accumulate, so every step starts from the state the previous
        // step left.
        String[][] steps = {
                {null, "请选择商品类别"},
                {"category", "请输入标题"},
                {"title", "请输入商品详情"},
                {"detail", "推荐奖金不能为空"},
                {"bonus:0.05", "推荐奖金最小为0.1"},
                {"bonus:100.01", "推荐奖金超过最大值100.00"},
                {"bonus:1", "规格1必填"},
                {"sku:均码,,", "库存必填"},
                {"sku:均码,1000000,", "库存超过最大值999999"},
                {"sku:均码,10,", "价格必填"},
                {"sku:均码,10,2.99", "推荐奖金*3不能大于最低售价"},
                {"sku:均码,10,3", "请先选择商品图片"},
        };
        for (String[] step : steps) {
            String change = step[0];
            if ("category".equals(change)) {
                screen.findViewById(R.id.rlCategory).performClick();
                // Category path 1, 0, 0.
                Goods.pickCategory(screen, 1, 0, 0);
            } else if ("title".equals(change)) {
                TestSupport.type(root, R.id.etGoodsTitle, "面霜");
            } else if ("detail".equals(change)) {
                TestSupport.type(root, R.id.etGoodsDetail, "滋润");
            } else if (change != null && change.startsWith("bonus:")) {
                // Strips "bonus:" and types the rest as the bonus.
                TestSupport.type(root, R.id.etInvitationAmount, change.substring(6));
            } else if (change != null) {
                // Strips "sku:" and splits with limit -1 so trailing empty fields survive: "均码,,"
                // gives the name "均码" with an empty quantity and price.
                String[] sku = change.substring(4).split(",", -1);
                fillSku(sku[0], sku[1], sku[2]);
            }
            screen.findViewById(R.id.tvCommit).performClick();
            // For example, bonus 1 with price 2.99 gives 1 × 3 = 3, which is over 2.99 and
            // refused. Price 3 passes that check, so the last step fails only on the missing
            // pictures.
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        // After all the refusals, nothing has been stored and the screen is still open.
        assertEquals(before, GoodsRoutes.goods(101).size());
        assertFalse(screen.isFinishing());
    }
}
