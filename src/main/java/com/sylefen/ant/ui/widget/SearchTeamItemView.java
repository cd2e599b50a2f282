/*
 * Shows one team member row from search results, with the member's name and brand level, and wires
 * two tap targets. setData reads a string map. Tapping the phone icon dials the number stored
 * under "Phone". Tapping the row opens MineTeamDetialsActivity and passes the "Customer_ID" value
 * under the key "user_id". The child views are looked up once in init and filled on each setData
 * call.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MineTeamDetialsActivity;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PhoneUtil;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.HashMap;

public class SearchTeamItemView extends BaseLinearLayout {

    private BaseLinearLayout linear;
    private CircleImageView imageAvatar;
    private TextView tvName;
    private TextView tvGrade;
    private ImageView imagePhone;
    private ParentView view;

    public SearchTeamItemView(Context context) {
        this(context, null);
    }

    public SearchTeamItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTeamItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_search_team, this);
        linear = findViewById(R.id.linear);
        imageAvatar = findViewById(R.id.image_avatar);
        tvName = findViewById(R.id.tv_name);
        tvGrade = findViewById(R.id.tv_grade);
        imagePhone = findViewById(R.id.image_phone);
    }

    /**
     * Key names are case sensitive and mixed: "name" is lower case, while "BrandLevelName",
     * "Phone" and "Customer_ID" are capitalised. A map built with other casing leaves those values
     * null when they are read.
     */
    public void setData(HashMap<String, String> data) {
        tvName.setText(data.get("name"));
        tvGrade.setText(data.get("BrandLevelName"));
        imagePhone.setOnClickListener(v -> PhoneUtil.dialPhone(imagePhone.getContext(), data.get("Phone")));
        linear.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), MineTeamDetialsActivity.class, new BundleBuilder()
                .putString("user_id", data.get("Customer_ID"))
                .getBundle()));
    }
}
