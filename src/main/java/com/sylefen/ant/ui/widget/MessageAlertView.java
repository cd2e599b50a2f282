package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * Notice on the cloud shipping page, shown while neither fingerprint nor a picture lock protects shipping.
 */
public class MessageAlertView extends BaseLinearLayout {

    public MessageAlertView(Context context) {
        this(context, null);
    }

    public MessageAlertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_label, this);
        ((TextView) findViewById(R.id.tv_label)).setText(R.string.fingerprint_protocol);
    }
}
