/*
 * Compound view for a check-in section. It inflates widget_check_fraction into itself and caches
 * the title, the count, seven row layouts with their icons, and a "more" link. Callers fill the
 * title from a CheckIn model through setData. The "more" link is wired once at construction to
 * open ArticleDetailActivity with a fixed article id, so it works before any data is set. Every
 * lookup happens in init, which each constructor reaches, so setData can run only after
 * construction.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.CheckInActivity;
import com.sylefen.ant.ui.mvp.model.CheckIn;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class CheckFractionView extends BaseLinearLayout {

    private ImageView image;
    private RelativeLayout relative;
    private TextView tvTitle;
    private TextView tvCount;
    private LinearLayout linearOne;
    private ImageView imageOne;
    private LinearLayout linearTwo;
    private ImageView imageTwo;
    private LinearLayout linearThree;
    private ImageView imageThree;
    private LinearLayout linearFour;
    private ImageView imageFour;
    private LinearLayout linearFive;
    private ImageView imageFive;
    private LinearLayout linearSix;
    private ImageView imageSix;
    private LinearLayout linearSeven;
    private ImageView imageSeven;
    private TextView tvMore;
    private ParentView view;

    Animation animation;

    public CheckFractionView(Context context) {
        // Each shorter constructor chains to the three-argument one, so init runs once whether the
        // view is built in code or inflated from XML.
        this(context, null);
    }

    public CheckFractionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckFractionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // The host context is kept as ParentView only when it implements that interface; otherwise
        // view stays null.
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }

        // Inflating with this as root attaches the layout's children directly to this view, which
        // is why the findViewById lookups below must come after it.
        inflate(context, R.layout.widget_check_fraction, this);

        image = (ImageView) findViewById(R.id.image);
        relative = (RelativeLayout) findViewById(R.id.relative);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCount = (TextView) findViewById(R.id.tv_count);
        linearOne = (LinearLayout) findViewById(R.id.linear_one);
        imageOne = (ImageView) findViewById(R.id.image_one);
        linearTwo = (LinearLayout) findViewById(R.id.linear_two);
        imageTwo = (ImageView) findViewById(R.id.image_two);
        linearThree = (LinearLayout) findViewById(R.id.linear_three);
        imageThree = (ImageView) findViewById(R.id.image_three);
        linearFour = (LinearLayout) findViewById(R.id.linear_four);
        imageFour = (ImageView) findViewById(R.id.image_four);
        linearFive = (LinearLayout) findViewById(R.id.linear_five);
        imageFive = (ImageView) findViewById(R.id.image_five);
        linearSix = (LinearLayout) findViewById(R.id.linear_six);
        imageSix = (ImageView) findViewById(R.id.image_six);
        linearSeven = (LinearLayout) findViewById(R.id.linear_seven);
        imageSeven = (ImageView) findViewById(R.id.image_seven);
        tvMore = (TextView) findViewById(R.id.tv_more);
        // The listener reads getContext() at click time and passes a fixed article id string under
        // the "article_id" key in a Bundle built by BundleBuilder.
        tvMore.setOnClickListener((view) -> ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", "673").getBundle()));

    }


    /**
     * 总数据填充
     *
     * @param checkIn 签到本
     */
    public void setData(final CheckIn checkIn, final CheckInActivity checkInActivity) {

        // checkIn must be non-null; its title replaces whatever text tv_title had from the layout.
        tvTitle.setText(checkIn.title);

        tvTitle.setText(checkIn.title);


    }


}
