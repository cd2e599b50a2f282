/*
 * Stacks one RecipseClassTextItemView per ChildBean vertically. Each row is created with this
 * view's context and bound to its bean right after it is added.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.RecipesClass;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class RecipseClassTextView extends BaseLinearLayout {

    private ParentView view;
    public RecipseClassTextView(Context context) {
        this(context, null);
    }

    public RecipseClassTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipseClassTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            view = (ParentView) context;

        // Vertical orientation puts each row below the previous one instead of beside it.
        setOrientation(VERTICAL);


    }

    public void setData(List<RecipesClass.ChildBean> list ) {
        // Existing children are not removed here, so calling setData twice leaves the first list's
        // rows above the second's; an empty list adds nothing.
        for (RecipesClass.ChildBean info :
                list) {
            RecipseClassTextItemView recipses = new RecipseClassTextItemView(getContext());
            addView(recipses);
            recipses.setData(info);

        }
    }



}
