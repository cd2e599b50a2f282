package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.NewMsgCount;
import com.sylefen.ant.ui.mvp.presenter.NewMsgCountPresenter;
import com.sylefen.ant.ui.mvp.view.MsgCountView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

/**
 * Message centre showing unread counts for three categories. Each row opens its list with request
 * code 1234, and the counts reload when one of them returns RESULT_OK.
 */
public class NewMsgActivity extends BaseMvpActivity implements MsgCountView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.tv_condition_count)
    TextView tvConditionCount;
    @BindView(R.id.lay_condition)
    LinearLayout layCondition;
    @BindView(R.id.tv_custor_count)
    TextView tvCustorCount;
    @BindView(R.id.lay_custor)
    LinearLayout layCustor;
    @BindView(R.id.tv_system_count)
    TextView tvSystemCount;
    @BindView(R.id.lay_system)
    LinearLayout laySystem;

    public NewMsgCountPresenter newPresenter() {
        return new NewMsgCountPresenter();
    }

    @Override
    public void showMsgCount(NewMsgCount msgCount) {
        // A zero count hides its badge instead of showing "0". The "" + concatenation turns the
        // int into text, since setText with a bare int is read as a string resource id.
        if (msgCount.num.dongtaipinglun == 0) {
            tvConditionCount.setVisibility(View.GONE);
        } else {
            tvConditionCount.setVisibility(View.VISIBLE);
            tvConditionCount.setText("" + msgCount.num.dongtaipinglun);
        }

        if (msgCount.num.kehujiaoliu == 0) {
            tvCustorCount.setVisibility(View.GONE);
        } else {
            tvCustorCount.setVisibility(View.VISIBLE);
            tvCustorCount.setText("" + msgCount.num.kehujiaoliu);
        }

        if (msgCount.num.xitongxiaoxi == 0) {
            tvSystemCount.setVisibility(View.GONE);
        } else {
            tvSystemCount.setVisibility(View.VISIBLE);
            tvSystemCount.setText("" + msgCount.num.xitongxiaoxi);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // The "type" extra is read by the opened screen; NewMsgConditionActivity uses "1" and "2"
        // to choose its title and tabs. The system list is opened without extras.
        layCondition.setOnClickListener(v -> {
            ActivityUtils.startActivityForResult((Activity) NewMsgActivity.this.getContext(), NewMsgConditionActivity.class, new BundleBuilder()
                    .putString("type", "1")
                    .getBundle(), 1234);
        });
        layCustor.setOnClickListener(v -> {
            ActivityUtils.startActivityForResult((Activity) NewMsgActivity.this.getContext(), NewMsgLogisticsActivity.class, new BundleBuilder()
                    .putString("type", "2")
                    .getBundle(), 1234);
        });
        laySystem.setOnClickListener(v -> {
            ActivityUtils.startActivityForResult((Activity) NewMsgActivity.this.getContext(), NewMsgSystemActivity.class, 1234);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

        ((NewMsgCountPresenter) presenter).loadNewMsgCount();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from a 1234 launch refreshes. NewMsgConditionActivity sets RESULT_OK on
        // back, so leaving it that way triggers a reload.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            ((NewMsgCountPresenter) presenter).loadNewMsgCount();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_msg;
    }
}
