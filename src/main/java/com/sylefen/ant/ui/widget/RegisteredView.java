/*
 * Inflates widget_registered_view and keeps references to its type selectors and its user name and
 * password fields. It has no getters, unlike the RegisteredNeed views, so only code inside this
 * class can reach these references.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.TextField;

public class RegisteredView extends LinearLayout {

    private ParentView view;
    private LinearLayout linearType, linearMayi, linearMaijiduo;
    private TextField tvUserName, tvUserPsw;

    public RegisteredView(Context context) {
        this(context, null);
    }

    public RegisteredView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisteredView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            view = (ParentView) context;
        // Attaches the layout under this view so the lookups below can resolve the ids.
        inflate(context, R.layout.widget_registered_view, this);

        linearType = findViewById(R.id.linear_type);
        linearMayi = findViewById(R.id.linear_mayi);
        linearMaijiduo = findViewById(R.id.linear_maijiduo);
        // Assigned to TextField, so the layout must use that type for these ids.
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserPsw = findViewById(R.id.tv_user_psw);
    }
}
