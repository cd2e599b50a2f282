/*
 * Runs the cloud-warehouse stock-in screen: an agent enters goods counts and picks a receiver,
 * then the order moves on to CloudCommitSendGoodsActivity. initThings enables the form only when
 * stored preferences mark the user as agent type 1, and then asks UserPresenter for password flags
 * and the goods list, which showGoods puts into cloudGoods. The receiver comes back from
 * ChoseMyncTeamActivity under request 10001; showLogin opens that screen after showAgent logs in
 * with the decoded stored password. goodsMaps and goodsList are filled by collectGoodsJson and
 * emptied in submitGoods, checkReceiverName, resetForm and onResume.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.entity.GoodsEntry;
import com.sylefen.ant.ui.mvp.presenter.UserPresenter;
import com.sylefen.ant.ui.mvp.view.AgentPasswordView;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.HasGoods;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.UserPwdEntity;
import com.sylefen.ant.ui.widget.CloudGoodsView;
import com.sylefen.ant.ui.widget.DaiLiNameView;
import com.sylefen.ant.ui.widget.LineAddGoodNewView;
import com.sylefen.ant.ui.widget.MyTeamView;
import com.sylefen.ant.ui.widget.cloudGoodsClassView;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * 云仓-进货
 */
public class DailiGetGoodsActivity extends BaseMvpActivity implements AgentPasswordView {

