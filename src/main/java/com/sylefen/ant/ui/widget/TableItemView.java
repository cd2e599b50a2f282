/*
 * Shows one row of a staged price table, with a count label and a price label. Constructors chain
 * to init, which sets vertical orientation and inflates the row layout. setData builds the count
 * text from the current stage and the next stage, then shows the current stage's price.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.RaiseItem;
import com.tellelia.mvp.view.ParentView;

public class TableItemView extends LinearLayout {
    private ParentView view;
    private TextView tvName;
    private TextView tvValue;

    public TableItemView(Context context) {
        this(context, null);
    }

    public TableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Builds the count label. bean.count "0" gives less_than + bean1.count; bean1.count "-1" gives
     * less_than + bean.count; otherwise a range, e.g. "10" and "20" give "10-20" followed by
     * a_unit. A null bean1 is treated like bean1.count "-1".
     */
    private String getCountText(RaiseItem.ZcStageBean bean, @Nullable RaiseItem.ZcStageBean bean1) {
        String countText;
        // The bean1 null check keeps this branch from dereferencing null. So bean.count "0" with a
        // null bean1 falls to the next branch and shows less_than + "0" + a_unit.
        if (bean.count.equals("0") && bean1 != null) {
            countText = getContext().getString(R.string.less_than) + bean1.count + getContext().getString(R.string.a_unit);
        } else if (bean1 == null || bean1.count.equals("-1")) {
            countText = getContext().getString(R.string.less_than) + bean.count + getContext().getString(R.string.a_unit);
        } else {
            countText = bean.count + "-" + bean1.count + getContext().getString(R.string.a_unit);
        }
        return countText;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Stored only when the context implements ParentView.
        if (context instanceof ParentView) this.view = (ParentView) context;
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.table_item_view, this);
        tvName = findViewById(R.id.tv_name);
        tvValue = findViewById(R.id.tv_value);
    }

    /**
     * bean must be non-null, and bean1 may be null. The price text is bean.price followed by the
     * element string resource.
     */
    public void setData(RaiseItem.ZcStageBean bean, @Nullable RaiseItem.ZcStageBean bean1) {
        tvName.setText(getCountText(bean, bean1));
        tvValue.setText(bean.price + getContext().getString(R.string.element));
    }
}
