/*
 * Shows one ReleaseConditionClass as a titled row. setData builds the display name by wrapping
 * talk_name in the well_no string on both sides, then shows it. A tap on the title posts an RxBus
 * EventMessage with code 34 that carries that wrapped name.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ReleaseConditionClass;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class ReleaselableItemView extends LinearLayout {

    private ParentView view;
    private TextView tvTitle;
    private ImageView imageChoose;
    String name;

    public ReleaselableItemView(Context context) {
        this(context, null);
    }

    public ReleaselableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaselableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            view = (ParentView) context;
        inflate(context, R.layout.widget_release_lable_item, this);

        tvTitle = findViewById(R.id.tv_title);
        imageChoose = findViewById(R.id.image_choose);

    }

    public ImageView getImageChoose() {
        return imageChoose;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setData(ReleaseConditionClass rcc) {
        // view must be non-null here, so the context has to be a ParentView; name keeps the
        // wrapped form, not the bare talk_name.
        name = view.getContext().getString(R.string.well_no) + rcc.talk_name + view.getContext().getString(R.string.well_no);

        tvTitle.setText(name);

        // Only the title text reacts to taps, not the whole row. The listener reads the name field
        // when it runs, so it posts whatever the latest setData stored.
        tvTitle.setOnClickListener(v -> {
            RxBus.getInstance().post(new EventMessage(34,name));
        });
    }
}
