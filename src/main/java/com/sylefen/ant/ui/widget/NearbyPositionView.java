/*
 * Stacks one NearbyPositionItemView per district vertically. setData clears any earlier rows
 * first, so each call replaces the list instead of appending to it.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tellelia.mvp.view.ParentView;

import java.util.List;

public class NearbyPositionView extends LinearLayout {

    private ParentView view;

    public NearbyPositionView(Context context) {
        this(context, null);
    }

    public NearbyPositionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setOrientation(VERTICAL);

    }

    /**
     * Every row gets the same city, latLng and detail text and differs only in its district. An
     * empty list leaves the container empty, and a null list throws when the loop starts.
     */
    public void setData(List<String> districtList, String city, double[] latLng, String s) {
        this.removeAllViews();
        for (String district : districtList) {
            NearbyPositionItemView view = new NearbyPositionItemView(getContext());
            addView(view);
            view.setData(district, city, latLng, s);
        }
    }
}
