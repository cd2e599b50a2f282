/*
 * Shows the detail row for one scanned sales line. init inflates line_order_details and caches
 * three text views. setData writes the name with the code in parentheses, and the type joined to
 * the unit by a separator string.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.tellelia.mvp.view.ParentView;

public class OrderLineDetailsView extends RelativeLayout {
     /**
      * tv2 is looked up in init, but setData writes only tv3 and tv4.
      */
     private  TextView tv2,tv3,tv4;
    private ParentView view;

    public OrderLineDetailsView(Context context) {
        this(context, null);
    }

    public OrderLineDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLineDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            this.view = (ParentView) context;
        inflate(context, R.layout.line_order_details, this);

        tv2=findViewById(R.id.text6);
        tv3=findViewById(R.id.text7);
        tv4=findViewById(R.id.text8);

    }

    /**
     * Reads its string resources through the ParentView context, so the view must have been
     * created with one. For example, Name "A" and Code "7" give A, then left_parenthesis, 7 and
     * right_parenthesis.
     */
    public void setData(MeScannedInfo.SalesDetailModelsList b){
        tv3.setText(b.Name+view.getContext().getString(R.string.left_parenthesis)+b.Code+view.getContext().getString(R.string.right_parenthesis));
        tv4.setText(b.Type+view.getContext().getString(R.string.the_backslash)+b.Unit);
    }
}
