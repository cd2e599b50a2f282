/*
 * Lists the share addresses an agent can send when inviting someone to open a shop, and starts
 * level selection for a new invitation. initThings lets only users stored with is_daili 1 and
 * daili_type "1" go on. For them, the presenter loads the agent record, showAgent decodes its
 * password and logs in, showLoginWithClient and showLoginInfo go on to load the list and the count
 * from loadApplyCount, and showShareUrl fills the adapter. RxBus events bring a new code for
 * another login, a close request, a list reload or a count refresh. Other users see the empty view
 * with the share button hidden, or a retry view when offline.
 */
package com.sylefen.ant.ui.administration;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.DaiLiAuditManageActivity;
import com.sylefen.ant.ui.activity.SelectionLevelActivity;
import com.sylefen.ant.ui.activity.ShareLevelActivity;
import com.sylefen.ant.ui.adapter.NvitationRecordAdapter;
import com.sylefen.ant.ui.administration.agent.ShareUrlPresenter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.LevelInfo;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.ShareUrListlInfo;
import com.sylefen.ant.ui.mvp.view.AgentInfoView;
import com.sylefen.ant.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.shapview.RectButton;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 代理商邀请开店时候的的分享地址(用于选择等级)
 */
public class NvitationRecordActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, AgentInfoView {

