/*
 * Edits a list of agent tags. Text typed into the field becomes a tag when the add button is
 * pressed, initial tags come from a comma-separated "content" extra, and the tag view gives the
 * tags back as one string. The static dirty flag records unsaved additions and decides whether to
 * submit, leave silently or ask for confirmation. Saving goes through a separate
 * AgentInfoPresenter attached in initThings, while createPresenter supplies a ReportPresenter.
 * goBack returns the tag string to the caller as the "content" result.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.AgentInfoPresenter;
import com.sylefen.ant.ui.mvp.presenter.ReportPresenter;
import com.sylefen.ant.ui.mvp.view.ProductView;
import com.sylefen.ant.ui.mvp.view.SplashView;
import com.sylefen.ant.ui.widget.common.TagsView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.KeyboardUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.sheet.ConfirmDialog2;

import java.util.HashMap;

public class DelegatesActivity extends BaseMvpActivity implements ProductView,SplashView {
    /**
     * Key under which the tag string is submitted. It is read from the "field" extra and is null
     * when that extra is absent.
     */
    private String fieldName;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.edt_agency)
    TextField _EdtAgency;
    @BindView(R.id.img_add)
    ImageView _ImgAdd;
    @BindView(R.id.tag_flow_layout)
    TagsView _TagFlowLayout;

    private AgentInfoPresenter contentPresenter;

    /**
     * Static, so its value is shared by every instance and outlives the activity. Every path in
     * this class that closes the screen sets it back to false.
     */
    public static boolean dirty = false;

    public ReportPresenter newPresenter() {
        return new ReportPresenter();
    }

    @Override
    public void goBack() {
        KeyboardUtil.hideKeyboard(_EdtAgency);

        // The result carries the current tag string under "content", whatever the dirty state.
        setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder()
                .putString("content", _TagFlowLayout.getmTagDatasStr())
                .getBundle()));

        dirty = false;
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_delegates;
    }

    @Override
    public void finishActivity() {

        KeyboardUtil.hideKeyboard(_EdtAgency);

        String tags = _TagFlowLayout.getmTagDatasStr();
        // Three outcomes are possible. With no tags, the screen leaves through the base
        // finishActivity. With unsaved additions, a confirm dialog opens whose first button does
        // nothing and whose second discards and leaves. With saved tags, finish() is called
        // directly.
        if (!TextUtils.isEmpty(tags)) {
            if (dirty) {
                new ConfirmDialog2(getContext(), getString(R.string.kindly_reminder), getString(R.string.content_is_not_saved),
                        getString(R.string.keep_on), getString(R.string.give_up), (view, i) -> {
                }, (view, i) -> {
                    dirty = false;
                    super.finishActivity();
                }, true);
            } else {
                dirty = false;
                finish();
            }
        } else {
            dirty = false;
            super.finishActivity();
        }

    }

    @Override
    public void initListeners() {
        _ImgAdd.setOnClickListener(v -> {
            // The input is trimmed, so whitespace-only text counts as empty and shows the warning
            // instead of adding a tag.
            String agent = _EdtAgency.getText().toString().trim();
            if (!TextUtils.isEmpty(agent)) {
                dirty = true;
                _TagFlowLayout.addTag(agent);
                _EdtAgency.setText("");
            } else {
                show(getString(R.string.agent_annot_be_empty));
            }
        });

        _TitleBar.getTvRight().setOnClickListener(v -> {
            String content = _TagFlowLayout.getmTagDatasStr();
            // Only unsaved additions are submitted, as a one-entry map from fieldName to the tag
            // string with submit type 2. Otherwise the screen just closes.
            if (dirty) {
                HashMap<String, String> map = new HashMap<>();
                map.put(fieldName, content);
                contentPresenter.submitByType(map, 2, true);
            } else {
                KeyboardUtil.hideKeyboard(_EdtAgency);
                dirty = false;
                finish();
            }
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        _TitleBar.setView(this);

        //get data from last activity
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String content = bundle.getString("content");
            fieldName = bundle.getString("field");

            if (!TextUtils.isEmpty(content)) {
                // Example: "a,,b" splits into "a", "" and "b", and the empty piece is skipped,
                // giving two tags. Without a comma, the whole string becomes one tag.
                if(content.contains(",")){
                    String[] str_array = content.split(",");
                    for(String str : str_array){
                        if(!TextUtils.isEmpty(str)){
                            _TagFlowLayout.addTag(str);
                        }
                    }
                }else {
                    _TagFlowLayout.addTag(content);
                }
            }
        }

        // Created only once, attached to this activity as its view and registered through
        // addInteract.
        if (contentPresenter == null) {
            contentPresenter = new AgentInfoPresenter();
            contentPresenter.attachView(this);

            addInteract(contentPresenter);
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

}
