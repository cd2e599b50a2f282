/*
 * Edits one text value passed in by the caller and saves it through AgentInfoPresenter under a
 * field key chosen by the caller. initThings reads the text, key, submit type, title, hint and
 * input type from the extras. The text watcher marks any edit as a change, and the title bar's
 * right button saves only when something changed, asking first when the field is the company or
 * store name. Back and finishActivity warn before dropping changed, non-empty text, and goBack
 * returns the trimmed text as the "content" result.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.AgentInfoPresenter;
import com.sylefen.ant.ui.mvp.view.SplashView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.KeyboardUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.sheet.ConfirmDialog2;

import java.util.HashMap;

public class EditStringActivity extends BaseMvpActivity implements SplashView {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.edt_content)
    TextField _EdtContent;

    private String title;
    private String hint;
    private String content;
    private String fieldName;
    /**
     * Submit type passed to submitByType, read from the "whitch" extra. It is 0 when that extra or
     * the whole bundle is absent.
     */
    private int whichField = 0;
    private int inputType;

    /**
     * Set by any text edit and never reset in this class.
     */
    private boolean contentChanged = false;

    private void saveContent() {
        HashMap<String, String> map = new HashMap<>();
        // The value is trimmed, so surrounding spaces are not saved.
        map.put(fieldName, _EdtContent.getText().toString().trim());
        ((AgentInfoPresenter) presenter).submitByType(map, whichField, true);
    }

    public AgentInfoPresenter newPresenter() {
        return new AgentInfoPresenter();
    }

    @Override
    public void goBack() {
        KeyboardUtil.hideKeyboard(_EdtContent);

        setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder()
                .putString("content", _EdtContent.getText().toString().trim())
                .getBundle()));

        // super.finishActivity skips this class's unsaved-changes prompt, so the result is
        // returned without a dialog.
        super.finishActivity();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_string;
    }

    @Override
    public void finishActivity() {
        KeyboardUtil.hideKeyboard(_EdtContent);

        String content = _EdtContent.getText().toString().trim();
        // Example: text edited down to spaces trims to empty, so the screen closes without the
        // prompt even though contentChanged is true.
        if (!TextUtils.isEmpty(content) && contentChanged) {
            new ConfirmDialog2(getContext(), getString(R.string.kindly_reminder), getString(R.string.content_is_not_saved), getString(R.string.keep_on), getString(R.string.give_up), (view, i) -> {
            }, (view, i) -> super.finishActivity(), true);
        } else {
            super.finishActivity();
        }
    }

    @Override
    public void initListeners() {

        _TitleBar.getTvRight().setOnClickListener(v -> {
            if (contentChanged) {
                // Only titles equal to the company name or store name strings get the extra
                // confirm dialog before saving.
                if (title.equals(getString(R.string.company_name)) || title.equals(getString(R.string.store_name))) {
                    new ConfirmDialog2(getContext(), getString(R.string.name_saved_changed), (view, i) -> {
                        saveContent();
                    }, true);
                } else {
                    saveContent();
                }
            } else {
                KeyboardUtil.hideKeyboard(_EdtContent);
                super.finishActivity();
            }
        });

        _EdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                contentChanged = true;
            }
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        _TitleBar.setView(this);

        //get data from last activity
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            content = bundle.getString("content");
            fieldName = bundle.getString("field");
            whichField = bundle.getInt("whitch");
            title = bundle.getString("title");
            hint = bundle.getString("hint");
            // Defaults to 1 when the caller gives no input type, and it is applied to the field
            // before the text is set.
            inputType = bundle.getInt("input_type", 1);

            _EdtContent.setInputType(inputType);
            _EdtContent.setHint(hint);

            if (!TextUtils.isEmpty(content)) {
                _EdtContent.setText(content);
                // Puts the cursor at the end of the prefilled text.
                _EdtContent.setSelection(content.length(), content.length());
            }

            if (!TextUtils.isEmpty(title)) {
                _TitleBar.setTitle(title);
            }
        }

    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

}
