/*
 * A button that, when tapped, shows a ConfirmDialog2 with the goon_write message and, on
 * confirmation, calls logout2 on the presenter given to setLogoutInter. Without a presenter,
 * confirming does nothing. setView only stores the view.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.crash.LogoutPresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.sheet.ConfirmDialog2;
import com.tellelia.widget.shapview.RectButton;

public class ContuneView extends RectButton implements View.OnClickListener {
    private ParentView view;

    public ContuneView(Context context) {
        super(context);
        init(context, null, 0);
    }


    public ContuneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ContuneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOnClickListener(this);
    }


    private LogoutPresenter iLogoutInter;

    @Override
    public void onClick(View v) {
        // iLogoutInter is read when the dialog button is pressed, not when the dialog opens, so a
        // presenter set in between is still used.
        new ConfirmDialog2(getContext(), getContext().getString(R.string.goon_write),
                (dialog, which) -> {
                    if (iLogoutInter != null) {
                        iLogoutInter.logout2();
                    }

                }, true);

    }

    public void setLogoutInter(LogoutPresenter iLogoutInter) {
        this.iLogoutInter = iLogoutInter;
    }

    public void setView(ParentView view) {
        this.view = view;
    }
}
