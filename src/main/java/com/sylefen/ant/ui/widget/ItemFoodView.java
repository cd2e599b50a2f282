/*
 * Shows one food as a list row with its image and title, and opens FoodsDetailActivity for it on
 * tap. init inflates item_food, caches the views and appends a one-pixel LineView as a bottom
 * divider. setFoods then binds a Food and replaces the row's click listener.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.FoodsDetailActivity;
import com.sylefen.ant.ui.mvp.model.Food;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ItemFoodView extends BaseLinearLayout {
    private ParentView parentView;
    private LinearLayout linear;
    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvEnergy;

    public ItemFoodView(Context context) {
        this(context, null);
    }

    public ItemFoodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemFoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            parentView = (ParentView) context;
        }
        // Orientation is set before inflating, so the inflated content and the divider added after
        // it stack vertically.
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.item_food, this);
        linear = (LinearLayout) findViewById(R.id.linear);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvEnergy = (TextView) findViewById(R.id.tv_energy);
        addView(new LineView(getContext()), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setFoods(Food foods, boolean isShowLittle) {
        ImageLoader2.loadImage(getContext(), foods.image, imgAvatar, true);
        tvName.setText(foods.title);
        // The listener captures this Food, so a tap passes its food_id under the "id" key, and
        // each rebind replaces the earlier listener.
        linear.setOnClickListener(view -> {
            ActivityUtils.startActivity(getContext(), FoodsDetailActivity.class,
                    new BundleBuilder()
                            .putString("id",foods.food_id)
                            .getBundle());
        });
    }
}
