/*
 * Guide page that records the first-launch flag and then loads the user's info when either the
 * enter button or the page body is tapped. The presenter from createPresenter is a
 * MessagePresenter, while user info comes from a separate UserInfoPresenter built lazily in
 * enterApp. When the info reaches showUserInfo, the fragment opens MainActivity and finishes its
 * activity.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MainActivity;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.crash.UserInfoPresenter;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.sylefen.ant.ui.mvp.presenter.MessagePresenter;
import com.sylefen.ant.ui.mvp.view.FeedbackView;
import com.sylefen.ant.ui.mvp.view.UserInfoView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.view.FinishActivityView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.shapview.RectLineButton;

public class GuidFourFragment extends BaseMvpFragment implements FeedbackView, UserInfoView2, FinishActivityView {
    private static GuidFourFragment instance;
    /**
     * Created on the first enterApp call and reused afterwards, so repeated taps never attach a
     * second presenter.
     */
    private UserInfoPresenter userInfoPresenter;

    @BindView(R.id.btn_enter)
    RectLineButton btnEnter;
    @BindView(R.id.lay_body)
    FrameLayout layBody;

    @Override
    public void showLoading() {

    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        ActivityUtils.startActivity(getContext(), MainActivity.class);
        finishActivity();
    }

    @Override
    public void setListener() {
        //立即体验
        btnEnter.setOnClickListener(view -> {
            // Both handlers store the same flag before entering, so tapping either view has the
            // same effect.
            PreferenceUtil.getInstance().putBooleanObject("isFirstIn", true);
            enterApp();
        });

        //最后一张图片背景点击区域
        layBody.setOnClickListener(view -> {
            PreferenceUtil.getInstance().putBooleanObject("isFirstIn", true);
            enterApp();
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Each call issues a new loadUserInfo request; only creating, attaching and registering the
     * presenter happens once.
     */
    public void enterApp() {
        if (userInfoPresenter == null) {
            userInfoPresenter = new UserInfoPresenter();
            userInfoPresenter.attachView(this);
            addInteract(userInfoPresenter);
        }
        userInfoPresenter.loadUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guid_four;
    }

    public MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
