package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;

/**
 * A YDialog that stays until one of its own buttons closes it: neither back nor a touch
 * outside cancels it.
 */
public abstract class TwoYDialog extends YDialog {

    public TwoYDialog(Context context) {
        super(context);
        setCancelable(false);
    }
}
