/*
 * Vertical list of courier rows: each setData call builds one ExpressDeliveryItemView per bean and
 * appends it. Existing children are not removed first, so a second call adds rows after the first
 * set. After the loop, name and code hold the last row's values, and an empty list leaves them
 * unchanged.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.DeliveryDetails;
import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class ExpressDeliveryView extends BaseLinearLayout {
    private ParentView view;
    private String name;
    private String code;

    public ExpressDeliveryView(Context context) {
        this(context,null);
    }

    public ExpressDeliveryView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ExpressDeliveryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView){
            this.view = (ParentView) context;
        }
        this.setOrientation(VERTICAL);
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

    public void setData(List<ExpressDelivery.KuaidiBean> kuaidiBeans){
        for (ExpressDelivery.KuaidiBean bean:kuaidiBeans){
            ExpressDeliveryItemView itemView = new ExpressDeliveryItemView(getContext());
            // Added before binding; setData on the item then fills its text, click handler and
            // fields.
            addView(itemView);
            itemView.setData(bean);
            // Overwritten on each pass, so with three beans only the third one's name and code
            // remain.
            name = itemView.getName();
            code = itemView.getCode();
        }
    }
    /**
     * Same loop for shipping list beans, whose items fill name and code from ship_name and
     * ship_id.
     */
    public void setDeliveryData(List<DeliveryDetails.ShipListBean> kuaidiBeans){
        for (DeliveryDetails.ShipListBean bean:kuaidiBeans){
            ExpressDeliveryItemView itemView = new ExpressDeliveryItemView(getContext());
            addView(itemView);
            itemView.setData(bean);
            name = itemView.getName();
            code = itemView.getCode();
        }
    }

    public void setName(String name) {
        this.name = name;
    }
}
