/*
 * Detail screen for one recipe: the id from the launching intent is passed to
 * RecipeDetailPresenter.loadFoodBookInfo, and showRecipe fills the title, an HTML body in a
 * WebView, a header image and two ingredient lists. The shown image's URL is kept in imageUrl so a
 * tap on the image can open it in a single-image viewer. Each ingredient list is built from
 * parallel key and value lists, one row view per entry.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.RecipeDetailPresenter;
import com.sylefen.ant.ui.mvp.view.RecipeView2;
import com.sylefen.ant.ui.mvp.model.Recipe;
import com.sylefen.ant.ui.widget.RecipeElementItemView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.utils.WebViewUtils;

import java.util.ArrayList;

public class RecipeDetailActivity extends BaseMvpActivity implements RecipeView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img)
    ImageView _Img;
    @BindView(R.id.lay_main_ingredient)
    LinearLayout _LayMainIngredient;
    @BindView(R.id.lay_sub_ingredient)
    LinearLayout _LaySubIngredient;
    @BindView(R.id.webview)
    WebView _Webview;
    @BindView(R.id.tv_main_ingredient)
    TextView _TvMainIngredient;
    @BindView(R.id.line_main_ingredient)
    LineView _LineMainIngredient;
    @BindView(R.id.tv_sub_ingredient)
    TextView _TvSubIngredient;
    @BindView(R.id.line_sub_ingredient)
    LineView _LineSubIngredient;
    @BindView(R.id.title)
    TextView _TvTitle;


    /**
     * Always true here, so a tap on the image takes the previewImages path; browseImages is
     * reached only if this flag is set to false.
     */
    private boolean previewEnabled = true;
    /**
     * Set by showRecipe and read by the image tap listener.
     */
    String imageUrl;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recipe_detail;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle b = getIntent().getExtras();
        // Without extras no load is requested.
        if (b != null) {
            String id = b.getString("id");
            ((RecipeDetailPresenter) presenter).loadFoodBookInfo(id);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return createRecipeDetailPresenter();
    }

    public RecipeDetailPresenter createRecipeDetailPresenter() {
        return new RecipeDetailPresenter();
    }

    @Override
    public void initListeners() {
        _Img.setOnClickListener(v->{
            // The viewer gets a one-element list and start index 0, so it opens on this image.
            ArrayList<String> urls = new ArrayList<>();
            urls.add(imageUrl);
            if (previewEnabled)
                ActivityUtils.previewImages(getContext(), urls, 0);
            else
                ActivityUtils.browseImages(getContext(), urls, 0);
        });
    }

    @Override
    public void showRecipe(Recipe recipe) {

        _TvTitle.setText(recipe.title);
        WebViewUtils.initWebView(_Webview);
        _Webview.loadDataWithBaseURL("", WebViewUtils.getHtmlData(recipe.content), "text/html", "utf8", "");
        ImageLoader2.loadImage(getContext(), recipe.image, _Img, false);

        imageUrl = recipe.image;

        // Main ingredients: zhu_key and zhu_val are read at the same index, so zhu_val must be at
        // least as long as zhu_key. An empty key list hides the heading and its line; a null key
        // list leaves them visible with no rows.
        if (recipe.zhu_key != null) {
            if (recipe.zhu_key.size() > 0) {
                for (int i = 0; i < recipe.zhu_key.size(); i++) {
                    RecipeElementItemView view = new RecipeElementItemView(getContext());
                    // Rows are appended, so a second showRecipe call adds to the rows already
                    // present.
                    _LayMainIngredient.addView(view);
                    view.setElement(recipe.zhu_key.get(i), recipe.zhu_val.get(i));
                }
            } else {
                _TvMainIngredient.setVisibility(View.GONE);
                _LineMainIngredient.setVisibility(View.GONE);
            }
        }
        // Sub ingredients follow the same rules with fu_key and fu_val.
        if (recipe.fu_key != null) {
            if (recipe.fu_key.size() > 0) {
                for (int i = 0; i < recipe.fu_key.size(); i++) {
                    RecipeElementItemView view = new RecipeElementItemView(getContext());
                    _LaySubIngredient.addView(view);
                    view.setElement(recipe.fu_key.get(i), recipe.fu_val.get(i));
                }
            } else {
                _TvSubIngredient.setVisibility(View.GONE);
                _LineSubIngredient.setVisibility(View.GONE);
            }
        }
    }
}
