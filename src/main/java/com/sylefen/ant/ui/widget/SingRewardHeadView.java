/*
 * Header for the sign-in reward screen, with a points button and a "more" link. Tapping the more
 * link opens ArticleDetailActivity with a fixed article_id. setData rewrites the button label from
 * a number.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectButton;

public class SingRewardHeadView extends BaseLinearLayout {

    private RectButton rectButton;
    private LinearLayout linearmore;
    private ParentView view;

    public SingRewardHeadView(Context context) {
        this(context, null);
    }

    public SingRewardHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingRewardHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }


        inflate(context, R.layout.sing_reward_head, this);
        linearmore = findViewById(R.id.linear_more);
        rectButton = findViewById(R.id.login_login);
        linearmore.setOnClickListener(v ->
                ActivityUtils.startActivity(getContext(),
                        ArticleDetailActivity.class, new BundleBuilder()
                                .putString("article_id", "673").getBundle()));
    }

    /**
     * The label joins the to_obtain string, the number and the integral string with no separators;
     * with num 5 it reads the to_obtain text, then "5", then the integral text. The strings are
     * read through the stored ParentView, so the host context must implement ParentView.
     */
    public void setData(int num) {

        rectButton.setText(view.getContext().getString(R.string.to_obtain) + num + view.getContext().getString(R.string.integral));
    }

}
