/*
 * Shows one search-result row from a MyPosition: a short line of district plus key, and a full
 * line of city, district and key. Its click handler reveals the row's check mark and posts an
 * RxBus event with code 29, carrying the district, the short address, the coordinates and 2.
 * getAddress returns the short address stored by the last setData.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MyPosition;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class NearbySearchPositionItemView extends LinearLayout {

    private ParentView view;
    private LinearLayout linearMy;
    private TextView tvMyPosition;
    private TextView tvMyPositionAll;
    private ImageView imageSelectedMy;
    /**
     * Set by setData and read again when the row is clicked, so the posted text is whatever the
     * latest setData stored.
     */
    String address;

    public NearbySearchPositionItemView(Context context) {
        this(context, null);
    }

    public NearbySearchPositionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbySearchPositionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_search_position, this);

        linearMy = (LinearLayout) findViewById(R.id.linear_my);
        tvMyPosition = findViewById(R.id.tv_my_position);
        tvMyPositionAll = findViewById(R.id.tv_my_position_all);
        imageSelectedMy = findViewById(R.id.image_selected_my);

    }

    public String getAddress() {
        return address;
    }

    public ImageView getImageSelectedMy() {
        return imageSelectedMy;
    }

    /**
     * With city "C", district "D" and key "K", this gives the short line "DK", the full line "CDK"
     * and address "DK". myPosition.pt must be non-null, because its latitude and longitude are
     * copied into a new two-element array here, before any click.
     */
    public void setData(MyPosition myPosition) {
        tvMyPosition.setText(myPosition.district + myPosition.key);
        tvMyPositionAll.setText(myPosition.city + myPosition.district + myPosition.key);
        address = myPosition.district + myPosition.key;
        double[] latLng = {myPosition.pt.latitude, myPosition.pt.longitude};
        linearMy.setOnClickListener(v -> {
            imageSelectedMy.setVisibility(VISIBLE);
            if (myPosition.district != null && address != null && latLng != null) {
                RxBus.getInstance().post(new EventMessage(29, myPosition.district, address, latLng, 2));
            }
        });
    }
}
