package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The agents of the third level of the team, drawn and filled like the second level's.
 */
public class TeamThreeAgentView extends TeamSecondAgentView {

    public TeamThreeAgentView(Context context) {
        this(context, null);
    }

    public TeamThreeAgentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamThreeAgentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
