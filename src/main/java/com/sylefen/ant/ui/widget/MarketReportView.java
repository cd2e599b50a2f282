/*
 * Inflates widget_market_report and gives its ic_img image and tv_my_report text the same tap
 * action: a toast showing the stay_tuned_for string. The context is kept as a ParentView when it
 * is one. No data is bound to this view.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.shapview.RectButton;

public class MarketReportView extends LinearLayout {
    private TextView tvMyReport;
    private ParentView view;
    private ImageView icImg;


    private RectButton rect;


    public MarketReportView(Context context) {
        this(context, null);
    }

    public MarketReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_market_report, this);
        tvMyReport = (TextView) findViewById(R.id.tv_my_report);
        icImg = (ImageView) findViewById(R.id.ic_img);
        // The message is read from resources on each tap rather than once at setup, and every tap
        // shows a fresh toast. The image and the text behave the same way, so a change to this
        // action must be made in both listeners.
        icImg.setOnClickListener(v -> ToastUtil.showToast(getContext(), getContext().getString(R.string.stay_tuned_for)));

        tvMyReport.setOnClickListener(v -> ToastUtil.showToast(getContext(), getContext().getString(R.string.stay_tuned_for)));
    }

}
