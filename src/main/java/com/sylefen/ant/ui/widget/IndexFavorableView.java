/*
 * Builds the favorable menu from its layout, then adds one equal-width numbered text per task
 * object to the menu row. The callback is read at tap time, so it can be set through
 * setViwCallBack before or after the items exist. setMenuView fills the price and shows or hides
 * the VIP mark.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * The favorable menu of the index page: the user's price, a VIP mark for VIP levels, and the four
 * task objects; tapping object n reports n with "objId" to the callback.
 */
public class IndexFavorableView extends BaseLinearLayout {

    /**
     * Items are numbered 1 to 4, so ids passed to the callback start at 1, not 0.
     */
    private static final int OBJECT_COUNT = 4;

    private TextView tvPrice;
    private TextView tvVip;
    private IndexFavorableClick callBack;

    public IndexFavorableView(Context context) {
        this(context, null);
    }

    public IndexFavorableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFavorableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_favorable, this);
        tvPrice = findViewById(R.id.tv_price);
        tvVip = findViewById(R.id.tv_vip);
        LinearLayout linearMenu = findViewById(R.id.linear_menu);
        for (int i = 1; i <= OBJECT_COUNT; i++) {
            // This final copy lets each item's lambda report its own number.
            final int objId = i;
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setText(String.valueOf(objId));
            item.setOnClickListener(v -> {
                // Taps made before a callback is set are ignored.
                if (callBack != null) {
                    callBack.CLickOtherView(objId, "objId");
                }
            });
            // A width of 0 with weight 1 splits the menu row into four equal parts.
            linearMenu.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setMenuView(String userPrice, boolean isVipLevel) {
        tvPrice.setText(userPrice);
        // GONE removes the mark from the layout rather than just hiding it.
        tvVip.setVisibility(isVipLevel ? VISIBLE : GONE);
    }

    public void setViwCallBack(IndexFavorableClick callBack) {
        this.callBack = callBack;
    }
}
