/*
 * Compound LinearLayout for a client's detail menu: it inflates pop_mine_client_info and, when the
 * edit icon is tapped, posts the integer 1 on the shared RxBus for whichever subscriber handles
 * the edit.
 */
package com.sylefen.ant.ui.widget.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.IconTvView;

/**
 * 客户详情
 */
public class PopupMineClientInfo extends LinearLayout {

    private IconTvView itEdit, itStatement;

    private ParentView view;

    public PopupMineClientInfo(Context context) {
        // The constructors chain down to the three-argument one, which alone calls init.
        this(context, null);
    }

    public PopupMineClientInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupMineClientInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        if (context instanceof ParentView) {
            // Set only when the context implements ParentView; otherwise it stays null.
            view = (ParentView) context;
        }

        inflate(context, R.layout.pop_mine_client_info, this);

        itEdit = (IconTvView) findViewById(R.id.it_edit);
        itEdit.setOnClickListener(view -> {
            // The event is a bare Integer 1 rather than an EventMessage.
            RxBus.getInstance().post(1);
        });

        itStatement = (IconTvView) findViewById(R.id.it_statement);
    }


}
