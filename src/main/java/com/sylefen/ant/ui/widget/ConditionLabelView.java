/*
 * Arranges tag labels in a three-column grid, showing at most four tags followed by one "more"
 * entry. setData rebuilds the grid from scratch on every call and creates one
 * ConditionLabelItemView for each entry it shows.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.sylefen.ant.ui.mvp.model.ReleaseConditions;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ConditionLabelView extends GridLayout {
    private ParentView view;
    private RecipesClassItemView recipesClassItemView;
    public String cat_id;
    public ConditionLabelView(Context context) {
        this(context, null);
    }

    public ConditionLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setColumnCount(3);
    }

    public void setData(ArrayList<ReleaseConditions> list){
        // Clearing first lets getChildCount count only the children added in this pass.
        removeAllViews();
        for (ReleaseConditions map : list) {

                // The child count decides each entry's role. With seven tags, the first four
                // become tag labels, the fifth becomes the "more" label and the rest are skipped;
                // with exactly four tags no "more" label appears.
                if (getChildCount() < 5) {
                    if (getChildCount() < 4) {
                        ConditionLabelItemView conditionLabelItemView = new ConditionLabelItemView(getContext());
                        addView(conditionLabelItemView);
                        conditionLabelItemView.setData(map);
                    } else if (getChildCount() == 4) {
                        ConditionLabelItemView conditionLabelItemView = new ConditionLabelItemView(getContext());
                        addView(conditionLabelItemView);
                        // The fifth entry's own data is not shown; it only triggers the "more"
                        // label.
                        conditionLabelItemView.setData();
                    }
                }

        }
    }
}
