/*
 * Shows one ReleaseConditions entry as a selectable row. setFooterData stores the entry's
 * talk_name and shows it between two copies of the well_no string. A tap on the row then posts an
 * RxBus event with code 45 that carries the talk_name, and reveals the image_choose mark.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ReleaseConditions;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class ReleaeFooterItemView extends LinearLayout {

    private ParentView view;
    private LinearLayout linearLayout;
    private TextView tvTitle;
    private ImageView imageChoose;
    /**
     * Empty until setFooterData runs, so getTalk_name returns an empty string for an unbound row.
     */
    private String talk_name = "";

    public ImageView getImageChoose() {
        return imageChoose;
    }

    public ReleaeFooterItemView(Context context) {
        this(context, null);
    }

    public ReleaeFooterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaeFooterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            view = (ParentView) context;
        inflate(context, R.layout.widget_footer_item, this);

        tvTitle = findViewById(R.id.tv_title);
        imageChoose = findViewById(R.id.image_choose);
        linearLayout = findViewById(R.id.linear);
    }

    public String getTalk_name() {
        return talk_name;
    }

    public void setFooterData(ReleaseConditions info) {
        talk_name = info.talk_name;
        // view is dereferenced here, so the context must be a ParentView or this line throws a
        // NullPointerException.
        tvTitle.setText(view.getContext().getString(R.string.well_no) + info.talk_name + view.getContext().getString(R.string.well_no));
        // The listener captures info, so each row reports its own entry; calling setFooterData
        // again replaces the listener.
        linearLayout.setOnClickListener(v -> {
            RxBus.getInstance().post(new EventMessage(45, "1", info.talk_name));
            // Nothing in this class sets imageChoose back to hidden; getImageChoose is the only
            // way outside code reaches it.
            imageChoose.setVisibility(View.VISIBLE);
        });

    }
}
