/*
 * Shows the signed-in user's "Mine" tab: name, avatar, tier icon, counts and menu rows, a red
 * badge when a newer version exists, and an unread-message marker. initView subscribes to
 * EventMessage codes on the RxBus and then asks the base class's presenter, always cast to
 * MainPresenter, for user info, a version check and news. The presenter answers through
 * showUserInfo, showUser, showUpdate, showMessageInfo, showText and setFlag, which fill the views.
 * showUserInfo also saves profile values in PreferenceUtil and registers a push alias and topic
 * with MiPushClient. A one-time guide, gated by the "isHightLoghtMine" preference, scrolls to the
 * bottom and shows hightLightMineView, and is coordinated with other screens through events 27, 25
 * and 46.
 */
package com.sylefen.ant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.sylefen.ant.ui.activity.MessageReversionActivity;
import com.sylefen.ant.ui.activity.MineUserInfoActivity;
import com.sylefen.ant.ui.activity.MyMemberActivity;
import com.sylefen.ant.ui.activity.SettingsActivity;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.MessageInfo;
import com.sylefen.ant.ui.mvp.model.Update;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.sylefen.ant.ui.mvp.presenter.MainPresenter;
import com.sylefen.ant.ui.mvp.crash.UserInfoPresenter;
import com.sylefen.ant.ui.mvp.view.UpdateView;
import com.sylefen.ant.ui.mvp.view.UserInfoView2;
import com.sylefen.ant.ui.widget.HightLightMineView;
import com.sylefen.ant.ui.widget.MineInfoCountView;
import com.sylefen.ant.ui.widget.MineItemView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.VersionUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.DialogUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MineFragment extends BaseMvpFragment implements SwipeRefreshLayout.OnRefreshListener,
        UpdateView, UserInfoView2 {
    /**
     * Public and static, so any class can read the last avatar URL without a fragment reference;
     * both user-info callbacks overwrite it.
     */
    public static String avatarUrl = "";

    @BindView(R.id.hidden_tv)
    TextView hiddenTv;
    @BindView(R.id.image_msg)
    ImageView imageMsg;
    /**
     * Stays null until user info arrives; the avatar click uses its emptiness to choose between
     * the login screen and the profile screen.
     */
    private String userId;
    @BindView(R.id.image_setting)
    ImageView imageSetting;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.img_avatar)
    ImageView _ImgAvatar;
    @BindView(R.id.img_leveal)
    ImageView img_leveal;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.mine_count)
    MineInfoCountView mineCount;
    @BindView(R.id.mine_item)
    MineItemView mineItem;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private UserInfoPresenter presenter;
    /**
     * Copy of is_daili from the last user info: 0 selects the "need_normal" push topic and any
     * other value "need_agent"; it is also passed as a string to MineUserInfoActivity.
     */
    private int agentFlag;
    private String avatarPath;
    /**
     * Holds "need_offline" only until showUserInfo replaces it with the normal or agent topic.
     */
    private String pushTag = "need_offline";
    private String mobile;
    /**
     * Set to 1 when showUpdate finds a newer version and never set back to 0 here; it is passed as
     * "hasUpdate" to SettingsActivity.
     */
    private int hasUpdate = 0;
    private int isLessoner;
    /**
     * Creates one shared fragment lazily and returns it on later calls, until onDestroy of that
     * same fragment clears it.
     */
    public static MineFragment getInstance() {

        if (instance == null) {
            instance = new MineFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the cached fragment clears the cache, so destroying another MineFragment leaves the
        // current shared one in place.
        if (instance == this) {
            instance = null;
        }
    }

    private static MineFragment instance;
    public MineFragment() {

    }

    /**
     * Sends three independent presenter requests; their results come back through the view
     * callbacks below and not through a return value.
     */
    private void loadData(){
        ((MainPresenter) MineFragment.super.presenter).loadUserInfo();
        ((MainPresenter) MineFragment.super.presenter).checkVersion("1");
        ((MainPresenter) MineFragment.super.presenter).loadAllNews();

    }

    @BindView(R.id.scroll)
    ScrollView scrollView;
    /**
     * Local copy of the "isHightLoghtMine" preference; it is re-read before each decision because
     * other screens can set it at any time.
     */
    boolean highlightShown = false;
    private void initRefresh(View view) {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The posted runnable runs after the current message finishes, so the ScrollView has a chance
     * to be laid out before fullScroll moves it to the bottom.
     */
    private void showHighlightGuide() {
        if (!highlightShown) {
            new Handler().post(() -> {

                // Re-read inside the runnable because the guide may have been dismissed between
                // posting and running.
                highlightShown = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtMine");
                if (highlightShown) {
                    return;
                }
                if (scrollView == null) {
                    return;
                }
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                showHighlight();
            });
        }
    }

    @BindView(R.id.hight_light_mine)
    HightLightMineView hightLightMineView;

    /**
     * Like the other tabs' guides, event 27 with "4" tells MainActivity that the Mine guide is
     * showing.
     */
    private void showHighlight() {
        RxBus.getInstance().post(new EventMessage(27, "4", "", ""));
        hightLightMineView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Placeholder title until showUserInfo or showUser replaces it with the user's name.
        tvName.setText(getString(R.string.personal_center));
        highlightShown = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtMine");
        if(!highlightShown && scrollView!=null){
            showHighlightGuide();
        }
        // event codes posted through the RxBus
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // 3006 and 13 both mean sign-in finished: the loading dialog is closed and
                    // every request is sent again.
                    if (3006 == eventMessage.code || 13 == eventMessage.code) {
                        DialogUtil.dismissLoading();
                        Log.e("dsad", "SIGNIN_SUCCESS");
                        loadData();
                    }else if (12 == eventMessage.code) {
                        String type = eventMessage.text;
                        String user_id = (String) eventMessage.data;

                        // Type "1" resets the screen to the signed-out state (cleared counts,
                        // "please login" name, default avatar) and opens the login screen.
                        if ("1".equals(type)) {
                            ActivityUtils.startActivity(getContext(), LoginActivity.class);
                            if (mineCount != null) {
                                mineCount.clearData();
                            }
                            tvName.setText(getString(R.string.please_login));
                            _ImgAvatar.setBackgroundResource(R.drawable.ic_default_avatar);
                            ((MainPresenter) MineFragment.super.presenter).loadUserInfo();
                        }
                    } else if (2001 == eventMessage.code) {
                        String type = eventMessage.text;
                        String user_id = (String) eventMessage.data;
                        // Type "1" hides the two agent rows in the item list.
                        if ("1".equals(type) && mineItem != null) {
                            mineItem.getArrowMineAgentnumber().setVisibility(View.GONE);
                            mineItem.getArrowMineLineview().setVisibility(View.GONE);
                        }
                    } else if (55 == eventMessage.code) {
                        if ("1".equals(eventMessage.text)) {
                            // presenter is a separate field from the base class's presenter. When it is null,
                            // data must be a Bitmap, which is shown center-cropped without a
                            // reload.
                            if(presenter!=null){
                                ((MainPresenter) MineFragment.super.presenter).loadUserInfo();
                            }else {
                                Bitmap bitmap = (Bitmap) eventMessage.data;
                                _ImgAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                _ImgAvatar.setImageBitmap(bitmap);
                            }

                        }
                    }else if (2020 == eventMessage.code) {
                        // Adds one to the follower count shown on screen, e.g. "41" becomes "42"
                        // and empty text becomes "1"; text that is not a number stays as it is
                        // because the parse error is swallowed. A return only ends handling of
                        // this one event, not the subscription.
                        if (mineCount == null) {
                            return;
                        }
                        if (mineCount.getTvFollowerCount() == null) {
                            return;
                        }
                        String follerce = mineCount.getTvFollowerCount().getText().toString();
                        if (follerce == null || follerce.equals("")) {
                            mineCount.getTvFollowerCount().setText("1");
                        } else {
                            try {
                                int count = Integer.parseInt(follerce);
                                count++;
                                mineCount.getTvFollowerCount().setText(String.valueOf(count));
                            } catch (Exception e) {

                            }


                        }
                    } else if (2021 == eventMessage.code) {
                        // Subtracts one with a floor at the text "0": empty or "0" gives "0", and
                        // "5" gives "4"; text that is not a number is left unchanged.
                        if (mineCount == null) {
                            return;
                        }
                        if (mineCount.getTvFollowerCount() == null) {
                            return;
                        }
                        String follerce = mineCount.getTvFollowerCount().getText().toString();
                        if (follerce == null || follerce.equals("") || follerce.equals("0")) {
                            mineCount.getTvFollowerCount().setText("0");
                        } else {
                            try {
                                int count = Integer.parseInt(follerce);
                                count--;
                                mineCount.getTvFollowerCount().setText(String.valueOf(count));
                            } catch (Exception e) {

                            }


                        }
                    } else if (51 == eventMessage.code) {
                        String type = eventMessage.text;
                        String mesAreaStatus = eventMessage.extra;

                        // Type "1" sets the name line to the text carried in extra; type "2" asks
                        // for fresh user info instead.
                        if ("1".equals(type)) {
                            tvName.setText(mesAreaStatus);
                        } else if ("2".equals(type)) {
                            ((MainPresenter) MineFragment.super.presenter).loadUserInfo();
                        }
                    } else if (2006 == eventMessage.code) {
                        // 2006 and 2058 both hide the unread marker.
                        if (hiddenTv == null) {
                            return;
                        }
                        hiddenTv.setVisibility(View.GONE);

                    } else if (25 == eventMessage.code) {
                        String type = eventMessage.text;
                        // Only tab "4" is handled; the guide is hidden once the preference says it
                        // was seen, and the scroll view returns to the top whether or not it was
                        // seen.
                        if (!"4".equals(type)) {
                            return;
                        }
                        highlightShown = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtMine");
                        if (highlightShown) {
                            hightLightMineView.setVisibility(View.GONE);
                        }
                        if (scrollView != null) {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }

                    } else  if (46 == eventMessage.code) {
                        String type = eventMessage.text;
                        // Both "4" and "5" require hightLightMineView to be bound and refresh the
                        // flag from preferences; any other type is ignored. showHighlightGuide
                        // then does nothing if the stored flag is already true.
                        if ("4".equals(type)) {
                            if(hightLightMineView==null){
                                return;
                            }
                            highlightShown = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtMine");
                            if (highlightShown) {
                                return;
                            }
                        } else {
                            if (!"5".equals(type)) {
                                return;
                            }
                            if(hightLightMineView==null){
                                return;
                            }
                            highlightShown = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtMine");
                        }
                        showHighlightGuide();
                    }else if (2058 == eventMessage.code) {
                        if(hiddenTv==null){
                            return;
                        }
                        hiddenTv.setVisibility(View.GONE);
                    }


                }, Throwable::printStackTrace));


        // The refresh listener is in place before the first load is sent.
        initRefresh(view);
        loadData();
    }

    @Override
    public void showMessageInfo(MessageInfo data) {
        // Null, empty or "0" hides the marker, e.g. "3" shows it; the null test comes first so
        // equals is never called on null.
        if (data.num == null || data.num.equals("0") || data.num.equals("")) {
            hiddenTv.setVisibility(View.GONE);
        } else {
            hiddenTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUpdate(Update update) {

        int code;
        // An empty version counts as 0, so the badge stays hidden. Otherwise, with installed code
        // 12 and server "13", 12 < 13 shows the badge and sets hasUpdate. A version that is not a
        // number makes parseInt throw NumberFormatException out of this method.
        if (TextUtils.isEmpty(update.version)) {
            code = 0;
        } else {
            code = Integer.parseInt(update.version);
        }
        if (VersionUtils.getVersionCode(getContext()) < code) {
            tvRed.setVisibility(View.VISIBLE);
            hasUpdate = 1;
        } else {
            tvRed.setVisibility(View.GONE);
        }

    }

    @Override
    public void showUserInfo(UserInfo userInfo) {

        // Fills every view from the server user, stores profile values for other screens, and
        // registers push; showUser does the same display work without storing user_id, is_daili
        // and is_sign and without push registration.
        tvName.setText(userInfo.getUserName());
        if (!TextUtils.isEmpty(userInfo.getUserAvatar())) {
            ImageLoader2.loadAvatar(getContext(), userInfo.getUserAvatar(), _ImgAvatar);
        } else {
            _ImgAvatar.setBackgroundResource(R.drawable.ic_default_avatar);
        }
        String levelStr = userInfo.user_level;
        // The level is 1-based: "3" picks tierIcons[2]. A level of "0", one above the array
        // length, or one that is not a number throws.
        int level = Integer.parseInt(levelStr);
        img_leveal.setImageResource(EmojiAndTierIcons.tierIcons[level - 1]);
        userId = userInfo.user_id;
        avatarUrl = userInfo.user_avatar;
        setAvatarPath(userInfo.getUserAvatar());
        PreferenceUtil.getInstance().putString("amount", userInfo.amount);
        PreferenceUtil.getInstance().putString("depot", userInfo.is_depot);
        PreferenceUtil.getInstance().putString("user_name", userInfo.user_name);
        PreferenceUtil.getInstance().putString("user_id", userInfo.user_id);
        agentFlag = userInfo.is_daili;
        PreferenceUtil.getInstance().putString("daili_type", userInfo.daili_type);
        PreferenceUtil.getInstance().putIntObject("is_daili", userInfo.is_daili);
        PreferenceUtil.getInstance().putString("is_sign", userInfo.is_sign);
        mobile = userInfo.user_mobile;
        isLessoner = userInfo.is_lessoner;
        if (mineItem != null) {
            mineItem.setZhuanLan(userInfo.is_lessoner);

        }

        // Agents and normal users get different push topics; the alias is "need_" followed by the
        // user id.
        pushTag = (agentFlag == 0 ? "need_normal" : "need_agent");
        MiPushClient.setAlias(getContext(), "need_" + userId, null);
        Log.e("--777--", "userId" + userId);
        MiPushClient.subscribe(getContext(), pushTag, null);
        // Unlike the earlier guarded call, mineCount and mineItem are used here without null
        // checks, so they must still be bound.
        mineCount.setData(userInfo);
        mineItem.setData(userInfo);
        mineItem.setIsDaiLi(userInfo.is_daili);
    }

    @Override
    public void showText(String text) {

        if (text == null || text.equals("0") || text.equals("")) {
            hiddenTv.setVisibility(View.GONE);
        } else {
            hiddenTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFlag(boolean refreshing) {
        // Guarded because the presenter can call back after the views have been unbound.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }

    }

    @Override
    public void bindListeners() {
        // With no user id yet, the click opens login; otherwise it opens the profile screen
        // through the host Activity with request code 111. onActivityResult here reloads only for
        // request code 1005.
        _ImgAvatar.setOnClickListener(view -> {
                    if (TextUtils.isEmpty(userId)) {
                        ActivityUtils.startActivity(getContext(), LoginActivity.class);
                        return;
                    }
                    Bundle bundle1 = new BundleBuilder().putString("user_id", userId)
                            .putString("is_daili", String.valueOf(agentFlag))
                            .getBundle();
                    // Casting getContext() requires the fragment to be attached to an Activity.
                    ActivityUtils.startActivityForResult(((Activity) getContext()), MineUserInfoActivity.class,
                            bundle1, 111);
                });
        img_leveal.setOnClickListener(view -> {
                    ActivityUtils.startActivity(getContext(), MyMemberActivity.class);
                });
        imageMsg.setOnClickListener(view -> {
                    ActivityUtils.startActivity(getContext(), MessageReversionActivity.class);
                });
        imageSetting.setOnClickListener(view -> {
                    // App.login decides between opening settings and going to login.
                    if (App.login) {
                        Bundle bundle = new BundleBuilder()
                                .putString("hasUpdate", String.valueOf(hasUpdate))
                                .getBundle();

                        ActivityUtils.startActivity(getContext(), SettingsActivity.class, bundle);
                    } else {
                        goToLoginActivity();
                    }

                });

        // Pull-to-refresh is allowed only while the content is scrolled no more than 48dp from the
        // top, e.g. 144 px at density 3, so a pull lower down scrolls instead of refreshing.
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled((float) scrollView.getScrollY() <= DensityUtils.dip2px(getContext(), 48));

                    }

                }
            });
        }

    }

    @Override
    public void showUser(UserInfo userInfo) {
        Log.e("dsad", "dddddddd");
        tvName.setText(userInfo.getUserName());
        if (!TextUtils.isEmpty(userInfo.getUserAvatar())) {
            ImageLoader2.loadAvatar(getContext(), userInfo.getUserAvatar(), _ImgAvatar);
        } else {
            _ImgAvatar.setBackgroundResource(R.drawable.ic_default_avatar);
        }
        String levelStr = userInfo.user_level;
        int level = Integer.parseInt(levelStr);
        img_leveal.setImageResource(EmojiAndTierIcons.tierIcons[level - 1]);
        userId = userInfo.user_id;
        avatarUrl = userInfo.user_avatar;
        setAvatarPath(userInfo.getUserAvatar());
        PreferenceUtil.getInstance().putString("amount", userInfo.amount);
        PreferenceUtil.getInstance().putString("depot", userInfo.is_depot);
        PreferenceUtil.getInstance().putString("user_name", userInfo.user_name);
        agentFlag = userInfo.is_daili;
        PreferenceUtil.getInstance().putString("daili_type", userInfo.daili_type);
        mobile = userInfo.user_mobile;
        isLessoner = userInfo.is_lessoner;
        if (mineItem != null) {
            mineItem.setZhuanLan(userInfo.is_lessoner);

        }
        mineCount.setData(userInfo);
        mineItem.setData(userInfo);
        if (mineItem != null) {
            mineItem.setIsDaiLi(userInfo.is_daili);
        }
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    /**
     * createPresenter returns this, and every presenter call in the class casts to MainPresenter,
     * so an override must return a MainPresenter or those casts fail.
     */
    public MainPresenter createMinePresenter() {
        return new MainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public BasePresenter createPresenter() {
        return createMinePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1005 with RESULT_OK triggers a full reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1005) {

                loadData();
            }
        }
    }

    /**
     * Unlike loadData, a pull also asks for messages and skips the version check.
     */
    @Override
    public void onRefresh() {

        ((MainPresenter) MineFragment.super.presenter).loadMessages();
        ((MainPresenter) MineFragment.super.presenter).loadAllNews();
        ((MainPresenter) MineFragment.super.presenter).loadUserInfo();
    }

}
