package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;

/**
 * A YDialog that a touch outside does not close; back and its own buttons do.
 */
public abstract class ToYDialog extends YDialog {

    public ToYDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }
}
