/*
 * Inflates widget_app_recipe into itself and keeps its image, name and text views. setData then
 * copies one TrainColumDetails into them: name to the name view, info to the content view, and the
 * image reference through ImageLoader2.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainColumDetails;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * Head of a column's page: its picture, name and introduction.
 */
public class TrainColumDetailHeaderView extends BaseLinearLayout {

    /**
     * These are looked up once, right after the inflate in the constructor; setData relies on
     * widget_app_recipe containing all three ids.
     */
    private ImageView image;
    private TextView tvName;
    private TextView tvContent;

    public TrainColumDetailHeaderView(Context context) {
        this(context, null);
    }

    public TrainColumDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainColumDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout to this view, so the findViewById calls
        // below search it; before the inflate they would find nothing.
        inflate(context, R.layout.widget_app_recipe, this);
        image = findViewById(R.id.image);
        tvName = findViewById(R.id.tv_name);
        tvContent = findViewById(R.id.tv_content);
    }

    /**
     * details must not be null. Each call overwrites all three views, so one header can be reused
     * for another column.
     */
    public void setData(TrainColumDetails details) {
        tvName.setText(details.name);
        tvContent.setText(details.info);
        ImageLoader2.loadImage(getContext(), details.image, image);
    }
}
