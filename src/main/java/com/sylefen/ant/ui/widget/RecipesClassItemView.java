package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.RecipesClass;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * A recipe category cell of the first grid. Tapping it marks it chosen and posts event 7 with
 * its cat_id; the screen then clears the other cells with setBg().
 */
public class RecipesClassItemView extends BaseLinearLayout {

    public String cat_id;
    private final int eventCode;
    private ImageView image;
    private TextView tvName;

    public RecipesClassItemView(Context context) {
        this(context, 7);
    }

    protected RecipesClassItemView(Context context, int eventCode) {
        super(context, null, 0);
        this.eventCode = eventCode;
        inflate(context, R.layout.widget_app_row, this);
        image = findViewById(R.id.image);
        tvName = findViewById(R.id.tv_title);
        setOnClickListener(v -> {
            setSelected(true);
            RxBus.getInstance().post(new EventMessage(this.eventCode, cat_id));
        });
    }

    public void setData(RecipesClass.ChildBean info) {
        cat_id = info.cat_id;
        tvName.setText(info.name);
        ImageLoader2.loadImage(getContext(), info.image, image);
    }

    public String getCat_id() {
        return cat_id;
    }

    /**
     * Back to the not-chosen look.
     */
    public void setBg() {
        setSelected(false);
    }
}
