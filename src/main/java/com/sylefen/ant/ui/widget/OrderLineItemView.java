/*
 * Shows a summary row for one scanned sales line. init inflates line_order_goods and caches two
 * text views. setData fills them with the line's name and its quantities.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.tellelia.mvp.view.ParentView;

public class OrderLineItemView extends RelativeLayout {

    private TextView tv1,tv2;
    private ParentView view;

    public OrderLineItemView(Context context) {
        this(context, null);
    }

    public OrderLineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            this.view = (ParentView) context;
        inflate(context, R.layout.line_order_goods, this);

     tv1=findViewById(R.id.text5);
        tv2=findViewById(R.id.text6);
    }

    /**
     * A null bean leaves both texts unchanged. Otherwise the second text joins the_total, Qty,
     * big, LBarcodeQty, small and SBarcodeQty in that order. The labels are read through the
     * ParentView context, which therefore has to be set.
     */
    public void setData(MeScannedInfo.SalesDetailModelsList b) {
        if (b!=null){
                    tv1.setText(b.Name);
                    tv2.setText(view.getContext().getString(R.string.the_total)+b.Qty+view.getContext().getString(R.string.big)+b.LBarcodeQty+view.getContext().getString(R.string.small)+b.SBarcodeQty);
        }

    }
}
