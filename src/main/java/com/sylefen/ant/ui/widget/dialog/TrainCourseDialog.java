/*
 * A confirmation dialog whose content comes from the pop_train_course layout. The setType call
 * records an int and returns the same dialog, so it can be chained right after construction.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.widget.sheet.ConfirmDialog;

public class TrainCourseDialog extends ConfirmDialog {

    private TextView tvComntent;
    private TextView tvStart;
    private TextView tvMore;
    private int type;

    public TrainCourseDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.pop_train_course;
    }

    public TrainCourseDialog setType(int type){
        this.type = type;
        return this;
    }
}
