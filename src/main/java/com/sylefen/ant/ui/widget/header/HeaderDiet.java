/*
 * Builds the diet header. init inflates wigdet_header_diet, keeps the ad pager and wires the two
 * tiles, so the header responds to clicks from construction on. The food bank tile opens
 * FoodBankActivity and the health recipe tile opens RecipesClassActivity, each started from this
 * view's context. setAds later fills the pager with the ads for slot "1".
 */
package com.sylefen.ant.ui.widget.header;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.FoodBankActivity;
import com.sylefen.ant.ui.activity.RecipesClassActivity;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.widget.common.AdsViewPager;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;

import java.util.ArrayList;

/**
 * desc : 饮食的header
 */

public class HeaderDiet extends LinearLayout {

    private AdsViewPager adViewpager;
    private ParentView view;
    private FrameLayout layFoodsBank;
    private FrameLayout layHealthRecipe;

    public HeaderDiet(@NonNull Context context) {
        this(context, null);
    }

    public HeaderDiet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderDiet(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reached once through the three-argument constructor, which the shorter ones delegate to;
     * view is set only when the context implements ParentView.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            this.view = (ParentView) context;
        }

        inflate(context, R.layout.wigdet_header_diet, this);
        adViewpager = (AdsViewPager) findViewById(R.id.ad_viewpager);
        layFoodsBank = (FrameLayout) findViewById(R.id.lay_foods_bank);
        layHealthRecipe = (FrameLayout) findViewById(R.id.lay_health_recipe);
        layFoodsBank.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), FoodBankActivity.class));
        layHealthRecipe.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), RecipesClassActivity.class));

    }

    /**
     * Each call hands the pager the given list under slot id "1".
     */
    public void setAds(ArrayList<Ad> ads) {
        //广告位1
        adViewpager.setData(ads, "1");
    }


}
