/*
 * Inflates one text row from widget_recipse_item and shows a ChildBean's name in its rect_class
 * text view. init looks up the inflated children once. setData therefore needs a finished
 * constructor and a layout that contains rect_class.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.RecipesClass;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class RecipseClassTextItemView extends BaseLinearLayout {

    private ParentView view;
    private TextView rectClass;
    private ImageView imageClick;
    private FrameLayout frame;
    boolean isClick;

    public RecipseClassTextItemView(Context context) {
        this(context, null);
    }

    public RecipseClassTextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipseClassTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            view = (ParentView) context;

        // Inflating with this as root attaches the layout's views as children, which is what lets
        // the findViewById calls below find them.
        inflate(context, R.layout.widget_recipse_item, this);
        frame=findViewById(R.id.frame);
        rectClass = findViewById(R.id.rect_class);
        imageClick = findViewById(R.id.image_click);
    }

    public void setData(RecipesClass.ChildBean info) {
        // info itself must be non-null, because its name field is read directly.
        rectClass.setText(info.name);


    }
}
