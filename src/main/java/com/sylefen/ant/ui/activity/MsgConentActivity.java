/*
 * Shows one message's title, sender line and body, and lets the user delete it. initThings reads
 * "msg_id" from the intent extras and, when it is not empty, asks the presenter to load the
 * content and then to select the message. showMsg fills the views from a Msg. The title bar's
 * right text builds a ConfirmDialog2 whose confirm callback asks the presenter to delete the same
 * id. clearMsg ends the page with RESULT_OK.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.MsgDetailPresenter;
import com.sylefen.ant.ui.mvp.view.MsgView;
import com.sylefen.ant.ui.mvp.model.Msg;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.sheet.ConfirmDialog2;
import com.tellelia.base.presenter.BasePresenter;

/**
 * 描述  消息的内容
 */
public class MsgConentActivity extends BaseMvpActivity implements MsgView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.tv_msg_title)
    TextView _TvMsgTitle;
    @BindView(R.id.tv_desc)
    TextView _TvDesc;
    @BindView(R.id.tv_content)
    TextView _TvContent;
    @BindView(R.id.tv_check)
    TextView _TvCheck;

    /**
     * Set only in initThings. The delete callback reads this field, so it is still null if the
     * intent carried no extras.
     */
    private String msgId;

    public MsgDetailPresenter newPresenter() {
        return new MsgDetailPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_msg_conent;
    }

    @Override
    public void initListeners() {
        _TitleBar.getTvRight().setOnClickListener(view -> new ConfirmDialog2(getContext(), getString(R.string.delete_this_message), (view1, dialog) -> ((MsgDetailPresenter) presenter).deleteMsgs(msgId), true));
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            msgId = bundle.getString("msg_id");
            // A null or empty id skips both presenter calls, so the views keep their layout
            // contents.
            if (!TextUtils.isEmpty(msgId)) {
                ((MsgDetailPresenter) presenter).loadMsgContent(msgId);
                ((MsgDetailPresenter) presenter).selectMsg(msgId);
            }
        }
    }

    @Override
    public void showMsg(Msg msg) {
        _TvMsgTitle.setText(msg.msg_title);
        // With the come_from text C, sender S and time T, the line reads C followed by S, two
        // spaces, then T.
        _TvDesc.setText(getString(R.string.come_from) + msg.from_member_name + "  " + msg.msg_time);
        _TvContent.setText(msg.msg_content);
        // Only type "3" makes _TvCheck visible and gives it a click listener. Other types leave it
        // as the layout sets it.
        if (msg.msg_type.equals("3")) {
            _TvCheck.setVisibility(View.VISIBLE);
            _TvCheck.setOnClickListener(view -> {
                if (msg.member_type.equals("1")) {
                }
            });


        }
    }

    @Override
    public void clearMsg() {
          // The result is set before finishing so that a caller that started this page for a
          // result sees RESULT_OK.
          setResult(RESULT_OK);
        finishActivity();

    }
}
