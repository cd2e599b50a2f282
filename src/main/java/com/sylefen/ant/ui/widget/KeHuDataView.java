/*
 * Shows one client as a single tappable row and, when tapped, hands that client's details to a
 * Handler supplied by the caller. setData copies the client's fields into this view, writes "name
 * · mobile" into the row's label and installs a click listener. The listener bundles the copied
 * fields and sends them as one message. The getters return the copies made by the last setData
 * call, or null before any call.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Client;
import com.tellelia.mvp.view.ParentView;

public class KeHuDataView extends LinearLayout {
    private ParentView view;
    private TextView tvName;
    private String name, kehu_id, mobile, province_id, city_id, province_name, city_name, address;

    public KeHuDataView(Context context) {
        this(context, null);
    }

    public KeHuDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeHuDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
    /**
     * Set to true by the first click, and nothing in this class clears it again.
     */
    boolean isClick = false;
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.dialog_search_kehu, this);
        tvName = findViewById(R.id.tv_name);
    }

    public String getAddress() {
        return address;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getKehu_id() {
        return kehu_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setData(Client bean, Handler handler) {
        name = bean.getName();
        kehu_id = bean.getKehu_id();
        mobile = bean.getMobile();
        province_id =bean.getProvince_id();
        city_id = bean.getCity_id();
        province_name = bean.getProvince_name();
        city_name = bean.getCity_name();
        address = bean.getAddress();

        // String concatenation renders a null name or mobile as the text "null".
        tvName.setText(name + " · " + mobile);

        // Each setData call replaces the previous listener, so a click reports the most recent
        // client and handler. Bundle keys match the field names, so any receiver must read these
        // exact keys. Message.obtain takes the message from the platform's pool.
        tvName.setOnClickListener(v -> {
            isClick = true;
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("kehu_id", kehu_id);
            bundle.putString("mobile", mobile);
            bundle.putString("province_id", province_id);
            bundle.putString("city_id", city_id);
            bundle.putString("province_name", province_name);
            bundle.putString("city_name", city_name);
            bundle.putString("address", address);
            msg.setData(bundle);
            handler.sendMessage(msg);
        });
    }


}
