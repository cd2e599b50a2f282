/*
 * Bottom action bar for a detail screen, with like, collect (star) and share rows inflated from
 * one layout. Its child views are exposed through getters, so the hosting screen attaches its own
 * click handling. Four setters take different detail models and copy the same is_collect, is_like
 * and likes fields onto the icons and the like counter. setTvCount replaces the counter alone.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ArticleNews;
import com.sylefen.ant.ui.mvp.model.GottaDetails;
import com.sylefen.ant.ui.mvp.model.TrainColumArticleDetails;
import com.sylefen.ant.ui.mvp.model.TrainCourseDetails;
import com.tellelia.mvp.view.ParentView;

public class ArticleBottomView extends LinearLayout{
    private LinearLayout linearLike;
    private ImageView imageLike;
    private TextView tvLike;
    private LinearLayout linearStar;
    private ImageView imageStar;
    private LinearLayout linearShare;
    private ImageView imageShare;
    private LinearLayout linearPircle;
    public ArticleBottomView(Context context) {
        this(context,null);
    }

    public ArticleBottomView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ArticleBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
    private ParentView view;
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_article_bottom, this);
        linearLike = findViewById(R.id.linear_like);
        imageLike = findViewById(R.id.image_like);
        tvLike = findViewById(R.id.tv_like);
        linearStar = findViewById(R.id.linear_star);
        imageStar = findViewById(R.id.image_star);
        tvStar = findViewById(R.id.tv_star);
        linearShare = findViewById(R.id.linear_share);
        imageShare = findViewById(R.id.image_share);
        linearPircle = findViewById(R.id.linear_pircle);
    }

    public ImageView getImageLike() {
        return imageLike;
    }

    public ImageView getImageShare() {
        return imageShare;
    }

    public ImageView getImageStar() {
        return imageStar;
    }

    public LinearLayout getLinearLike() {
        return linearLike;
    }

    public LinearLayout getLinearShare() {
        return linearShare;
    }
    public LinearLayout getLinearStar() {
        return linearStar;
    }
    public TextView getTvLike() {
        return tvLike;
    }

    public TextView getTvStar() {
        return tvStar;
    }

    private TextView tvStar;

    /**
     * A flag equal to 1 switches an icon, and sometimes its text, to the highlighted look. Any
     * other value leaves the views as they are, so the default look comes from the layout.
     */
    public void setArticleData(ArticleNews articleData) {
        if (articleData.is_collect==1){
            imageStar.setBackgroundResource(R.drawable.icon_new_articles_star_click);
        }
        if ( articleData.is_like == 1){
            imageLike.setBackgroundResource(R.drawable.icon_new_articles_like_click);
            tvLike.setTextColor(Color.parseColor("#FFC118"));
        }
        // A like count of exactly "0" leaves tvLike with its current text instead of showing a
        // zero. Any other string, including null, is passed to setText as it is.
        if ("0".equals(articleData.likes)){
            return;
        }
        tvLike.setText(articleData.likes);
    }

    public void setColumnData(TrainColumArticleDetails articleData) {
        if (articleData.is_collect==1){
            imageStar.setBackgroundResource(R.drawable.icon_new_articles_star_click);
            // Unlike the other setters, the column variant also tints the star label when the item
            // is collected.
            tvStar.setTextColor(Color.parseColor("#F47F96"));
        }
        if ( articleData.is_like == 1){
            imageLike.setBackgroundResource(R.drawable.icon_new_articles_like_click);
            tvLike.setTextColor(Color.parseColor("#FFC118"));
        }
        if ("0".equals(articleData.likes)){
            return;
        }
        tvLike.setText(articleData.likes);
    }

    public void setCourseData(TrainCourseDetails data) {
        // Course data changes only the star icon for a collected item, not its label color;
        // setGottaData does the same.
        if (data.is_collect==1) imageStar.setBackgroundResource(R.drawable.icon_new_articles_star_click);
        if ( data.is_like == 1){
            imageLike.setBackgroundResource(R.drawable.icon_new_articles_like_click);
            tvLike.setTextColor(Color.parseColor("#FFC118"));
        }
        if ("0".equals(data.likes)){
            return;
        }
        tvLike.setText(data.likes);
    }

    public void setGottaData(GottaDetails data) {
        if (data.is_collect==1) imageStar.setBackgroundResource(R.drawable.icon_new_articles_star_click);
        if ( data.is_like == 1){
            imageLike.setBackgroundResource(R.drawable.icon_new_articles_like_click);
            tvLike.setTextColor(Color.parseColor("#FFC118"));
        }
        if ("0".equals(data.likes)){
            return;
        }
        tvLike.setText(data.likes);
    }

    /**
     * Replaces the counter with the integer as text, so 12 becomes "12". The "0" check of the data
     * setters is not applied, so 0 is shown.
     */
    public void setTvCount(int s){
        tvLike.setText(s+"");
    }

    /**
     * This no-argument overload only hides the share row; the view's own visibility still goes
     * through setVisibility(int).
     */
    public void setVisibility() {
        linearShare.setVisibility(GONE);
    }
}
