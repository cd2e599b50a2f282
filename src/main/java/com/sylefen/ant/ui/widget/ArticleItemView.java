/*
 * Shows one article as a list row: title, subtitle, a page-view label and a thumbnail. Inflating
 * item_article_horizontal and looking up the views happens once, in init, and setData can then be
 * called again to refill the same row.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Article;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;

/**
 * 描述：文章条目视图
 */
public class ArticleItemView extends LinearLayout {

    private TextView tvTitle, tvDesc, tvPageView;
    private ImageView img;
    private ParentView view;

    public ArticleItemView(Context context) {
        this(context, null);
    }

    public ArticleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        if (context instanceof ParentView) {
            this.view = (ParentView) context;
        }

        inflate(context, R.layout.item_article_horizontal, this);
        img = (ImageView) findViewById(R.id.img);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvPageView = (TextView) findViewById(R.id.tv_page_view);
    }

    public void setData(Article article) {
        tvTitle.setText(article.title);
        tvDesc.setText(article.subtitle);
        // The label is the pageview_tab string, two spaces, then the reader value, for example
        // "<label>  120".
        tvPageView.setText(getContext().getString(R.string.pageview_tab)+"  "+article.reader);
        // Only URLs containing "jpg" or "JPG" are loaded, so a png URL gets the error background.
        // The isEmpty check already covers null.
        if (article.image!=null&&!TextUtils.isEmpty(article.image)&&(article.image.contains("jpg")||article.image.contains("JPG"))) {
            ImageLoader2.loadImage(getContext(), article.image, img,false);
        }else{

            // Clearing cancels any pending Glide load into this view, so an image from an earlier
            // setData call cannot appear over the error background.
            Glide.with(getContext()).clear(img);
            img.setBackgroundResource(R.drawable.bg_need_error);

        }

    }
}