    @BindView(R.id.daili_name)
    DaiLiNameView dailiName;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cloud_goods)
    CloudGoodsView cloudGoods;
    @BindView(R.id.cloud_goods_class)
    cloudGoodsClassView cloudGoodsClass;
    @BindView(R.id.rect_next)
    RectButton rectNext;
    String keyword = "";
    String agentType = "1";

    /**
     * 货品ID
     */
    private String goodsId = "";
    /**
     * 箱数量
     */
    private String xiangNum = "";
    /**
     * 盒数量
     */
    private String heNum = "";
    /**
     * 货品名称
     */

    private String goodsName = "";
    @BindView(R.id.l_name)
    LineView lName;
    @BindView(R.id.team_info)
    MyTeamView teamInfo;
    @BindView(R.id.lay_hite)
    LinearLayout layHite;
    /**
     * 接货人名称
     */
    private String userName = "";
    /**
     * 客户ID
     */
    private String customerId = "";
    /**
     * 接货人电话
     */
    private String phoneNum = "";
    /**
     * brandLevel and phone come from the request 10001 result and are passed on to the commit
     * screen as to_brandLevel and to_phone.
     */
    private int brandLevel;
    private String phone;


    int defaultQuantity = 1;
    HashMap<String, String> goodsMap = new HashMap<>();
    /**
     * goodsMaps holds one map per goods row with a count, and it is what collectGoodsJson turns
     * into JSON. goodsList holds the matching GoodsEntry objects for the commit screen. Both only
     * grow in collectGoodsJson, so rows stay in them until one of the clearing paths runs.
     */
    ArrayList<HashMap> goodsMaps = new ArrayList<>();
    ArrayList<GoodsEntry> goodsList = new ArrayList<>();
    /**
     * Read from the launching intent; "2" switches the title and button text to the transfer
     * wording.
     */
    private String type;
    private String receiverId;
    String goodsJson;
    /**
     * Both flags are set in showUserPwd, and updateLoginFlags can narrow isAgent further.
     */
    private boolean hasAgentRights = false;
    private boolean isAgent = false;

    /**
     * 提交货品参数
     */
    private void submitGoods() {
        // Collects the rows, then either opens the commit screen under request 1234 or warns the
        // user and empties the lists. Nothing is sent when no row has a count.
        try {
            goodsJson = collectGoodsJson();

            // goodsList is non-empty only when at least one row had a positive count and a
            // non-null goods id.
            if (goodsList != null && goodsList.size()>0) {
            if (!checkReceiverName()) {
                return;
            }
            String scenes = OrmliteSaveUntil.SceneList2String(goodsList);
            Log.e("daaksd",  "" + customerId);

            // Request code 1234 brings the result back to onActivityResult, which resets the whole
            // form on RESULT_OK. The type extra is always "1" here, whatever this.type holds;
            // goods is the JSON from collectGoodsJson, and list is goodsList as a string.
            ActivityUtils.startActivityForResult((Activity) getContext(), CloudCommitSendGoodsActivity.class, new BundleBuilder().putString("kehu_id", customerId).putString("name", userName).putString("goods", goodsJson).putString("type", "1").putInt("to_brandLevel", brandLevel).putString("to_phone", phone).putSerializable("list", scenes).getBundle(), 1234);
                if (goodsList == null) {
                    //判空

                } else {
                    // Only goodsList is emptied here; goodsMaps keeps its rows until onResume or
                    // resetForm clears it.
                    goodsList.clear();
                }
            } else {

                // No row had a count, so the user is warned and both lists are emptied before the
                // next attempt.
                ToastUtil.showToast(getContext(), getString(R.string.enter_details_goods));
                goodsMaps.clear();
                goodsList.clear();
            }
        } catch (IOException e) {
            // An IOException from this block is only printed. The user gets no message, and the
            // lists are not cleared on this path.
            e.printStackTrace();
        }
    }

    /**
     * 验证名称
     */
    private boolean checkReceiverName() {
        // Reads the name shown in lName, which is set from the request 10001 result, not from the
        // userName field. An empty value stops the submit and discards the rows just collected.
        String name = lName.getTvValue().getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(getContext(), getString(R.string.receiver_cannot_empty));
            goodsMaps.clear();
            goodsList.clear();
            return false;
        }
        return true;
    }

    private void resetForm() {
        // Runs after a successful commit. It shows the pick-receiver placeholder again, forgets
        // the receiver and row state, and asks the presenter for a fresh goods list.
        teamInfo.setVisibility(View.GONE);
        layHite.setVisibility(View.VISIBLE);
        userName = "";
        customerId = "";
        receiverId = "";
        goodsId = "";
        xiangNum = "";
        heNum = "";
        goodsName = "";
        phoneNum = "";
        goodsMaps.clear();
        goodsList.clear();
        ((UserPresenter) presenter).loadGoods();
    }

    private FingerprintIdentify fingerprintIdentify;

    /**
     * Walks every child of cloudGoods, each of which must be a LineAddGoodNewView. A row is kept
     * when either of its two count fields parses above zero: empty text counts as 0, and
     * non-numeric text makes parseInt throw NumberFormatException. The result is all of goodsMaps
     * as a JSON array, including rows from earlier calls that have not been cleared, or [] when
     * there are none.
     */
    public String collectGoodsJson() {
        //进货提交商品
        if (this.cloudGoods != null) {
            int totalGoods = this.cloudGoods.getChildCount();
            for (int index = 0; index < totalGoods; index++) {
                com.sylefen.ant.ui.widget.LineAddGoodNewView line = (LineAddGoodNewView) this.cloudGoods.getChildAt(index);
                String goodsId = line.getGoods_id();
                String goodsName = line.getAddXiangNum().getEditNum().getText().toString();
                String goodsXiang = line.getAddHeNum().getEditNum().getText().toString();
                String goodsHe = line.getTvName().getText().toString();
                int goodsXiangNum = TextUtils.isEmpty(goodsXiang) ? 0 : Integer.parseInt(goodsXiang);
                int goodsHeNum = TextUtils.isEmpty(goodsName) ? 0 : Integer.parseInt(goodsName);
                // Example: AddXiangNum "2" and AddHeNum empty give counts of 2 and 0, so the row
                // is kept with xiang_num "2" and he_num "".
                if (goodsXiangNum > 0 || goodsHeNum > 0) {
                    HashMap<String, String> goods = new HashMap<>();
                    goods.put("goods_id", goodsId);
                    goods.put("xiang_num", goodsName);
                    goods.put("he_num", goodsXiang);
                    if (goodsId != null) {
                        // GoodsEntry receives the AddXiangNum text, the goods id, the AddHeNum
                        // text and the row's name text, in that order. Rows with a null id are
                        // dropped from both lists.
                        GoodsEntry goodsEntry = new GoodsEntry(goodsName, goodsId, goodsXiang, goodsHe);
                        goodsList.add(goodsEntry);
                        goodsMaps.add(goods);
                    }
                }
            }
        }
        Gson gson = new Gson();
        return gson.toJson(goodsMaps);
    }


    /**
     * Base64-decodes password as UTF-8, then drops a leading prefix as long as "tellelia" followed
     * by api_id; for example, api_id "12" drops the first 10 characters. A null password or an
     * UnsupportedEncodingException returns an empty string, and decoded text shorter than the
     * prefix makes substring throw.
     */
    public String decodePassword(String password, String api_id) {
        String value = "";
        try {
            if (password != null) {
                String entity = new String(Base64.decode(password.getBytes(), Base64.NO_WRAP), "utf-8");
                value = entity.substring(("tellelia" + api_id).length(), entity.length());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * isAgent ends true only when fingerprint hardware is usable, a fingerprint is enrolled and
     * value is nonzero. Each failed check sets it false and returns early. fingerprintIdentify
     * must already exist, and it is created at the end of initThings.
     */
    public void updateLoginFlags(int value) {
        if (this.fingerprintIdentify.isHardwareEnable() == false) {
            this.isAgent = false;
            return;
        }
        if (this.fingerprintIdentify.isRegisteredFingerprint() == false) {
            this.isAgent = false;
            return;
        }
        if (value == 0) {
            this.isAgent = false;
            return;
        }
        this.isAgent = true;
        return;
    }

    @Override
    public void showAgent(Daili daili) {
        // Only an agent record of type "1" is acted on. Its username and stored password value go
        // into preferences as dailiName and dailiPsw, and the login call uses the decoded
        // password.
        if ("1".equals(daili.type)) {
            //账号
            PreferenceUtil.getInstance().putString("dailiName", daili.username);
            //密码
            PreferenceUtil.getInstance().putString("dailiPsw", daili.password);
            String password = decodePassword(daili.password, daili.api_id);
            ((UserPresenter) this.presenter).login(daili.username, password);
        }
    }

    @Override
    public void showGoods(HasGoods goods) {
        // Fills cloudGoods with goods.goods_list; collectGoodsJson later reads those rows back.
        this.cloudGoods.setData(goods.goods_list);
    }

    @Override
    public void showLogin(MYNCLogin login, OkHttpUtils okHttpUtils) {
        // On a login reply, opens the receiver picker with type "3"; the chosen receiver comes
        // back under request 10001.
        ActivityUtils.startActivityForResult(DailiGetGoodsActivity.this, ChoseMyncTeamActivity.class, new BundleBuilder().putString("type","3").getBundle(), 10001);

    }

    @Override
    public void showUserPwd(UserPwdEntity entity) {
        // pwdPart2 == 1 first sets isAgent, then updateLoginFlags(1) clears it again if
        // fingerprint hardware or enrollment is missing. pwdPart3 == 1 on its own decides
        // hasAgentRights.
        if (entity.pwdPart2 == 1) {
            this.isAgent = true;
            updateLoginFlags(1);
        } else {
            this.isAgent = false;
        }
        if (entity.pwdPart3 == 1) {
            this.hasAgentRights = true;
        } else {
            this.hasAgentRights = false;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public UserPresenter newPresenter() {
        return new UserPresenter();
    }

    @Override
    public void clearInput() {
        //该账号非代理商
        ToastUtil.showToast(this, getString(R.string.not_agent));
    }

    /**
     * Shared by the three receiver views in initListeners; each tap asks the presenter for agent
     * info again.
     */
    public void reloadTeam() {
        ((UserPresenter) presenter).loadDailiInfo();
    }

    @Override
    public void initListeners() {
        // Opens the stock-in records list with type "1".
        titleBar.getTvRight().setOnClickListener(v -> {
            //进货记录
            ActivityUtils.startActivity(getContext(), MoveRecordingsActivity.class, new BundleBuilder().putString("type", "1").getBundle());
        });
        this.lName.getImgRight().setOnClickListener(v -> {
            reloadTeam();
        });
        this.layHite.setOnClickListener(v -> {
            reloadTeam();
        });
        this.teamInfo.setOnClickListener(v -> {
            reloadTeam();
        });
        // This button is the only path to submitGoods.
        this.rectNext.setOnClickListener(v -> {
            submitGoods();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        String daili_type=PreferenceUtil.getInstance().getString2("daili_type");
        // The form is enabled only when is_daili is 1 and daili_type is "1". Otherwise hidelinear
        // is shown, the submit button is hidden, the title's right text is emptied, and no
        // presenter call is made.
        if (PreferenceUtil.getInstance().getInt2("is_daili")==1&&"1".equals(daili_type)){
            titleBar.getTvRight().setTextColor(Color.parseColor("#ABBEC8"));
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                type = bundle.getString("type");
            }
            if ("2".equals(type)) {
                //系统调货
                titleBar.setTitle(getString(R.string.configuration_shifting));
                rectNext.setText(getString(R.string.submission_of_transfer_information));
            }
            ((UserPresenter) presenter).loadUserPwd();
            cloudGoodsClass.setType("2");
            ((UserPresenter) presenter).loadGoods();
        } else {
            hidelinear.setVisibility(View.VISIBLE);
            rectNext.setVisibility(View.GONE);
            titleBar.getTvRight().setText("");
        }
        // The exception listener does nothing, so fingerprint errors are dropped here.
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 carries the receiver picked in ChoseMyncTeamActivity. All four fields are
        // stored either way, but the team card replaces the placeholder only when to_customer_id
        // is non-empty.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                userName = bundle.getString("to_user_name");
                customerId = bundle.getString("to_customer_id");
                brandLevel = bundle.getInt("to_brandLevel");
                phone = bundle.getString("to_phone");

                if (!TextUtils.isEmpty(customerId)) {
                    teamInfo.setVisibility(View.VISIBLE);
                    layHite.setVisibility(View.GONE);
                    teamInfo.setCloud(userName, brandLevel, phone);
                    lName.setValue(userName);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1234) {
            // Request 1234 is the commit screen reporting success, so the form starts over.
            resetForm();
        }
    }

    @Override
    protected void onResume() {

        // Emptying both lists on every resume keeps rows collected before the commit screen opened
        // out of the next submit.
        if (goodsMaps != null && goodsMaps.size()>0) {
            goodsMaps.clear();
        }
        if (goodsList != null  && goodsList.size()>0) {
            goodsList.clear();
        }
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daili_get_goods;
    }
}
