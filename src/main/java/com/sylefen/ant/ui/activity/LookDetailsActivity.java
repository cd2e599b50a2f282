/*
 * Shows the details of one scanned order passed in through extras. The ss extra holds a serialized
 * MeScannedLists that OrmliteSaveUntil turns back into an object. Its code, time, receiver and
 * sender names, quantity totals and sales lines fill the views, while the type extra only chooses
 * the header image and where the spaces fall in the totals line.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.PlaceholderPresenter;
import com.sylefen.ant.ui.mvp.view.ContactView;
import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.sylefen.ant.ui.widget.OrderLineView;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.io.IOException;

/**
 * des:查看详情
 */
public class LookDetailsActivity extends BaseMvpActivity implements ContactView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.image_order)
    ImageView imageOrder;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.orderlineview)
    OrderLineView orderlineview;

    public PlaceholderPresenter newPresenter() {
        return new PlaceholderPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both extras are read as strings; type selects the branch below and ss carries the
            // encoded record.
            String type = bundle.getString("type");
            String ss = bundle.getString("ss");
            // Any type other than "1" takes the second branch, which differs only in the header
            // drawable and the spacing of the totals text.
            if (type.equals("1")) {
                try {
                    // The cast assumes ss encodes a MeScannedLists; any other class would throw
                    // ClassCastException, which neither catch below handles.
                    MeScannedInfo.MeScannedLists meScannedLists = (MeScannedInfo.MeScannedLists) OrmliteSaveUntil.String2SceneObject(ss);
                    imageOrder.setImageResource(R.drawable.ordernumber);
                    text1.setText(meScannedLists.Code);
                    text2.setText(meScannedLists.CreateTime);
                    text3.setText(meScannedLists.toName);
                    text4.setText(meScannedLists.FromName);
                    // With Qty 10, LBarcodeQty 2 and SBarcodeQty 3 this reads: total label, space,
                    // 10, big label, space, 2, small label, 3.
                    text5.setText(getString(R.string.the_total) + " " + meScannedLists.Qty + getString(R.string.big) + " " + meScannedLists.LBarcodeQty + getString(R.string.small) + meScannedLists.SBarcodeQty);
                    orderlineview.setDetails(meScannedLists.SalesDetailModels);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    MeScannedInfo.MeScannedLists meScannedLists = (MeScannedInfo.MeScannedLists) OrmliteSaveUntil.String2SceneObject(ss);
                    imageOrder.setImageResource(R.drawable.numberorder);
                    text1.setText(meScannedLists.Code);
                    text2.setText(meScannedLists.CreateTime);
                    text3.setText(meScannedLists.toName);
                    text4.setText(meScannedLists.FromName);
                    // Here each space follows a count instead of preceding it: with the same
                    // numbers this reads total label, 10, space, big label, 2, space, small label,
                    // 3.
                    text5.setText(getString(R.string.the_total) + meScannedLists.Qty + " " + getString(R.string.big) + meScannedLists.LBarcodeQty + " " + getString(R.string.small) + meScannedLists.SBarcodeQty);
                    orderlineview.setDetails(meScannedLists.SalesDetailModels);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_look_details;
    }
}
