/*
 * Shows send-goods details, where two tappable labels show or hide the goods-info panel. When a
 * result with request code 1234 and RESULT_OK arrives, the recipient's name and a joined address
 * are taken from its extras and passed to goodInfo.setUserData. The address and name are kept in
 * fields between results.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.SendGoodsDetailsPresenter;
import com.sylefen.ant.ui.mvp.view.DeliveryMarkerView;
import com.sylefen.ant.ui.widget.DailiSendGoodsView;
import com.sylefen.ant.ui.widget.GoodsSendInfoView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SendGoodsDetialsActivity extends BaseMvpActivity implements DeliveryMarkerView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.daili)
    DailiSendGoodsView daili;

    @BindView(R.id.tv_send_type_one)
    TextView tvSendTypeOne;

    @BindView(R.id.tv_send_type_two)
    TextView tvSendTypeTwo;

    @BindView(R.id.good_info)
    GoodsSendInfoView goodInfo;

    @BindView(R.id.lay_body)
    LinearLayout layBody;

    @BindView(R.id.rect_commit)
    RectButton rectCommit;

    /**
     * Kept across results, so a result without extras reuses the previous name and address, which
     * are null before the first one.
     */
    private String fullAddress;
    private String username;


    public SendGoodsDetailsPresenter newPresenter() {
        return new SendGoodsDetailsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_send_goods_detials;
    }

    @Override
    public void initListeners() {
        // The first label shows the goods-info panel and the second hides it with GONE, so it
        // takes no layout space.
        tvSendTypeOne.setOnClickListener((view) -> {
            goodInfo.setVisibility(View.VISIBLE);

        });
        tvSendTypeTwo.setOnClickListener((view) -> {
            goodInfo.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String goodName = bundle.getString("goodName");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with request code 1234 is handled; every other result is ignored
        // after the superclass call.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1234) {

                if (goodInfo != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String id = bundle.getString("kehu_id");
                        String moble = bundle.getString("mobile");
                        String province_id = bundle.getString("province_id");
                        String province_name = bundle.getString("province_name");

                        String dir_id = bundle.getString("city_id");
                        String dir_name = bundle.getString("city_name");

                        username = bundle.getString("username");
                        String address = bundle.getString("address");

                        // String concatenation turns a null part into the text "null"; for example
                        // "A" + null + "12 Rd" gives "Anull12 Rd", which the next step reduces to
                        // "A12 Rd".
                        fullAddress = province_name + dir_name + address;
                    }

                    // replace removes every occurrence of the substring "null", not only those
                    // produced by null parts.
                    if (fullAddress != null && fullAddress.contains("null")) {
                        fullAddress = fullAddress.replace("null", "");
                    }

                    // Called even when the result had no extras, so the panel is refreshed with
                    // the stored values.
                    goodInfo.setUserData(username, fullAddress);
                }
            }

        }
    }
}
