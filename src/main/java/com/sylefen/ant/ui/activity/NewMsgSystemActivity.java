/*
 * Shows the system message list on top of the recycler base activity, with a MessageListPresenter
 * that loads the list and marks messages read. createPresenter supplies the presenter, and
 * provideDelegate builds the adapter and hands it the presenter field. The list request and the
 * mark-read request both use the fixed argument "5". The presenter answers through the AuthView
 * callbacks: refreshAuth removes the row the adapter marked for deletion, and showAuth shows the
 * server message, reloads on success and closes the loading dialog.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.NewMsgSystemAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.MessageListPresenter;
import com.sylefen.ant.ui.mvp.view.AuthView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.shapview.RectButton;

/**
 * 系统消息列表
 */

public class NewMsgSystemActivity extends BaseRecyclerActivity<MessageListPresenter> implements AuthView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rect_read)
    RectButton rectRead;
    private NewMsgSystemAdapter adapter;

    private String text = new String();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_msg_system;
    }

    @Override
    public Object getRequestParam() {
        // The same "5" that initListeners passes to setMessageRead, so both requests use one
        // argument.
        return "5";
    }

    /**
     * 提供presenter对象
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * 提供适配器
     */
    public BaseRecyclerAdapter createAdapter() {
        adapter = new NewMsgSystemAdapter(getContext(),presenter);
        return adapter;
    }

    /**
     * 新建presenter
     */
    public MessageListPresenter newPresenter() {
        return new MessageListPresenter();
    }

    @Override
    public ActivityDelegate provideDelegate() {
        // The adapter serves as the activity delegate, so createAdapter also stores it in the
        // adapter field.
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    /**
     * 进行界面初始化
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        presenter.loadData();
        titleBar.setView(this);
    }

    @Override
    public void refreshAuth() {
        // Removes the row at the adapter's deletePosition, so the adapter must set that index
        // before this callback runs.
        adapter.removeItem(adapter.deletePosition);
    }

    @Override
    public void showAuth(String status, String message) {
        ToastUtil.showToast(getContext(), message);
        // Only status "1" reloads the list; any other status just shows the message. status must
        // not be null.
        if (status.equals("1")) {
            presenter.loadData();
        }
        // Runs on every outcome, closing the dialog opened by the read button.
        DialogUtil.dismissLoading();
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {
        rectRead.setOnClickListener(v->{
            DialogUtil.showLoading(getContext());
            presenter.setMessageRead("5");
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sets RESULT_OK before finishing, and the event is still passed on to super.
            setResult(Activity.RESULT_OK);
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
