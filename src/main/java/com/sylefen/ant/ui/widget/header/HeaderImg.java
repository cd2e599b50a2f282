/*
 * Wraps a single ad pager as a list header: init inflates header_imgs into this frame and keeps
 * the pager, and setAds hands it an ad list under slot id "1".
 */
package com.sylefen.ant.ui.widget.header;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.widget.common.AdsViewPager;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

/**
 * desc : img的header
 */

public class HeaderImg extends FrameLayout {

    private AdsViewPager adsViewPager;
    private ParentView view;

    public HeaderImg(@NonNull Context context) {
        this(context, null);
    }

    public HeaderImg(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderImg(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reached once through the three-argument constructor; view is kept only when the context
     * implements ParentView.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            this.view = (ParentView) context;
        }

        inflate(context, R.layout.header_imgs, this);
        adsViewPager = (AdsViewPager) findViewById(R.id.ad_viewpager);

    }

    public void setAds(ArrayList<Ad> ads) {
        //广告位1
        adsViewPager.setData(ads, "1");
    }


}
