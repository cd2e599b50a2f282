/*
 * An AppBarLayout that inflates widget_search_title_bar into itself, gives it a white background
 * and no elevation, and caches its title text, select text and two image views. Callers reach
 * those views through the getters to set content or listeners, and the setTitle overloads write
 * the title text from a string resource or a plain string.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class SearchTitleBar extends AppBarLayout {
    private TextView tvTitle;
    private TextView tv_select;
    private ImageView img;
    private ImageView img_search;

    private ParentView view;//父亲接口

    public SearchTitleBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Both constructors route here; defStyle and attrs are not read, only the layout inflation and
     * view lookups.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.widget_search_title_bar, this);
        this.setBackgroundColor(context.getResources().getColor(R.color.white));
        // AppBarLayout normally casts a shadow through elevation; setting it to zero makes the bar
        // sit flat on the white background.
        ViewCompat.setElevation(this, 0);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tv_select = (TextView) findViewById(R.id.tv_select);
        img = (ImageView) findViewById(R.id.img);
        img_search = (ImageView) findViewById(R.id.img_search);

    }

    public ImageView getImg() {
        return img;
    }

    public ImageView getImg_search() {
        return img_search;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTv_select() {
        return tv_select;
    }

    public void setTitle(int id) {
        // The id must name a string resource; getString resolves it against the view's context.
        tvTitle.setText(getContext().getString(id));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setView(ParentView view) {
        this.view = view;
    }
}
