/*
 * Robolectric test of the full-screen picture pager. obtainIntent carries a product and a starting
 * index; the screen shows the pictures in a banner whose first child is the ViewPager, and a label
 * counts the pages. The pictures point at files on the stub server.
 */
package com.mirevex.tianmeiliveseller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.PhotosListActivity;
import com.mirevex.tianmeiliveseller.bean.goods.ProductListBean;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The full-screen pager over a product's pictures, opened through obtainIntent. */
@RunWith(RobolectricTestRunner.class)
public class PhotosListTest {

    @Test
    public void pagerOpensAtTheTappedPictureCountsPagesAndCloses() {
        // The stub server's base URL, used as the prefix of the three picture URLs.
        String server = TestSupport.server();
        List<ProductListBean.ImageBean> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ProductListBean.ImageBean image = new ProductListBean.ImageBean();
            image.setUrl(server + "files/refund-" + i + ".jpg");
            images.add(image);
        }
        ProductListBean product = new ProductListBean();
        product.setImages(images);

        PhotosListActivity screen = Robolectric.buildActivity(PhotosListActivity.class,
                PhotosListActivity.obtainIntent(RuntimeEnvironment.getApplication(), product, 1)).setup().get();
        XBanner banner = screen.findViewById(R.id.top_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Pages are added after setup, so the label is read only once one exists.
        TestSupport.await(() -> pager.getChildCount() > 0);
        assertEquals("2/3", TestSupport.text(screen.getWindow().getDecorView(), R.id.tv_imageIndex));
        // Each page is a PhotoView.
        assertTrue(pager.getChildAt(0) instanceof PhotoView);

        // Moves one page on, to the last picture.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals("3/3", TestSupport.text(screen.getWindow().getDecorView(), R.id.tv_imageIndex));
        // Swiping on past the last picture comes round to the first.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals("1/3", TestSupport.text(screen.getWindow().getDecorView(), R.id.tv_imageIndex));

        screen.findViewById(R.id.fl_close).performClick();
        // The close button finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
