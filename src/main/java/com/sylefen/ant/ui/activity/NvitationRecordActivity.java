/*
 * Shows an agent's share-link records behind an agent login, and only for users whose stored
 * preferences give is_daili 1 and daili_type "1". initThings checks those flags and asks the
 * presenter for the agent record. showAgent decodes the stored password and logs in.
 * showLoginWithClient checks the login and, if an action text arrived over RxBus, re-encodes it
 * through requestWithToken. showLoginInfo then requests the list and the apply count. The fields
 * apiId, username and action carry state between the RxBus subscriber and these callbacks.
 * layLoad, hidelinear and include switch between the loading, empty and retry states.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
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
import com.sylefen.ant.ui.adapter.NvitationRecordAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.AgentPresenter3;
import com.sylefen.ant.ui.mvp.view.AgentInfoView;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.LevelInfo;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.ShareUrListlInfo;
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
import java.util.List;

public class NvitationRecordActivity extends BaseRecyclerActivity<AgentPresenter3>  implements SwipeRefreshLayout.OnRefreshListener, AgentInfoView {

    @BindView(R.id.share_rectbutton)
    RectButton sharerectbutton;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.img_left)
    BaseImageView imgLeft;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.hidden_tv)
    TextView hiddenTv;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.include)
    View include;
    /**
     * Set from the agent record in showAgent; requestWithToken puts it into the encoded string, so
     * it must be set before an action is sent.
     */
    private String apiId;
    /**
     * Taken from the agent record and reused when an RxBus code 61 event starts a new login.
     */
    private String username;
    /**
     * Text of the last code 61 RxBus event. While it is non-empty, showAgent skips the automatic
     * login and a successful login sends it through requestWithToken.
     */
    private String action;


    //拼接前缀、apiId与token，编码后交给presenter
    private void requestWithToken(String token) {
        // A null or empty token sends nothing.
        if (TextUtils.isEmpty(token)) return;
        // Example: apiId "12" and token "t" encode "tellelia12t", the same layout decodeBase64
        // strips.
        String api = encodeBase64("tellelia" + apiId + token);
        // encodeBase64 uses NO_WRAP, so this only strips any line breaks that still remain before
        // the presenter gets the string.
        if (api.contains("\n")) {
            api = api.replace("\n", "");
        }
        presenter.changePassword(api);
    }

    private void initRefreshLayout() {
        // Guard for the case where the view was not bound.
        if (refreshLayout == null) return;
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * 对字符串进行base64编码
     */
    public String encodeBase64(String input) {
        // Null or empty input, or a failed UTF-8 conversion, yields an empty string.
        if (!TextUtils.isEmpty(input)) {
            try {
                return Base64.encodeToString(input.getBytes("utf-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * base64解码后去掉前缀与apiId
     */
    public String decodeBase64(String input, String apiId) {
        String decodeStr = null;
        // Null input skips decoding and returns an empty string; otherwise the decoded text must
        // be at least as long as the prefix plus apiId.
        if (input != null) {
            try {
                decodeStr = new String(Base64.decode(input.getBytes(), Base64.NO_WRAP), "utf-8");
                // Drops the prefix plus apiId by length, e.g. prefix "tellelia" (8) plus apiId "12"
                // skips 10 characters.
                return decodeStr.substring(("tellelia" + apiId).length(), decodeStr.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public void showAgentCount(int count) {
        // The hint shows only for a positive count; zero or a negative count hides it.
        hiddenTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAgent(Daili daili) {
        // The stored password is used for automatic login only when no RxBus action has arrived.
        if (TextUtils.isEmpty(action)) {
            apiId = daili.api_id;
            String api= decodeBase64(daili.password, apiId);
            username = daili.username;
            presenter.login(username, api);
        }
    }

    @Override
    public void showLevel(LevelInfo levelInfo) {
        // Null info or a null item list shows the regret toast. An empty list does nothing, and
        // only a non-empty list opens level selection.
        if (levelInfo == null || levelInfo.items == null) {
            ToastUtil.showToast(this,getString(R.string.regret_invite));
            return;
        }
        if (levelInfo.items.size() > 0) {
            ActivityUtils.startActivity(this, SelectionLevelActivity.class, new BundleBuilder().putSerializable("levelinfo", levelInfo).getBundle());
            return;
        }
    }

    @Override
    public void showLoginWithClient(MYNCLogin loginPage1, OkHttpUtils client) {
        // An id of 1 is the only success. The login is then checked with the returned
        // ManagerUserView on the same client, and any pending action is sent.
        if (1 == loginPage1.id) {
            presenter.checkLogin(loginPage1.items.ManagerUserView,client);
            if (!TextUtils.isEmpty(action)) {
                requestWithToken(action);
            }
            return;
        }
        // Any other id hides the loading layout while the message is shown.
        layLoad.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(loginPage1.messages)) {
            ToastUtil.showToast(getContext(), loginPage1.messages);
            // Both the logon failure and the input password messages open the same login dialog;
            // any other message only shows a toast.
            if (getString(R.string.logon_failure).equals(loginPage1.messages)) {
                new LoginDaiLiDialog(getContext()).init().show();
            } else if (getString(R.string.input_a_password).equals(loginPage1.messages)) {
                new LoginDaiLiDialog(getContext()).init().show();
            }
        } else {
            // With an empty message the toast is still shown, and it carries that empty text.
            ToastUtil.showToast(getContext(), loginPage1.messages);
        }
    }

    @Override
    public void showLoginInfo(MYNCLoginInfo mynclogincommonBean) {
        // A null result, or any id other than 1, counts as failure. A null result shows the empty
        // layout. A logon failure message opens the login dialog and leaves the empty layout
        // hidden. Any other message shows a toast and then the empty layout.
        if (mynclogincommonBean == null || mynclogincommonBean.id != 1) {
            layLoad.setVisibility(View.GONE);
            if (mynclogincommonBean == null) {
                hidelinear.setVisibility(View.VISIBLE);
            } else if (getString(R.string.logon_failure).equals(mynclogincommonBean.messages)) {
                new LoginDaiLiDialog(getContext()).init().show();
            } else {
                ToastUtil.showToast(getContext(), mynclogincommonBean.messages);
                hidelinear.setVisibility(View.VISIBLE);
            }
        } else {
            layLoad.setVisibility(View.GONE);
            // A successful login loads both the share list and the apply count.
            presenter.loadData();
            presenter.loadApplyCount();
        }
    }

    @Override
    public void showShareUrl(ShareUrListlInfo youInfo) {
        // Adapter data is replaced only for a non-null, non-empty list. Otherwise the empty layout
        // is shown, and the refresh spinner is left as it was.
        if (youInfo != null && youInfo.lists != null && youInfo.lists.size() > 0) {
            hidelinear.setVisibility(View.GONE);
            List<ShareUrListlInfo.ListsBean> listsBeans = youInfo.lists;
            // setData takes an ArrayList, so the list from the response must be one at runtime.
            ArrayList<ShareUrListlInfo.ListsBean> listsBeanArrayList = (ArrayList<ShareUrListlInfo.ListsBean>) listsBeans;
            adapter.setData(listsBeanArrayList);
            adapter.refresh();

            if (refreshLayout != null){
                refreshLayout.setRefreshing(false);
                refreshLayout.clearAnimation();
            }
        } else {
            hidelinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reloadData() {
        // Only stops the pull-to-refresh spinner; the list content is left as it is.
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void clearData() {
        // When offline, the retry view is shown instead of the empty state.
        if (!NetworkUtils.isConnected(this)){
            showRetryView();
            return;
        }
        layLoad.setVisibility(View.GONE);
        hidelinear.setVisibility(View.VISIBLE);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_nvitation_record;
    }

    @Override
    public Object getRequestParam() {
        return null;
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
        return new NvitationRecordAdapter(getContext());
    }

    /**
     * 新建presenter
     */
    public AgentPresenter3 newPresenter() {
        return new AgentPresenter3();
    }


    @Override
    public ActivityDelegate provideDelegate() {
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // data must be a ListsBean. Its Data field goes to ShareLevelActivity as UrlData, with Bid
        // and IsAll fixed to "1".
        ShareUrListlInfo.ListsBean youInfo = (ShareUrListlInfo.ListsBean) data;
        ActivityUtils.startActivity(getContext(), ShareLevelActivity.class, new BundleBuilder()
                .putString("UrlData", youInfo.Data).
                        putString("Bid", "1").
                        putString("IsAll", "1").getBundle());
    }

    /**
     * 进行界面初始化
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        PreferenceUtil.getInstance();
        final String groupId = PreferenceUtil.getString2("daili_type");
        PreferenceUtil.getInstance();
        final int isDaiLi = PreferenceUtil.getInt2("is_daili");
        // Both flags are required. Otherwise the base initialization, the refresh layout, the
        // agent request and the RxBus subscription are all skipped.
        if (1 == isDaiLi && "1".equals(groupId)) {
            super.initThings(savedInstanceState);
            initRefreshLayout();
            presenter.loadAgent();
            // Code 2040 reloads the list, 61 carries an action text, and 2042 reloads the apply
            // count; other codes are ignored. Errors are only printed. The subscription is handed
            // to addRxBus.
            addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                    .subscribe(strinte -> {
                            if (strinte.code == 2040){
                                presenter.loadData();
                            }else if (strinte.code == 61){
                                action = strinte.text;
                                // "close" finishes the screen. Any other text shows loading and
                                // logs in again with the stored username and that text as the
                                // password.
                                if ("close".equals(action)) {
                                    finishActivity();
                                } else {
                                    layLoad.setVisibility(View.VISIBLE);
                                    presenter.login(username, action);
                                }
                            }else if (strinte.code == 2042){
                                presenter.loadApplyCount();
                            }
                        }
                            , throwable -> {
                                throwable.printStackTrace();
                    }));
        } else {
            // For a user without agent access, being offline shows the retry view; being online
            // shows the empty state, hides the share button and shows a toast.
            if (!NetworkUtils.isConnected(this)){
                showRetryView();
                return;
            }
            layLoad.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            sharerectbutton.setVisibility(View.GONE);
            ToastUtil.showToast(getContext(), getString(R.string.dredge_ant_farm));
        }


    }

    /**
     * 显示重试界面
     */
    public void showRetryView() {
        layLoad.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        // Each call attaches a new listener to the retry button. A click hides the retry view,
        // shows loading and asks for the agent record again.
        Button button = (Button) include.findViewById(R.id.button_again);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layLoad.setVisibility(View.VISIBLE);
                include.setVisibility(View.GONE);
                presenter.loadAgent();
            }
        });
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {
        // Asks the presenter for the invitation levels; the answer arrives in showLevel.
        sharerectbutton.setOnClickListener(view -> presenter.loadLevel(String.valueOf("1")));
        imgLeft.setOnClickListener(view -> finish());
        textview.setOnClickListener(v ->{
            // The agent flags are read again on each click, so audit management opens only for
            // agents with daili_type "1".
            PreferenceUtil.getInstance();
            final String groupId = PreferenceUtil.getString2("daili_type");
            PreferenceUtil.getInstance();
            final int isDaiLi = PreferenceUtil.getInt2("is_daili");
            if (1 == isDaiLi && "1".equals(groupId)) {
                ActivityUtils.startActivity(this,DaiLiAuditManageActivity.class);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sets RESULT_OK and finishes through finishActivity, which sets the same result
            // again; the event is still passed on to super.
            setResult(Activity.RESULT_OK);
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finishActivity() {
        // Every finish through this method, including the RxBus "close" action, returns RESULT_OK.
        setResult(Activity.RESULT_OK);
        super.finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }


}
