/*
 * Fills the header of an order-detail screen from a NewDetails object. It shows the order number,
 * order time, status, a goods list, a shortened month/day date, the freight total, the recipient's
 * contact details and a status history. It also makes the phone number tap-to-dial. setData does
 * all of this in one call and creates fresh adapters each time. getOrderadapter returns null until
 * setData has run.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.OrderGoodsAdapter;
import com.sylefen.ant.ui.adapter.StatusAdapter;
import com.sylefen.ant.ui.mvp.model.NewDetails;
import com.sylefen.ant.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.view.MyListview;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

public class HeadNewDetailsView extends BaseLinearLayout {
    private StatusAdapter adapter;
    private LinearLayout llMoney;
    private MyListview myListyview;
    private MyListview mylistyviewto;

    /**
     * Package-private and replaced on every setData call; getOrderadapter hands out the latest
     * one.
     */
    OrderGoodsAdapter orderadapter ;
    private TextView tvMoney;
    private TextView tvTime;
    private TextView tv_name;
    private TextView tv_order;
    private TextView tv_title;
    private TextView userAddress;
    private TextView userName;
    private TextView userPhone;
    private ParentView view;

    public HeadNewDetailsView(Context context) {
        this(context, null);
    }

    public HeadNewDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadNewDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view = (ParentView) context;
        inflate(context, R.layout.header_new_details, this);
        tv_order = (TextView) findViewById(R.id.tv_order);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        llMoney = (LinearLayout) findViewById(R.id.ll_money);
        mylistyviewto = (MyListview) findViewById(R.id.mylistyview_to);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        myListyview = (MyListview) findViewById(R.id.my_listyview);
        userName = (TextView) findViewById(R.id.user_name);
        userAddress = (TextView) findViewById(R.id.user_address);
        userPhone = (TextView) findViewById(R.id.user_phone);
    }

    public OrderGoodsAdapter getOrderadapter() {
        return orderadapter;
    }

    public void setData(NewDetails data, ImageUploadPresenter mPImage, ReturnGoodsPresenter2 mPM, String type, int order) {
        // An empty type becomes "0" before it reaches the goods adapter. Only a type of exactly
        // "3" hides the freight row, and nothing here makes that row visible again.
        if (TextUtils.isEmpty(type)) {
            type = "0";
        } else if (type.equals("3")) {
            llMoney.setVisibility(GONE);
        }
        tv_order.setText(view.getContext().getString(R.string.order_number_to) + data.order_sn);
        tv_name.setText("下单时间: " + data.addtime);
        tv_title.setText(data.status_msg);
        // The goods adapter gets the order number, the normalised type, both presenters, the order
        // int and back_id, and is attached to the second list.
        orderadapter = new OrderGoodsAdapter(view.getContext(), data.order_sn, type, mPImage, mPM, order,data.back_id);
        orderadapter.setGoodsList((ArrayList) data.goods_list);
        mylistyviewto.setAdapter(orderadapter);
        // addtime is split at the first space and its date part at "/", using the second piece as
        // month and the third as day. A month piece of "03" and a day of "05" gives "3月05日", while
        // "12" stays "12月05日". A missing part, a non-numeric month or a null addtime lands in the
        // catch, which shows addtime unchanged.
        try {
            String[] s = data.addtime.split(" ");
            String[] time = s[0].split("/");
            if (Integer.parseInt(time[1]) < 10) {
                tvTime.setText(Integer.parseInt(time[1]) + "月" + time[2] + "日");
            } else {
                tvTime.setText(time[1] + "月" + time[2] + "日");
            }
        } catch (Exception e) {
            tvTime.setText(data.addtime);
        }
        tvMoney.setText("总运费" + data.ship_fee + "元");
        userName.setText(data.name);
        userPhone.setText(data.mobile);
        userAddress.setText(data.province_name + data.city_name + data.address);
        // The dialer opens only for a non-null number that differs from the "there is no" string.
        // ACTION_DIAL only fills in the dialer, so no call is placed without the user.
        userPhone.setOnClickListener((v) -> {
            if (data.mobile != null) {
                if (data.mobile.equals(view.getContext().getString(R.string.there_is_no))) return;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + data.mobile);
                intent.setData(data1);
                getContext().startActivity(intent);
            }
        });
        // A new status adapter is attached first and its list is filled after, so the list view
        // refreshes from the adapter's data.
        adapter = new StatusAdapter(view.getContext());
        myListyview.setAdapter(adapter);
        adapter.setStatusList((ArrayList) data.status_list);
    }


}
