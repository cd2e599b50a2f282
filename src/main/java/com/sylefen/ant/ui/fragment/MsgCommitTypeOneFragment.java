/*
 * Lists one category of system messages through SystemMsgPresenter and lets the user mark them all
 * read with one button. The adapter receives the same presenter, so row actions can call it
 * directly. Results come back through the LoginView2 callbacks: showLoginResult reports the
 * mark-read outcome and reloads on success, and onLoginSuccess drops the row whose index the
 * adapter saved in deletePosition.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MsgCommitTypeOneAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.presenter.SystemMsgPresenter;
import com.sylefen.ant.ui.mvp.view.LoginView2;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.LoadingDialog;
import com.tellelia.widget.shapview.RectButton;

public class MsgCommitTypeOneFragment extends BaseListFragment implements LoginView2 {
    private String tag = new String();
    @BindView(R.id.rect_read)
    RectButton rectRead;

    private MsgCommitTypeOneAdapter adapter;

    private static MsgCommitTypeOneFragment instance;

    public BaseRecyclerAdapter createAdapter() {
        // The presenter is handed to the adapter, so it must already be set when getAdapter runs
        // for the rows to be able to use it.
        adapter = new MsgCommitTypeOneAdapter(getContext(), (SystemMsgPresenter) presenter);
        return adapter;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        ((SystemMsgPresenter) presenter).loadData();
    }

    @Override
    public void showLoginResult(String code, String message) {

        ToastUtil.showToast(getContext(), message);
        // Code "1" means success and triggers a reload; the toast shows the message in every case,
        // and the loading dialog opened by the button is closed afterwards.
        if(code.equals("1")){
            ((SystemMsgPresenter) presenter).loadData();
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void initListener() {
        rectRead.setOnClickListener(v -> {
            // The dialog stays up until showLoginResult dismisses it; "1" is the argument this
            // screen sends to markRead.
            LoadingDialog.show(getContext());
            ((SystemMsgPresenter) presenter).markRead("1");
        });


    }

    @Override
    public Object getRequestParams() {
        return tag;
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        return this.createAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_commit_type_one;
    }

    public SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    @Override
    public BasePresenter getPresenter() {
        return this.createPresenter();
    }

    @Override
    public void onLoginSuccess() {
        adapter.removeItem(adapter.deletePosition);
    }

}
