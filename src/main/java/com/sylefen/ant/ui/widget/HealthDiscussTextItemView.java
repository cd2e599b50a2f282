/*
 * Shows one discussion as two texts from the two-text layout and makes the whole item open the
 * talk detail screen. setData fills both texts and installs the click handler. The getters expose
 * the two text views so the row can style them.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.TalkDetailActivity;
import com.sylefen.ant.ui.mvp.model.Choiceness;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * One hot discussion: a "#" mark over its title (the row styles both). Tapping it opens the
 * discussion.
 */
public class HealthDiscussTextItemView extends BaseLinearLayout {

    private TextView tvOne;
    private TextView tvTwo;

    public HealthDiscussTextItemView(Context context) {
        this(context, null);
    }

    public HealthDiscussTextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthDiscussTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_two_text, this);
        tvOne = findViewById(R.id.tv_one);
        tvTwo = findViewById(R.id.tv_two);
    }

    public void setData(Choiceness.TalkBean talk) {
        // The mark is fixed, and only the second text varies with the data.
        tvOne.setText("#");
        tvTwo.setText(talk.title);
        // Each call replaces the previous listener, so a reused item opens the discussion set
        // last. The id and title travel under "id" and "name".
        setOnClickListener(v -> ActivityUtils.startActivity(getContext(), TalkDetailActivity.class,
                new BundleBuilder().putString("id", talk.talk_id).putString("name", talk.title).getBundle()));
    }

    public TextView getTvOne() {
        return tvOne;
    }

    public TextView getTvTwo() {
        return tvTwo;
    }
}
