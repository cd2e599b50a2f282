/*
 * Compound LinearLayout that inflates widght_need_first into itself, shows a given amount in
 * tvCount and, when its button is tapped, posts an EventMessage on the RxBus singleton.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.shapview.RectButton;

public class NeedTextFirstView extends LinearLayout {
    private ParentView view;
    private RelativeLayout relative;
    private TextView tvSay;
    private RectButton button;
    private TextView tvCount;

    public NeedTextFirstView(Context context) {
        this(context, null);
    }

    public NeedTextFirstView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedTextFirstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Caches the context as ParentView when it is one, then inflates the layout before looking up
     * its children, which the lookups require.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widght_need_first, this);
        relative = (RelativeLayout) findViewById(R.id.relative);
        tvSay = (TextView) findViewById(R.id.tv_say);
        button = (RectButton) findViewById(R.id.button);
        tvCount = (TextView) findViewById(R.id.tv_count);


    }


    /**
     * Sets the count text and wires the button. The event always carries code 36 and the fixed
     * string "111", whatever money is, and a repeat call replaces the earlier listener.
     */
    public void setData(String money) {
        tvCount.setText(money);
        button.setOnClickListener(view -> {
            RxBus.getInstance().post(new EventMessage(36, "111"));
        });
    }
}
