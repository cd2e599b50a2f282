/*
 * Shows one HealthCourses entry as a card. init inflates widget_market_item_view and looks up its
 * background image, title, read count, like count and the lay container. setData fills those views
 * from a course and makes a tap on the container open ArticleDetailActivity with that course's
 * article_id. Until setData is called, the card shows only the layout's defaults. Calling setData
 * again rebinds every view and replaces the click listener.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.BundleBuilder;

public class MarketingItemView extends LinearLayout {
    private ImageView imgBg;
    private TextView tvTitle;
    private TextView tvReadNum;
    private TextView tvLikeNum;
    private LinearLayout lay;


    private ParentView view;


    public MarketingItemView(Context context) {
        this(context, null);
    }

    public MarketingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_market_item_view, this);
        imgBg = (ImageView) findViewById(R.id.img_bg);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvReadNum = (TextView) findViewById(R.id.tv_read_num);
        tvLikeNum = (TextView) findViewById(R.id.tv_like_num);
        lay = (LinearLayout) findViewById(R.id.lay);
    }

    public void setData(HealthCourses courses) {
        // courses must not be null, since its fields are read right away. The image loads from
        // courses.image into img_bg through ImageLoader2, and title, reader and likes go into the
        // three text views.
        ImageLoader2.loadImage(getContext(), courses.image, imgBg);
        Log.e("dsadla", courses.title + "");
        tvTitle.setText(courses.title);
        tvReadNum.setText(courses.reader);
        tvLikeNum.setText(courses.likes);
        // The click lambda captures this courses object. After several setData calls, a tap opens
        // the article from the most recent call only, because each call replaces the listener on
        // lay.
        lay.setOnClickListener(v ->
                ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                        new BundleBuilder().putString("article_id", courses.article_id).getBundle()));
    }
}
