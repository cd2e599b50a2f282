/*
 * Builds a vertical list of activity rows from the shared row layout: picture, title and add time.
 * The two fill methods take running and ready beans, clear the list and pass the same four fields
 * to addRow. addRow also makes each row start the article screen with its article id.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.mvp.model.HotActivity;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

/**
 * A list of activities (running or past): picture, title and date; tapping one opens its article.
 */
public class HotActivityView extends BaseLinearLayout {

    public HotActivityView(Context context) {
        this(context, null);
    }

    public HotActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnwayData(List<HotActivity.OnwayBean> list) {
        // Either fill method replaces what was shown, so the view holds one kind of activity at a
        // time.
        removeAllViews();
        for (HotActivity.OnwayBean bean : list) {
            addRow(bean.article_id, bean.image, bean.title, bean.addtime);
        }
    }

    public void setReadyData(List<HotActivity.ReadyBean> list) {
        removeAllViews();
        for (HotActivity.ReadyBean bean : list) {
            addRow(bean.article_id, bean.image, bean.title, bean.addtime);
        }
    }

    private void addRow(String articleId, String imageUrl, String title, String time) {
        // The row is inflated without a parent, filled, and added only at the end.
        View row = inflate(getContext(), R.layout.widget_app_row, null);
        ImageLoader2.loadImage(getContext(), imageUrl, (ImageView) row.findViewById(R.id.image));
        ((TextView) row.findViewById(R.id.tv_title)).setText(title);
        ((TextView) row.findViewById(R.id.tv_sub)).setText(time);
        // articleId is captured per row, so each tap opens that row's own article under
        // "article_id".
        row.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                new BundleBuilder().putString("article_id", articleId).getBundle()));
        addView(row);
    }
}
