/*
 * Fragment that inflates fragment_flow, reads a "type" string from its arguments and uses a
 * FlowPresenter as its presenter. createPresenter delegates to newPresenter, so each call makes a
 * fresh FlowPresenter.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.FlowPresenter;
import com.sylefen.ant.ui.mvp.view.StatisticsView;
import com.tellelia.base.presenter.BasePresenter;

public class FlowFragment extends BaseMvpFragment implements StatisticsView {
    private static FlowFragment instance;


    @BindView(R.id.lay_body)
    FrameLayout layBody;

    public FlowPresenter newPresenter() {
        return new FlowPresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Arguments are optional; without a bundle the type check is skipped entirely.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("type");
            // Only the values "1" and "2" are matched; any other type passes through with nothing
            // done.
            switch (type) {
                case "1":

                    break;
                case "2":


                    break;
            }
        }
    }

    @Override
    public void setListener() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_flow;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
