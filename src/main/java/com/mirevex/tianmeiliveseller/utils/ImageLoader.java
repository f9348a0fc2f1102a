/*
 * Loads remote URLs and local files into ImageViews or custom targets through Glide, from one
 * lazily created singleton that keeps a Context in a static field. Callers must run
 * getInstance().init(context) before loading, because every request is built with Glide.with on
 * that stored Context. The RequestOptions factories supply placeholder, error and fallback
 * drawables. The display variants combine those options with CenterCrop and per-corner rounding,
 * which are applied in the order written.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.mirevex.tianmeiliveseller.R;

import java.io.File;

public class ImageLoader {
    /**
     * Static, so the Context passed to any init call is shared by every caller; it stays null
     * until init runs, and that null is what the guarded methods check before building a request.
     */
    private static Context context;

    /**
     * volatile makes the instance written inside the lock visible to threads that pass the first,
     * unlocked null check.
     */
    private static volatile ImageLoader instance;


    /**
     * 初始化
     * @param context
     */
    public void init(Context context) {
        ImageLoader.context = context;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each creating an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    private ImageLoader() {

    }

    public void display(String url, ImageView imageView) {
        if (context == null) {
            throw new RuntimeException("Context未初始化");
        }

        Glide.with(context).load(url).into(imageView);
    }
    public void displayOriginal(String url, final ImageView imageView) {
        if (context == null) {
            throw new RuntimeException("Context未初始化");
        }
        // SIZE_ORIGINAL in both dimensions makes Glide decode at the source's full pixel size
        // instead of downsampling to the view's bounds.
        Glide.with(context).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(imageView);
    }
    public void displayOriginal(String url, SimpleTarget<Drawable> target) {
        if (context == null) {
            throw new RuntimeException("Context未初始化");
        }
        Glide.with(context).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(target);
    }
    public void display(String url, ImageView imageView, BitmapTransformation bitmapTransformation) {
        if (context == null) {
            throw new RuntimeException("Context未初始化");
        }

        Glide.with(context).load(url).transform(bitmapTransformation).into(imageView);
    }

    //展示中间裁剪+上方圆角 5
    public void dispalyCenterCrop(String url, ImageView imageView) {
        // CenterCrop runs first so the rounding is cut on the final cropped shape;
        // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, so only the
        // two top corners get the 5 dp radius converted by DensityUtils.dp2px.
        Glide.with(context).load(url).transform(new CenterCrop(), new GranularRoundedCorners(DensityUtils.dp2px(context, 5),
                DensityUtils.dp2px(context, 5), 0 , 0)).into(imageView);
    }
    //展示中间裁剪+圆角 自定义圆角
    public void dispalyCenterCrop(String url, ImageView imageView, int round) {
        // The ic_place placeholder, error and fallback come from getGoodsPortraitOptions, and the
        // same round value is converted separately for each of the four corners.
        Glide.with(context).load(url).apply(getGoodsPortraitOptions()).transform(new CenterCrop(), new GranularRoundedCorners(DensityUtils.dp2px(context, round),
                DensityUtils.dp2px(context, round), DensityUtils.dp2px(context, round),DensityUtils.dp2px(context, round))).into(imageView);
    }

    //展示中间裁剪+上方圆角 5 自定义占位图
    public void dispalyCenterCrop(String url, ImageView imageView, RequestOptions requestOptions) {
        // apply comes after transform, so the caller's options are merged over the crop and
        // corners and can replace them if they carry a transformation of their own.
        Glide.with(context).load(url).transform(new CenterCrop(), new GranularRoundedCorners(DensityUtils.dp2px(context, 5),
                DensityUtils.dp2px(context, 5), 0 , 0)).apply(requestOptions).into(imageView);
    }

    //展示中间裁剪+圆角 自定义圆角和占位图
    public void dispalyRoundedCorners(String url, ImageView imageView, RequestOptions requestOptions,float topLeft, float topRight, float BottomRight, float BottomLeft) {
        // Each radius is converted from dp on its own and passed in the corner order
        // GranularRoundedCorners expects, so argument order decides which corner is rounded.
        Glide.with(context).load(url).transform(new CenterCrop(), new GranularRoundedCorners(DensityUtils.dp2px(context, topLeft),
                DensityUtils.dp2px(context, topRight), DensityUtils.dp2px(context, BottomRight) , DensityUtils.dp2px(context, BottomLeft))).apply(requestOptions).into(imageView);
    }

    //展示中间裁剪+圆角 自定义圆角
    public void dispalyRoundedCorners(String url, ImageView imageView,float topLeft, float topRight, float BottomRight, float BottomLeft) {
        // Same crop and corners as the overload above but with no placeholder, error or fallback
        // drawable set.
        Glide.with(context).load(url).transform(new CenterCrop(), new GranularRoundedCorners(DensityUtils.dp2px(context, topLeft),
                DensityUtils.dp2px(context, topRight), DensityUtils.dp2px(context, BottomRight) , DensityUtils.dp2px(context, BottomLeft))).into(imageView);
    }


    public void displayStore(String url, ImageView imageView) {
        if (context == null) {
            throw new RuntimeException("Context未初始化");
        }

        Glide.with(context).load(url).apply(getStorePortraitOptions()).into(imageView);
    }


    public void displayTouXiang(String url, ImageView imageView) {
        if (context == null) {
            throw new RuntimeException("Context未初始化");
        }

        Glide.with(context).load(url).apply(getDefaultPortraitOptions()).into(imageView);
    }

    public void displayGoods(String url, ImageView imageView) {
        if (context == null) {
            throw new RuntimeException("Context未初始化");
        }

        Glide.with(context).load(url).apply(getGoodsPortraitOptions()).into(imageView);
    }

    public void display(String url, ImageView imageView, RequestOptions requestOptions ) {
        if (context == null) {
            throw new RuntimeException("Context未初始化");
        }

        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public void display(File file, ImageView imageView, RequestOptions requestOptions ) {
        if (context == null) {
            throw new RuntimeException("Context未初始化");
        }

        Glide.with(context).load(file).apply(requestOptions).into(imageView);
    }

    public RequestOptions getDefaultPortraitOptions() {
        RequestOptions requestOptions = new RequestOptions();
        // One drawable covers all three states: placeholder while loading, error on failure,
        // fallback when the url is null.
        requestOptions.error(R.drawable.default_portrait);
        requestOptions.placeholder(R.drawable.default_portrait);
        requestOptions.fallback(R.drawable.default_portrait);
        // CircleCrop is merged in as a bitmap transform, so every image loaded with these options
        // is cut to a circle.
        requestOptions.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        return requestOptions;
    }

    /**
     * Builds a new RequestOptions on each call, so a caller can change the result without
     * affecting others; the store options below set the same ic_place drawable.
     */
    public RequestOptions getGoodsPortraitOptions() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.ic_place);
        requestOptions.placeholder(R.drawable.ic_place);
        requestOptions.fallback(R.drawable.ic_place);
        return requestOptions;
    }

    public RequestOptions getStorePortraitOptions() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.ic_place);
        requestOptions.placeholder(R.drawable.ic_place);
        requestOptions.fallback(R.drawable.ic_place);
        return requestOptions;
    }

    public RequestOptions getGoodsDetailOptions() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.icon_load_good_fail);
        requestOptions.placeholder(R.drawable.icon_load_good_fail);
        requestOptions.fallback(R.drawable.icon_load_good_fail);
        return requestOptions;
    }
    public RequestOptions getGoodsDetailOptionsWhite() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.icon_shop_laoding);
        requestOptions.placeholder(R.drawable.icon_shop_laoding);
        requestOptions.fallback(R.drawable.icon_shop_laoding);
        return requestOptions;
    }


    /**
     * loadImage and loadPreImage both delegate to the 5 dp top-corner crop, swapping their
     * arguments into url-then-view order.
     */
    public void loadImage(ImageView img, String imagePath) {
        dispalyCenterCrop(imagePath, img);
    }

    public void loadPreImage(ImageView img, String imagePath) {
        dispalyCenterCrop(imagePath, img);
    }

    public void clearMemoryCache() {
        // Clears only Glide's in-memory cache, and Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

}
