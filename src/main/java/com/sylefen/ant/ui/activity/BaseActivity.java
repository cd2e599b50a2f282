package com.sylefen.ant.ui.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Plain base for screens that set their own content view and route their clicks through
 * onClick.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
