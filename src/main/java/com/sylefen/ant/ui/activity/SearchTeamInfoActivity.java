/*
 * Searches team members by keyword and pages through the results with CustomerListPresenter3. The
 * keyword follows the text field as the user types. Either the submit text view or the keyboard
 * search action sends a request with the keyword and the current page. Scrolling the
 * NestedScrollView to its bottom asks for the next page when the last reply held 10 items, and
 * shows the "more" label otherwise. showTeamItems, showEmptyState and showError receive the
 * replies, and each one clears loadingMore so that another page can be requested.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.SearchTeamInfo;
import com.sylefen.ant.ui.mvp.presenter.CustomerListPresenter3;
import com.sylefen.ant.ui.mvp.view.SearchTeamView;
import com.sylefen.ant.ui.widget.TeamAnAgentView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

import java.util.List;

public class SearchTeamInfoActivity extends BaseMvpActivity implements SearchTeamView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_content)
    TextField editContent;
    @BindView(R.id.tv_commits)
    TextView tvCommits;
    @BindView(R.id.team_agent_searcch)
    TeamAnAgentView teamAgentSearcch;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;


    /**
     * keyword holds the text field's content and is replaced on every edit.
     */
    String keyword = "";
    /**
     * pageIndex is a page number starting at 1. Editing the text resets it, and reaching the
     * bottom of the scroll raises it.
     */
    int pageIndex = 1;
    /**
     * itemCount is the size of the last page received. Scrolling uses it to decide whether more
     * pages may exist.
     */
    private int itemCount;
    /**
     * True while a next-page request started by scrolling is waiting for its reply.
     */
    private boolean loadingMore;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_team_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CustomerListPresenter3 newPresenter() {
        return new CustomerListPresenter3();
    }

    @Override
    public void initListeners() {
       // The request uses the current pageIndex. That is 1 after any edit of the text, and it
       // stays at the last scrolled page otherwise.
       tvCommits.setOnClickListener(v -> {
           ((CustomerListPresenter3) presenter).loadCustomerList(keyword, String.valueOf(pageIndex));
           hideKeyboard(v.getWindowToken());
       });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changing the text restarts paging, so after scrolling to page 3, typing one
                // letter sets pageIndex back to 1.
                pageIndex = 1;
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到底部时加载下一页
                if (!loadingMore && v.getChildAt(0).getHeight() - v.getHeight() == scrollY) {
                    // A page of exactly 10 items counts as full, so another page may exist. A page
                    // of 7 items shows the "more" label and sends nothing.
                    if (itemCount == 10) {
                        pageIndex += 1;
                        // The flag is set before the request, so later scroll events are ignored
                        // until a reply clears it.
                        loadingMore = true;

                        ((CustomerListPresenter3) presenter).loadCustomerList(keyword, String.valueOf(pageIndex));
                    } else {
                        tvMore.setVisibility(View.VISIBLE);
                    }

                }

            }
        });
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled here. Returning false leaves every other
                // action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索项代码写在这里
                    ((CustomerListPresenter3) presenter).loadCustomerList(keyword, String.valueOf(pageIndex));
                    hideKeyboard(v.getWindowToken());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A null window token, which a detached view has, skips the call to the input method manager.
     */
    private void hideKeyboard(IBinder binder) {
        //收起键盘
        if (binder != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

    }

    @Override
    public void showTeamItems(List<SearchTeamInfo.ItemsBean> rs) {
        // The page size is saved for the scroll handler's full-page test, and the in-flight flag
        // is cleared.
        itemCount = rs.size();
        loadingMore = false;
        // The empty-state layout is hidden whenever a list arrives, even an empty one.
        hideLinear.setVisibility(View.GONE);
        // The only difference between the branches is the second argument to setData: "1" for
        // later pages and "" for the first. An empty list in either branch shows the nodata toast
        // and does not call setData.
        if (pageIndex > 1) {
            if (itemCount > 0)
                teamAgentSearcch.setData(rs, "1");
            else
                ToastUtil.showToast(getContext(), getString(R.string.nodata));
        } else {
            if (itemCount > 0)
                teamAgentSearcch.setData(rs, "");
            else
                ToastUtil.showToast(getContext(), getString(R.string.nodata));
        }

    }

    @Override
    public void showEmptyState() {
        // The flag is cleared so the next scroll to the bottom can send another request, and the
        // empty-state layout is shown.
        loadingMore = false;
        hideLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // The flag is cleared so a later scroll can send a request again. pageIndex is left as it
        // is.
        loadingMore = false;
        ToastUtil.showToast(getContext(), getString(R.string.try_again));
    }
}
