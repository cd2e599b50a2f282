/*
 * Lets the user type a search phrase and opens SearchArticlesResultActivity with it as the "key"
 * extra and "type" "1". The presenter, adapter and request parameter come through
 * BaseRecyclerActivity overrides, and getRequestParams returns the trimmed text of _EditSearch.
 * Two text watchers keep contentText and searchText current. Both the commit button and the
 * keyboard action on editContent submit contentText. On start, editContent takes focus and the
 * soft keyboard is requested after a short delay.
 */
package com.sylefen.ant.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.SearchArticlesAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.ArticleSearchPresenter;
import com.sylefen.ant.ui.mvp.view.PlainView2;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.KeyboardUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.Timer;
import java.util.TimerTask;

public class SearchArticlesActivity extends BaseRecyclerActivity implements PlainView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;

    @BindView(R.id.tv_cancel)
    TextView _TvCancel;//搜索框取消
    @BindView(R.id.edit_search)
    TextField _EditSearch;//搜索框
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.edit_content)
    TextField editContent;
    @BindView(R.id.tv_commits)
    TextView tvCommits;

    /**
     * Trimmed text of _EditSearch, returned by getRequestParams; null until that field first
     * changes.
     */
    private String searchText;
    /**
     * Untrimmed text of editContent, null until the first edit. TextUtils.isEmpty treats null and
     * "" as empty, but a phrase of only spaces passes.
     */
    private String contentText;
    /**
     * Records the last phrase sent to the results screen; each submit overwrites it.
     */
    private String submittedKeyword = new String();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_articles;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView( this);
        // Focuses the content field, where both submit paths read their text.
        focusAndShowKeyboard(editContent);

    }

    //获取焦点，展示软键盘
    boolean firstFocus = true;
    /**
     * Focuses the given field on every call. The firstFocus flag lets only the first call schedule
     * the delayed keyboard request.
     */
    public void focusAndShowKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (firstFocus) {
            firstFocus = false;
            //延迟显示软键盘
            new Timer().schedule(new TimerTask() {
                // Runs on the Timer's own thread 200 ms later and skips the request when
                // getContext() is null. It always targets editContent, whatever EditText was
                // passed in.
                @Override public void run() {
                    if(getContext() != null) {
                        InputMethodManager imm = (InputMethodManager) editContent.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editContent, 0);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
    }


    /**
     * The trimmed search text from searchWatcher.
     */
    @Override
    public Object getRequestParams() {
        return searchText;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return new SearchArticlesAdapter(getContext());
    }

    public ArticleSearchPresenter newPresenter() {
        return new ArticleSearchPresenter();
    }


    @Override
    public void initListeners() {
        // Cancel simply closes the screen.
        _TvCancel.setOnClickListener(v -> finishActivity());
        editContent.setHintTextColor(getResources().getColor(R.color.hinttext_gray));
        _EditSearch.addTextChangedListener(searchWatcher);
        editContent.addTextChangedListener(contentWatcher);
        // Hides the keyboard via _EditSearch and refuses empty contentText with a message.
        // Otherwise it records the phrase and opens the results screen with type "1".
        tvCommits.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(_EditSearch);
            if (TextUtils.isEmpty(contentText)) {
                show(R.string.search_content_cannot_be_empty);
            } else {
                submittedKeyword = contentText;

                ActivityUtils.startActivity(this,SearchArticlesResultActivity.class,new BundleBuilder()
                        .putString("key",contentText)
                        .putString("type","1")
                        .getBundle());
            }
        });
        // Returns true only after launching the results screen. On empty text it returns false, so
        // the editor's default action handling still applies.
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                KeyboardUtil.hideKeyboard(_EditSearch);
                if (TextUtils.isEmpty(contentText)) {
                    show(R.string.search_content_cannot_be_empty);
                } else {
                    submittedKeyword = contentText;

                    ActivityUtils.startActivity(getContext(),SearchArticlesResultActivity.class,new BundleBuilder()
                            .putString("key",contentText)
                            .putString("type","1")
                            .getBundle());
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * beforeTextChanged stores the old text, and onTextChanged then overwrites it with the new
     * text. After each edit contentText holds the field's current contents; typing "b" after "a"
     * stores "a", then "ab".
     */
    private TextWatcher contentWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            contentText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            contentText = s.toString();
        }
    };


    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {

            // Trimming turns "  cat " into "cat", and a field of spaces alone into an empty
            // string.
            searchText = _EditSearch.getText().toString().trim();

            TextUtils.isEmpty(searchText);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

}
