/*
 * Fills one ranking row from an inflated layout: setData writes the place, name and points as text
 * and loads the avatar through ImageLoader2. The place view is a public field, so callers can
 * reach it directly without a getter.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * One row of a points ranking: place, avatar, name and points. A row without a user shows only
 * its place.
 */
public class RankItemView extends BaseLinearLayout {

    public TextView tvNumber;
    private ImageView imageAvatar;
    private TextView tvName;
    private TextView tvPoint;

    public RankItemView(Context context) {
        this(context, null);
    }

    public RankItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_rank_item, this);
        tvNumber = findViewById(R.id.tv_number);
        imageAvatar = findViewById(R.id.image_avatar);
        tvName = findViewById(R.id.tv_name);
        tvPoint = findViewById(R.id.tv_point);
    }

    public void setData(int number, String name, String avatar, String point) {
        // The place number is converted to text because an int passed to setText would be taken as
        // a resource id.
        tvNumber.setText(String.valueOf(number));
        tvName.setText(name);
        // Points arrive already as a string and are shown unchanged.
        tvPoint.setText(point);
        ImageLoader2.loadImage(getContext(), avatar, imageAvatar, true);
    }
}
