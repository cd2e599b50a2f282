/*
 * Lists team members as rows stacked vertically, each built by addRow from the team member layout.
 * Three setters map different models onto the same row fields and the same kind of detail bundle:
 * setItemData and setItemDataMJD always clear before adding, while setData clears only when type
 * is not "1". Each row carries its own bundle, so a tap starts MineTeamDetialsActivity with that
 * member's data.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MineTeamDetialsActivity;
import com.sylefen.ant.ui.mvp.model.SearchTeamInfo;
import com.sylefen.ant.ui.mvp.model.TreamAnAgent;
import com.sylefen.ant.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

/**
 * The agents of a team, one row each (avatar, name, level, phone). Tapping a row opens the
 * member's team card (MineTeamDetialsActivity with type "1" and the member's fields).
 */
public class TeamAnAgentView extends BaseLinearLayout {

    public TeamAnAgentView(Context context) {
        this(context, null);
    }

    public TeamAnAgentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamAnAgentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Agents of the agent platform; type is the platform the list came from.
     */
    public void setItemData(List<TreamAnAgent.ListsBean> list, String type) {
        // The list must be non-null, since the loop iterates it directly; BrandLevelName fills the
        // grade text, while the numeric BrandLevel goes only into the bundle.
        removeAllViews();
        for (TreamAnAgent.ListsBean bean : list) {
            addRow(bean.HeadUrl, bean.Name, bean.BrandLevelName, bean.Phone, new BundleBuilder()
                    .putString("type", "1")
                    .putString("name", bean.Name)
                    .putInt("BrandLevel", bean.BrandLevel)
                    .putString("Phone", bean.Phone)
                    .putString("WeChat", bean.WeChat)
                    .putString("CustomField5", bean.CustomField5)
                    .putString("HeadUrl", bean.HeadUrl));
        }
    }

    /**
     * Members of the shop platform, which have no level or avatar.
     */
    public void setItemDataMJD(List<TreamAnAgentMJD> list, String type) {
        removeAllViews();
        for (TreamAnAgentMJD bean : list) {
            // A null avatar makes addRow skip image loading, so the row keeps its layout's default
            // picture; this bundle has no HeadUrl or BrandLevel key.
            addRow(null, bean.cu_name, bean.gclass, bean.phone, new BundleBuilder()
                    .putString("type", "1")
                    .putString("name", bean.cu_name)
                    .putString("Phone", bean.phone)
                    .putString("WeChat", bean.wxid)
                    .putString("CustomField5", bean.addr));
        }
    }

    /**
     * Search results; type "1" appends a later page, any other value replaces the list.
     */
    public void setData(List<SearchTeamInfo.ItemsBean> list, String type) {
        // Any type other than "1", including null, clears the rows first; with "1" the new rows go
        // after the existing ones, so a second page of 10 after a first page of 10 gives 20 rows.
        if (!"1".equals(type)) {
            removeAllViews();
        }
        for (SearchTeamInfo.ItemsBean bean : list) {
            // Brands fills the grade text here.
            addRow(bean.HeadUrl, bean.Name, bean.Brands, bean.Phone, new BundleBuilder()
                    .putString("type", "1")
                    .putString("name", bean.Name)
                    .putString("Phone", bean.Phone)
                    .putString("WeChat", bean.WeChat)
                    .putString("CustomField5", bean.CustomField5)
                    .putString("HeadUrl", bean.HeadUrl));
        }
    }

    private void addRow(String avatar, String name, String grade, String phone, BundleBuilder detail) {
        // With a null root, inflate returns the new row itself rather than this layout, so the
        // lookups below search only that row.
        View row = inflate(getContext(), R.layout.widget_app_team_member, null);
        ImageView imageAvatar = row.findViewById(R.id.image_avatar);
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_grade)).setText(grade);
        ((TextView) row.findViewById(R.id.tv_phone)).setText(phone);
        if (avatar != null) {
            ImageLoader2.loadImage(getContext(), avatar, imageAvatar, true);
        }
        // The listener keeps the builder, and getBundle runs only when the row is tapped.
        row.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), MineTeamDetialsActivity.class, detail.getBundle()));
        // Rows are appended in list order below any rows already present.
        addView(row);
    }
}
