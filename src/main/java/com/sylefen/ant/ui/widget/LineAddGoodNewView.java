/*
 * Displays one goods row with box and unit counters, filled from a goods record in one of several
 * modes. setData, and the liwu_state "0" branch of setFactory, show the counts and feed the two
 * AddAndLessView counters with counts and depot stock. setDataReplay shows the counters, while
 * setDataPay shows read-only numbers instead. After any of the four setters, goods_id holds the id
 * of the last record shown, for getGoods_id.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.entity.GoodsEntry;
import com.sylefen.ant.ui.mvp.model.HasGoods;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class LineAddGoodNewView extends BaseLinearLayout {
    private ParentView view;
    private AddAndLessView addHeNum;
    private AddAndLessView addXiangNum;
    private TextView tvName, tvXiangCount, tvHeCount, tvHename;
    private String goods_id;
    private LinearLayout layAdd, layNum, layNumSave;
    private LinearLayout layUnit, layUnitTwo;
    private TextView tvHeNum, tvXiangNum;

    public LineAddGoodNewView(Context context) {
        this(context, null);
    }

    public LineAddGoodNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineAddGoodNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        // Every view looked up below must exist in this layout, because the setters dereference
        // them directly.
        inflate(context, R.layout.widget_line_add_new, this);

        tvName = findViewById(R.id.tv_name);
        tvHename = findViewById(R.id.tv_hename);
        tvXiangCount = findViewById(R.id.tv_xiang_count);
        tvHeCount = findViewById(R.id.tv_he_count);
        addXiangNum = findViewById(R.id.add_xiang_num);
        addHeNum = findViewById(R.id.add_he_num);
        layAdd = findViewById(R.id.lay_add);
        layNum = findViewById(R.id.lay_num);

        tvHeNum = findViewById(R.id.tv_he_num);
        tvXiangNum = findViewById(R.id.tv_xiang_num);

        layNumSave = findViewById(R.id.lay_num_save);
        layUnit = findViewById(R.id.lay_unit);
        layUnitTwo = findViewById(R.id.lay_unit_two);
    }

    public AddAndLessView getAddHeNum() {
        return addHeNum;
    }

    public AddAndLessView getAddXiangNum() {
        return addXiangNum;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public TextView getTvHeCount() {
        return tvHeCount;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvXiangCount() {
        return tvXiangCount;
    }

    /**
     * Leaves sub-layout visibility as the layout or an earlier setter left it.
     */
    public void setData(HasGoods.GoodsListBean bean) {
        goods_id = bean.goods_id;
        tvName.setText(bean.goods_name);
        tvXiangCount.setText(bean.xiang_num + "");
        tvHeCount.setText(bean.he_num + "");
        addXiangNum.setXiangData(bean.xiang_num, bean.xiang, bean.depot_num);

        // depot_num is parsed only when non-empty. A non-numeric value such as "12.5" throws
        // NumberFormatException. A null or empty value leaves the unit counter unset.
        if (!TextUtils.isEmpty(bean.depot_num)) {
            int mDepotNum = Integer.parseInt(bean.depot_num);

            addHeNum.setData(mDepotNum, bean.xiang, bean.depot_num);
        }
    }
    /**
     * Hides the unit row, the counters and the save-number row, and shows the plain number row, so
     * quantities are displayed but not edited.
     */
    public void setDataPay(GoodsEntry bean) {
        layUnit.setVisibility(GONE);
        layUnitTwo.setVisibility(VISIBLE);
        layNum.setVisibility(VISIBLE);
        layAdd.setVisibility(GONE);
        layNumSave.setVisibility(GONE);

        goods_id = bean.goodsId;
        tvName.setText(bean.goodsName);
        tvXiangNum.setText(bean.xiangNum + "");
        tvHeNum.setText(bean.heNum + "");

    }
    /**
     * Reverses the visibility choices of setDataPay, except the save-number row, which keeps its
     * current state. Calls the no-argument setData on both counters.
     */
    public void setDataReplay(HasGoods.GoodsListBean bean) {
        layUnit.setVisibility(VISIBLE);
        layUnitTwo.setVisibility(GONE);
        layNum.setVisibility(GONE);
        layAdd.setVisibility(VISIBLE);
        goods_id = bean.goods_id;
        tvName.setText(bean.goods_name);
        tvXiangCount.setText(bean.xiang_num + "");
        tvHeCount.setText(bean.he_num + "");
        addXiangNum.setData();

        addHeNum.setData();


    }

    public void setFactory(HasGoods.GoodsListBean bean) {
        // liwu_state must be non-null here. Only the exact string "0" takes the stock branch; any
        // other value takes the branch below.
        if (bean.liwu_state.equals("0")) {
            goods_id = bean.goods_id;
            tvName.setText(bean.goods_name);
            tvXiangCount.setText(bean.xiang_num + "");
            tvHeCount.setText(bean.he_num + "");
            addXiangNum.setXiangData(bean.xiang_num, bean.xiang, bean.depot_num);

            if (!TextUtils.isEmpty(bean.depot_num)) {
                int mDepotNum = Integer.parseInt(bean.depot_num);

                addHeNum.setData(mDepotNum, bean.xiang, bean.depot_num);
            }
        } else {
            goods_id = bean.goods_id;
            tvName.setText(bean.goods_name);
            // The unit label is the text after the first slash. "Tea/Case" and "Tea/Case/X" both
            // give "Case". Because split drops trailing empty strings, "Tea/" and a name with no
            // slash both get the fixed fallback label.
            String[] split = bean.goods_name.split("/");

            if (split.length>1){
                tvHename.setText(split[1]);
            }else{
                tvHename.setText("箱");
            }
            // Both counts become a dash, and the counters switch to their factory setups instead
            // of receiving stock figures.
            tvXiangCount.setText(  "—");
            tvHeCount.setText(  "—");

            addXiangNum.setFactoryXingData();
            addHeNum.setFactoryHeData();
        }

    }
}
