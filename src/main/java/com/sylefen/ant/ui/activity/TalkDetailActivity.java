/*
 * Shows one talk, fetched by the id extra, in a header above a list of its comments, with a bottom
 * bar for replying. TalkPresenter drives the screen. The talk arrives in showTalk, which refreshes
 * the comment list and fills the header and bottom bar. A posted comment arrives in
 * showTalkComment, which resets the bar and fetches the talk and comments again. There are two
 * header views: headerView, added to the list in initHeader, and headLayout from the layout, which
 * stays hidden until onErrorFail shows it in place of the list.
 */
package com.sylefen.ant.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.TalkCommentAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.Talk;
import com.sylefen.ant.ui.mvp.model.TalkComment;
import com.sylefen.ant.ui.mvp.presenter.TalkPresenter;
import com.sylefen.ant.ui.mvp.view.TalkView;
import com.sylefen.ant.ui.widget.HeaderTalkDetail;
import com.sylefen.ant.ui.widget.KeyBoardShowListener;
import com.sylefen.ant.ui.widget.TalkDetailBottomBar;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TalkDetailActivity extends BaseRecyclerActivity implements TalkView {


    /**
     * Header added to the list in initHeader. It holds a WebView that onDestroy tears down.
     */
    private HeaderTalkDetail headerView;
    @BindView(R.id.img_left)
    BaseImageView _ImgLeft;
    @BindView(R.id.tv_title)
    TextView _TvTitle;
    @BindView(R.id.lay_title)
    FrameLayout _LayTitle;
    @BindView(R.id.bottom_bar)
    TalkDetailBottomBar _BottomBar;
    /**
     * Static copy of the header, shown instead of the list only after a load error.
     */
    @BindView(R.id.head_layout)
    HeaderTalkDetail headLayout;// 头部
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private InputMethodManager inputMethodManager;
    /**
     * Replaced by the id extra; it is the request parameter and the argument to every loadTalk
     * call.
     */
    private String talkId = new String();
    /**
     * The last talk shown, kept so onErrorFail can fill the static header.
     */
    Talk talk;

    /**
     * Refreshes the comment list first, then keeps the talk and passes it to both the list header
     * and the bottom bar.
     */
    @Override
    public void showTalk(Talk talk) {
        ((TalkPresenter)presenter).refresh();
        this.talk = talk;
        headerView.setTalk(talk);
        _BottomBar.setTalk(talk);
    }

    @Override
    public void showTalkComment(TalkComment talkComment) {
        // After a comment is sent, the bar switches from its send row back to its normal row. The
        // talk and the comments are then fetched again.
        _BottomBar.getLinearLayout().setVisibility(View.VISIBLE);
        _BottomBar.getLinearSend().setVisibility(View.GONE);
        ((TalkPresenter)presenter).loadTalk(talkId);
        ((TalkPresenter)presenter).refresh();

    }

    @Override
    protected void initHeader() {
        super.initHeader();
        headerView=new HeaderTalkDetail(getContext());
        iRecyclerView.addHeaderView(headerView);
    }



    @Override
    protected int provideContentViewId() {
        return R.layout.activity_talk_detail;
    }



    @Override
    public Object getRequestParams() {
        return talkId;
    }

    @Override
    public BasePresenter createPresenter() {
        return createTalkPresenter();
    }

    @Override
    public ActivityDelegate createDelegate() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        TalkCommentAdapter adapter = new TalkCommentAdapter(getContext());
        return adapter;
    }

    public TalkPresenter createTalkPresenter() {
        TalkPresenter presenter = new TalkPresenter();

        return presenter;
    }

    @Override
    public void initListeners() {
        _ImgLeft.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The list with its header starts visible; headLayout stays hidden unless a load fails.
        headLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        _BottomBar.setPresenter((TalkPresenter) getPresenter());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 修改键盘的显示模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, talkId stays empty and no title is set, but loadTalk below still
            // runs.
            talkId = extras.getString("id");
            String name = extras.getString("name");
            _TvTitle.setText(name);
        }
        ((TalkPresenter) presenter).loadTalk(talkId);

        KeyBoardShowListener bkb = new KeyBoardShowListener(this);
        // Only the keyboard closing is handled: the bottom bar is then told to leave its keyboard
        // state.
        bkb.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                if (isVisible) {
                    return;
                }

                _BottomBar.changeKeyBoard(false);
            }
        }, this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁WebView
        if (headerView != null) {
            // Removes the WebView's children and destroys it along with the activity.
            headerView.getWebView().removeAllViews();
            headerView.getWebView().destroy();
        }

        if (headerView != null) {
            headerView = null;
        }

        finish();
        System.gc();
    }


    @Override
    public void onItemClick(int position, Object object, View view) {


    }

    @Override
    protected void setStatusBar() {
        // The base setStatusBar is not called here; the status bar is made translucent over the
        // title layout only.
        StatusBarUtil.setTranslucentForImageView(this, 1, _LayTitle);

    }


    /**
     * On a load error the talk request is retried, and the screen switches to the static
     * headLayout with the list hidden. headLayout and the bar are filled only if a talk was shown
     * earlier.
     */
    @Override
    public void onErrorFail(int errorCode, String errorMsg, View.OnClickListener errorListener) {
        ((TalkPresenter)presenter).loadTalk(talkId);
        headLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        _BottomBar.setVisibility(View.VISIBLE);
        if (talk!=null){
            _BottomBar.setTalk(talk);
            headLayout.setTalk(talk);
        }
    }

    /**
     * 点击外部，隐藏软键盘
     *
     * @param event
     */
    private void hideKeyboardOnTouch(MotionEvent event) {
        // Acts only on the press, and only when a focused view with a window token exists; the
        // bottom bar is then put back to its normal row.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前焦点
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                //隐藏键盘
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                _BottomBar.getLinearLayout().setVisibility(View.VISIBLE);
                _BottomBar.getLinearSend().setVisibility(View.GONE);

            }
        }
    }

    /**
     * An activity's onTouchEvent only receives touches that no view in the window consumed, so
     * this hides the keyboard on taps outside the views that handle touches.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        hideKeyboardOnTouch(event);


        return super.onTouchEvent(event);
    }

}
