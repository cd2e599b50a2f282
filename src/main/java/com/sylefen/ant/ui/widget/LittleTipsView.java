/*
 * Fills a vertical layout with one ItemLittleTipsView row per entry, from either a list of Article
 * or a list of SearchArticles. Each setter first removes every existing child, so the layout only
 * ever shows the latest list.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.Article;
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LittleTipsView extends BaseLinearLayout {


    private ParentView view;


    public LittleTipsView(Context context) {
        this(context, null);
    }

    public LittleTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LittleTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setOrientation(VERTICAL);

    }

    public void setTips(ArrayList<Article> oList) {
        // Clearing first means repeated calls replace rows instead of stacking them. An empty list
        // therefore leaves the layout with no rows at all.
        removeAllViews();
        for (Article bean : oList) {
            ItemLittleTipsView logisticsView = new ItemLittleTipsView(getContext());
            addView(logisticsView);
            logisticsView.setTip(bean);
        }

    }
    /**
     * This overload handles search results. It binds each row through setTipss rather than setTip,
     * and it also clears the old rows first.
     */
    public void setTips(List<SearchArticles> oList) {
        removeAllViews();
        for (SearchArticles bean : oList) {
            ItemLittleTipsView logisticsView = new ItemLittleTipsView(getContext());
            addView(logisticsView);
            logisticsView.setTipss(bean);
        }

    }

}
