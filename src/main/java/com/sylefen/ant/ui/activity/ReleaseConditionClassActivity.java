/*
 * Lets the user pick one condition label for a release. Conditions appear in a recycler list with
 * a header and a footer. Typing in the search box swaps that list for a label view, and Enter asks
 * LabelPresenter to search; showReleaseClasses fills the label view with the results. RxBus events
 * 34, 42 and 45 keep the check marks, the adapter's isClick flags and selectedLabel in step. The
 * title's right button posts the chosen label as event 14 and closes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.content.Context;
import android.graphics.Color;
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

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.ReleaseConditionClassAdapter;
import com.sylefen.ant.ui.mvp.presenter.LabelPresenter;
import com.sylefen.ant.ui.mvp.view.ReleaseView;
import com.sylefen.ant.ui.mvp.model.ReleaseConditionClass;
import com.sylefen.ant.ui.mvp.model.ReleaseConditions;
import com.sylefen.ant.ui.widget.ReleaeFooterItemView;
import com.sylefen.ant.ui.widget.ReleaeFooterView;
import com.sylefen.ant.ui.widget.ReleaseHealderView;
import com.sylefen.ant.ui.widget.ReleaselableItemView;
import com.sylefen.ant.ui.widget.ReleaselableView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class ReleaseConditionClassActivity extends BaseRecyclerActivity
        implements ReleaseView, TextWatcher {
    private ArrayList<ReleaseConditionClass> classList;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @BindView(R.id.release_lable)
    ReleaselableView releaseLable;
    boolean isLoaded = false;
    private ReleaeFooterView footerView;
    private ReleaseConditionClassAdapter adapter;
    /**
     * Returned by getRequestParams; it stays empty because nothing in this class assigns it.
     */
    private String placeholder = new String();
    /**
     * Set by events 34 and 42; the confirm tap requires it to be non-empty.
     */
    private String selectedLabel = ""; //保存选中的标签
    private String searchText; //搜索关键字

    /**
     * Adapter positions from event 42; -1 means nothing has been picked yet.
     */
    private int firstSelectedPosition = -1;
    private int lastSelectedPosition = -1;


    /**
     * @param title 隐藏除该title以外的底部选中框
     */
    private void showOnlyChoice(String title) {
        // Child 0 is skipped and the loop starts at index 1. Only non-matching items are hidden;
        // the matching item keeps whatever visibility it had.
        if (footerView != null) {
            int childCount = footerView.getChildCount();
            if (childCount > 1) {
                for (int i = 1; i < childCount; i++) {
                    ReleaeFooterItemView footerItemView = (ReleaeFooterItemView) footerView.getChildAt(i);
                    if (footerItemView == null) {
                        continue;
                    }
                    if (!title.equals(footerItemView.getTalk_name())) {
                        footerItemView.getImageChoose().setVisibility(View.GONE);
                    }
                }

            }
        }
    }


    /**
     * 隐藏所有底部的勾选
     */
    private void hideAllChoices() {
        // Starts at child 1 like showOnlyChoice and hides every check from there on.
        if (footerView != null) {
            int childCount = footerView.getChildCount();
            if (childCount > 1) {
                for (int i = 1; i < childCount; i++) {
                    ReleaeFooterItemView footerItemView = (ReleaeFooterItemView) footerView.getChildAt(i);
                    footerItemView.getImageChoose().setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * searchText is whatever onTextChanged last stored; it is null if nothing has been typed.
     */
    private void searchClasses() {
        ((LabelPresenter) presenter).searchLabel(searchText);
    }


    @Override
    protected void addFooter() {
        super.addFooter();
        // footerView is created only here, and showReleaseConditions and both choice helpers
        // depend on it.
        footerView = new ReleaeFooterView(getContext());
        iRecyclerView.addFooterView(footerView);
    }

    @Override
    public void showReleaseClasses(ArrayList<ReleaseConditionClass> classList) {
        this.classList = classList;
        // An empty result shows a toast and leaves the label view's previous content unchanged.
        if (classList.size() == 0) {
            ToastUtil.showToast(getContext(), getString(R.string.not_available));
        } else {
            releaseLable.setData(classList);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    protected void addHeader() {
        super.addHeader();
        ReleaseHealderView releaseHealderView = new ReleaseHealderView(getContext());
        iRecyclerView.addHeaderView(releaseHealderView);
    }

    @Override
    public void showReleaseConditions(ArrayList<ReleaseConditions> releaseModles) {
        // A null or empty list is ignored, so the footer keeps its earlier data.
        if (releaseModles!=null&&releaseModles.size()>0){
            footerView.setData(releaseModles);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public Object getRequestParams() {
        return placeholder;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        adapter = new ReleaseConditionClassAdapter(getContext(), iRecyclerView);
        return adapter;
    }

    public LabelPresenter newPresenter() {
        return new LabelPresenter();
    }

    @Override
    public void initListeners() {

        titleBar.getTvRight().setOnClickListener(v -> {
            // A label is wrapped as "#abc#". A label that already contains '#' anywhere is sent
            // unchanged.
            if (TextUtils.isEmpty(selectedLabel)) {
                ToastUtil.showToast(getContext(), getString(R.string.please_select));
                return;
            }
            if (!selectedLabel.contains("#")) {
                selectedLabel = "#" + selectedLabel + "#";
            }
            RxBus.getInstance().post(new EventMessage(14, selectedLabel, "11"));
            finishActivity();
        });

        //搜索框添加文字变化监听
        edit.addTextChangedListener(this);
        //键盘的回车键监听
        edit.setOnKeyListener((v, keyCode, event) -> {
            // The handler checks only the key code and returns false, so the key still reaches the
            // EditText after the keyboard is hidden and the search is sent.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchClasses();
            }
            return false;
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((LabelPresenter) presenter).loadData();
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#a9bcc7"));

        //监听标签选择事件
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Code 34: only the label item whose title equals the selected text shows its check;
            // every other item is made INVISIBLE.
            if (eventMessage.code == 34) {
                selectedLabel = (String) eventMessage.data;
                if (releaseLable == null) return;
                int childCount = releaseLable.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ReleaselableItemView childAt = (ReleaselableItemView) releaseLable.getChildAt(i);
                    String title = childAt.getTvTitle().getText().toString();
                    if (title.equals(selectedLabel)) {
                        childAt.getImageChoose().setVisibility(View.VISIBLE);

                    } else {
                        childAt.getImageChoose().setVisibility(View.INVISIBLE);
                    }
                }

            } else if (eventMessage.code == 42) {

                // Code 42 with data "1": lastPosition is the old row and position is the new one.
                // Moving from 2 to 5 clears isClick on row 2 and sets it on row 5. A negative old
                // position skips the clear, and the same position on both sides changes nothing in
                // the adapter.
                if ("1".equals(eventMessage.data)) {
                    firstSelectedPosition = eventMessage.lastPosition;
                    lastSelectedPosition = eventMessage.position;
                    selectedLabel = eventMessage.extra;
                    hideAllChoices();

                    if (firstSelectedPosition != lastSelectedPosition) {  //选中条件改变
                        ArrayList releaseModels = adapter.data;
                        if (firstSelectedPosition >= 0) {
                            ((ReleaseConditions) releaseModels.get(firstSelectedPosition)).isClick = false;
                        }
                        ((ReleaseConditions) releaseModels.get(lastSelectedPosition)).isClick = true;
                        adapter.notifyDataSetChanged();
                    }
                }
            }else if (eventMessage.code==45){
                // Code 45 with data "1": clears the last selected row only when both positions are
                // set, refreshes the list, then hides every footer check except the one whose name
                // matches.
                if ("1".equals(eventMessage.data)) {
                    String classTitle=eventMessage.extra;
                    if (firstSelectedPosition!=-1&&lastSelectedPosition!=-1){
                        ((ReleaseConditions) adapter.data.get(lastSelectedPosition)).isClick=false ;
                    }
                    adapter.notifyDataSetChanged();
                    showOnlyChoice(classTitle);
                }
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_release_condition_class;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No search is sent here. An empty box shows the list again and empties the label view;
        // any text hides the list and shows the label view.
        searchText = s.toString();
        if (TextUtils.isEmpty(searchText)) {
            refreshLayout.setVisibility(View.VISIBLE);
            releaseLable.setVisibility(View.GONE);
            releaseLable.removeAllViews();
        } else {
            refreshLayout.setVisibility(View.GONE);
            releaseLable.setVisibility(View.VISIBLE);
        }
    }
}