    /**
     * Shown only while showAgentCount reports a count above 0.
     */
    @BindView(R.id.hidden_tv)
    TextView hiddenTv;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.img_left)
    BaseImageView imgLeft;
    @BindView(R.id.button_sharenow)
    RectButton sharerectbutton;
    /**
     * Retry layout, shown by showRetryView; its button_again restarts loading from loadDaili.
     */
    @BindView(R.id.include)
    View include;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.tv_desc)
    TextView textview;

    /**
     * Set from the agent record in showAgent; it is both the prefix part used to decode the stored
     * password and part of the text encoded in requestShareList.
     */
    private String apiId;
    /**
     * Set in showAgent; logins from RxBus code 61 reuse it, so they depend on showAgent having run
     * first.
     */
    private String username;
    /**
     * Null until an RxBus code 61 event sets it. While it is empty, showAgent logs in with the
     * decoded password; once it is set, successful logins also request the share list with it, and
     * the text "close" finishes the screen instead.
     */
    private String pendingCode;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_nvitation_record;
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        ShareUrListlInfo.ListsBean listsBean = (ShareUrListlInfo.ListsBean) data;
        // Opens ShareLevelActivity with the tapped item's Data and fixed Bid and IsAll values of
        // "1".
        ActivityUtils.startActivity(getContext(), ShareLevelActivity.class, new BundleBuilder().putString("UrlData", listsBean.Data)
                .putString("Bid", "1").putString("IsAll", "1")
                .getBundle());
    }

    /**
     * Builds the request value by Base64-encoding "tellelia" + apiId + code and passes it to the
     * presenter's changePassword; an empty code sends nothing. Example: apiId "7" and code "ab"
     * encode the text "tellelia7ab".
     */
    private void requestShareList(String pendingCodeh) {
        if (TextUtils.isEmpty(pendingCodeh)) {
            return;
        }
        String api_id = encode("tellelia" + apiId + pendingCodeh);
        // Removes any line breaks from the encoded text before it is sent.
        if (api_id.contains("\n")) {
            api_id = api_id.replace("\n", "");
        }
        ((ShareUrlPresenter) presenter).changePassword(api_id);
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * 编码
     *
     * @param str 原文
     * @return Base64 编码后的字符串
     */
    public String encode(String input) {
        // Null or empty input returns "" without encoding; NO_WRAP keeps the output on one line.
        if (!TextUtils.isEmpty(input)) {
            byte[] readByte = null;
            try {
                readByte = input.getBytes("utf-8");//指定编码的字符集
                return Base64.encodeToString(readByte, Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Also returned if getting the UTF-8 bytes throws.
        return "";
    }

    /**
     * 解码
     *
     * @param id   Base64 编码的字符串
     * @param name 拼在 "tellelia" 之后的前缀部分，解码后按前缀长度截去
     * @return str 去掉前缀后的原字符串
     */
    public String decode(String id, String name) {
        // Reverses encode and strips the prefix by length only. With name "7", the prefix
        // "tellelia7" has 9 characters, so the decoded text "tellelia7ab" yields "ab". The prefix
        // characters themselves are not compared, and a null id returns "".
        if (id != null) {
            try {
                String decoded = new String(Base64.decode(id.getBytes(), Base64.NO_WRAP), "utf-8");//指定编码的字符集
                String result = (decoded.substring(("tellelia" + name).length(), decoded.length()));//去掉前缀
                return result;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public void showAgentCount(int quantity) {
        hiddenTv.setVisibility(quantity > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAgent(Daili body) {
        // Runs its body only before any code 61 event; it stores apiId and username and logs in
        // with the password decoded using apiId as the prefix part.
        if (TextUtils.isEmpty(pendingCode)) {
            apiId = body.api_id;
            String pendingCode = decode(body.password, apiId);
            username = body.username;
            ((ShareUrlPresenter) presenter).login(username, pendingCode);
        }
    }

    @Override
    public void showLoginWithClient(MYNCLogin body, OkHttpUtils utils) {
        // An id other than 1 is a failed login: the loading view comes back, the message is
        // toasted, and either of the two matching messages reopens the login dialog.
        if (1 != body.id) {
            layLoad.setVisibility((View.VISIBLE));
            if (!TextUtils.isEmpty(body.messages)) {
                ToastUtil.showToast(getContext(), body.messages);
                if (getString(R.string.logon_failure).equals(body.messages)) {
                    new LoginDaiLiDialog(getContext()).init().show();
                } else if (getString(R.string.input_a_password).equals(body.messages)) {
                    new LoginDaiLiDialog(getContext()).init().show();
                }
            } else {
                ToastUtil.showToast(getContext(), body.messages);
            }

        } else {
            ((ShareUrlPresenter) presenter).checkManagerLogin(body.items.ManagerUserView, utils);

            // After a successful login, a code from an earlier RxBus event also triggers the
            // share-list request.
            if (!TextUtils.isEmpty(pendingCode)) {
                requestShareList(pendingCode);
            }
        }
    }

    @Override
    public void showLoginInfo(MYNCLoginInfo info) {
        // id 1 means the follow-up login succeeded, so the list and the count load. Otherwise, a
        // null info shows the empty view, the logon-failure message reopens the login dialog, and
        // any other message is toasted before the empty view shows.
        if (info != null && info.id == 1) {
            layLoad.setVisibility(View.GONE);
            ((ShareUrlPresenter) presenter).loadData();
            ((ShareUrlPresenter) presenter).loadApplyCount();
        } else {
            layLoad.setVisibility(View.GONE);
            if (info == null) {
                hidelinear.setVisibility(View.VISIBLE);
            } else if (getString(R.string.logon_failure).equals(info.messages)) {
                new LoginDaiLiDialog(getContext()).init().show();
            } else {
                ToastUtil.showToast(getContext(), info.messages);
                hidelinear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showShareUrl(ShareUrListlInfo body) {
        // A null body, a null list or an empty list all show the empty view; the adapter is not
        // cleared here before adding.
        if (body == null || body.lists == null || body.lists.size() == 0) {
            hidelinear.setVisibility(View.VISIBLE);
        } else {
            hidelinear.setVisibility(View.GONE);
            // The cast requires lists to be an ArrayList at run time.
            ArrayList<ShareUrListlInfo.ListsBean> lists = (ArrayList) body.lists;
            adapter.addData(lists);
            adapter.loadComplete();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
                refreshLayout.clearAnimation();
            }
        }
    }

    @Override
    public void showLevel(LevelInfo body) {
        // A non-empty level list opens SelectionLevelActivity with the whole LevelInfo; a null
        // body or null list shows the regret toast, and an empty list does nothing.
        if (body != null && body.items != null) {
            if (body.items.size() > 0) {
                ActivityUtils.startActivity(this, SelectionLevelActivity.class, new BundleBuilder().putSerializable("levelinfo", body).getBundle());
            }
        } else {
            ToastUtil.showToast(this, getString(R.string.regret_invite));
        }

    }

    @Override
    public Object getRequestParams() {
        // This screen sends no request parameters.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new NvitationRecordAdapter(getContext());
    }

    @Override
    public void finishActivity() {
        // RESULT_OK is set on every finish that goes through here, including the "close" event and
        // the back key.
        setResult(RESULT_OK);
        super.finishActivity();
    }

    public ShareUrlPresenter newPresenter() {
        return new ShareUrlPresenter();
    }


    @Override
    public void reloadData() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void clearData() {
        // Offline shows the retry view; online it shows the empty view.
        if (!NetworkUtils.isConnected(this)) {
            showRetryView();
        } else {
            layLoad.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
        // The share button asks the presenter for share levels with the argument "1"; the answer
        // arrives in showLevel.
        sharerectbutton.setOnClickListener((View v) -> {
            ((ShareUrlPresenter) presenter).loadShareLevel(String.valueOf("1"));
        });
        imgLeft.setOnClickListener(v -> finish());
        // The description text opens the audit screen, but only for the same agent flags that
        // initThings checks.
        textview.setOnClickListener(v -> {
            String daili_type = PreferenceUtil.getInstance().getString2("daili_type");
            int is_daili = PreferenceUtil.getInstance().getInt2("is_daili");
            if (is_daili == 1 && "1".equals(daili_type)) {
                ActivityUtils.startActivity(this, DaiLiAuditManageActivity.class);
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        String daili_type = PreferenceUtil.getInstance().getString2("daili_type");
        int is_daili = PreferenceUtil.getInstance().getInt2("is_daili");

        // super.initThings, the refresh setup, the agent load and the RxBus subscription all
        // happen only in this branch, so other users skip the base setup.
        if (is_daili == 1 && "1".equals(daili_type)) {

            super.initThings(savedInstanceState);
            initRefreshLayout();
            ((ShareUrlPresenter) presenter).loadDaili();
            // Code 2040 reloads the list, 61 carries a login code or "close", and 2042 reloads the
            // count; other codes are ignored, and errors are only printed.
            addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
                if (message.code == 2040) {
                    ((ShareUrlPresenter) presenter).loadData();
                } else if (message.code == 61) {
                    pendingCode = message.text;
                    if (!"close".equals(pendingCode)) {
                        layLoad.setVisibility(View.VISIBLE);
                        ((ShareUrlPresenter) presenter).login(username, pendingCode);
                    } else {
                        finishActivity();
                    }
                } else if (message.code == 2042) {
                    ((ShareUrlPresenter) presenter).loadApplyCount();
                }
            }, Throwable::printStackTrace));
        } else {
            // Users who are not agents get the retry view when offline; online they get the empty
            // view, no share button and an explanatory toast.
            if (!(NetworkUtils.isConnected(this))) {
                showRetryView();
            } else {
                layLoad.setVisibility(View.GONE);
                hidelinear.setVisibility(View.VISIBLE);
                sharerectbutton.setVisibility(View.GONE);
                ToastUtil.showToast(getContext(), getString(R.string.dredge_ant_farm));
            }
        }
    }

    /**
     * Replaces the loading view with the retry layout. Its button restarts from loadDaili, so the
     * whole login chain runs again. Each call sets a new click listener, which replaces the
     * previous one.
     */
    public void showRetryView() {
        layLoad.setVisibility((View.GONE));
        include.setVisibility(View.VISIBLE);
        Button rect_again = (Button) include.findViewById(R.id.button_again);
        rect_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layLoad.setVisibility((View.VISIBLE));
                include.setVisibility(View.GONE);
                ((ShareUrlPresenter) presenter).loadDaili();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK and runs finishActivity, then still passes the key on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
