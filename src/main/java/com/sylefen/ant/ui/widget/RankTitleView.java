/*
 * Inflates the three-tab layout, caches each tab's container, title and underline, and then only
 * hands them out through getters. It sets no listeners or styles itself, so whoever owns it
 * attaches click handlers to the containers and changes titles and underlines to mark the chosen
 * tab.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * The three ranking tabs (day, week, month), each a title over an underline; the screen switches
 * them.
 */
public class RankTitleView extends BaseLinearLayout {

    /**
     * Fields come in matching triples: One, Two and Three each name a container, its title and its
     * underline, in tab order.
     */
    private LinearLayout linearOne, linearTwo, linearThree;
    private TextView tvOne, tvTwo, tvThree;
    private View lineOne, lineTwo, lineThree;

    public RankTitleView(Context context) {
        this(context, null);
    }

    public RankTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_rank_title, this);
        linearOne = findViewById(R.id.linear_one);
        linearTwo = findViewById(R.id.linear_two);
        linearThree = findViewById(R.id.linear_three);
        tvOne = findViewById(R.id.tv_one);
        tvTwo = findViewById(R.id.tv_two);
        tvThree = findViewById(R.id.tv_three);
        lineOne = findViewById(R.id.line_one);
        lineTwo = findViewById(R.id.line_two);
        lineThree = findViewById(R.id.line_three);
    }

    /**
     * The getters return the cached views themselves, so changes a caller makes show on screen at
     * once.
     */
    public LinearLayout getLinearOne() {
        return linearOne;
    }

    public LinearLayout getLinearTwo() {
        return linearTwo;
    }

    public LinearLayout getLinearThree() {
        return linearThree;
    }

    public TextView getTvOne() {
        return tvOne;
    }

    public TextView getTvTwo() {
        return tvTwo;
    }

    public TextView getTvThree() {
        return tvThree;
    }

    public View getLineOne() {
        return lineOne;
    }

    public View getLineTwo() {
        return lineTwo;
    }

    public View getLineThree() {
        return lineThree;
    }
}
