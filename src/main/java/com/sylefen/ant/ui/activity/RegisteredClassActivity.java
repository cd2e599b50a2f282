/*
 * Shows two images that both open RegisteredNeedActivity and differ only in the string extra
 * "type": "1" from imageProxy and "2" from imageMember. At start-up the title bar is set up, and
 * createPresenter supplies a MerchantPresenter.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.MerchantPresenter;
import com.sylefen.ant.ui.mvp.view.VoucherView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class RegisteredClassActivity extends BaseMvpActivity implements VoucherView {

    public MerchantPresenter newRegisteredClassPresenter() {
        return new MerchantPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newRegisteredClassPresenter();
    }

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.image_proxy)
    ImageView imageProxy;
    @BindView(R.id.image_member)
    ImageView imageMember;

    @Override
    public void initListeners() {
        imageProxy.setOnClickListener(v -> {
            // The type is sent as a String, so reading it with getInt instead of getString returns
            // the default value.
            ActivityUtils.startActivity(getContext(), RegisteredNeedActivity.class,new BundleBuilder().putString("type","1").getBundle());
        });

        imageMember.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), RegisteredNeedActivity.class,new BundleBuilder().putString("type","2").getBundle());
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        titleBar.setView(this);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_registered_class;
    }

}
