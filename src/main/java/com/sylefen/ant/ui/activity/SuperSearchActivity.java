/*
 * Runs a combined search over four kinds of result and shows a summary of each. The keyword
 * follows the edit box on every change. Pressing Enter sends it to SearchPresenter2, and the
 * answer arrives in showSearchAll, which fills or hides each section by its total. Each section
 * title opens a fuller search screen for its kind, carrying the current keyword. The cancel text
 * either closes the screen or clears the search, and on start the box takes focus and the keyboard
 * appears after a short delay.
 */
package com.sylefen.ant.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.sylefen.ant.ui.mvp.presenter.SearchPresenter2;
import com.sylefen.ant.ui.mvp.view.SearchAllView;
import com.sylefen.ant.ui.widget.ChoicenessTitleView;
import com.sylefen.ant.ui.widget.SuperSearchView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;

import java.util.Timer;
import java.util.TimerTask;
import com.debug.log.DebugLog;

/**
 * des: 全局查询activity
 */
public class SuperSearchActivity extends BaseMvpActivity implements SearchAllView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.title_one)
    ChoicenessTitleView titleOne;
    @BindView(R.id.title_two)
    ChoicenessTitleView titleTwo;
    @BindView(R.id.title_three)
    ChoicenessTitleView titleThree;
    @BindView(R.id.title_four)
    ChoicenessTitleView titleFour;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.search_one)
    SuperSearchView searchOne;
    @BindView(R.id.search_two)
    SuperSearchView searchTwo;
    @BindView(R.id.search_three)
    SuperSearchView searchThree;
    @BindView(R.id.search_four)
    SuperSearchView searchFour;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.tv_canale)
    TextView tvCanale;

    /**
     * Defaults to "1". When extras are present, the "type" entry replaces it, and if that entry is
     * missing it becomes null, which initThings treats as any type other than "1".
     */
    private String searchType = "1";
    //关键字
    private String keyword = "";
    @BindView(R.id.img_back)
    BaseImageView imgBack;


    public SearchPresenter2 buildPresenter() {

        return new SearchPresenter2();
    }


    /**
     * Set to false by the first focusAndShowKeyboard call, so the delayed keyboard is scheduled at
     * most once for each activity instance.
     */
    boolean autoFocus = true;

    // 强制获取焦点并弹出键盘
    public void focusAndShowKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Focus is requested on every call, but the keyboard timer only on the first.
        if (autoFocus) {
            // 只在第一次延迟200ms弹出键盘
            autoFocus = false;
            // The task runs on the Timer's own thread 200 ms later. If getContext returns null by
            // then, the keyboard is not shown.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    if (getContext() != null) {
                        // This uses editSearch, not the editText parameter, so the keyboard always
                        // targets the search box.
                        InputMethodManager inputManager = (InputMethodManager) editSearch.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editSearch, 0);
                    }
                }
            }, 200);
        }
    }


    /**
     * Each section's count text is its total followed by the a_search_result string. For example,
     * a total of "12" gives "12" followed by that suffix.
     */
    @Override
    public void showSearchAll(SearchAll item) {

        linearData.setVisibility(View.VISIBLE);
        // Closes the loading dialog that was opened when Enter started the search.
        DialogUtil.dismissLoading();
        titleOne.getTvCount().setText(item.article.total + getString(R.string.a_search_result));
        titleTwo.getTvCount().setText(item.quiz.total + getString(R.string.a_search_result));
        titleThree.getTvCount().setText(item.course.total + getString(R.string.a_search_result));
        titleFour.getTvCount().setText(item.twitter.total + getString(R.string.a_search_result));
        // Totals are strings and must parse as decimal integers. A total of 0 or less hides both
        // the title and the list for that section.
        if (Integer.parseInt(item.article.total) > 0) {
            titleOne.setVisibility(View.VISIBLE);
            searchOne.setVisibility(View.VISIBLE);
            searchOne.setArticleData(item.article.data);
        } else {
            titleOne.setVisibility(View.GONE);
            searchOne.setVisibility(View.GONE);
        }

        //展示问答数据
        if (Integer.parseInt(item.quiz.total) > 0) {
            searchTwo.setQuizData(item.quiz.data);
            titleTwo.setVisibility(View.VISIBLE);
            searchTwo.setVisibility(View.VISIBLE);
        } else {
            searchTwo.setVisibility(View.GONE);
            titleTwo.setVisibility(View.GONE);
        }

        //展示课程数据
        if (Integer.parseInt(item.course.total) > 0) {
            titleThree.setVisibility(View.VISIBLE);
            searchThree.setVisibility(View.VISIBLE);
            // The course section is the only one that receives the activity's support
            // FragmentManager.
            FragmentManager smf = getSupportFragmentManager();
            searchThree.setCourseData(item.course.data, smf);
        } else {
            searchThree.setVisibility(View.GONE);
            titleThree.setVisibility(View.GONE);
        }


        //展示推文数据
        if (Integer.parseInt(item.twitter.total) > 0) {
            titleFour.setVisibility(View.VISIBLE);
            searchFour.setVisibility(View.VISIBLE);
            // The tweet section is also handed the presenter itself.
            searchFour.setTwitterData(item.twitter.data, (SearchPresenter2) presenter);
        } else {
            searchFour.setVisibility(View.GONE);
            titleFour.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchError(String meg) {


    }

    @Override
    public BasePresenter createPresenter() {

        return buildPresenter();
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperSearchActivity.this.finish();
            }
        });

        //搜索框回调方法
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Kept current on every edit, so Enter, cancel and the title links read the text
                // as it stands without querying the box.
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //回车键监听
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN stops a single Enter press, which sends both a down and an
                // up event, from searching twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty keyword shows a message and starts no search.
                    if (TextUtils.isEmpty(keyword)) {
                        show(R.string.search_content_cannot_be_empty);
                        return false;
                    } else {

                        DialogUtil.showLoading(getContext());

                        // Hides the layType area once a search starts. Cancel shows it again.
                        layType.setVisibility(View.GONE);
                        DebugLog.log("getSearchData", "getSearchData__");
                        ((SearchPresenter2) presenter).search(keyword, "2");
                    }
                }
                // Returning false leaves the key event unconsumed, so the edit box still gets its
                // own handling of the key.
                return false;
            }
        });

        //取消点击搜索事件
        tvCanale.setOnClickListener(v -> {
            if (editSearch != null) {
                // With an empty box, cancel leaves the screen. Otherwise it returns to the state
                // before searching: box and keyword cleared, layType shown, results hidden.
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    finishActivity();
                } else {
                    editSearch.setText("");
                    keyword = "";
                    layType.setVisibility(View.VISIBLE);
                    linearData.setVisibility(View.GONE);
                }
            }
        });

        //分类点击查看更多事件
        titleOne.setOnClickListener(v -> {
            // Articles open with "type" "2" and "pid" "1". Each section sends its own extras
            // alongside the same keyword.
            ActivityUtils.startActivity(getContext(), SearchArticlesResultActivity.class, new BundleBuilder()
                    .putString("key", keyword)
                    .putString("type", "2")
                    .putString("pid", "1")
                    .getBundle());
        });

        titleTwo.setOnClickListener(v -> {
            // Questions are opened with "type" "2" only.
            ActivityUtils.startActivity(getContext(), QuestionSearchResultActivity.class, new BundleBuilder()
                    .putString("key", keyword)
                    .putString("type", "2")
                    .getBundle());

        });

        titleThree.setOnClickListener(v -> {
            // Courses are opened with only the keyword.
            ActivityUtils.startActivity(getContext(), SearchTrainCourseActivity.class, new BundleBuilder()
                    .putString("key", keyword)
                    .getBundle());
        });

        titleFour.setOnClickListener((v) -> {
            // Tweets are opened with "type" "4".
            ActivityUtils.startActivity(getContext(), SearchConditionActivity.class, new BundleBuilder()
                    .putString("key", keyword)
                    .putString("type", "4")
                    .getBundle());

        });


    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        titleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A bundle that has no "type" entry gives null here, so the title bar stays visible.
            searchType = bundle.getString("type");
        }
        // The "1".equals(...) form handles a null searchType. Only type "1" hides the title bar.
        if ("1".equals(searchType)) {
            titleBar.setVisibility(View.GONE);
        }

        focusAndShowKeyboard(editSearch);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_super_search;
    }

}
