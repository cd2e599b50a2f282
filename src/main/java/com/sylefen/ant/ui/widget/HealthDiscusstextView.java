/*
 * Rebuilds a horizontal row of HealthDiscussTextItemView children, one per TalkBean, each time
 * setData is called. Each child gets a background and padding chosen by a running counter. setData
 * never resets the counter field j, so the three-step pattern continues across calls rather than
 * restarting.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Choiceness;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.DensityUtils;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;
import java.util.Random;

public class HealthDiscusstextView extends BaseLinearLayout {
    private ParentView view;
    private Random random;
    /**
     * Counts every item added over the view's lifetime, and only j % 3 is used.
     */
    int j = 0;
    int[] ints = new int[3];

    {
        ints[0] = R.drawable.img_bg_health_two;
        ints[1] = R.drawable.img_bg_health_three;
        ints[2] = R.drawable.img_bg_health_one;
    }

    public HealthDiscusstextView(Context context) {
        this(context, null);
    }

    public HealthDiscusstextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthDiscusstextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setOrientation(LinearLayout.HORIZONTAL);
        random = new Random();
    }

    public void setData(List<Choiceness.TalkBean> list) {
        // Clears the previous children so repeated calls replace the row instead of appending to
        // it.
        removeAllViews();
        for (Choiceness.TalkBean talkBean : list) {
            HealthDiscussTextItemView textItemView = new HealthDiscussTextItemView(getContext());
            addView(textItemView);
            textItemView.setData(talkBean);

            ++j;
            // Worked example: the first three items ever added get j = 1, 2, 3, so x = 1, 2, 0. If
            // that first call had two items, the next call's first item has j = 3 and takes the x
            // == 0 branch.
            int x = j % 3;
            if (x == 1) {
                textItemView.getTvOne().setPadding(DensityUtils.dp2px(getContext(), 5), 0, 0, 0);
                textItemView.getTvTwo().setPadding(DensityUtils.dp2px(getContext(), 5), 0, 0, 0);
                textItemView.getTvTwo().setBackgroundResource(R.drawable.img_bg_health_three);
            } else if (x == 2) {
                textItemView.getTvOne().setBackgroundResource(R.drawable.img_bg_health_two);
                textItemView.getTvTwo().setBackgroundResource(R.drawable.img_bg_health_two);
            } else {
                textItemView.getTvOne().setBackgroundResource(R.drawable.img_bg_health_three);
                textItemView.getTvTwo().setBackgroundResource(R.drawable.img_bg_health_one);
            }

        }
    }
}
