package com.sylefen.ant.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs: the subclass names its layout (provideLayoutId) and binds it in
 * initView, which runs once, when the dialog is first shown or init is called. setStyle places it: 1 in the
 * centre, 2 at the bottom across the full width, 3 over the whole screen.
 */
public abstract class YDialog extends Dialog {
    private int style = 1;
    private View contentView;

    public YDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract int provideLayoutId();

    protected abstract void initView(View view);

    public void setStyle(int style) {
        this.style = style;
    }

    /** Inflates the layout and binds it (once); show does it too when init was not called. */
    public YDialog init() {
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(provideLayoutId(), null);
            setContentView(contentView);
            initView(contentView);
        }
        return this;
    }

    @Override
    public void show() {
        init();
        applyStyle();
        super.show();
    }

    private void applyStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (style == 2) {
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (style == 3) {
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(params);
    }
}
