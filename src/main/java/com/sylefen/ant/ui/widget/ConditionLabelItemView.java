/*
 * Shows one tappable tag label in one of two modes chosen by the caller. setData() turns it into a
 * "more" entry that opens ReleaseConditionClassActivity. setData(ReleaseConditions) shows the tag
 * name with the well_no string on both sides and posts that text on the RxBus when tapped. Both
 * modes read strings through the ParentView context captured in init.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ReleaseConditionClassActivity;
import com.sylefen.ant.ui.mvp.model.ReleaseConditions;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;

@SuppressWarnings("ALL")
public class ConditionLabelItemView extends BaseLinearLayout {
    private TextView tvLabel;
    private ParentView view;
    /**
     * Holds the label text of the last tap, written just before it is posted.
     */
    private String content = "";
    public ConditionLabelItemView(Context context) {
        this(context, null);
    }

    public ConditionLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_condition_label, this);
        tvLabel = (TextView) findViewById(R.id.tv_label);
    }
    public void setData(){
            tvLabel.setText(view.getContext().getString(R.string.more));
            // A fixed colour sets the "more" entry apart from ordinary tags.
            tvLabel.setTextColor(Color.parseColor("#aabdc7"));
            tvLabel.setOnClickListener(v -> {
                ActivityUtils.startActivity(getContext(), ReleaseConditionClassActivity.class);
            });
    }
    public void setData(ReleaseConditions list){
            tvLabel.setText(view.getContext().getString(R.string.well_no)+list.name+view.getContext().getString(R.string.well_no));
            // The shown text is built again so that the click posts exactly what the user sees.
            String label =view.getContext().getString(R.string.well_no)+list.name+view.getContext().getString(R.string.well_no);

            tvLabel.setOnClickListener(v -> {
                content = label;
                // Event code 14 carries the label text and the tag "11" to whichever RxBus
                // subscriber handles it.
                RxBus.getInstance().post(new EventMessage(14, content, "11",""));
            });
    }
}
