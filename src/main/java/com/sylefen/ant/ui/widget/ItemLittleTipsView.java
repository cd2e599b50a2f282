/*
 * Shows one article as a list row with its title, time, reader count and like count, and opens
 * ArticleDetailActivity on tap. setTip binds an Article and setTipss binds a SearchArticles,
 * reading the same fields and passing the same extras. init inflates widget_little_tips and
 * appends a one-pixel LineView divider below it.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.mvp.model.Article;
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.IconTvView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ItemLittleTipsView extends BaseLinearLayout {
    private ParentView parentView;
    private TextView tvTitle;
    private TextView tvTime;
    private IconTvView tvPageView;
    private IconTvView tvPraiseCount;

    public ItemLittleTipsView(Context context) {
        this(context, null);
    }

    public ItemLittleTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLittleTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            parentView = (ParentView) context;
        }
        inflate(context, R.layout.widget_little_tips, this);
        setOrientation(VERTICAL);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPageView = (IconTvView) findViewById(R.id.tv_page_view);
        tvPraiseCount = (IconTvView) findViewById(R.id.tv_praise_count);
        addView(new LineView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setTip(Article tipsItem) {
        tvTitle.setText(tipsItem.title);
        tvTime.setText(tipsItem.addtime);
        tvPageView.setTvText(tipsItem.reader);
        tvPraiseCount.setTvText(tipsItem.likes);
        // The listener is set on the whole row, not on an inner view, and replaces any earlier
        // one. A rebound row therefore opens the article it was last bound to, passing article_id
        // and article_title.
        setOnClickListener(view -> {
            ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder()
                            .putString("article_id", tipsItem.article_id)
                            .putString("article_title", tipsItem.title)
                            .getBundle());
        });
    }

    /**
     * Same binding as setTip, for search results. Keep the extra keys identical in both methods so
     * ArticleDetailActivity gets the same input from either list.
     */
    public void setTipss(SearchArticles tipsItem) {
        tvTitle.setText(tipsItem.title);
        tvTime.setText(tipsItem.addtime);
        tvPageView.setTvText(tipsItem.reader);
        tvPraiseCount.setTvText(tipsItem.likes);
        setOnClickListener(view -> {
            ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder()
                            .putString("article_id", tipsItem.article_id)
                            .putString("article_title", tipsItem.title)
                            .getBundle());
        });
    }
}
