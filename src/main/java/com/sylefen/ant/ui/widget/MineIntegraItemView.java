/*
 * One row that shows a ListBean's msg beside its point value, with the add string resource as a
 * prefix, inflated from widget_integra.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MineIntegra;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class MineIntegraItemView extends BaseLinearLayout {
    /**
     * Set only when the context is a ParentView; setData reads the prefix string through it.
     */
    private ParentView view;

    private TextView tvContent;
    private TextView tvCount;

    public MineIntegraItemView(Context context) {
        this(context, null);
    }

    public MineIntegraItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineIntegraItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_integra, this);

        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCount = (TextView) findViewById(R.id.tv_count);
    }

    public void setData(MineIntegra.ListBean data) {
        tvContent.setText(data.msg);
        // The label is the add string joined to data.point by string concatenation, so a point of
        // 5 gives the add text followed directly by 5.
        tvCount.setText(view.getContext().getString(R.string.add) + data.point);
    }
}
