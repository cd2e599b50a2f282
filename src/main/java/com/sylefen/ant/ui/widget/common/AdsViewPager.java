/*
 * Shows a paged, auto-scrolling banner of ads with a circle indicator, in which each page loads
 * its ad image asynchronously and can open a route, an activity or a web page when tapped. init
 * inflates the layout and reads the styled attributes that control clickability, indicator
 * visibility and image scale mode. It then starts the 4000 ms auto-scroll. setData rebuilds the
 * page views and hands them to the shared adapter. A page-change listener and a Handler work
 * together: the listener records the selected position, and when the pager settles on the last
 * page it stops cycling and posts message 272 so the Handler returns the pager to page 0.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.RidingActivity;
import com.sylefen.ant.ui.adapter.ViewPagerAdapter;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.widget.AdVpItem;
import com.tellelia.external.viewpagerindicator.CirclePageIndicator;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.RouterUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.AutoScrollViewPager;
import com.utils.WebviewActivity;

import java.util.ArrayList;

public class AdsViewPager extends LinearLayout {
    /**
     * Page views built by setData, in the same order as ads, and passed to the adapter; cleared
     * only when a non-empty list arrives.
     */
    ArrayList<View> bannerViews = new ArrayList<>();
    /**
     * Ads behind the current pages; setData clears this list only when its input is non-empty,
     * then appends the new items.
     */
    ArrayList<Ad> ads = new ArrayList<>();
    ViewPagerAdapter basePageAdapter = new ViewPagerAdapter();
    /**
     * Read from styled attribute index 0, default true; when false, setData attaches no click
     * listener to any page.
     */
    private boolean is_need_click;
    /**
     * Read from styled attribute index 2, default true; init either binds the indicator to the
     * pager or makes it invisible.
     */
    private boolean is_visibility;
    private CirclePageIndicator indicator;
    private AutoScrollViewPager viewpager;
    private OnPageChangeListner onPageChangedListener;
    /**
     * The listener that setData installed most recently, kept so the next setData call can remove
     * it before adding a new one.
     */
    private ViewPager.OnPageChangeListener scrollListener;
    /**
     * Position from the latest onPageSelected, read later when scrolling goes idle.
     */
    private int currentPosition;
    /**
     * Set in init to 42 dp converted to pixels for the current display density.
     */
    private int bottomMargin;

    public CirclePageIndicator getIndicator() {
        return indicator;
    }

    /**
     * Read from styled attribute index 1, default 1. onResourceReady maps 1 to FIT_XY, 2 and 4 to
     * FIT_CENTER and 3 to CENTER_CROP; any other value leaves the scale type null.
     */
    private int vpScaleType;//1 拉伸
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this view. Message
     * 272 comes from the page listener and moves to page 0 without animation, because
     * setCurrentItem gets false.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 272:
                    viewpager.setCurrentItem(0, false);
                    break;
            }
        }
    };


    /**
     * Hands url to RouterUtil only when it is non-empty; a null or empty url does nothing, and
     * share is not read.
     */
    public void jumpUrl(String url, String share) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RouterUtil.openRoute(getContext(), url);
    }

    public AdsViewPager(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AdsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AdsViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Each constructor calls this once, so the layout, child views and auto-scroll are ready
     * before setData can be used.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        inflate(context, R.layout.widget_ads_viewpager, this);
        TypedArray a
                = context.obtainStyledAttributes(attrs, R.styleable.AdsViewPager);
        bottomMargin = DensityUtils.dp2px(getContext(), 42);
        is_need_click = a.getBoolean(0, true);
        is_visibility = a.getBoolean(2, true);
        vpScaleType = a.getInt(1, 1);
        viewpager = findViewById(R.id.ad_scroll_iewpager);
        indicator = findViewById(R.id.indicator);
        // This is the same adapter instance that setData fills later, so new pages appear without
        // setting the adapter again.
        viewpager.setAdapter(basePageAdapter);
        if (is_visibility) {
            indicator.setViewPager(viewpager);
        } else if (!is_visibility) {
            indicator.setVisibility(INVISIBLE);
        }
        //自动轮播启用：
        viewpager.setInterval(4000);

        //开始轮播
        viewpager.startAutoScroll(4000);
        //设置是否循环
        viewpager.setCycle(true);

        // Recycled after the last read from a.
        a.recycle();
    }

    /**
     * A non-empty list replaces the current ads and pages. A null or empty list keeps the old pages
     * and only hides the indicator.
     */
    public void setData(ArrayList<Ad> ads, final String type) {
        // A null list is turned into an empty one, so the size checks and the loop below need no
        // null test.
        if (ads == null) {
            ads = new ArrayList<>();
        }

        if (ads != null && ads.size() > 0) {
            this.ads.clear();
            bannerViews.clear();
        }

        // The indicator shows only for two or more ads; for example, a single ad sets it to GONE.
        if (ads.size() > 1) {
            indicator.setVisibility(VISIBLE);
        } else {
            indicator.setVisibility(GONE);
        }

        // With an empty input nothing is added and the old pages stay in place.
        this.ads.addAll(ads);
        // Removing the previous listener keeps exactly one installed, however many times setData
        // is called.
        if (scrollListener != null) {
            viewpager.removeOnPageChangeListener(scrollListener);
        }
        viewpager.addOnPageChangeListener(scrollListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Stored for onPageScrollStateChanged, which runs once scrolling stops.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling on the last page stops cycling and posts message 272 after 4000 ms, so
                // the pager jumps back to page 0 instead of wrapping. Arriving at page 0 turns
                // cycling and the 4000 ms auto-scroll back on.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //当viewPger滚动到最后一个条目，并且松开手时，跳到某个条目
                    if (currentPosition == viewpager.getAdapter().getCount() - 1) {
                        // With 3 pages, settling on index 2 posts the jump, and landing on index 0
                        // afterwards restarts cycling.
                        handler.sendEmptyMessageDelayed(272, 4000);
                        viewpager.setCycle(false);
                    }
                    if (currentPosition == 0) {
                        viewpager.setCycle(true);
                        //自动轮播启用：
                        viewpager.setInterval(4000);
                        //开始轮播
                        viewpager.startAutoScroll(4000);
                    }
                }
            }
        });
        // Each ad gets one page; adData is captured by both the click listener and the image
        // callback.
        for (int i = 0; i < ads.size(); i++) {

            Ad adData = ads.get(i);
            AdVpItem adVpItem = new AdVpItem(getContext());
            adVpItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (is_need_click) {
                adVpItem.setOnClickListener(view -> {

                    // A non-empty android_url takes priority. If it contains the text
                    // RidingActivity, RidingActivity opens with the ad's url under key url;
                    // otherwise the value goes to jumpUrl. Only when android_url is empty is url
                    // opened in WebviewActivity, under keys from, title and type.
                    if (!TextUtils.isEmpty(adData.android_url)) {
                        if (adData.android_url.contains("RidingActivity")) {
                            ActivityUtils.startActivity(getContext(), RidingActivity.class, new BundleBuilder().putString("url", adData.url).getBundle());
                        } else {
                            jumpUrl(adData.android_url, "");
                        }
                        return;
                    }

                    if (!TextUtils.isEmpty(adData.url)) {
                        ActivityUtils.startActivity(getContext(), WebviewActivity.class,
                                new BundleBuilder().putString("from", adData.url).putString("title", "http").putString("type", type).getBundle());
                    }
                });
            }


            // The image loads asynchronously, so the page is added and can be shown before its
            // drawable arrives; onResourceReady then sets the scale type and the image on that
            // page.
            Glide.with(getContext())
                    .load(adData.img)
                    .apply(ImageLoader2.options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            ImageView.ScaleType scaleType = null;
                            if (vpScaleType == 1) {
                                scaleType = ImageView.ScaleType.FIT_XY;
                            } else if (vpScaleType == 2) {
                                scaleType = ImageView.ScaleType.FIT_CENTER;
                            } else if (vpScaleType == 3) {
                                scaleType = ImageView.ScaleType.CENTER_CROP;
                            } else if (vpScaleType == 4) {
                                scaleType = ImageView.ScaleType.FIT_CENTER;
                            }
                            adVpItem.getImg().setScaleType(scaleType);
                            adVpItem.getImg().setImageDrawable(resource);
                        }
                    });
            bannerViews.add(adVpItem);

        }
        // Called after every page is built, with the full list in ad order.
        basePageAdapter.setViews(bannerViews);
    }


    public interface OnPageChangeListner {
        void onSelected(Ad Ad);
    }

    /**
     * Stores the callback; setting it again replaces the previous one.
     */
    public void setOnPageChangedListener(OnPageChangeListner onPageChangedListener) {
        this.onPageChangedListener = onPageChangedListener;
    }
}
