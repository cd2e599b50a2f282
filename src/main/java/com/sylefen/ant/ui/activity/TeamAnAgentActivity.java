/*
 * Shows an agent's team after logging the agent into one of two back ends, which one chosen by the
 * agent record's type. initThings asks the presenter for the agent record, and showDaili then
 * starts the presenter's login for type "1" or mjdLogin for type "2". The show* callbacks swap the
 * loading layout for the data layout and fill the tree or list. A password typed into the login
 * dialog arrives over RxBus, is kept in password, retries the login and is handed back to the
 * caller when the screen closes. When launched with type "3" the screen instead returns a customer
 * picked through another RxBus event, and search filters the cached list by name into a second
 * team view.
 */
package com.sylefen.ant.ui.activity;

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
import com.sylefen.ant.ui.adapter.MynLevelAdapter;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.ListMYNlevelInfo;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.TreamAnAgent;
import com.sylefen.ant.ui.mvp.model.TreamAnAgentMJD;
import com.sylefen.ant.ui.mvp.presenter.TeamAnAgentPresenter;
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

/**
 * Each presenter call here casts to TeamAnAgentPresenter, which createPresenter supplies.
 */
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
     * Text now in the search field, updated on every text change; an empty key matches every name
     * because contains("") is true.
     */
    private String searchKey = "";
    /**
     * Screen mode, set from the "type" extra and then replaced by the agent record's type unless
     * it is "3". Mode "3" returns a picked customer on finish. If the extra has no "type" this is
     * null until showDaili overwrites it.
     */
    private String agentType = "1";
    /**
     * Password typed into the login dialog. While it is empty, logins use the stored, decoded
     * password. Once it is set, it is sent back to the caller on close.
     */
    private String password = "";
    /**
     * Taken from the agent record. Its length sets the prefix that decodePassword strips, and
     * loginWithEncodedPassword puts it before the password.
     */
    private String apiId;
    /**
     * Set by showDaili. The search handlers and the RxBus handler read its type, so the record
     * must have arrived before they run.
     */
    Daili dailiInfo;
    /**
     * Last non-empty type "1" team result, kept as the source list for searches.
     */
    TreamAnAgent teamData;
    /**
     * Last non-empty type "2" customer list, kept as the source list for searches.
     */
    List<TreamAnAgentMJD> mjdAgentList;
    /**
     * The customer id, name and phone are filled from an RxBus code-66 event and returned by
     * finishActivity when agentType is "3".
     */
    private String customerId;
    /**
     * Agent user name, saved by showDaili when it logs in with the stored password; the dialog
     * retry logs in with it.
     */
    private String username;
    private String customerName;
    private String customerPhone;
    /**
     * Stays 0 until a code-66 event sets it.
     */
    private int brandLevel;

    public TeamAnAgentPresenter newPresenter() {
        return new TeamAnAgentPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tream_an_agent;
    }

    /**
     * Returns the Base64 text, without line wrapping, of the input's UTF-8 bytes. Null or empty
     * input gives "", and so does a failed UTF-8 encoding.
     */
    public String encodePassword(String encodedPsw) {
        if (!TextUtils.isEmpty(encodedPsw)) {
            try {
                encodedPsw = Base64.encodeToString(encodedPsw.getBytes("utf-8"),
                        Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
            return encodedPsw;
        }
        return "";
    }

    /**
     * Reverses the stored form: psw is Base64-decoded and read as UTF-8 text, and a leading prefix
     * is dropped. The prefix is as long as the fixed word plus apiId. Null psw gives "".
     */
    public String decodePassword(String psw, String apiId) {
        if (null != psw) {
            String decodedPsw = "";
            try {
                decodedPsw = new String(Base64.decode(psw.getBytes(), Base64
                        .NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
            // For example, with apiId "12" the prefix is 8 + 2 = 10 characters. A 16-character
            // decoded text then yields its last 6 characters, and one shorter than 10 yields "".
            // Only the prefix length is used, not its content.
            int keyLen = ("tellelia" + apiId).length();
            return decodedPsw.length() >= keyLen ? decodedPsw.substring(keyLen) : "";
        }
        return "";
    }

    /**
     * Receives the agent record and starts the matching login. With no dialog password yet, it
     * saves the record's name and password to preferences under "dailiName" and "dailiPsw" and
     * logs in with the decoded password. After a dialog entry it logs in with that password as
     * typed.
     */
    @Override
    public void showDaili(Daili daili) {
        dailiInfo = daili;
        // A type "3" set at launch is kept, so the screen still returns a customer on close.
        if (!"3".equals(agentType)) {
            agentType = daili.type;
        }
        apiId = daili.api_id;
        if ("1".equals(daili.type)) {
            if (TextUtils.isEmpty(password)) {
                PreferenceUtil.getInstance().putString
                        ("dailiName", daili.username);
                PreferenceUtil.getInstance().putString
                        ("dailiPsw", daili.password);
                String pswNoenCode = decodePassword(daili.password,
                        daili.api_id);
                username = daili.username;
                ((TeamAnAgentPresenter) presenter).login(daili.username,
                        pswNoenCode);
            } else {
                ((TeamAnAgentPresenter) presenter).login(daili.username,
                        password);
            }
        } else if ("2".equals(daili.type)) {

            // Same as the "1" branch but through mjdLogin; username is saved so a later dialog
            // password can retry.
            if (TextUtils.isEmpty(password)) {
                PreferenceUtil.getInstance().putString
                        ("dailiName", daili.username);
                PreferenceUtil.getInstance().putString
                        ("dailiPsw", daili.password);
                username = daili.username;
                ((TeamAnAgentPresenter) presenter).mjdLogin(daili.username, decodePassword(daili.password, daili.api_id));

            } else {
                ((TeamAnAgentPresenter) presenter).mjdLogin(daili.username,
                        password);
            }

        } else {
            // Any other type has no team to show, so the data layout appears with a toast and the
            // message panel.
            layLoad.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
            ToastUtil.showToast(getContext(), getString
                    (R.string.proxy_team_information));
            hidelinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Status "1" means the type "2" login worked, and the customers of user_id are loaded. Any
     * other status opens the login dialog so a password can be entered.
     */
    @Override
    public void showMjdLogin(MJDLogin mjdLogin) {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if ("1".equals(mjdLogin.status)) {
            ((TeamAnAgentPresenter) presenter).loadMjdCustomers(mjdLogin.user_id);
        } else {
            new LoginDaiLiDialog(getContext()).init().show();
        }

    }

    @Override
    public void showMyncLogin(MYNCLogin myncLogin) {
        // An id of 1 means success: the presenter checks the returned manager view, and a dialog
        // password is also sent, encoded, via updatePassword. On failure the loader is hidden and
        // the server message is toasted. The login-failure and enter-password messages also open
        // the dialog, and an empty message shows as a timeout.
        if (1 == myncLogin.id) {
            ((TeamAnAgentPresenter) presenter).checkLogin(myncLogin.items
                    .ManagerUserView);
            if (!TextUtils.isEmpty(password)) {
                loginWithEncodedPassword(password);
            }
        } else {
            layLoad.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(myncLogin.messages)) {
                ToastUtil.showToast(getContext(), myncLogin.messages);
                if (getString(R.string.logon_failure).equals
                        (myncLogin.messages)) {
                    new LoginDaiLiDialog(getContext()).init().show();
                } else if (getString(R.string.input_a_password).equals
                        (myncLogin.messages)) {
                    new LoginDaiLiDialog(getContext()).init().show();
                }
            } else {
                ToastUtil.showToast(getContext(), getString(R
                        .string.request_timeout));
            }
        }
    }

    /**
     * Builds the form that decodePassword reverses by joining the fixed word, apiId and the
     * password, Base64-encoding them and passing the result to updatePassword. Empty input sends
     * nothing.
     */
    private void loginWithEncodedPassword(String encodedPassword) {
        if (!TextUtils.isEmpty(encodedPassword)) {
            String encoded = encodePassword("tellelia" + apiId +
                    encodedPassword);
            if (encoded.contains("\n")) {
                encoded = encoded.replace("\n", "");
            }
            ((TeamAnAgentPresenter) presenter).updatePassword
                    (encoded);
        }
    }

    /**
     * In mode "3", each brand whose name equals the ant_farm string loads its agent tree with the
     * brand id, brand level and user ID, and the loading layout stays visible here. In other modes
     * the level list replaces the scroll view and is built from the matching brand's level name,
     * and with no brands a no-data toast shows.
     */
    @Override
    public void showMyncLoginInfo(MYNCLoginInfo
                                          mynclogininfo) {
        if (null != mynclogininfo && 1 == mynclogininfo.id) {
            if (!TextUtils.isEmpty(agentType) && agentType.equals("3")) {
                for (int i = 0; i < mynclogininfo.items.BrandList.size(); i++) {
                    if (getString(R.string.ant_farm).equals(
                            mynclogininfo.items.BrandList.get(i)
                                    .BrandName)) {
                        ((TeamAnAgentPresenter) presenter).loadAgentTree(mynclogininfo.items.BrandList.get(i)
                                .Brand_ID, mynclogininfo.items.BrandList.get(i).BrandLevel, mynclogininfo.items.ID);
                    }
                }
            } else {
                layLoad.setVisibility(View.GONE);
                layData.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                List<ListMYNlevelInfo> levels = null;
                // Each matching brand sets a new adapter, so with several matches the last one is
                // shown.
                if (mynclogininfo.items != null && mynclogininfo.items.BrandList != null && mynclogininfo.items.BrandList.size() > 0) {
                    for (int i = 0; i < mynclogininfo.items.BrandList.size(); i++) {
                        if (getString(R.string.ant_farm).equals(
                                mynclogininfo.items.BrandList.get(i)
                                        .BrandName)) {
                            levels = levelsForBrand(mynclogininfo.items.BrandList.get(i)
                                    .BrandLevelName);
                            MynLevelAdapter mynLevelAdapter = new MynLevelAdapter(this, levels);
                            listview.setAdapter(mynLevelAdapter);
                        }
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.sorry_no_data));
                }
            }
        } else {
            // A failure carrying the login-failure message hides the loader and opens the dialog.
            // Any other failure, or null info, changes nothing on screen.
            if (null != mynclogininfo && getString(R.string.logon_failure).equals
                    (mynclogininfo.messages)) {
                layLoad.setVisibility(View.GONE);
                layData.setVisibility(View.VISIBLE);
                new LoginDaiLiDialog(getContext()).init().show();
            }
        }
    }

    /**
     * Shows the type "1" team tree. A non-empty list is cached in teamData and reveals the search
     * bar, while an empty or null result hides the tree and shows the no-data text.
     */
    @Override
    public void showAgent(TreamAnAgent treamAnAgent) {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if (treamAnAgent != null && treamAnAgent.lists != null && treamAnAgent.lists.size() > 0 && teamAgent != null) {
            teamAgent.setItemData(treamAnAgent.lists, agentType);
            linearSearch.setVisibility(View.VISIBLE);
            teamData = treamAnAgent;
        } else {
            scrollView.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            tvDaili.setText(R.string.no_data);
        }


    }

    /**
     * Shows the type "2" customer list, always rendered as type "2". A non-empty list is cached
     * for search, and an empty or null one hides the scroll view and shows the message panel.
     */
    @Override
    public void showAgentList(List<TreamAnAgentMJD> mjds) {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if (mjds != null && mjds.size() > 0) {
            teamAgent.setItemDataMJD(mjds, "2");
            linearSearch.setVisibility(View.VISIBLE);
            mjdAgentList = mjds;
        } else {
            scrollView.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps a brand level name to a list of level numbers that runs up to 7 and starts at a point
     * fixed by the name. For example, marketing_director_filiale gives 3, 4, 5, 6, 7 and
     * special_devolution gives only 7. The first two names both give 2 to 7, and an unmatched name
     * returns null.
     */
    public List<ListMYNlevelInfo> levelsForBrand(String s) {
        if (s.equals(getString(R.string.brand_cooperation_branch))) {
            List<ListMYNlevelInfo> levels = new ArrayList<>();
            ListMYNlevelInfo information = new ListMYNlevelInfo(2);
            ListMYNlevelInfo information1 = new ListMYNlevelInfo(3);
            ListMYNlevelInfo information2 = new ListMYNlevelInfo(4);
            ListMYNlevelInfo information3 = new ListMYNlevelInfo(5);
            ListMYNlevelInfo information4 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo information5 = new ListMYNlevelInfo(7);
            levels.add(information);
            levels.add(information1);
            levels.add(information2);
            levels.add(information3);
            levels.add(information4);
            levels.add(information5);
            return levels;
        } else if (s.equals(getString(R.string.branch_of_the_company))) {
            List<ListMYNlevelInfo> levels = new ArrayList<>();
            ListMYNlevelInfo information = new ListMYNlevelInfo(2);
            ListMYNlevelInfo information1 = new ListMYNlevelInfo(3);
            ListMYNlevelInfo information2 = new ListMYNlevelInfo(4);
            ListMYNlevelInfo information3 = new ListMYNlevelInfo(5);
            ListMYNlevelInfo information4 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo information5 = new ListMYNlevelInfo(7);
            levels.add(information);
            levels.add(information1);
            levels.add(information2);
            levels.add(information3);
            levels.add(information4);
            levels.add(information5);
            return levels;
        } else if (s.equals(getString(R.string.marketing_director_filiale))) {
            List<ListMYNlevelInfo> levels = new ArrayList<>();
            ListMYNlevelInfo information1 = new ListMYNlevelInfo(3);
            ListMYNlevelInfo information2 = new ListMYNlevelInfo(4);
            ListMYNlevelInfo information3 = new ListMYNlevelInfo(5);
            ListMYNlevelInfo information4 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo information5 = new ListMYNlevelInfo(7);
            levels.add(information1);
            levels.add(information2);
            levels.add(information3);
            levels.add(information4);
            levels.add(information5);
            return levels;
        } else if (s.equals(getString(R.string.one_devolution))) {
            List<ListMYNlevelInfo> levels = new ArrayList<>();
            ListMYNlevelInfo information2 = new ListMYNlevelInfo(4);
            ListMYNlevelInfo information3 = new ListMYNlevelInfo(5);
            ListMYNlevelInfo information4 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo information5 = new ListMYNlevelInfo(7);
            levels.add(information2);
            levels.add(information3);
            levels.add(information4);
            levels.add(information5);
            return levels;
        } else if (s.equals(getString(R.string.two_devolution))) {
            List<ListMYNlevelInfo> levels = new ArrayList<>();
            ListMYNlevelInfo information3 = new ListMYNlevelInfo(5);
            ListMYNlevelInfo information4 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo information5 = new ListMYNlevelInfo(7);
            levels.add(information3);
            levels.add(information4);
            levels.add(information5);
            return levels;
        } else if (s.equals(getString(R.string.three_devolution))) {
            List<ListMYNlevelInfo> levels = new ArrayList<>();
            ListMYNlevelInfo information4 = new ListMYNlevelInfo(6);
            ListMYNlevelInfo information5 = new ListMYNlevelInfo(7);
            levels.add(information4);
            levels.add(information5);
            return levels;
        } else if (s.equals(getString(R.string.special_devolution))) {
            List<ListMYNlevelInfo> levels = new ArrayList<>();
            ListMYNlevelInfo information5 = new ListMYNlevelInfo(7);
            levels.add(information5);
            return levels;
        }
        return null;
    }

    /**
     * Swaps the loader for the message panel showing the no-data text.
     */
    @Override
    public void showLoginEmpty() {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        hidelinear.setVisibility(View.VISIBLE);
        tvDaili.setText(getContext().getString(R.string.no_data));
    }

    /**
     * The "type" extra is read before loadDaili so that showDaili can keep mode "3". The RxBus
     * subscription added here brings dialog passwords and customer picks to this screen.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Without a network the loader is hidden at once, and the scroll view too after
        // subscribing.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            layLoad.setVisibility(View.GONE);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            agentType = bundle.getString("type");
        }
        ((TeamAnAgentPresenter) presenter).loadDaili();

        // Code 61 carries the dialog result. Any text but "close" becomes the password and retries
        // the login for the record's type, keeping the screen open, while "close" finishes the
        // screen. Code 66 stores the picked customer and finishes, which returns it in mode "3",
        // and other codes are ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(event -> {
            switch (event.code) {
                case 61:
                    if (!"close".equals(event.text)) {
                        password = event.text;
                        layLoad.setVisibility(View.VISIBLE);
                        if ("1".equals(dailiInfo.type)) {
                            ((TeamAnAgentPresenter) presenter).login(username, password);
                        } else {
                            ((TeamAnAgentPresenter) presenter).mjdLogin(username, password);
                        }
                        return;
                    }
                    break;
                case 66:
                    customerId = event.text;
                    customerName = event.extra;
                    // event.data must hold an Integer and extraData a String for these casts to
                    // succeed.
                    brandLevel = (int) event.data;
                    customerPhone = (String) event.extraData;
                    break;
                default:
                    return;
            }
            finishActivity();
        }, Throwable::printStackTrace));
        if (!NetworkUtils.isNetworkAvailable(this)) {
            scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        // The title bar's right image opens the level team screen with type "4".
        titleBar.getImgRight().setOnClickListener(view -> {
            ActivityUtils.startActivity(TeamAnAgentActivity.this, MYNLevelTeamActivity.class, new
                    BundleBuilder().putString("type", "4").getBundle());
        });

        // Filters the cached list for the record's type by a case-sensitive substring match of
        // searchKey on the name. The matches go to teamAgentSearch and the full tree is hidden.
        // For example, the key "ea" keeps "team" but not "EAST".
        tvSearch.setOnClickListener(view -> {
            //搜索
            if (edtSearch != null) {
                if ("1".equals(dailiInfo.type)) {
                    List<TreamAnAgent.ListsBean> searchLists = new ArrayList<>();
                    if (teamData.lists != null && teamData.lists.size() > 0) {
                        for (int i = 0; i < teamData.lists.size(); i++) {
                            TreamAnAgent.ListsBean lists = teamData.lists.get(i);
                            if (lists.Name.contains(searchKey)) {
                                searchLists.add(lists);
                            }
                        }
                    }
                    if (teamAgent != null && teamAgentSearch != null) {
                        teamAgent.setVisibility(View.GONE);
                        teamAgentSearch.setVisibility(View.VISIBLE);
                        teamAgentSearch.setItemData(searchLists, agentType);
                    }
                } else if ("2".equals(dailiInfo.type)) {
                    List<TreamAnAgentMJD> searchMjds = new ArrayList<>();
                    if (mjdAgentList != null && mjdAgentList.size() > 0) {
                        for (int i = 0; i < mjdAgentList.size(); i++) {
                            TreamAnAgentMJD treamAnAgentMJD = mjdAgentList.get(i);
                            if (treamAnAgentMJD.cu_name.contains(searchKey)) {
                                searchMjds.add(treamAnAgentMJD);
                            }
                        }
                    }
                    if (teamAgent != null && teamAgentSearch != null) {
                        teamAgent.setVisibility(View.GONE);
                        teamAgentSearch.setVisibility(View.VISIBLE);
                        teamAgentSearch.setItemDataMJD(searchMjds, "2");
                    }
                }
            }
        });
        // Every key event on the search field runs the search
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same filtering as the search button, using searchKey as last set by the text
                // watcher.
                if (edtSearch != null) {
                    if ("1".equals(dailiInfo.type)) {
                        List<TreamAnAgent.ListsBean> searchs = new ArrayList<>();
                        if (teamData.lists != null && teamData.lists.size() > 0) {
                            for (int i = 0; i < teamData.lists.size(); i++) {
                                TreamAnAgent.ListsBean lists = teamData.lists.get(i);
                                if (lists.Name.contains(searchKey)) {
                                    searchs.add(lists);
                                }
                            }
                        }
                        if (teamAgent != null && teamAgentSearch != null) {
                            teamAgent.setVisibility(View.GONE);
                            teamAgentSearch.setVisibility(View.VISIBLE);
                            teamAgentSearch.setItemData(searchs, agentType);
                        }

                    } else if ("2".equals(dailiInfo.type)) {
                        List<TreamAnAgentMJD> searchMjds = new ArrayList<>();
                        if (mjdAgentList != null && mjdAgentList.size() > 0) {
                            for (int i = 0; i < mjdAgentList.size(); i++) {
                                TreamAnAgentMJD treamAnAgentMJD = mjdAgentList.get(i);
                                if (treamAnAgentMJD.cu_name.contains(searchKey)) {
                                    searchMjds.add(treamAnAgentMJD);
                                }
                            }
                        }
                        if (teamAgent != null && teamAgentSearch != null) {
                            teamAgent.setVisibility(View.GONE);
                            teamAgentSearch.setVisibility(View.VISIBLE);
                            teamAgentSearch.setItemDataMJD(searchMjds, "2");
                        }
                    }
                }
                // Returning false lets the field still handle the key, so typing is not blocked.
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int
                    before, int count) {
                // Keeps searchKey current for both search paths. Clearing the field brings back
                // the full tree and hides the results.
                searchKey = s.toString();
                if (TextUtils.isEmpty(searchKey)) {
                    teamAgent.setVisibility(View.VISIBLE);
                    teamAgentSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Back sets the password result, then finishActivity sets the result again by mode. In mode
     * "3" the customer result therefore replaces it.
     */
    @Override
    public boolean onKeyDown(int keyCode,
                             android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(password)) {
                setResult(RESULT_OK, new Intent().putExtras(new
                        BundleBuilder().putString("psw", password).putString
                        ("api_id", apiId)
                        .getBundle()));
            }
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Supplies the TeamAnAgentPresenter that every presenter cast in this class relies on.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Mode "3" returns the picked customer's id, name, brand level and phone, which are null names
     * and level 0 if none was picked. In other modes a dialog password is returned with apiId, and
     * with no password no result is set here.
     */
    @Override
    public void finishActivity() {
        if ("3".equals(agentType)) {
            setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().putString("to_customer_id", customerId)
                    .putString("to_user_name", customerName).putInt("to_brandLevel", brandLevel)
                    .putString("to_phone", customerPhone).getBundle()));
        } else {
            if (!TextUtils.isEmpty(password)) {
                setResult(RESULT_OK, new Intent().putExtras(new
                        BundleBuilder().putString("psw", password).putString
                        ("api_id", apiId)
                        .getBundle()));
            }
        }
        // The result is set before the base finish, so the caller receives it.
        super.finishActivity();
    }
}
