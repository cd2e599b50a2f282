/*
 * Fills a recipe card from a Recipe model and makes the whole card a link to its detail screen.
 * setRecipe sets the title, text and picture, then installs a click listener that starts
 * RecipeDetailActivity with the recipe's fb_id under the key "id".
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.RecipeDetailActivity;
import com.sylefen.ant.ui.mvp.model.Recipe;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * A recommended recipe: picture, title and text. Tapping it opens the recipe.
 */
public class RecipeView extends BaseLinearLayout {

    private ImageView image;
    private TextView tvName;
    private TextView tvContent;

    public RecipeView(Context context) {
        this(context, null);
    }

    public RecipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_recipe, this);
        image = findViewById(R.id.image);
        tvName = findViewById(R.id.tv_name);
        tvContent = findViewById(R.id.tv_content);
    }

    public void setRecipe(Recipe recipe) {
        tvName.setText(recipe.title);
        tvContent.setText(recipe.content);
        ImageLoader2.loadImage(getContext(), recipe.image, image);
        // The listener captures this recipe, so calling setRecipe again replaces it and later taps
        // open the newest recipe.
        setOnClickListener(v -> ActivityUtils.startActivity(getContext(), RecipeDetailActivity.class,
                new BundleBuilder().putString("id", recipe.fb_id).getBundle()));
    }
}
