/*
 * Compound LinearLayout that inflates pop_articles_news into itself and keeps references to its
 * add and statement icon views.
 */
package com.sylefen.ant.ui.widget.popup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.IconTvView;

/**
 * 文章 弹出界面
 */
public class PopupArticlesNews extends LinearLayout {

    private IconTvView itAdd, itStatement;

    private ParentView view;

    /**
     * Each constructor calls init itself right after super, so init runs once whichever
     * constructor the inflater uses.
     */
    public PopupArticlesNews(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PopupArticlesNews(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PopupArticlesNews(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // view stays null unless the hosting context implements ParentView.
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }

        // Inflating with this as root attaches the layout's children here, so the findViewById
        // calls below must follow it.
        inflate(context, R.layout.pop_articles_news, this);
        itAdd = (IconTvView) findViewById(R.id.it_add);
        itStatement = (IconTvView) findViewById(R.id.it_statement);

    }

}
