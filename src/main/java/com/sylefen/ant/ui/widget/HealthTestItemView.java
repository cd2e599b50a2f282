/*
 * A clickable ad tile. setDatas loads the ad image into img, shows its title, and makes a tap on
 * the image open either a route through RouterUtil or WebviewActivity. The frame background is
 * applied before the item layout is inflated into it.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.RouterUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.RectTextView;
import com.utils.WebviewActivity;

public class HealthTestItemView extends FrameLayout {
    private ParentView view;
    private ImageView img;
    private TextView tvTitle;
    private RectTextView tvCat;
    private TextView tvPageView;

    public HealthTestItemView(Context context) {
        this(context, null);
    }

    public HealthTestItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthTestItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setBackgroundResource(R.drawable.bg_choiceness_health_cource);
        inflate(context, R.layout.widget_health_test_item, this);
        img = (ImageView) findViewById(R.id.img);
        tvTitle = (TextView) findViewById(R.id.tv_title);

    }

    /**
     * title is not used. A null or empty url returns without opening anything, and any other url
     * goes to RouterUtil.openRoute.
     */
    public void jumpUrl(String url, String title) {
        if (TextUtils.isEmpty(url))
            return;
        RouterUtil.openRoute(getContext(), url);
    }

    public void setDatas(Ad ad) {
        ImageLoader2.display(getContext(), ad.img, img, 4);
        tvTitle.setText(ad.title1);

        // Each call replaces the previous click listener, and the lambda keeps this ad, so a
        // reused tile opens the last ad it was given.
        img.setOnClickListener(v -> {
            // A non-empty android_url wins. When it is null or empty the web page opens
            // instead.
            if (!TextUtils.isEmpty(ad.android_url)) {
                jumpUrl(ad.android_url, "");
                return;
            }
            // The page address travels in the Bundle under the key "from".
            ActivityUtils.startActivity(getContext(), WebviewActivity.class, new BundleBuilder().putString("from", ad.url).getBundle());

        });
    }

}
