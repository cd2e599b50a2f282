/*
 * One courier row: setData shows the courier name and remembers its name and identifier. Tapping
 * the name posts an EventMessage on RxBus carrying both, so a subscriber elsewhere can take the
 * choice. ExpressDeliveryView creates one of these per courier.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.DeliveryDetails;
import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ExpressDeliveryItemView extends BaseLinearLayout {
    private ParentView view;
    private TextView tvName;
    /**
     * The shown courier's name and identifier, written by setData and by their setters.
     */
    String name,code;

    public ExpressDeliveryItemView(Context context) {
        this(context,null);
    }

    public ExpressDeliveryItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ExpressDeliveryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView){
            this.view = (ParentView) context;
        }
        inflate(context, R.layout.widget_express, this);
        tvName = (TextView) findViewById(R.id.tv_name);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Takes name from ship_name and code from ship_id.
     */
    public void setData(DeliveryDetails.ShipListBean data){
        name = data.ship_name;
        code = data.ship_id;
        tvName.setText(data.ship_name);
        //选择快递
        tvName.setOnClickListener(v -> RxBus.getInstance().post(new EventMessage(11,data.ship_name,data.ship_id)));
    }

    /**
     * Same as the other overload, taking name and code from the bean's name and code fields.
     */
    public void setData(ExpressDelivery.KuaidiBean data){
        name = data.name;
        code = data.code;
        tvName.setText(data.name);
        //选择快递
        tvName.setOnClickListener(v -> RxBus.getInstance().post(new EventMessage(11,data.name,data.code)));


    }

    public void setName(String name) {
        this.name = name;
    }
}
