/*
 * Stacks one MissionItemView per TaskBean in a vertical layout. The constructors chain down to the
 * three-argument form, which builds the superclass, keeps the context as a ParentView when it
 * implements that interface, and sets vertical orientation.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.widget.sharepreentity.TaskBean;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class MissionView extends BaseLinearLayout {

    private ParentView view;

    public MissionView(Context context) {
        this(context, null);
    }

    public MissionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setOrientation(VERTICAL);
    }
    /**
     * Adds one row per entry, in list order. Existing children are never removed, so a second call
     * appends more rows after the first set. Passing a null list throws when the loop starts.
     */
    public void setData(List<TaskBean> list){
        for (TaskBean te: list) {
            MissionItemView myView = new MissionItemView(getContext());
            addView(myView);
            myView.setTaskTest(te);
        }
    }
}
