/*
 * Compound LinearLayout that inflates pop_mine_client and opens AddClientActivity when its add
 * icon is tapped.
 */
package com.sylefen.ant.ui.widget.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.AddClientActivity;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.widget.IconTvView;

public class PopupMineClient extends LinearLayout {

    private IconTvView itAdd, itStatement;

    private ParentView view;

    public PopupMineClient(Context context) {
        // The shorter constructors chain into the three-argument one, so init runs exactly once
        // per instance.
        this(context, null);
    }

    public PopupMineClient(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupMineClient(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Keeps the context as a ParentView only when it implements that interface; otherwise view
        // stays null.
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }

        inflate(context, R.layout.pop_mine_client, this);

        itAdd = (IconTvView) findViewById(R.id.it_add);
        // The lambda parameter named view shadows the field; getContext() supplies the context
        // used to start the activity.
        itAdd.setOnClickListener(view -> {
            ActivityUtils.startActivity(getContext(), AddClientActivity.class);
        });
        itStatement = (IconTvView) findViewById(R.id.it_statement);

    }
}
