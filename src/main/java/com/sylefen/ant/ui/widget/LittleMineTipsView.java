/*
 * Builds a vertical stack of logistics tip rows, one ItemLittleMineTipsView per entry, from either
 * of two list types, and tells each row whether it is the first, last or a middle entry. The
 * context is kept as a ParentView when it is one. Rows are only ever added here, never removed, so
 * calling a setter a second time appends a new set of rows below the earlier ones.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.MineOrderContent;
import com.sylefen.ant.ui.mvp.model.ShipListEntity;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

public class LittleMineTipsView extends BaseLinearLayout {


    private ParentView view;


    public LittleMineTipsView(Context context) {
        this(context, null);
    }

    public LittleMineTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LittleMineTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setOrientation(VERTICAL);

    }

    public void setTips(ArrayList<MineOrderContent.KuaidiListBean> oList) {
        int index=0;
        for (MineOrderContent.KuaidiListBean bean : oList) {
            ItemLittleMineTipsView logisticsView = new ItemLittleMineTipsView(getContext());
            addView(logisticsView);
            // 1 = first item, -1 = last item, 0 = in between
            int i=-1;
            // Index 0 is checked before the last-index test, so a one-entry list gets 1, not -1.
            // With three entries the rows get 1, 0 and -1; with two entries they get 1 and -1; an
            // empty list adds no rows.
            if (index==0){
                i=1;
            }else {
                if (index==oList.size()-1){
                    i=-1;
                }else {
                    i=0;
                }
            }
            logisticsView.setTip(bean,i);
            index++;
        }

    }

    /**
     * Same row building as setTips, but for ShipListEntity beans, and each row is bound through
     * setTipTo. The position flag rule is unchanged: three entries give 1, 0 and -1.
     */
    public void setTipsto(ArrayList<ShipListEntity.KuaidiListBean> oList) {
        int index=0;
        for (ShipListEntity.KuaidiListBean bean : oList) {
            ItemLittleMineTipsView logisticsView = new ItemLittleMineTipsView(getContext());
            addView(logisticsView);
            int i=-1;
            if (index==0){
                i=1;
            }else {
                if (index==oList.size()-1){
                    i=-1;
                }else {
                    i=0;
                }
            }
            logisticsView.setTipTo(bean,i);
            index++;
        }
    }
}
