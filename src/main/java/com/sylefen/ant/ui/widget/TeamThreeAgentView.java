package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.TreamAnAgent;
import com.sylefen.ant.ui.mvp.model.TreamAnAgentMJD;

import java.util.List;

/**
 * The agents of the third level of the team, drawn like TeamAnAgentView.
 */
public class TeamThreeAgentView extends TeamAnAgentView {

    public TeamThreeAgentView(Context context) {
        this(context, null);
    }

    public TeamThreeAgentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamThreeAgentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemData(List<TreamAnAgent.ListsBean> list) {
        setItemData(list, "1");
    }

    public void setItemDataMJD(List<TreamAnAgentMJD> list) {
        setItemDataMJD(list, "2");
    }
}
