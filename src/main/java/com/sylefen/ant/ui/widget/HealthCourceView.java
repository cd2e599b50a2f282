/*
 * Builds a vertical list of rows from the shared row layout, each with a picture, a title and a
 * description. Both fill methods clear the list first and add one row per item through addRow.
 * Only setDatas attaches a tap handler, which starts the article screen with the item's article id
 * under "article_id".
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.Choiceness;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The health course adverts, one row each (picture, title, description). A row with an article
 * opens it.
 */
public class HealthCourceView extends BaseLinearLayout {

    public HealthCourceView(Context context) {
        this(context, null);
    }

    public HealthCourceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthCourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<Choiceness.AdBean.AdContentBean> list) {
        // Clearing first makes each call replace the list. An empty list leaves no rows, and a
        // null list throws in the loop.
        removeAllViews();
        for (Choiceness.AdBean.AdContentBean bean : list) {
            View row = addRow(bean.img, bean.title1, bean.desc);
            // The lambda captures this bean, so each row opens its own article.
            row.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder().putString("article_id", bean.article_id).getBundle()));
        }
    }

    /**
     * The index page's adverts; the user's status does not change what is shown.
     */
    public void setAdsData(ArrayList<Ad> list, int userStatus) {
        // Rows added here get no click listener, unlike those from setDatas.
        removeAllViews();
        for (Ad ad : list) {
            addRow(ad.img, ad.title1, ad.desc);
        }
    }

    private View addRow(String imageUrl, String title, String sub) {
        // The row is inflated with no parent and added separately once filled, so the root layout
        // params from the XML are not applied.
        View row = inflate(getContext(), R.layout.widget_app_row, null);
        // The image load is started here and needs no further call from the caller.
        ImageLoader2.loadImage(getContext(), imageUrl, (ImageView) row.findViewById(R.id.image));
        ((TextView) row.findViewById(R.id.tv_title)).setText(title);
        ((TextView) row.findViewById(R.id.tv_sub)).setText(sub);
        addView(row);
        return row;
    }
}
