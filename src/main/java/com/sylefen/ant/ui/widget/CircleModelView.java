/*
 * Card view that inflates widget_circle_modle and looks up a title, an image frame with a single
 * image, a three-image row and a share area. setData puts an Article's subtitle into the title.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Article;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class CircleModelView extends BaseLinearLayout {

    private TextView tvTitle;
    private FrameLayout frame;
    private ImageView imgs;
    private LinearLayout linearThree;
    private ImageView imgsOne;
    private ImageView imgsTwo;
    private ImageView imgsThree;
    private LinearLayout layShare;
    private ParentView view;

    public CircleModelView(Context context) {
        this(context, null);
    }

    public CircleModelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // The ParentView reference is taken only when the context implements it; otherwise it
        // stays null.
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }

        // Inflation with this as root must come first, because the lookups below search this
        // view's children.
        inflate(context, R.layout.widget_circle_modle, this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        frame = (FrameLayout) findViewById(R.id.frame);
        imgs = (ImageView) findViewById(R.id.imgs);
        linearThree = (LinearLayout) findViewById(R.id.linear_three);
        imgsOne = (ImageView) findViewById(R.id.imgs_one);
        imgsTwo = (ImageView) findViewById(R.id.imgs_two);
        imgsThree = (ImageView) findViewById(R.id.imgs_three);
        layShare = (LinearLayout) findViewById(R.id.lay_share);
    }

    public void setData(Article bean) {
        // bean must be non-null; its subtitle, not a title field, is the text shown.
        tvTitle.setText(bean.subtitle);

        // Setting a click listener marks layShare clickable, so taps on it stop there instead of
        // reaching parent views.
        layShare.setOnClickListener(view -> {

        });
    }
}
