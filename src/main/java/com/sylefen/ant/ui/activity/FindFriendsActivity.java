/*
 * Runs a user search screen whose list, refresh and follow actions are driven by a
 * FriendsPresenter. The typed query is exposed through getRequestParams. Pressing Enter with
 * non-empty text hides the keyboard, asks the presenter to refresh and load, and shows a loading
 * dialog. That dialog is closed either by hideLoading or by the handler two seconds later. Follow
 * requests arrive as RxBus events with code 2019, and presenter messages matching two known
 * strings are re-posted on RxBus as codes 2020 and 2021. The search field stays unfocusable until
 * the container around it is tapped, and the cancel label turns it off again.
 */
package com.sylefen.ant.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.FindFriendsAdapter;
import com.sylefen.ant.ui.mvp.presenter.FriendsPresenter;
import com.sylefen.ant.ui.mvp.view.UploadView;
import com.sylefen.ant.ui.mvp.model.FindFriends;
import com.sylefen.ant.ui.widget.dialog.ShareDialog;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.utils.WechatShareUtil;

public class FindFriendsActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, UploadView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_search)
    EditText editSearch;
    private FindFriendsAdapter friendsAdapter;
    /**
     * Shared by the key listener, the handler and hideLoading; null means no dialog is showing,
     * and every path that dismisses it also resets it to null, so a second dismiss does nothing.
     */
    Dialog loadingDialog = null;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.canceltv)
    TextView canceltv;
    @BindView(R.id.linear)
    LinearLayout linear;

    // Dismisses the search loading dialog after a delay
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 272 is handled; the key listener sends it 2000 ms after showing the
            // dialog, and any other message is ignored.
            switch (msg.what) {
                case 272:
                    // The dialog may already be gone if hideLoading ran first, so the null check
                    // keeps the delayed message harmless.
                    if (loadingDialog != null){
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    break;

            }

        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_friends;
    }

    private void initRefreshLayout() {
        // Skipped quietly if the layout has no view bound to this field.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(
                    R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }


    /**
     * Each call builds a new adapter and overwrites friendsAdapter, so the field always points at
     * the one handed out most recently through getAdapter.
     */
    public BaseRecyclerAdapter createAdapter() {
        friendsAdapter = new FindFriendsAdapter(getContext());
        return friendsAdapter;
    }


    @Override
    public void showMessage(String msg) {
        // Calls equals on msg, so msg must not be null; the two checks are independent, and any
        // other text is dropped without showing anything.
        if (msg.equals(getString(R.string.cancel_attention))) {
            RxBus.getInstance().post(new EventMessage(2021, ""));
        }
        if (msg.equals(getString(R.string.focus_success))) {
            RxBus.getInstance().post(new EventMessage(2020, ""));
        }
    }

    @Override
    public Object getRequestParams() {
        // Returns the current search text, or an empty string once the views are unbound and
        // editSearch is null.
        return editSearch != null ? editSearch.getText().toString() : "";
    }


    @Override
    public BasePresenter createPresenter() {
        return createFindFriendsPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    /**
     * Reached only from the title bar's right text, after the WeChat availability check passes.
     */
    public void showShareDialog() {
        String detailInfo = getString(R.string.need_focuses);
        ShareDialog shareDialog = new ShareDialog(this, "null", detailInfo, "", "3", "3");
        shareDialog.show();
    }

    public FriendsPresenter createFindFriendsPresenter() {
        return new FriendsPresenter();
    }

    @Override
    public void showLoading() {
        ((FriendsPresenter) presenter).loadData();
    }

    @Override
    public void hideLoading() {
        // Also called from onDestroy; because the field is nulled, repeated calls are no-ops.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(v -> {
            if (WechatShareUtil.isWeixinAvilible(this)) {
                showShareDialog();
            } else {
                ToastUtil.showToast(FindFriendsActivity.this, getString(R.string.version_low));
            }
        });
        // Cancel hides the keyboard, clears the query and makes the field unfocusable, so touching
        // it cannot reopen the keyboard until the container is tapped again.
        canceltv.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            canceltv.setVisibility(View.GONE);
            editSearch.setText(null);
            editSearch.setFocusable(false);
            editSearch.setFocusableInTouchMode(false);
            editSearch.clearFocus();

        });
        // Reverses the cancel listener: the field becomes focusable, takes focus, the cancel label
        // appears and the keyboard is forced open.
        linear.setOnClickListener(v -> {
            editSearch.setFocusable(true);
            editSearch.setFocusableInTouchMode(true);
            editSearch.requestFocus();
            canceltv.setVisibility(View.VISIBLE);
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs before any widget here is configured.
        super.initThings(savedInstanceState);
        initRefreshLayout();
        titleBar.setView(this);
        titleBar.setRightText(getString(R.string.inviting_friends));
        titleBar.getTvRight().setTextColor(Color.parseColor("#A5BFCB"));
        editSearch.setOnKeyListener(new View.OnKeyListener() {
                                        @Override
                                        public boolean onKey(View view, int i, KeyEvent keyEvent) {
                                            // Only Enter on ACTION_DOWN starts a search, so the
                                            // matching key-up event does not fire a second
                                            // request.
                                            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                                // An empty query only shows a hint toast and hides
                                                // the keyboard; no request is made and no dialog
                                                // appears.
                                                if (editSearch.getText() == null || editSearch.getText().toString().equals("")) {
                                                    ToastUtil.showToast(FindFriendsActivity.this, getString(R.string.username_or_nickname));
                                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    if (imm != null) {
                                                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                                    }

                                                } else {
                                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    if (imm != null) {
                                                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                                    }
                                                    ((FriendsPresenter) presenter).setRefreshing(true);
                                                    ((FriendsPresenter) presenter).loadData();
                                                    // A new dialog is created for every search and
                                                    // replaces the field, so an earlier dialog that is
                                                    // still open is no longer reachable through
                                                    // loadingDialog.
                                                    loadingDialog = DialogUtil.showLoadingText(getContext(), getString(R.string.lookup));
                                                    loadingDialog.show();
                                                    // Example: a search at t=0 shows the dialog, and at
                                                    // t=2000 ms message 272 dismisses it unless
                                                    // hideLoading already did. A second search at t=1500
                                                    // ms has its dialog closed by the first message at
                                                    // t=2000 ms.
                                                    handler.sendEmptyMessageDelayed(272, 2000L);
                                                }
                                            }
                                            // Returning false leaves the key event unconsumed, so
                                            // the EditText still gets its default handling.
                                            return false;
                                        }
                                    }
        );
        // The subscription goes through addRxBus. An event with code 2019 carries a user id in its
        // text field, which is passed to follow with 1 as the first argument.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2019) {
                String userId = eventMessage.text;
                ((FriendsPresenter) presenter).follow(1, userId);
            }
        }));
    }


    @Override
    protected void onDestroy() {
        // Pending 272 messages are removed before the dialog is dismissed, so the handler cannot
        // run after destruction.
        handler.removeMessages(272);
        hideLoading();
        super.onDestroy();
        finish();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // The item must be a FindFriends; its user_id is passed as the "user_id" extra to
        // TaConditionActivity.
        FindFriends findFriends = (FindFriends) item;
        ActivityUtils.startActivity(getContext(), TaConditionActivity.class, new BundleBuilder()
                .putString("user_id", findFriends.user_id)
                .getBundle());

    }


}
