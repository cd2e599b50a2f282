package com.sylefen.ant.ui.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sylefen.ant.R;

/**
 * Plain base for screens that set their own content view and route their clicks through
 * onClick.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Routes the title bar's back button (nav_back) to onClick. */
    protected void setBack() {
        findViewById(R.id.nav_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }
}
