package com.sylefen.ant.ui.widget.sql.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.sylefen.ant.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Screen with a name and a phone field over the local contact table.
 */
public class SqlActivity extends Activity {

    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_app_sql);
        ButterKnife.bind(this);
    }
}
