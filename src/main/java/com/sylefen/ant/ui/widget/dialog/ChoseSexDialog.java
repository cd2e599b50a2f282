/*
 * Bottom sheet with two choices. Each choice posts event 48 with key "gender" and a value, then
 * closes the sheet. tv_bog sends "1" and tv_girl sends "2". No request is made here; handling the
 * value is left to bus subscribers. Both constructors build the sheet right away through init.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class ChoseSexDialog {

    private  Activity context;

    private BottomSheetDialog bottomSheetDialog;

    private  View layout;


    private int aspectX = 4, aspectY = 4;

    private int picX = 600, picY = 600;


    public ChoseSexDialog(Activity context, int picX, int picY, int aspectX, int aspectY) {
        this.context = context;
        this.picX = picX;
        this.picY = picY;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        init();
    }

    public ChoseSexDialog(Activity context) {
        this.context = context;
        init();
    }


    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Public and not guarded: each call builds a new sheet and replaces the field, so show and
     * dismiss act on the newest one only.
     */
    public void init() {

        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_chosesex, null);
        bottomSheetDialog.setContentView(layout);
        TextView bog =layout.findViewById(R.id.tv_bog);
        TextView girl=layout.findViewById(R.id.tv_girl);
        bog.setOnClickListener(view -> {
            // The event is posted only while context is set, but the sheet closes either way.
            if (context != null) {
                RxBus.getInstance()
                        .post(new EventMessage(48, "gender","1"));
            }
            dismiss();
        });
        girl.setOnClickListener(view -> {
            if (context != null) {
                RxBus.getInstance()
                        .post(new EventMessage(48, "gender","2"));
            }
            dismiss();
        });
    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

}
