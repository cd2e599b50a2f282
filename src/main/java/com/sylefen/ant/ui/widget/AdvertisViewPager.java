/*
 * Shows a looping, auto-scrolling banner of ad images with a circle page indicator, built from a
 * list of ad entries. init inflates the layout, reads two styled attributes and wires the shared
 * adapter to the pager and the indicator once. setData then refills the ads list and bannerViews
 * together, so page i belongs to ads entry i, and hands the views to the adapter. It also
 * registers one page listener that reports the selected ad. Images arrive asynchronously through
 * Glide, so each page is added empty and gets its drawable and scale type when loading finishes.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.ViewPagerAdapter;
import com.sylefen.ant.ui.mvp.model.Train;
import com.tellelia.external.viewpagerindicator.CirclePageIndicator;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class AdvertisViewPager extends FrameLayout {

    /**
     * One page view per entry in ads, in the same order; setData clears and refills both lists
     * together.
     */
    ArrayList<View> bannerViews = new ArrayList<>();
    private AutoScrollViewPager viewpager;
    ArrayList<Train.GuanggaoBean.AdContentBean> ads = new ArrayList<>();
    ViewPagerAdapter basePageAdapter = new ViewPagerAdapter();
    private CirclePageIndicator indicator;
    private int bottomMargin;
    /**
     * Scale type code from the second styled attribute, default 1, turned into an
     * ImageView.ScaleType when each image finishes loading.
     */
    private int vpScaleType;
    private boolean is_need_click;
    private ViewPager.OnPageChangeListener pageChangeListener;
    public AdvertisViewPager(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AdvertisViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AdvertisViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_ads_viewpager, this);
        // The TypedArray has to be recycled after reading, which init does as its last step.
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.AdsViewPager);
        bottomMargin = DensityUtils.dp2px(getContext(), 42f);
        // AdsViewPager attributes by index: 0 = click enabled, 1 = scale type
        is_need_click = a.getBoolean(0,true);
        vpScaleType = a.getInt(1, 1);
        viewpager = findViewById(R.id.ad_scroll_iewpager);
        indicator = findViewById(R.id.indicator);
        // The adapter is attached once here and later refilled through setViews, so setData never
        // swaps adapters.
        viewpager.setAdapter(basePageAdapter);
        indicator.setViewPager(viewpager);
        // Pages advance every 3000 ms, and cycling is turned on so the pager goes on past the last
        // page.
        viewpager.setInterval(3000);
        viewpager.startAutoScroll(3000);
        viewpager.setCycle(true);
        a.recycle();
    }

    public void setData(final List<Train.GuanggaoBean.AdContentBean> ads){
        // Old content is cleared only for a non-empty list. An empty list clears nothing and adds
        // nothing, then passes the previous bannerViews to the adapter again, so the banner keeps
        // its old pages.
        if (ads != null && ads.size() > 0) {
            this.ads.clear();
            bannerViews.clear();
        }
        if (ads == null) {
            return;
        }
        this.ads.addAll(ads);
        // Removing the previous listener first keeps exactly one registered. Otherwise each
        // setData call would add another, and onSelected would fire once for every call made so
        // far.
        if (pageChangeListener != null) {
            viewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (onPageChangedListener!=null){
                    // Index i is read from the list the shown pages were built from, so page i
                    // reports ads.get(i) of that list.
                    onPageChangedListener.onSelected(AdvertisViewPager.this.ads.get(i));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewpager.addOnPageChangeListener(pageChangeListener);
        for (int i = 0; i < ads.size(); i++) {
            Train.GuanggaoBean.AdContentBean adContentBean = ads.get(i);
            AdVpItem item = new AdVpItem(getContext());
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Copied into a final local so the click lambda captures this page's own index.
            final int pos = i;
            if (is_need_click){
                // Each page builds the full list of image URLs, so tapping page 2 of 3 previews
                // all three images starting at index 2.
                ArrayList<String> strings = new ArrayList<>();
                for (Train.GuanggaoBean.AdContentBean ad : ads) {
                    strings.add(ad.img);
                }
                item.setOnClickListener((v)-> ActivityUtils.previewImages(getContext(),strings,pos));
            }
            // The load is asynchronous: the item goes into bannerViews right away, and its
            // ImageView is filled when onResourceReady runs.
            Glide.with(getContext()).load(adContentBean.img).apply(ImageLoader2.requestOptions).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    ImageView.ScaleType scaleType = null;
                    // Attribute value 1 gives FIT_XY, 3 gives CENTER_CROP, and both 2 and 4 give
                    // FIT_CENTER.
                    if (vpScaleType==1){
                        scaleType = ImageView.ScaleType.FIT_XY;
                    }else if (vpScaleType==2){
                        scaleType = ImageView.ScaleType.FIT_CENTER;
                    }else if (vpScaleType==3){
                        scaleType = ImageView.ScaleType.CENTER_CROP;
                    }else if (vpScaleType==4){
                        scaleType = ImageView.ScaleType.FIT_CENTER;
                    }
                    item.getImg().setScaleType(scaleType);
                    item.getImg().setImageDrawable(resource);
                }
            });
            bannerViews.add(item);
        }
        basePageAdapter.setViews(bannerViews);
    }

    /**
     * Optional callback; while it is null, page selections are not reported.
     */
    private OnPageChangeListner onPageChangedListener;
    public void setOnPageChangedListener(OnPageChangeListner listner){
        this.onPageChangedListener = listner;
    }
    public interface OnPageChangeListner{
        void onSelected(Train.GuanggaoBean.AdContentBean adContentBean);
    }
}
