/*
 * Inflates the footer-condition layout as children of this layout and looks up four row/icon
 * pairs: comment, like, collect and share. The found views are kept in private fields, and the
 * class exposes no getters or listeners for them. The host context is remembered as a ParentView
 * only when it implements that interface.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class FooterCondition extends BaseLinearLayout {

    private ImageView imageCollect;
    private ImageView imageComment;
    private ImageView imageLike;
    private ImageView imageShare;
    private LinearLayout linearCollect;
    private LinearLayout linearComment;
    private LinearLayout linearLike;
    private LinearLayout linearShare;
    private ParentView view;

    public FooterCondition(Context context) {
        this(context, null);
    }

    public FooterCondition(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both chain here with null attributes and style 0, so
     * init runs once per instance whichever constructor is used.
     */
    public FooterCondition(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // When the context is not a ParentView, view stays null.
        if (context instanceof ParentView) view = (ParentView) context;
        // Inflating with this as the root attaches the layout's children here, which is why the
        // findViewById lookups below can find them.
        inflate(context, R.layout.widget_footer_condition, this);
        linearComment = (LinearLayout) findViewById(R.id.linear_comment);
        imageComment = (ImageView) findViewById(R.id.image_comment);
        linearLike = (LinearLayout) findViewById(R.id.linear_like);
        imageLike = (ImageView) findViewById(R.id.image_like);
        linearCollect = (LinearLayout) findViewById(R.id.linear_collect);
        imageCollect = (ImageView) findViewById(R.id.image_collect);
        linearShare = (LinearLayout) findViewById(R.id.linear_share);
        imageShare = (ImageView) findViewById(R.id.image_share);
    }


}
