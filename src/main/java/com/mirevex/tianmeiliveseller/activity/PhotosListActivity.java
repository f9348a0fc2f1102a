/*
 * A full-screen pager that shows a product's images. obtainIntent opens it with the product and a
 * starting index. initView reads both extras back and copies the product's images into imageList.
 * It then sets up an XBanner whose pages each hold a PhotoView, which loads the image at that
 * page's position in imageList. A page-change listener, plus one direct call after setup, keeps
 * tv_imageIndex showing the one-based position over the real image count, and the close frame
 * finishes the activity.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.component.photoview.OnMatrixChangedListener;
import com.tencent.qcloud.tim.uikit.component.photoview.OnPhotoTapListener;
import com.tencent.qcloud.tim.uikit.component.photoview.OnSingleFlingListener;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.bean.goods.ProductListBean;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotosListActivity extends BaseMvpActivity<BasePresenter> {

   private XBanner top_banner;

    private FrameLayout fl_close;
    private TextView tv_imageIndex;
    /**
     * Filled once in initView; loadBanner reads it by page position, so it must hold the same
     * items that are passed to setBannerData.
     */
    private List<ProductListBean.ImageBean> imageList;
    /**
     * The zero-based starting page from the "image_position" extra, or 0 when that extra is
     * absent.
     */
    private int currentItem;

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarAlpha(0.3F)
                .init();
    }

    /**
     * The two extra keys here must match the ones initView reads. For example, a product with 4
     * images and currentItem 2 opens on the third image and shows "3/4".
     */
    public static Intent obtainIntent(Context context,ProductListBean product,int currentItem) {
        Intent intent = new Intent(context, PhotosListActivity.class);
        intent.putExtra("image_photos", product);
        intent.putExtra("image_position", currentItem);
        return intent;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        imageList = new ArrayList<>();
        // addAll throws if the extra or its image list is null, so callers must pass a product
        // whose image list is set.
        imageList.addAll(((ProductListBean) getIntent().getSerializableExtra("image_photos")).getImages());
        currentItem = getIntent().getIntExtra("image_position", 0);

        top_banner = findViewById(R.id.top_banner);
        fl_close = findViewById(R.id.fl_close);
        tv_imageIndex = findViewById(R.id.tv_imageIndex);
        fl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        top_banner.setPointsIsVisible(false);
        top_banner.setAutoPlayAble(false);
        top_banner.setAllowUserScrollable(true); //设置viewpager是否允许滑动
        top_banner.setHandLoop(true);

        top_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based position into a one-based label over getRealCount.
                // Selecting position 0 of 5 images shows "1/5".
                tv_imageIndex.setText((position + 1) + "/" + top_banner.getRealCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // imageList goes to the banner here, and loadBanner below reads the same list by position
        // rather than using its model argument.
        top_banner.setBannerData(R.layout.adapter_photos_list, imageList);
        top_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ProductListBean.ImageBean imageBean = imageList.get(position);
                PhotoView photoView = view.findViewById(R.id.iv_cover);
                // Gives each bound page an identity display matrix, so its photo starts with no
                // zoom or pan.
                photoView.setDisplayMatrix(new Matrix());
                photoView.setOnMatrixChangeListener(new OnMatrixChangedListener() {
                    @Override
                    public void onMatrixChanged(RectF rect) {

                    }
                });
                photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {

                    }
                });
                photoView.setOnSingleFlingListener(new OnSingleFlingListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        // Returning true reports every single fling on the photo as handled. The
                        // matrix and tap listeners above are empty.
                        return true;
                    }
                });
                ImageLoader.getInstance().displayOriginal(imageBean.getUrl(), photoView);
            }

        });

                //设置跳转到指定位置
        top_banner.setBannerCurrentItem(currentItem);
        top_banner.setSlideScrollMode(2);
        // Sets the label for the starting page directly, in the same format onPageSelected uses.
        // currentItem 0 with 3 images shows "1/3".
        tv_imageIndex.setText((currentItem + 1) + "/" + top_banner.getRealCount());
    }


    @Override
    public void onShowError(int errorCode, String error) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_photoes_list;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
