package com.tellelia.widget.sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the centred dialogs built from a layout: the layout of provideLayoutId() is inflated
 * into _Layout in the constructor, and the dialog is as wide as the screen less getPaddingLeft()
 * dp on each side. The base never calls initView: a subclass calls it once its own fields are
 * set. Type 2 makes a dialog that only its own buttons close; type 1 (the default) also closes on
 * back or a tap outside.
 */
public abstract class ConfirmDialog extends Dialog {

    protected View _Layout;

    public ConfirmDialog(Context context) {
        this(context, 1);
    }

    public ConfirmDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        _Layout = LayoutInflater.from(context).inflate(provideLayoutId(), null);
        setContentView(_Layout);
        setCancelable(type != 2);
        Window window = getWindow();
        if (window != null) {
            float density = context.getResources().getDisplayMetrics().density;
            int width = context.getResources().getDisplayMetrics().widthPixels - 2 * (int) (getPaddingLeft() * density);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Side margin in dp.
     */
    protected int getPaddingLeft() {
        return 30;
    }

    protected abstract void initView(View view);

    public abstract int provideLayoutId();
}
