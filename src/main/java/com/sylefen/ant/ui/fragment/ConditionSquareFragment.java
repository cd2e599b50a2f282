/*
 * Shows a pull-to-refresh list of conditions under a header view that holds a background image and
 * a news banner, driven by a ConditionManagePresenter. initView shows the load layout, asks the
 * presenter for the switch setting, the list data and the background image, and then subscribes to
 * RxBus events. Each event code maps to one reaction, such as changing like state, deleting a row,
 * refreshing, or showing and hiding the banner. The presenter answers through the
 * ConditionEditView callbacks: showAttributes stores twitterOn for getRequestParams, and
 * showImageUrl swaps the load layout for the data layout. adapter5 is set in createAdapter and is
 * shared by the event handlers and showIndex.
 */
package com.sylefen.ant.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.adapter.ConditionsSquareAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ConditionLikeItem;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.mvp.presenter.ConditionManagePresenter;
import com.sylefen.ant.ui.mvp.view.ConditionEditView;
import com.sylefen.ant.ui.widget.ConditionHeaderView;
import com.sylefen.ant.ui.widget.dialog.ConditionSingleDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class ConditionSquareFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, ConditionEditView {

    /**
     * Creates a new fragment on each call, so no view, state or host activity is carried over
     * from an earlier use.
     */
    public static ConditionSquareFragment getInstance() {
        return new ConditionSquareFragment();
    }

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;

    @BindView(R.id.lay_data)
    LinearLayout layData;

    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    /**
     * Sent as the third value by getRequestParams.
     */
    private String filter = "";
    /**
     * Position of the row last asked to be deleted, taken from the text of a code 37 event.
     */
    private int position;
    private String tag = new String();
    /**
     * Count parsed in showImageUrl; it becomes 0 when the string is not a number.
     */
    private int totalCount;
    /**
     * Typed list adapter, so the event handlers can reach its data list and notify it; it is null
     * until createAdapter runs.
     */
    private ConditionsSquareAdapter adapter5;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Loading dialog opened on event 2017 and closed on event 2018.
     */
    Dialog shareDialog = null;
    /**
     * Header row added to the list in initData; it receives the background image and the news
     * banner.
     */
    private ConditionHeaderView headerView;
    /**
     * Switch value from showAttributes, sent as the second request value; it is 0 until that
     * callback arrives.
     */
    private int twitterOn;
    private String userId = "";

    private void initRefreshLayout(View view) {
        if (refreshLayout != null) {
            // Clears rows left in an adapter that already exists, so the list starts empty before
            // the listener is attached.
            if (adapter5 != null)
                adapter5.getData().clear();
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    private boolean firstLoad = true;

    private void loadData() {
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initRefreshLayout(view);
        // Read once here; every background image request in this class uses this value.
        userId = PreferenceUtil.getInstance().getString2("user_id");
        // The load layout stays visible until showImageUrl hides it and shows the data layout.
        layLoad.setVisibility(View.VISIBLE);
        ((ConditionManagePresenter) presenter).loadSwitch();
        ((ConditionManagePresenter) presenter).loadData();
        ((ConditionManagePresenter) presenter).loadBgImage(userId);
        // Event codes are checked one after another, and each matching branch returns or matches
        // no later code, so at most one reaction runs per event; addSubscription receives the
        // subscription.
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Events with code 3 are dropped before any other check.
            if (eventMessage.code == 3) return;
            // Code 16 reloads the background image and closes the loading dialog.
            if (eventMessage.code == 16) {

                ((ConditionManagePresenter) presenter).loadBgImage(userId);
                DialogUtil.dismissLoading();
                return;
            }
            // Code 19 carries a row position in data and an action in text: "4" adds a like entry
            // with MineFragment.avatarUrl at the front, "3" removes one; any other text returns
            // without redrawing.
            if (eventMessage.code == 19) {
                int position = (int) eventMessage.data;
                String event = eventMessage.text;
                if ("4".equals(event)) {
                    // Positions past the end are ignored; for example, position 5 in a list of 5
                    // items returns here.
                    if (position > adapter5.data.size() - 1)
                        return;
                    Condition condition = (Condition) adapter5.data.get(position);
                    condition.like_list.add(0, new ConditionLikeItem("", MineFragment.avatarUrl, ""));

                    // likes is a numeric string and an empty one is left as is; for example, "7"
                    // becomes "8".
                    if (!TextUtils.isEmpty(condition.likes))
                        condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                    condition.is_like = 1;
                } else if ("3".equals(event)) {
                    ArrayList items = adapter5.data;
                    if (position > items.size() - 1)
                        return;
                    Condition condition = (Condition) items.get(position);
                    //去掉自己的头像
                    if (condition.like_list.size() > 0) {
                        // Only the first entry whose avatar matches is removed, and the count
                        // drops by one only in that case, for example from "8" to "7"; is_like is
                        // cleared either way.
                        for (int i = 0; i < condition.like_list.size(); i++) {
                            String avatar = condition.like_list.get(i).user_avatar;
                            if (avatar.equals(MineFragment.avatarUrl)) {
                                condition.like_list.remove(i);
                                if (condition.likes != null && !TextUtils.isEmpty(condition.likes))
                                    condition.likes = String.valueOf(Integer.parseInt(condition.likes) - 1);
                                break;
                            }
                        }
                    }
                    condition.is_like = 0;
                } else return;
                // Redraws the whole list, because the like list and count of one row changed.
                adapter5.notifyDataSetChanged();
                return;
            }

            // Code 21 scrolls smoothly to the top and reloads the switch, the background image and
            // the list.
            if (eventMessage.code == 21) {
                iRecyclerView.smoothScrollToPosition(0);
                ((ConditionManagePresenter) presenter).loadSwitch();
                ((ConditionManagePresenter) presenter).loadBgImage(userId);
                ((ConditionManagePresenter) presenter).refresh();
                return;
            }
            // Code 37 with extra "2" deletes a row: text holds its position and data goes as a
            // string to deleteCondition; showIndex is the callback that removes a row from the
            // adapter.
            if (eventMessage.code == 37) {
                if ("2".equals(eventMessage.extra)) {
                    this.position = Integer.parseInt(eventMessage.text);
                    ((ConditionManagePresenter) presenter).deleteCondition(eventMessage.data.toString(), position);
                    return;
                }
            }
            // Code 2043 passes text, data and extra to sendForwardCount; data must be an Integer
            // or the cast throws.
            if (eventMessage.code == 2043) {
                String theme = eventMessage.text;
                String zhuanfa_num = eventMessage.extra;
                int twitter_num = (Integer) eventMessage.data;
                ((ConditionManagePresenter) presenter).sendForwardCount(theme, twitter_num, zhuanfa_num);
                return;
            }

            // Code 38 refreshes the list only when data equals 1.
            if (eventMessage.code == 38) {
                if ((Integer) eventMessage.data == 1) {
                    ((ConditionManagePresenter) presenter).refresh();
                }
                return;
            }
            // Code 2017 opens a loading dialog and keeps it in shareDialog so that code 2018 can
            // close it.
            if (eventMessage.code == 2017) {
                shareDialog = DialogUtil.showLoadingText(getContext(), getString(R.string.init_share_content));
                shareDialog.show();
                return;
            }
            if (eventMessage.code == 2018) {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                return;
            }
            // Code 3006 jumps to the top without animation and reloads, but only when text is "1"
            // and the list view is still bound.
            if (eventMessage.code == 3006) {
                if (!"1".equals(eventMessage.text) || iRecyclerView == null) return;
                iRecyclerView.scrollToPosition(0);
                ((ConditionManagePresenter) presenter).loadSwitch();
                ((ConditionManagePresenter) presenter).loadBgImage(userId);
                ((ConditionManagePresenter) presenter).refresh();
                return;
            }

            // Code 55 reloads only the background image, and only when text is "1".
            if (eventMessage.code == 55) {
                if ("1".equals(eventMessage.text)) {
                    ((ConditionManagePresenter) presenter).loadBgImage(userId);
                    return;
                }
            }
            // Code 18 controls the header banner: extra "close" hides it. Otherwise data, when
            // present, is a string array whose entries are shown as the banner, and the banner
            // stays only when extra is empty.
            if (eventMessage.code == 18) {
                if (getContext() == null) return;

                if (headerView == null)
                    return;
                if ("close".equals(eventMessage.extra)) {
                    Log.e("-shy--", "4444 ");
                } else {
                    Log.e("-shy--", "12333 ");
                    String jsonString = eventMessage.extra;
                    String[] icon_url = (String[]) eventMessage.data;
                    if (icon_url != null) {
                        Log.e("-shy--", "1111 ");
                        // Index 0 is used as the icon and index 1 as the title, so the array needs
                        // at least two entries.
                        String icon = icon_url[0];
                        String title = icon_url[1];
                        News news = new News(icon, title);
                        if (headerView != null) {
                            headerView.getLinear().setVisibility(View.VISIBLE);
                            headerView.setData(news);
                        }
                    }
                    // an empty extra keeps the banner shown
                    if (TextUtils.isEmpty(jsonString)) {
                        return;
                    }
                }
                // Reached for "close" and for any non-empty extra, so the banner ends up hidden.
                headerView.getLinear().setVisibility(View.GONE);
                return;
            }
            // Code 2066 with text "guzhu" redraws only the row at the position in data.
            if (eventMessage.code == 2066) {
                Log.e("----","bbb");
                int position = (int) eventMessage.data;
                String type = eventMessage.text;
                if (type.equals("guzhu")){
                    Log.e("----","aaa ");
                    adapter5.notifyItemChanged(position);
                }
                return;
            }

        }));
        loadData();
    }

    @Override
    public void onRefresh() {
        // Runs the base refresh handling first, then reloads the background image and the switch
        // along with the list.
        super.onRefresh();
        ((ConditionManagePresenter) presenter).loadBgImage(userId);
        ((ConditionManagePresenter) presenter).loadSwitch();
        ((ConditionManagePresenter) presenter).refresh();
    }

    @Override
    protected void initData() {
        super.initData();
        // The header is created here and added above the rows; the event handlers and show
        // callbacks use it afterwards.
        headerView = new ConditionHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conditoin_list;
    }

    @Override
    public Object getRequestParams() {
        // Request values in order are a fixed "2", the switch from showAttributes, and the filter;
        // for example {"2", "1", ""}.
        return new String[]{"2", String.valueOf(twitterOn), filter};
    }

    public ConditionManagePresenter createPresenter() {
        return new ConditionManagePresenter();
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        Condition condition = (Condition) item;


        if (condition.affix_type.equals("2")&&!condition.affix.startsWith("http://")){
            ToastUtil.showToast(getContext(),getString(R.string.check_dynamic_details_later));
            return;
        }

        ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", condition.twitter_id).getBundle());
    }


    @Override
    public void showMessage(String public_zan) {

    }

    @Override
    public void showItem(int position, String zhuanfa_num, boolean isNull) {
        // The forward count is set only when isNull is true, through the base adapter; any
        // exception, such as a bad position, is caught and ignored.
        try {
            if (isNull) {
                Condition condition = (Condition) adapter.getData().get(position);
                condition.zhuanfa_num = zhuanfa_num;
                adapter.getRecyclerAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showIndex(int position) {
        // Removes the row from the data and reports that single removal, so only that row animates
        // out.
        adapter5.removeItem(position);
        adapter5.notifyItemRemoved(position);
    }

    @Override
    public void showTitle(String title) {
    }


    @Override
    public void showDescription(String description) {

    }

    @Override
    public void showLoading(int mode, @Nullable String error, View.OnClickListener reloadListener) {

    }

    public BaseRecyclerAdapter createAdapter() {
        // The adapter gets the presenter and is kept in adapter5 for the event handlers and
        // showIndex.
        adapter5 = new ConditionsSquareAdapter(getContext(), (ConditionManagePresenter) presenter);
        return adapter5;
    }

    @Override
    public void showBgImage(ConditionBgImage bean) {
        // Closes any loading dialog before putting the image on the header.
        DialogUtil.dismissLoading();
        headerView.setBgImage(bean);
    }


    @Override
    public void showAttributes(ModifyAttributes attributes) {
        // Stored for the next getRequestParams call.
        twitterOn = attributes.twitter_on;
    }

    @Override
    public void showNews(News news) {
        // Shows the news in the header and posts its num as a code 18 event on the bus.
        headerView.setData(news);
        String num = news.num;
        RxBus.getInstance().post(new EventMessage(18, num, ""));
    }

    @Override
    public void bindListeners() {
        // Tapping the header background opens a ConditionSingleDialog; the cast needs the host
        // context to be an Activity.
        headerView.getImageBg().setOnClickListener(
                view -> {
                    ConditionSingleDialog dialog = new ConditionSingleDialog((Activity) getContext());
                    dialog.show();
                }
        );
    }


    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    @Override
    public void showImageUrl(String zhuanfa_url) {

        // A null string leaves totalCount unchanged and a non-numeric one sets it to 0; for
        // example, "12" gives 12.
        if (zhuanfa_url != null) {
            try {
                this.totalCount = Integer.parseInt(zhuanfa_url);
            } catch (Exception e) {
                totalCount = 0;
            }
        }
        // In every case the data layout replaces the load layout.
        layData.setVisibility(View.VISIBLE);
        layLoad.setVisibility(View.GONE);

        DialogUtil.dismissLoading();
    }

}
