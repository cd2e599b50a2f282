/*
 * Check-in pop-up. On setup it asks CheckInPresenter2 to loadSign, makes the frame visible and
 * records the screen size from DensityUtils. The presenter delivers its result through
 * showCheckInResult, which passes it, along with this activity, to the CheckFractionView. The
 * close image finishes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.CheckInPresenter2;
import com.sylefen.ant.ui.mvp.view.CheckInResultView;
import com.sylefen.ant.ui.mvp.model.CheckIn;
import com.sylefen.ant.ui.widget.CheckFractionView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.DensityUtils;

/**
 * 签到弹窗
 */
public class CheckInActivity extends BaseMvpActivity implements CheckInResultView {
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @BindView(R.id.check)
    CheckFractionView check;
    /**
     * A fixed table of nine colours, mixing platform constants with parsed hex values.
     */
    int[] colors = {Color.parseColor("#Ff81a0"), Color.RED, Color.BLUE, Color.WHITE,
            Color.YELLOW, Color.GREEN, Color.parseColor("#ff9d00"), Color.parseColor("#ff7698"),
            Color.parseColor("#DD2C00")};
    @BindView(R.id.linear_layout_content)
    FrameLayout linearLayout;
    private int screenHeight;
    private int screenWidth;

    public CheckInPresenter2 newPresenter() {
        return new CheckInPresenter2();
    }

    @Override
    public void showCheckInResult(CheckIn checkIn) {
        // The check view receives the activity along with the CheckIn data.
        check.setData(checkIn, this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_check_in;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }



    @Override
    public void initListeners() {
        imageClose.setOnClickListener(view -> finishActivity());
    }

    @Override
    protected void initThings(Bundle bundle) {
        ((CheckInPresenter2) presenter).loadSign();
        // The frame is made visible right after the sign request starts, before any result
        // arrives.
        frameLayout.setVisibility(View.VISIBLE);
        screenWidth = DensityUtils.getScreenWidth(getContext());
        screenHeight = DensityUtils.getScreenHeight(getContext());
    }

}
