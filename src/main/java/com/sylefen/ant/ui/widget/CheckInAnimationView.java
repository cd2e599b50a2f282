/*
 * Dialog on the YDialog base that supplies R.layout.check_in_view as its content and selects style
 * 2 at construction. It adds no view setup or dismiss behaviour of its own.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.dialog.YDialog;

public class CheckInAnimationView extends YDialog {

    public CheckInAnimationView(Context context) {
        super(context);
        setStyle(2);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.check_in_view;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
