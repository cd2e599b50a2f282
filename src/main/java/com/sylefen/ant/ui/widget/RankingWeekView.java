/*
 * Shows the week's points ranking as RankItemView rows stacked vertically; setdWRank clears the
 * rows and refills them from a list of week beans.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.Rank;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

/**
 * The week's points ranking, one RankItemView per user in the order given, numbered from 1.
 */
public class RankingWeekView extends BaseLinearLayout {

    public RankingWeekView(Context context) {
        this(context, null);
    }

    public RankingWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankingWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setdWRank(List<Rank.WBean> list) {
        // Clearing happens before the null check, so both an empty list and a null list end with
        // no rows.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Rank.WBean bean = list.get(i);
            // Each row gets a new RankItemView, so rows are rebuilt rather than reused; row i
            // shows place i + 1.
            RankItemView item = new RankItemView(getContext());
            item.setData(i + 1, bean.name, bean.user_avatar, bean.point);
            addView(item);
        }
    }
}
