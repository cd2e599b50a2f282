package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Article;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * Material of type two and three (picture or video material): its title, cover picture and date.
 */
public class MaterialTypeTwoView extends BaseLinearLayout {

    private TextView tvTitle;
    private ImageView image;
    private TextView tvTime;

    public MaterialTypeTwoView(Context context) {
        this(context, null);
    }

    public MaterialTypeTwoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTypeTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_material, this);
        tvTitle = findViewById(R.id.tv_title);
        image = findViewById(R.id.image);
        tvTime = findViewById(R.id.tv_time);
    }

    public void setMaterialData(SearchArticles material) {
        show(material.title, material.image, material.addtime);
    }

    public void setMaterialData(Article article) {
        show(article.title, article.image, article.addtime);
    }

    public void setMaterialData(SearchAll.ArticleBean.DataBean data) {
        show(data.title, data.image, data.addtime);
    }

    private void show(String title, String imageUrl, String time) {
        tvTitle.setText(title);
        tvTime.setText(time);
        ImageLoader2.loadImage(getContext(), imageUrl, image);
    }
}
