package com.sylefen.ant.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.sylefen.ant.ui.widget.popup.PopuMineColumnChoose;

/**
 * Shows the column type chooser (word, audio, video) at the bottom of the screen. Type "1" opens
 * the column editor for columnId, type "2" tells the open editor the chosen type.
 */
public class MineColumnChooseDialog {

    private final Context context;
    private final String type;
    private final String columnId;
    private PopuMineColumnChoose popup;

    public MineColumnChooseDialog(Context context, String type, String columnId) {
        this.context = context;
        this.type = type;
        this.columnId = columnId;
    }

    public MineColumnChooseDialog init() {
        popup = new PopuMineColumnChoose(context, type, columnId);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    public void show() {
        popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
