/*
 * Builds a vertical stack of RankItemView rows for the day's rank beans, one row per bean,
 * replacing any rows from the previous call.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.Rank;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

/**
 * The day's points ranking, one RankItemView per user in the order given, numbered from 1.
 */
public class RankingView extends BaseLinearLayout {

    public RankingView(Context context) {
        this(context, null);
    }

    public RankingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setdDRank(List<Rank.DBean> list) {
        removeAllViews();
        if (list == null) {
            // A null list returns after the clearing step, so the view shows no rows.
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Rank.DBean bean = list.get(i);
            RankItemView item = new RankItemView(getContext());
            // Places come from list position, i + 1, so the ranking order is whatever order the
            // list holds.
            item.setData(i + 1, bean.name, bean.user_avatar, bean.point);
            addView(item);
        }
    }
}
