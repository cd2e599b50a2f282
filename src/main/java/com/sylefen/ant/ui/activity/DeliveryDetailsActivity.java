/*
 * Lets the user pick a delivery option through ExpressDeliveryActivity and returns the chosen name
 * to the caller. Tapping the choose row starts that activity with request code 1001.
 * onActivityResult stores a non-empty returned name in selectedName and shows it on the label. The
 * confirm button sends selectedName back under "name" before closing.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.ProfilePresenter2;
import com.sylefen.ant.ui.mvp.view.CartView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class DeliveryDetailsActivity extends BaseMvpActivity implements CartView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.lay_choose)
    LinearLayout layChoose;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.rect_sure)
    RectButton rectSure;

    /**
     * Starts empty, so confirming before any successful pick returns an empty name.
     */
    private String selectedName = "";

    public ProfilePresenter2 newPresenter() {
        return new ProfilePresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_delivery_details;
    }

    @Override
    public void initListeners() {
        layChoose.setOnClickListener(v -> {
            // The code 1001 must match the check in onActivityResult, or the returned pick is
            // ignored.
            ActivityUtils.startActivityForResult((Activity) getContext(), ExpressDeliveryActivity.class, 1001);
        });
        rectSure.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder()
                    .putString("name", selectedName)
                    .getBundle()));

            // The result is set before finishing so that the caller receives it, and the caller
            // must read it under the key "name".
            finishActivity();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes, and picks that were not confirmed with RESULT_OK, leave
        // the current choice and label unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            if (b != null) {
                // Validated before storing, so an empty or missing name keeps the earlier
                // choice, matching the label's old text.
                String name = b.getString("name");

                if (!TextUtils.isEmpty(name)) {
                    selectedName = name;
                    tvDelivery.setText(selectedName);
                } else {
                    ToastUtil.showToast(getContext(), getString(R.string.please_rechoose));
                }
            }

        }
    }
}
