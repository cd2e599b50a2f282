/*
 * Article card for a horizontal list: init inflates item_article_horizontal, and setData fills
 * title, subtitle and a page-view line, then loads the cover image only when its address passes a
 * substring test.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Article;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;

public class FindHealthView extends LinearLayout {
    private ParentView view;
    private ImageView img;
    private TextView tvTitle,tvDesc,tvPageView;

    public FindHealthView(Context context) {
        this(context,null);
    }

    public FindHealthView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FindHealthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView){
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
        // Label and reader count are joined with two spaces.
        tvPageView.setText(getContext().getString(R.string.pageview_tab)+"  "+article.reader);
        // The test is by substring, not suffix: "a.png" and any value containing "http" load,
        // while "a.gif" with no "http" falls to the error background.
        if (article.image!=null&& !TextUtils.isEmpty(article.image)&&(article.image.contains("jpg")||article.image.contains("JPG")||article.image.contains("png")||article.image.contains("http")||
                article.image.contains("https"))){
            ImageLoader2.load(getContext(),article.image,img,false);
        }else {
            // The fallback sets the background, not the image drawable.
            img.setBackgroundResource(R.drawable.bg_need_error);
        }
    }
}
