/*
 * Loads the current agent's platform info, logs into one of two agent platforms based on that
 * info's type, and shows the team list that comes back, with a name filter over it. initThings
 * reads the "type" extra and asks the presenter for agent info. showDaili then logs in through
 * loginManager (type "1") or loginPartner (type "2"), and the presenter's callbacks swap the
 * loading layout for the data layout and fill the team view or the level list. The fields
 * password, apiId, type and loginName are shared by these callbacks, the RxBus listener and the
 * finish paths. A password entered later arrives as RxBus event 61 and starts a new login. When
 * type is "3", a customer picked through event 66 is returned as the activity result.
 */
package com.sylefen.ant.ui.administration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MYNLevelTeamActivity;
import com.sylefen.ant.ui.adapter.MynLevelAdapter;
import com.sylefen.ant.ui.administration.agent.AgentPresenter2;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.ListMYNlevelInfo;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.TreamAnAgent;
import com.sylefen.ant.ui.mvp.model.TreamAnAgentMJD;
import com.sylefen.ant.ui.mvp.view.DailiLoginView;
import com.sylefen.ant.ui.widget.TeamAnAgentView;
import com.sylefen.ant.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class TeamAnAgentActivity extends BaseMvpActivity implements DailiLoginView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.team_agent)
    TeamAnAgentView teamAgent;
    @BindView(R.id.team_agent_searcch)
    TeamAnAgentView teamAgentSearch;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layoutHomePagerBar;
    @BindView(R.id.tv_daili)
    TextView tvDaili;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.scroll)
    ScrollView scrollView;

    /**
     * Set from the agent info's username only when no password has been typed yet; the RxBus
     * handler reuses it for a new login with a typed password.
     */
    private String loginName;
    /**
     * Stays empty until a password arrives through event 61. Once non-empty, logins use it as is
     * instead of decoding the stored one, and the finish paths return it as a result.
     */
    private String password = "";
    /**
     * Taken from info.api_id in showDaili. It is the key that decodeBase64WithKey strips and that
     * loginWithEncodedPassword prepends.
     */
    private String apiId;
    /**
     * Defaults to "1" and is overwritten by the "type" extra. showDaili replaces it with the
     * agent's own type unless it is "3", so "3" alone survives as the customer-picking mode.
     */
    private String type = "1";//代理平台类型
    /**
     * Filled from event 66 and returned by finishActivity when type is "3".
     */
    private String customerId;
    private String userName;
    private int brandLevel;
    private String phone;

    /**
     * Last non-empty type-1 team result; the search handlers filter its lists instead of asking
     * the server again.
     */
    TreamAnAgent teamAgentData;
    /**
     * Kept so the search handlers and the RxBus handler can branch on the platform type after the
     * login.
     */
    Daili agentInfo;//代理信息
    /**
     * Last non-empty type-2 list; the search handlers filter it by cu_name.
     */
    List<TreamAnAgentMJD> mjdAgentList;
    /**
     * Updated by the text watcher. While it is empty, contains("") matches every item, so a search
     * returns the whole list.
     */
    private String searchKeyword = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tream_an_agent;
    }

    /**
     * createPresenter returns this instance, which is why every presenter call in the class can
     * cast presenter to AgentPresenter2.
     */
    public AgentPresenter2 newPresenter() {
        return new AgentPresenter2();
    }

    /**
     * base64 编码
     */
    public String encodeBase64(String input) {
        // Null or empty input returns "" without encoding. NO_WRAP keeps the output on one line;
        // for example "ab" becomes "YWI=".
        String enStr = "";
        if (!TextUtils.isEmpty(input)) {
            try {
                byte[] bt = input.getBytes("utf-8");
                enStr = Base64.encodeToString(bt, Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return enStr;
    }

    /**
     * base64 解码，并去掉 "tellelia" + key 前缀
     */
    public String decodeBase64WithKey(String input, String key) {
        // Decodes the Base64 text as UTF-8, then removes as many leading characters as a fixed
        // eight-character literal plus key. Only the length is used; the prefix text itself is
        // never compared. A null input returns "".
        String deStr = "";
        if (input != null) {
            try {
                deStr = new String(Base64.decode(input.getBytes(), Base64.NO_WRAP), "utf-8");
                // Example: key "12" gives a prefix length of 8 + 2 = 10, so a 14-character decoded
                // string keeps its last 4 characters.
                int keyLen = ("tellelia" + key).length();
                int len = deStr.length();
                // A decoded string shorter than the prefix yields "" rather than letting substring
                // throw.
                deStr = len >= keyLen ? deStr.substring(keyLen, len) : "";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        return deStr;
    }

    /**
     * Presenter callback with the agent's platform info; it picks the login call for that
     * platform.
     */
    @Override
    public void showDaili(Daili info) {
        this.agentInfo = info;
        // Type "3" is the caller's mode, not a platform type, so it is kept. All other values take
        // the agent's type.
        if (!"3".equals(type)) {
            this.type = info.type;
        }
        apiId = info.api_id;
        // Platform "1": with no typed password, store the username and the still-encoded password
        // in preferences, decode that password with the api id, and log in; otherwise log in with
        // the typed password.
        if ("1".equals(info.type)) {
            if (TextUtils.isEmpty(password)) {
                PreferenceUtil.getInstance().putString("dailiName", info.username);
                PreferenceUtil.getInstance().putString("dailiPsw", info.password);
                String psw = decodeBase64WithKey(info.password, info.api_id);
                loginName = info.username;
                ((AgentPresenter2) presenter).loginManager(info.username, psw);
            } else {
                ((AgentPresenter2) presenter).loginManager(info.username, password);
            }

        } else if ("2".equals(info.type)) {
            // Platform "2" follows the same order, but through loginPartner.
            if (TextUtils.isEmpty(password)) {
                PreferenceUtil.getInstance().putString("dailiName", info.username);
                PreferenceUtil.getInstance().putString("dailiPsw", info.password);
                loginName = info.username;
                ((AgentPresenter2) presenter).loginPartner(info.username, decodeBase64WithKey(info.password, info.api_id));
            } else {
                ((AgentPresenter2) presenter).loginPartner(info.username, password);
            }
        } else {
            // Any other platform type starts no login; only the data layout and the no-team
            // message are shown.
            layLoad.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
            ToastUtil.showToast(getContext(), getString(R.string.proxy_team_information));
            hidelinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Login result for platform "2". Status "1" requests that user's customers, which arrive in
     * showAgentList; any other status opens the password dialog.
     */
    @Override
    public void showMjdLogin(MJDLogin info) {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if ("1".equals(info.status)) {
            ((AgentPresenter2) presenter).loadPartnerCustomers(info.user_id);
        } else {
            new LoginDaiLiDialog(getContext()).init().show();
        }
    }

    /**
     * Login result for platform "1". The id 1 means success.
     */
    @Override
    public void showMyncLogin(MYNCLogin info) {
        if (1 == info.id) {//登录成功
            ((AgentPresenter2) presenter).checkManagerLogin(info.items.ManagerUserView);
            // A typed password is sent again in encoded form through changePassword. When the
            // stored password was used, password is still empty and this step is skipped.
            if (!TextUtils.isEmpty(password)) {
                loginWithEncodedPassword(password);
            }
        } else {
            // On failure, the loading layout is hidden. Only the logon_failure and
            // input_a_password messages reopen the password dialog; an empty message is shown as a
            // timeout.
            layLoad.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(info.messages)) {
                ToastUtil.showToast(getContext(), info.messages);
                if (getString(R.string.logon_failure).equals(info.messages)) {
                    new LoginDaiLiDialog(getContext()).init().show();
                } else if (getString(R.string.input_a_password).equals(info.messages)) {
                    new LoginDaiLiDialog(getContext()).init().show();
                }
            } else {
                ToastUtil.showToast(getContext(), getString(R.string.request_timeout));
            }
        }
    }

    /**
     * Handles the account info. In mode "3" it loads the customer tree for each brand named by the
     * ant_farm resource and leaves the loading layout up. In other modes it lists the levels under
     * that brand.
     */
    @Override
    public void showMyncLoginInfo(MYNCLoginInfo info) {
        if (info != null && 1 == info.id) {
            //判断类型
            if (!TextUtils.isEmpty(type) && type.equals("3")) {
                for (int i = 0; i < info.items.BrandList.size(); i++) {
                    if (getString(R.string.ant_farm).equals(info.items.BrandList.get(i).BrandName)) {
                        ((AgentPresenter2) presenter).loadCustomerTree(info.items.BrandList.get(i).Brand_ID, info.items.BrandList.get(i).BrandLevel, info.items.ID);
                    }
                }
            } else {
                // The level list replaces the scroll area. If several brands match, the last
                // adapter set is the one shown.
                layLoad.setVisibility(View.GONE);
                layData.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                if (info.items != null && info.items.BrandList != null && info.items.BrandList.size() > 0) {
                    for (int i = 0; i < info.items.BrandList.size(); i++) {
                        if (getString(R.string.ant_farm).equals(info.items.BrandList.get(i).BrandName)) {
                            List<ListMYNlevelInfo> list = buildLevelList(info.items.BrandList.get(i).BrandLevelName);
                            MynLevelAdapter adapter = new MynLevelAdapter(this, list);
                            listview.setAdapter(adapter);
                        }
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.sorry_no_data));
                }
            }
        } else {
            // Among failures, only logon_failure is handled, by revealing the data layout and
            // reopening the dialog; any other failure leaves the views unchanged.
            if (info != null && getString(R.string.logon_failure).equals(info.messages)) {
                layLoad.setVisibility(View.GONE);
                layData.setVisibility(View.VISIBLE);
                new LoginDaiLiDialog(getContext()).init().show();
            }
        }

    }

    /**
     * Team result for platform "1". A null or empty list hides the scroll area and shows no_data.
     */
    @Override
    public void showAgent(TreamAnAgent agent) {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if (agent != null && agent.lists != null && agent.lists.size() > 0 && teamAgent != null) {
            teamAgent.setItemData(agent.lists, type);
            linearSearch.setVisibility(View.VISIBLE);
            // Stored only when non-empty, so an empty response does not replace a list that is
            // already being searched.
            teamAgentData = agent;
        } else {
            scrollView.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            tvDaili.setText(R.string.no_data);
        }
    }

    /**
     * Team result for platform "2". The view always gets type "2" here, whatever the type field
     * holds. An empty result hides the scroll area without changing tvDaili's text.
     */
    @Override
    public void showAgentList(List<TreamAnAgentMJD> agent) {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if (agent != null && agent.size() > 0) {
            teamAgent.setItemDataMJD(agent, "2");
            linearSearch.setVisibility(View.VISIBLE);
            mjdAgentList = agent;
        } else {
            scrollView.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a brand level name to the levels below it, from a starting level up to 7. The first two
     * names give 2 to 7, the next gives 3 to 7, and so on down to special_devolution, which gives
     * only 7. A name that matches none of them returns null. levelName must not be null, because
     * equals is called on it.
     */
    public List<ListMYNlevelInfo> buildLevelList(String levelName) {
        List<ListMYNlevelInfo> list = null;
        if (levelName.equals(getString(R.string.brand_cooperation_branch))) {
            list = new ArrayList<>();
            ListMYNlevelInfo secondLevel = new ListMYNlevelInfo(2);
            ListMYNlevelInfo thirdLevel = new ListMYNlevelInfo(3);
            ListMYNlevelInfo fourthLevel = new ListMYNlevelInfo(4);
            ListMYNlevelInfo fivethLevel = new ListMYNlevelInfo(5);
            ListMYNlevelInfo sixthLevel = new ListMYNlevelInfo(6);
            ListMYNlevelInfo sevenLevel = new ListMYNlevelInfo(7);

            list.add(secondLevel);
            list.add(thirdLevel);
            list.add(fourthLevel);
            list.add(fivethLevel);
            list.add(sixthLevel);
            list.add(sevenLevel);
        } else if (levelName.equals(getString(R.string.branch_of_the_company))) {
            list = new ArrayList<>();
            ListMYNlevelInfo secondLevel = new ListMYNlevelInfo(2);
            ListMYNlevelInfo thirdLevel = new ListMYNlevelInfo(3);
            ListMYNlevelInfo fourthLevel = new ListMYNlevelInfo(4);
            ListMYNlevelInfo fivethLevel = new ListMYNlevelInfo(5);
            ListMYNlevelInfo sixthLevel = new ListMYNlevelInfo(6);
            ListMYNlevelInfo sevenLevel = new ListMYNlevelInfo(7);

            list.add(secondLevel);
            list.add(thirdLevel);
            list.add(fourthLevel);
            list.add(fivethLevel);
            list.add(sixthLevel);
            list.add(sevenLevel);
        } else if (levelName.equals(getString(R.string.marketing_director_filiale))) {
            list = new ArrayList<>();
            ListMYNlevelInfo thirdLevel = new ListMYNlevelInfo(3);
            ListMYNlevelInfo fourthLevel = new ListMYNlevelInfo(4);
            ListMYNlevelInfo fivethLevel = new ListMYNlevelInfo(5);
            ListMYNlevelInfo sixthLevel = new ListMYNlevelInfo(6);
            ListMYNlevelInfo sevenLevel = new ListMYNlevelInfo(7);

            list.add(thirdLevel);
            list.add(fourthLevel);
            list.add(fivethLevel);
            list.add(sixthLevel);
            list.add(sevenLevel);
        } else if (levelName.equals(getString(R.string.one_devolution))) {
            list = new ArrayList<>();
            ListMYNlevelInfo fourthLevel = new ListMYNlevelInfo(4);
            ListMYNlevelInfo fivethLevel = new ListMYNlevelInfo(5);
            ListMYNlevelInfo sixthLevel = new ListMYNlevelInfo(6);
            ListMYNlevelInfo sevenLevel = new ListMYNlevelInfo(7);

            list.add(fourthLevel);
            list.add(fivethLevel);
            list.add(sixthLevel);
            list.add(sevenLevel);
        } else if (levelName.equals(getString(R.string.two_devolution))) {
            list = new ArrayList<>();
            ListMYNlevelInfo fivethLevel = new ListMYNlevelInfo(5);
            ListMYNlevelInfo sixthLevel = new ListMYNlevelInfo(6);
            ListMYNlevelInfo sevenLevel = new ListMYNlevelInfo(7);

            list.add(fivethLevel);
            list.add(sixthLevel);
            list.add(sevenLevel);
        } else if (levelName.equals(getString(R.string.three_devolution))) {
            list = new ArrayList<>();
            ListMYNlevelInfo sixthLevel = new ListMYNlevelInfo(6);
            ListMYNlevelInfo sevenLevel = new ListMYNlevelInfo(7);

            list.add(sixthLevel);
            list.add(sevenLevel);
        } else if (levelName.equals(getString(R.string.special_devolution))) {
            list = new ArrayList<>();
            ListMYNlevelInfo sevenLevel = new ListMYNlevelInfo(7);
            list.add(sevenLevel);
        }
        return list;
    }

    /**
     * Shown when the login has no data. The loading layout is swapped for the no_data message.
     */
    @Override
    public void showLoginEmpty() {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        hidelinear.setVisibility(View.VISIBLE);
        tvDaili.setText(getContext().getString(R.string.no_data));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * In mode "3", returns the picked customer's id, name, brand level and phone. Otherwise a
     * result holding the password and api id is set only when a password was typed, and no result
     * is set when none was.
     */
    @Override
    public void finishActivity() {
        if ("3".equals(type)) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent.putExtras(new BundleBuilder().putString("to_customer_id", customerId).putString("to_user_name", userName).putInt("to_brandLevel", brandLevel).putString("to_phone", phone).getBundle()));
        } else {
            if (!TextUtils.isEmpty(password)) {
                Intent data = new Intent();
                setResult(RESULT_OK, data.putExtras(new BundleBuilder().putString("psw", password).putString("api_id", apiId).getBundle()));
            }
        }
        super.finishActivity();
    }

    /**
     * The right title icon opens MYNLevelTeamActivity with type "4".
     */
    @Override
    public void initListeners() {
        titleBar.getImgRight().setOnClickListener(v -> ActivityUtils.startActivity(TeamAnAgentActivity.this, MYNLevelTeamActivity.class, new BundleBuilder().putString("type", "4").getBundle()));
        // Filters the stored list, not the server, by a case-sensitive substring of Name (platform
        // "1") or cu_name (platform "2"). For example, "Li" keeps "Lin" but not "lin". The results
        // go into teamAgentSearch, which takes the place of teamAgent.
        tvSearch.setOnClickListener(v -> {
            if (edtSearch == null) return;
            if ("1".equals(agentInfo.type)) {
                List<TreamAnAgent.ListsBean> newdata = new ArrayList<>();
                if (teamAgentData.lists != null && teamAgentData.lists.size() > 0) {
                    for (int i = 0; i < teamAgentData.lists.size(); i++) {
                        TreamAnAgent.ListsBean l = teamAgentData.lists.get(i);
                        if (l.Name.contains(searchKeyword)) {
                            newdata.add(l);
                        }
                    }
                }
                if (teamAgent != null && teamAgentSearch != null) {
                    teamAgent.setVisibility(View.GONE);
                    teamAgentSearch.setVisibility(View.VISIBLE);
                    teamAgentSearch.setItemData(newdata, type);
                }
            } else if ("2".equals(agentInfo.type)) {
                List<TreamAnAgentMJD> analist = new ArrayList<>();
                if (mjdAgentList != null && mjdAgentList.size() > 0) {
                    for (int i = 0; i < mjdAgentList.size(); i++) {
                        if (mjdAgentList.get(i).cu_name.contains(searchKeyword)) {
                            analist.add(mjdAgentList.get(i));
                        }
                    }
                }
                if (teamAgent != null && teamAgentSearch != null) {
                    teamAgent.setVisibility(View.GONE);
                    teamAgentSearch.setVisibility(View.VISIBLE);
                    teamAgentSearch.setItemDataMJD(analist, "2");
                }
            }
        });
        // Runs the same filter on every key event the field reports. It returns false in each
        // branch, so the key still reaches the field.
        edtSearch.setOnKeyListener((v, keyCode, event) -> {
            if (edtSearch == null) return false;
            if ("1".equals(agentInfo.type)) {
                List<TreamAnAgent.ListsBean> newdata = new ArrayList<>();
                if (teamAgentData.lists != null && teamAgentData.lists.size() > 0) {
                    for (int i = 0; i < teamAgentData.lists.size(); i++) {
                        TreamAnAgent.ListsBean l = teamAgentData.lists.get(i);
                        if (l.Name.contains(searchKeyword)) {
                            newdata.add(l);

                        }
                    }
                }
                if (teamAgent != null && teamAgentSearch != null) {
                    teamAgent.setVisibility(View.GONE);
                    teamAgentSearch.setVisibility(View.VISIBLE);
                    teamAgentSearch.setItemData(newdata, type);
                    return false;
                }
            } else if ("2".equals(agentInfo.type)) {
                List<TreamAnAgentMJD> analist = new ArrayList<>();
                if (mjdAgentList != null && mjdAgentList.size() > 0) {
                    for (int i = 0; i < mjdAgentList.size(); i++) {
                        if (mjdAgentList.get(i).cu_name.contains(searchKeyword)) {
                            analist.add(mjdAgentList.get(i));
                        }
                    }
                }
                if (teamAgent != null && teamAgentSearch != null) {
                    teamAgent.setVisibility(View.GONE);
                    teamAgentSearch.setVisibility(View.VISIBLE);
                    teamAgentSearch.setItemDataMJD(analist, "2");
                }
            }
            return false;
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only records the keyword; filtering waits for a search tap or a key event.
                // Clearing the text brings back the full list.
                searchKeyword = s.toString();
                if (TextUtils.isEmpty(searchKeyword)) {
                    teamAgent.setVisibility(View.VISIBLE);
                    teamAgentSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Offline, the loading layout is hidden at once, although the agent info is still
        // requested below.
        if (!NetworkUtils.isNetworkConnected(this)) {
            layLoad.setVisibility(View.GONE);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getString returns null when the key is absent. showDaili then replaces that
            // null with the agent's type.
            type = extras.getString("type");
        }
        ((AgentPresenter2) presenter).loadDailiInfo();//获取代理信息
        // Event 61 carries a typed password. Any text other than "close" stores it, shows the
        // loading layout and logs in again with loginName, then returns without finishing. "close"
        // falls through to finishActivity. Event 66 stores the picked customer and finishes. Other
        // codes are ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // 61：输入的代理密码；66：选中的客户
            if (eventMessage.code == 61) {
                if (!"close".equals(eventMessage.text)) {
                    password = eventMessage.text;
                    layLoad.setVisibility(View.VISIBLE);
                    if ("1".equals(agentInfo.type)) {
                        ((AgentPresenter2) presenter).loginManager(loginName, password);
                    } else {
                        ((AgentPresenter2) presenter).loginPartner(loginName, password);
                    }
                    return;
                }
            } else if (eventMessage.code == 66) {
                customerId = eventMessage.text;
                userName = eventMessage.extra;
                // Expects data to be an Integer and extraData to be a String.
                brandLevel = (Integer) eventMessage.data;
                phone = (String) eventMessage.extraData;
            } else {
                return;
            }
            finishActivity();
        }, Throwable::printStackTrace));
        if (!NetworkUtils.isNetworkConnected(this)) {
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Back sets the password result when one was typed, then finishes. In mode "3", finishActivity
     * sets the customer result again, replacing this one.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(password)) {
                Intent data = new Intent();
                setResult(RESULT_OK, data.putExtras(new BundleBuilder().putString("psw", password).putString("api_id", apiId).getBundle()));
            }
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    //蚂蚁农场的密码需要编码
    private void loginWithEncodedPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            // Builds the prefix, api id and password into one string, which decodeBase64WithKey
            // reverses. With apiId "7" and password "abc", the string has 8 + 1 + 3 = 12
            // characters; decoding strips 9 of them and leaves "abc".
            String pswStr = "tellelia" + apiId + password;//api_id在获取代理信息时得到
            String psw = encodeBase64(pswStr);
            // NO_WRAP output has no newlines, so this removal changes nothing unless the encoder
            // adds some.
            if (psw.contains("\n")) {
                psw = psw.replace("\n", "");
            }
            ((AgentPresenter2) presenter).changePassword(psw);
        }
    }
}
