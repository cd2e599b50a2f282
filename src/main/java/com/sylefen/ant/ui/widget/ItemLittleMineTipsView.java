/*
 * Draws one step of a delivery tracking timeline: a title from AcceptStation, a time from
 * AcceptTime, a dot, and the upper and lower halves of a line on the left. setTip binds
 * MineOrderContent entries and setTipTo binds ShipListEntity entries with identical logic, where
 * the sign of the position argument picks the look. init keeps the dot's original background so
 * each bind can restore it before any highlight is applied.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MineOrderContent;
import com.sylefen.ant.ui.mvp.model.ShipListEntity;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.IconTvView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ItemLittleMineTipsView extends BaseLinearLayout {
    private ParentView parentView;
    private TextView tvTitle;
    private TextView tvTime;
    private IconTvView tvPageView;
    private IconTvView tvPraiseCount;
    private View viewShape;
    private View ll_topLine;
    private View viewTop;
    private View viewBottom;
    private Drawable defaultShapeBg;

    public ItemLittleMineTipsView(Context context) {
        this(context, null);
    }

    public ItemLittleMineTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLittleMineTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            parentView = (ParentView) context;
        }
        inflate(context, R.layout.widget_little_mine_tips, this);
        setOrientation(VERTICAL);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        viewShape = findViewById(R.id.view_shape);
        // Saved once, so binds with position 0 or below can restore the dot's default drawable
        // after a highlighted bind has swapped in the red oval.
        defaultShapeBg = viewShape.getBackground();
        viewTop = findViewById(R.id.leftLine_top);
        viewBottom = findViewById(R.id.leftLine_bottom);
        ll_topLine = findViewById(R.id.ll_topLine);
    }

    /**
     * Position works as a three-way flag. Above 0 draws the highlighted step: red text and dot,
     * the top line gone, and only the lower line half shown. Below 0 shows only the upper half,
     * and 0 shows both halves. For example, 1 gives the highlighted step and -1 a step with only
     * its upper half.
     */
    public void setTip(MineOrderContent.KuaidiListBean tipsItem, int position) {
        // Colors, the dot and the top line are reset on every bind because only the > 0 branch
        // changes them and the view may be reused.
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_three));
        tvTime.setTextColor(getResources().getColor(R.color.text_color_three));
        ll_topLine.setVisibility(VISIBLE);
        viewShape.setBackgroundDrawable(defaultShapeBg);
        if (position > 0) {
            tvTitle.setTextColor(getResources().getColor(R.color.bg_select_text_pressed));
            tvTime.setTextColor(getResources().getColor(R.color.bg_select_text_pressed));
            viewShape.setBackgroundResource(R.drawable.shape_oval_mine_red);
            ll_topLine.setVisibility(GONE);
            viewTop.setVisibility(INVISIBLE);
            viewBottom.setVisibility(VISIBLE);
        } else if (position < 0) {
            viewTop.setVisibility(VISIBLE);
            viewBottom.setVisibility(INVISIBLE);
        } else {
            viewTop.setVisibility(VISIBLE);
            viewBottom.setVisibility(VISIBLE);

        }
        tvTitle.setText(tipsItem.AcceptStation);
        tvTime.setText(tipsItem.AcceptTime);


    }


    /**
     * Same steps as setTip, for the ShipListEntity entry type. A change to the timeline look has
     * to be made in both methods to keep the two lists alike.
     */
    public void setTipTo(ShipListEntity.KuaidiListBean tipsItem, int position) {
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_three));
        tvTime.setTextColor(getResources().getColor(R.color.text_color_three));
        ll_topLine.setVisibility(VISIBLE);
        viewShape.setBackgroundDrawable(defaultShapeBg);
        if (position > 0) {
            tvTitle.setTextColor(getResources().getColor(R.color.bg_select_text_pressed));
            tvTime.setTextColor(getResources().getColor(R.color.bg_select_text_pressed));
            viewShape.setBackgroundResource(R.drawable.shape_oval_mine_red);
            ll_topLine.setVisibility(GONE);
            viewTop.setVisibility(INVISIBLE);
            viewBottom.setVisibility(VISIBLE);
        } else if (position < 0) {
            viewTop.setVisibility(VISIBLE);
            viewBottom.setVisibility(INVISIBLE);
        } else {
            viewTop.setVisibility(VISIBLE);
            viewBottom.setVisibility(VISIBLE);

        }
        tvTitle.setText(tipsItem.AcceptStation);
        tvTime.setText(tipsItem.AcceptTime);


    }


}
