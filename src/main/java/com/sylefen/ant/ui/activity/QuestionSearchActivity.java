/*
 * Provides a search box whose behaviour depends on a search type taken from the intent's "type"
 * extra. Every text change stores the current text in keyword. Tapping the search label or
 * pressing the keyboard's search action passes keyword as "key": type "1" opens
 * QuestionSearchResultActivity with type "1", and type "2" opens MyAdviceActivity with type "3".
 * initThings sets the title and hint for the type, then focuses the box and shows the keyboard
 * after a delay.
 */
package com.sylefen.ant.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.BlankPresenterTwo;
import com.sylefen.ant.ui.mvp.view.GalleryView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import java.util.Timer;
import java.util.TimerTask;

public class QuestionSearchActivity extends BaseMvpActivity implements TextWatcher, AdapterView.OnItemClickListener,GalleryView{

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private  String textItemKey="text_item";
    /**
     * Stays null until the first text change, so a search before any typing passes a null "key".
     */
    String keyword;
    /**
     * Defaults to "1" when there are no extras. With extras, a missing "type" keeps this
     * default, so the equals calls below never see null.
     */
    private String searchType="1";

    @Override
    public void initListeners() {
        edtSearch.addTextChangedListener(this);
        // Any search type other than "1" or "2" makes this tap do nothing.
        tvSearch.setOnClickListener(view -> {
            if (searchType.equals("1")){
                ActivityUtils.startActivity(getContext(),QuestionSearchResultActivity.class,new BundleBuilder().putString("key",keyword).putString("type","1").getBundle());
            }else if (searchType.equals("2")){
                ActivityUtils.startActivity(getContext(),MyAdviceActivity.class,new BundleBuilder().putString("key",keyword).putString("type","3").getBundle());
            }

        });
        // Both branches mirror the click handler. Every search action is reported as handled, even
        // when the type matches neither branch. Other actions return false, so the editor's
        // default handling applies.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId== EditorInfo.IME_ACTION_SEARCH){
                if (searchType.equals("1")){
                    ActivityUtils.startActivity(getContext(),QuestionSearchResultActivity.class,new BundleBuilder().putString("key",keyword).putString("type","1").getBundle());
                    return true;
                }else if (searchType.equals("2")){
                    ActivityUtils.startActivity(getContext(),MyAdviceActivity.class,new BundleBuilder().putString("key",keyword).putString("type","3").getBundle());
                    return true;
                }
                return true;
            }
            return false;
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            searchType=bundle.getString("type",searchType);
            // Only the first branch checks for an empty type. A missing type keeps the default,
            // so the second branch never sees null.
            if (!TextUtils.isEmpty(searchType)&&searchType.equals("1")){
                titleBar.getTvTitle().setText(getContext().getString(R.string.problem_search));
            }else if (searchType.equals("2")){
                titleBar.getTvTitle().setText(getContext().getString(R.string.my_consulting_search));
                edtSearch.setHint(getContext().getString(R.string.search_content));
            }
        }
        // Runs whether or not extras were present.
        focusAndShowKeyboard(edtSearch);
    }

    /**
     * Makes the field focusable and gives it focus. On the first call only, it schedules
     * showSoftInput 800 ms later on a one-shot Timer, which cancels itself after running so its
     * thread ends. Later calls only move focus.
     */
    public void focusAndShowKeyboard( EditText editText) {
        /**
         * 必须请求焦点，不然弹不出键盘
         */
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (firstFocus){
            firstFocus=false;
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(edtSearch, 0);
                    timer.cancel();
                }
            }, 800);

        }

    }

    /**
     * Guards focusAndShowKeyboard so the delayed keyboard request is scheduled at most once per
     * activity instance.
     */
    boolean firstFocus=true;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_search;
    }



    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Called on every edit, so keyword always holds the full current text, including an empty
        // string after the field is cleared.
        keyword=charSequence.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * createPresenter returns this; the activity itself makes no presenter calls.
     */
    public BlankPresenterTwo newPresenter() {
        return new BlankPresenterTwo();
    }
}
