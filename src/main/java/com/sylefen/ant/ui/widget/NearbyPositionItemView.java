/*
 * Builds one tappable row for a nearby place. setData fills two text lines from the city, district
 * and a detail string, and arms a click handler. The handler shows the row's check mark and posts
 * an RxBus event with code 54 carrying the city, district, coordinates and 1. The district is kept
 * for getLocationDescribe, and getImageSelectedMy hands out the check mark so a container can
 * change it.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class NearbyPositionItemView extends LinearLayout {

    private ParentView view;
    private LinearLayout linearMy;
    private TextView tvMyPosition;
    private TextView tvMyPositionAll;
    private ImageView imageSelectedMy;
    private String locationDescribe;

    public NearbyPositionItemView(Context context) {
        this(context, null);
    }

    public NearbyPositionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyPositionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_position, this);

        linearMy = (LinearLayout) findViewById(R.id.linear_my);
        tvMyPosition = findViewById(R.id.tv_my_position);
        tvMyPositionAll = findViewById(R.id.tv_my_position_all);
        imageSelectedMy = findViewById(R.id.image_selected_my);

    }

    public ImageView getImageSelectedMy() {
        return imageSelectedMy;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    /**
     * latLng must hold at least two entries, with index 0 read as latitude and index 1 as
     * longitude. Java string concatenation turns a null city into the text "null", so null + "Bar"
     * shows "nullBar". The click handler posts nothing unless both city and district are non-null.
     */
    public void setData(String district, String city, double[] latLng, String s) {
        tvMyPosition.setText(city + district);
        double lat = latLng[0];
        double lng = latLng[1];
        locationDescribe = district;
        tvMyPositionAll.setText(s);
        linearMy.setOnClickListener(v -> {
            imageSelectedMy.setVisibility(VISIBLE);
            if (city != null && district != null) {
                RxBus.getInstance().post(new EventMessage(54, city, district, latLng, 1));
            }
        });
    }
}
