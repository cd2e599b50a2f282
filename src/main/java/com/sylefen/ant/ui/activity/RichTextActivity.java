package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

/**
 * Edits the content of a column lesson. The existing content comes in as "EditContent"; the
 * title bar's right button hands the edited text back to the lesson editor as event 2034 and
 * closes the screen.
 */
public class RichTextActivity extends BaseMvpActivity {

    private TitleBar titleBar;
    private EditText editContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_rich_text;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        editContent = (EditText) findViewById(R.id.edit_content);
        titleBar.setView(this);
        titleBar.setRightText(getString(android.R.string.ok));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editContent.setText(bundle.getString("EditContent"));
        }
    }

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(v -> {
            RxBus.getInstance().post(new EventMessage(2034, editContent.getText().toString()));
            finish();
        });
    }
}
