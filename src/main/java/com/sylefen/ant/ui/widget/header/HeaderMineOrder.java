/*
 * Inflates the order header layout and resolves the ant_farm string into text. The annotated view
 * fields are filled only by HeaderMineOrder_ViewBinding. init does not bind them, so they stay
 * null until a binding is created with this view.
 */
package com.sylefen.ant.ui.widget.header;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

/**
 * desc : 订单的header
 */

public class HeaderMineOrder extends LinearLayout {


    private ParentView view;
    @BindView(R.id.iv_icon)
    ImageView _IvIcon;
    @BindView(R.id.tv_status)
    TextView _TvStatus;
    @BindView(R.id.tv_company)
    TextView _TvCompany;
    @BindView(R.id.tv_number)
    TextView _TvNumber;
    @BindView(R.id.tv_phone)
    TextView _TvPhone;
    @BindView(R.id.tv_color)
    TextView _TvColor;

    /**
     * ant_farm string read from resources during init.
     */
    String text;


    public HeaderMineOrder(@NonNull Context context) {
        this(context, null);
    }

    public HeaderMineOrder(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderMineOrder(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reached once through the three-argument constructor; view is kept only for a ParentView
     * context.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            this.view = (ParentView) context;
        }
        inflate(context, R.layout.header_mine_order, this);
        text = getContext().getString(R.string.ant_farm);

    }


}
