/*
 * Shows a vertical list of scanned sales lines in one of two forms: setData builds
 * OrderLineItemView summary rows and setDetails builds OrderLineDetailsView rows. Both setters
 * clear the current children first, so switching forms replaces the list instead of mixing rows.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class OrderLineView extends BaseLinearLayout {
    private ParentView view;

    public OrderLineView(Context context) {
        this(context, null);
    }

    public OrderLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            this.view = (ParentView) context;
        setOrientation(VERTICAL);

    }

    public void setData(List<MeScannedInfo.SalesDetailModelsList> list) {
        removeAllViews();
        for (MeScannedInfo.SalesDetailModelsList b : list) {
            // Rows are created from getContext(), so a row gets a ParentView only if this view's
            // context is one; the row's setData reads strings through it.
            OrderLineItemView view = new OrderLineItemView(getContext());
            addView(view);
            view.setData(b);
        }
    }
    public void setDetails(List<MeScannedInfo.SalesDetailModelsList> list) {
        removeAllViews();
        for (MeScannedInfo.SalesDetailModelsList b : list) {
            // Null elements are passed on to OrderLineDetailsView.setData, which dereferences them
            // without a check, unlike the summary rows, which skip null.
            OrderLineDetailsView view = new OrderLineDetailsView(getContext());
            addView(view);
            view.setData(b);
        }
    }
}
