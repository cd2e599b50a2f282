/*
 * Lists order messages through OrderMsgPresenter and offers a button that marks them read. The
 * presenter is also given to the adapter, so row actions reach it directly. Results return through
 * the RegisterView callbacks: showRegisterResult handles the mark-read reply, and
 * onRegisterSuccess removes the row at the adapter's deletePosition.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MsgCommitTypeThreeAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.presenter.OrderMsgPresenter;
import com.sylefen.ant.ui.mvp.view.RegisterView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.LoadingDialog;
import com.tellelia.widget.shapview.RectButton;

public class MsgCommitTypeThreeFragment extends BaseListFragment implements RegisterView {
    private String tag = new String();
    @BindView(R.id.rect_read)
    RectButton rectRead;

    private MsgCommitTypeThreeAdapter adapter;

    private static MsgCommitTypeThreeFragment instance;

    public BaseRecyclerAdapter createAdapter() {
        // The cast presenter is passed into the adapter, so it must already exist when getAdapter
        // is called.
        adapter = new MsgCommitTypeThreeAdapter(getContext(), (OrderMsgPresenter) presenter);
        return adapter;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        ((OrderMsgPresenter) presenter).loadData();
    }

    @Override
    public void showRegisterResult(String code, String message) {
        // The toast appears only on failure, and on code "1" the list reloads silently; calling
        // equals on the literal makes a null code count as failure instead of throwing.
        if("1".equals(code)){
            ((OrderMsgPresenter) presenter).loadData();
        }else{
            ToastUtil.showToast(getContext(), message);
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void initListener() {
        rectRead.setOnClickListener(v -> {
            // The loading dialog opened here is closed in showRegisterResult; "2" is the argument
            // this screen sends to markRead.
            LoadingDialog.show(getContext());
            ((OrderMsgPresenter) presenter).markRead("2");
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
        return R.layout.fragment_msg_commit_type_three;
    }

    public OrderMsgPresenter createPresenter() {
        return new OrderMsgPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    @Override
    public BasePresenter getPresenter() {
        // Returns a new presenter on every call.
        return createPresenter();
    }


    @Override
    public void onRegisterSuccess() {
        adapter.removeItem(adapter.deletePosition);
    }

}
