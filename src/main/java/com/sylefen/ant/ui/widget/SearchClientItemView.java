/*
 * Shows one client row in search results, with the name, the mobile number and a short key in a
 * circle, and decides what a tap does. Either setData overload binds the row, one from a Client
 * model and one from a string map. When the isOn flag is "1", a tap copies the client's fields
 * into the public fields and posts them on RxBus. Otherwise a tap opens MineClientInfoActivity for
 * that client. setData must run after construction, because the child views are only looked up in
 * init.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MineClientInfoActivity;
import com.sylefen.ant.ui.mvp.model.Client;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleTextView;

import java.util.HashMap;

public class SearchClientItemView extends BaseLinearLayout {

    private LinearLayout linear;
    private CircleTextView circleNamekey;
    private TextView tvName;
    private TextView tvDesc;
    private ParentView view;
    /**
     * Filled only when a row is tapped in the isOn "1" mode, so they hold the last tapped client
     * and stay null until then.
     */
    public String kehu_id, name, phone, province_id, city_id, province_name, city_name, address;

    public SearchClientItemView(Context context) {
        this(context, null);
    }

    public SearchClientItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchClientItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The view field is set only when the host context implements ParentView and stays null
     * otherwise. The inflated layout has to contain each of the four ids looked up here, or the
     * setText calls in setData have no view to work on.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_search_client, this);
        circleNamekey = findViewById(R.id.circle_namekey);
        tvName = findViewById(R.id.tv_name);
        tvDesc = findViewById(R.id.tv_desc);
        linear = findViewById(R.id.linear);
    }

    public void setData(Client client, String isOn) {
        tvName.setText(client.getName());
        tvDesc.setText(client.mobile);
        circleNamekey.setText(client.namekey);
        // Only the exact string "1" selects the posting mode. Null or any other value, such as
        // "0", falls through to the branch that opens the detail screen.
        if ("1".equals(isOn)) {
            linear.setOnClickListener(v -> {
                kehu_id = client.kehu_id;
                name = client.getName();
                phone = client.mobile;
                province_id = client.province_id;
                city_id = client.city_id;
                province_name = client.province_name;
                city_name = client.city_name;
                address = client.address;
                // Receivers read this array by position, so the order (id, name, phone, province
                // id, city id, province name, city name, address) must match the array built in
                // the map overload.
                String[] strings = {kehu_id, name, phone, province_id, city_id, province_name, city_name, address};
                RxBus.getInstance().post(new EventMessage(71, strings));
            });
        } else {
            // Each call replaces the earlier listener on linear, so binding a reused row again
            // switches both the client and the mode.
            linear.setOnClickListener(v ->
                    ActivityUtils.startActivity(getContext(), MineClientInfoActivity.class, new BundleBuilder()
                            .putString("kehu_id", client.kehu_id)
                            .getBundle()));
        }
    }

    /**
     * Follows the same flow as the Client overload but reads string keys. A key missing from the
     * map gives null from HashMap.get, and that null goes into the fields and the posted array.
     */
    public void setData(HashMap<String, String> data, String isOn) {
        tvName.setText(data.get("name"));
        tvDesc.setText(data.get("phone"));
        circleNamekey.setText(data.get("namekey"));
        if ("1".equals(isOn)) {
            linear.setOnClickListener(v -> {
                kehu_id = data.get("kehu_id");
                name = data.get("name");
                phone = data.get("phone");
                province_id = data.get("province_id");
                city_id = data.get("city_id");
                province_name = data.get("province_name");
                city_name = data.get("city_name");
                address = data.get("address");
                String[] strings = {kehu_id, name, phone, province_id, city_id, province_name, city_name, address};
                RxBus.getInstance().post(new EventMessage(71, strings));
            });
        } else {
            linear.setOnClickListener(v -> {
                Log.e("sdajd", data.toString());
                // Only the kehu_id value from the map is passed to the detail screen.
                ActivityUtils.startActivity(getContext(), MineClientInfoActivity.class, new BundleBuilder()
                        .putString("kehu_id", data.get("kehu_id"))
                        .getBundle());
            });
        }
    }
}
