/*
 * Shows one team member's name, grade and phone from a row layout inflated into this linear
 * layout, and offers two ways to fill it. The constructors chain down to init, which inflates the
 * layout and caches the four child views, so both setters rely on init having run first.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.SearchTeamInfo;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * One team member: avatar, name, brand level and phone.
 */
public class MyTeamView extends BaseLinearLayout {

    private ImageView imageAvatar;
    private TextView tvName;
    private TextView tvGrade;
    private TextView tvPhone;

    public MyTeamView(Context context) {
        this(context, null);
    }

    public MyTeamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.widget_app_team_member, this);
        imageAvatar = findViewById(R.id.image_avatar);
        tvName = findViewById(R.id.tv_name);
        tvGrade = findViewById(R.id.tv_grade);
        tvPhone = findViewById(R.id.tv_phone);
    }

    /**
     * The member goods are sent to from the cloud warehouse.
     */
    public void setCloud(String name, int brandLevel, String phone) {
        tvName.setText(name);
        // The level is an int, so it is turned into text first; a bare int passed to setText would
        // be read as a string resource id.
        tvGrade.setText(String.valueOf(brandLevel));
        tvPhone.setText(phone);
    }

    /**
     * A member found by search; grade is shown as given.
     */
    public void setData(SearchTeamInfo.ItemsBean info, String grade) {
        tvName.setText(info.Name);
        tvGrade.setText(grade);
        tvPhone.setText(info.Phone);
        // Only this setter loads the avatar; setCloud leaves the image as the layout or an earlier
        // call set it.
        ImageLoader2.loadImage(getContext(), info.HeadUrl, imageAvatar, true);
    }
}
