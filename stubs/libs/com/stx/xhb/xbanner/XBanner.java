// Stand-in for XBanner (banner pager): a ViewPager over one page per model, each inflated from the given layout
// and bound through XBannerAdapter; optional hand loop and user scrolling switch. The app turns auto play and the
// indicator points off, so this stand-in has neither.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {
    /** Binds one page's view to its model; position is the model's index. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Pages per model when hand loop is on, so the pager can be swiped past both ends. */
    private static final int LOOP_ROUNDS = 200;

    private final BannerPager pager;
    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private XBannerAdapter bannerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean handLoop;

    public XBanner(Context context, AttributeSet attrs) {
        // XML attributes are not read here; the library's banner takes settings such as auto play
        // and indicator points from them.
        super(context, attrs);
        pager = new BannerPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && getRealCount() > 0) {
                    pageChangeListener.onPageScrolled(position % getRealCount(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null && getRealCount() > 0) {
                    pageChangeListener.onPageSelected(position % getRealCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** The app hides the points; this stand-in draws none. */
    public void setPointsIsVisible(boolean visible) {
    }

    /** The app turns auto play off; this stand-in never turns pages by itself. */
    public void setAutoPlayAble(boolean autoPlayAble) {
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        pager.scrollable = allowUserScrollable;
    }

    public void setHandLoop(boolean handLoop) {
        this.handLoop = handLoop;
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** Number of models, not of (looped) pages. */
    public int getRealCount() {
        return models.size();
    }

    public void setBannerData(int layoutResId, List<? extends Object> data) {
        this.layoutResId = layoutResId;
        models.clear();
        models.addAll(data);
        pager.setAdapter(new BannerPagerAdapter());
        setBannerCurrentItem(0);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    /** Shows the model at position (its first copy past the loop's middle when looping). */
    public void setBannerCurrentItem(int position) {
        if (getRealCount() == 0) {
            return;
        }
        int item = loops() ? (LOOP_ROUNDS / 2) * getRealCount() + position : position;
        pager.setCurrentItem(item, false);
    }

    /** The over-scroll mode of the pager, e.g. View.OVER_SCROLL_NEVER (2). */
    public void setSlideScrollMode(int mode) {
        pager.setOverScrollMode(mode);
    }

    private boolean loops() {
        return handLoop && getRealCount() > 1;
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return loops() ? getRealCount() * LOOP_ROUNDS : getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = position % getRealCount();
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, models.get(real), view, real);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    private static class BannerPager extends ViewPager {
        boolean scrollable = true;

        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
