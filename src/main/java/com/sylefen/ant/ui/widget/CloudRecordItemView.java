/*
 * Record item that inflates widget_cloud_record_item and keeps references to its parts: a header
 * (avatar, name, logistics text), a goods block with an OrderGoodsView, a summary block with time
 * and summary text, two dividers, and a row holding two RectLineButton actions. The ParentView
 * comes from the context when the context implements it.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;

public class CloudRecordItemView extends LinearLayout {
    private LinearLayout layTop;
    private CircleImageView circleAvator;
    private TextView tvName;
    private TextView tvLogistics;
    private LineView lineOne;
    private LinearLayout layGoods;
    private OrderGoodsView orderOne;
    private LineView lineTwo;
    private LinearLayout laySummary;
    private TextView tvTime;
    private TextView tvSummary;
    private LinearLayout hiheLinear;
    private RectLineButton rectDelate;
    private RectLineButton rectRevoke;
    private TextView line;
    private ParentView view;


    public CloudRecordItemView(Context context) {
        this(context, null);
    }

    public CloudRecordItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudRecordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }

        // The layout is inflated into this view before any lookup, because findViewById only
        // searches children already attached.
        inflate(context, R.layout.widget_cloud_record_item, this);

        layTop = (LinearLayout) findViewById(R.id.lay_top);
        // Each cast must match the element type in the layout XML; a mismatch throws
        // ClassCastException at construction.
        circleAvator = (CircleImageView) findViewById(R.id.circle_avator);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvLogistics = (TextView) findViewById(R.id.tv_logistics);
        lineOne = (LineView) findViewById(R.id.line_one);
        layGoods = (LinearLayout) findViewById(R.id.lay_goods);
        // order_one must be an OrderGoodsView in the layout, since it is cast to that custom type
        // here.
        orderOne = (OrderGoodsView) findViewById(R.id.order_one);
        lineTwo = (LineView) findViewById(R.id.line_two);
        laySummary = (LinearLayout) findViewById(R.id.lay_summary);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvSummary = (TextView) findViewById(R.id.tv_summary);
        line = (TextView) findViewById(R.id.line);
        hiheLinear = (LinearLayout) findViewById(R.id.hihe_linear);
        // rect_delate and rect_revoke are looked up as RectLineButton, so the layout must declare
        // both with that class.
        rectDelate = (RectLineButton) findViewById(R.id.rect_delate);
        rectRevoke = (RectLineButton) findViewById(R.id.rect_revoke);

    }

    public void setData() {

    }

}
