/*
 * Screen that inflates the animation layout and binds two frames, three buttons and a title bar by
 * view id. It supplies a GenericPresenter, hands the title bar this activity, and registers click
 * listeners on the three buttons. These overrides are BaseMvpActivity hooks. initListeners
 * dereferences the buttons, so the views must be bound before it runs.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.GenericPresenter;
import com.sylefen.ant.ui.mvp.view.TrainMarkerView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

public class AnimationActivity extends BaseMvpActivity implements TrainMarkerView {

    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.linear)
    FrameLayout linear;
    @BindView(R.id.one)
    Button   One;
    @BindView(R.id.two)
    Button   Two;
    @BindView(R.id.three)
    Button   Three;
    @BindView(R.id.title_bar)
    TitleBar titleBar;


    @Override
    public BasePresenter createPresenter() {
        // Goes through newAnimationPresenter, so overriding that public factory changes the
        // presenter this screen uses.
        return newAnimationPresenter();
    }

    public GenericPresenter newAnimationPresenter() {
        return new GenericPresenter();
    }

    @Override
    public void initListeners() {

        // The buttons are bound fields and are null until binding has filled them.
        One.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        Two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        Three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

    }


    @Override
    protected int provideContentViewId() {
        // This layout must define frame, linear, one, two, three and title_bar with matching
        // widget classes, because binding throws on any missing or mistyped one.
        return R.layout.activity_animation;
    }
}
