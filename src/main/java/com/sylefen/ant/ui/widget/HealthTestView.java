/*
 * Holds four HealthTestItemView tiles inflated from widget_health_test and fills them, in order,
 * from the first four ads passed to setData.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

public class HealthTestView extends BaseLinearLayout {
    private ParentView view;
    private HealthTestItemView indexviewOne;
    private HealthTestItemView indexviewTwo;
    private HealthTestItemView indexviewThree;
    private HealthTestItemView indexviewFour;

    public HealthTestView(Context context) {
        this(context, null);
    }

    public HealthTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthTestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        // Each of these four ids must hold a HealthTestItemView. Any other view type fails the
        // cast with a ClassCastException, and a missing id leaves the field null so setData
        // throws.
        inflate(context, R.layout.widget_health_test, this);
        indexviewOne = (HealthTestItemView) findViewById(R.id.indexview_one);
        indexviewTwo = (HealthTestItemView) findViewById(R.id.indexview_two);
        indexviewThree = (HealthTestItemView) findViewById(R.id.indexview_three);
        indexviewFour = (HealthTestItemView) findViewById(R.id.indexview_four);

    }

    /**
     * The list must not be null, since size() is called on it. Tile one gets index 0 and tile four
     * gets index 3.
     */
    public void setData(ArrayList<Ad> list) {
        // Expects at least four ads. A list with fewer is skipped, and entries after the fourth
        // are ignored.
        if (list.size()>3) {
            indexviewOne.setDatas(list.get(0));
            indexviewTwo.setDatas(list.get(1));
            indexviewThree.setDatas(list.get(2));
            indexviewFour.setDatas(list.get(3));
        }
    }
}
