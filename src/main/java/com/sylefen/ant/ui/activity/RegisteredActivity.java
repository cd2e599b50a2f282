/*
 * Shows the activity_registered layout with its many bound text rows, and at start-up sets up only
 * the title bar. The presenter is an EmptyViewPresenter and the listener hook is empty, so none of
 * the bound rows or the commit button reacts to input in this class.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.EmptyViewPresenter;
import com.sylefen.ant.ui.mvp.view.WithdrawView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;

public class RegisteredActivity extends BaseMvpActivity implements WithdrawView2 {

    /**
     * createPresenter returns whatever this method builds.
     */
    public EmptyViewPresenter newRegisteredPresenter() {
        return new EmptyViewPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newRegisteredPresenter();
    }

    /**
     * These fields are package-visible because RegisteredActivity_ViewBinding assigns them
     * directly; making them private would break that class.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_grade)
    TextView etGrade;
    @BindView(R.id.image_avater)
    CircleImageView imageAvater;
    @BindView(R.id.linear_info)
    LinearLayout linearInfo;
    @BindView(R.id.et_wx)
    TextView etWx;
    @BindView(R.id.linear_wx)
    LinearLayout linearWx;
    @BindView(R.id.edit_phone)
    TextView editPhone;
    @BindView(R.id.linear_phone)
    LinearLayout linearPhone;
    @BindView(R.id.edit_grader)
    TextView editGrader;
    @BindView(R.id.edit_shangji)
    TextView editShangji;
    @BindView(R.id.edit_pinpai)
    TextView editPinpai;
    @BindView(R.id.edit_city)
    TextView editCity;
    @BindView(R.id.linear_city)
    LinearLayout linearCity;
    @BindView(R.id.edit_address)
    TextView editAddress;
    @BindView(R.id.linear_address)
    LinearLayout linearAddress;
    @BindView(R.id.edit_taobao)
    TextView editTaobao;
    @BindView(R.id.linear_taobao)
    LinearLayout linearTaobao;
    @BindView(R.id.edit_qq)
    TextView editQq;
    @BindView(R.id.linear_qq)
    LinearLayout linearQq;
    @BindView(R.id.edit_shitiname)
    TextView editShitiname;
    @BindView(R.id.linear_shiti)
    LinearLayout linearShiti;
    @BindView(R.id.edit_zfb)
    TextView editZfb;
    @BindView(R.id.linear_zfb)
    LinearLayout linearZfb;
    @BindView(R.id.edit_bank)
    TextView editBank;
    @BindView(R.id.linear_bank)
    LinearLayout linearBank;
    @BindView(R.id.edit_bank_name)
    TextView editBankName;
    @BindView(R.id.linear_bank_name)
    LinearLayout linearBankName;
    @BindView(R.id.edit_bank_id)
    TextView editBankId;
    @BindView(R.id.linear_bank_name_id)
    LinearLayout linearBankNameId;
    @BindView(R.id.edit_beizhu)
    TextView editBeizhu;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.linear_child_click)
    BaseLinearLayout linearChildClick;

    /**
     * No listeners are attached, so rectCommit and linearChildClick have no click handling here.
     */
    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        // The title bar is given this activity; no other bound view is set up at start-up.
        titleBar.setView(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_registered;
    }

}
