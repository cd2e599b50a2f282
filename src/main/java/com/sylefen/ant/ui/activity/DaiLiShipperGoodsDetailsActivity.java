/*
 * Shows one shipping order. initThings reads the header strings and the serialized goods list from
 * the starting intent and puts them into the bound views. Nothing is fetched by this screen;
 * without extras only the title bar is set up.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.DaiLiShipper;
import com.sylefen.ant.ui.widget.DaiLiGoodsDetials;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.io.IOException;
import java.util.List;

/**
 * The goods of one shipping order. The starter passes "data" (order code, time, receiver, sender)
 * and "list", the order's SalesDetailModels serialized by OrmliteSaveUntil.
 */
public class DaiLiShipperGoodsDetailsActivity extends BaseMvpActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.daili_goods_detials)
    DaiLiGoodsDetials dailiGoodsDetials;
    @BindView(R.id.lay_body)
    LinearLayout layBody;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_dai_li_shipper_goods_details;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        String[] data = bundle.getStringArray("data");
        // The four header values are used only as a set: an array of any other length leaves all
        // four labels as the layout has them.
        if (data != null && data.length == 4) {
            tvId.setText(data[0]);
            tvTime.setText(data[1]);
            tvName.setText(data[2]);
            tvPosition.setText(data[3]);
        }
        // list arrives as a Serializable String holding the encoded goods; an absent or empty
        // string skips the goods section.
        String list = (String) bundle.getSerializable("list");
        if (list != null && !list.isEmpty()) {
            try {
                List<DaiLiShipper.ListsBean.SalesDetailModelsBean> goods = OrmliteSaveUntil.String2SceneList(list);
                dailiGoodsDetials.setData(goods);
            } catch (IOException | ClassNotFoundException e) {
                // A string that cannot be decoded only logs the stack trace, and the goods view is
                // then given no data.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initListeners() {
    }
}
