/*
 * Shows a list of Condition rows under a ConditionHeaderView header and keeps it in step with a
 * ConditionManagePresenter. initView starts loading news, the switch setting and the background
 * image, and the presenter answers through the show* methods, which fill the header, store
 * twitterOn and count, and update rows. A long RxBus subscription reacts to numbered EventMessage
 * codes by editing adapter rows, reloading data or toggling the highlight overlay. showImageUrl
 * queues handler message 4 one second later; the handler hides the loading layout and runs
 * checkHightLight. A scroll listener sends open or close commands to TrackerService when App
 * reports audio with a saved player.
 */
package com.sylefen.ant.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.adapter.ConditionsAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ConditionLikeItem;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.mvp.presenter.ConditionManagePresenter;
import com.sylefen.ant.ui.mvp.view.ConditionEditView;
import com.sylefen.ant.ui.widget.ConditionHeaderView;
import com.sylefen.ant.ui.widget.HightLightConditionView;
import com.sylefen.ant.ui.widget.dialog.CheckInAnimaDialog;
import com.sylefen.ant.ui.widget.dialog.ConditionSingleDialog;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class ConditionListFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, ConditionEditView {

    /**
     * Shared object handed out by getInstance; onDestroy clears it only while it still refers to
     * the destroyed fragment.
     */
    private static ConditionListFragment instance;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;

    private LinearLayoutManager linearManager;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.lay_mw)
    LinearLayout layMw;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.hight_light_condition)
    HightLightConditionView hightLightCondition;
    /**
     * The same ConditionsAdapter that createAdapter returns through provideAdapter; event handlers
     * reach rows through it directly.
     */
    private ConditionsAdapter adapter4;

    private LinearLayoutManager layoutManager;
    private ConditionHeaderView headerView;
    private String searchKey = "";
    private String contentType = new String();
    /**
     * index receives the row number from event 37; count is parsed in showImageUrl and becomes the
     * insert position for rows added by event 3.
     */
    private int index, count;
    Dialog shareDialog = null;
    /**
     * Switch value from showAttributes, sent as the second request parameter.
     */
    private int twitterOn;
    private int selectedIndex = -1;
    private int selectedType = -1;
    private int selected = -1;
    private int status = 0;

    private String userId = "";
    /**
     * Only message 4 is handled: it hides the loading layout if it is still bound, then runs
     * checkHightLight. showImageUrl and event 27 post it with a one-second delay.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4) {
                if (layLoad != null) {
                    layLoad.setVisibility(View.GONE);
                }
                checkHightLight();
            }
            super.handleMessage(msg);
        }
    };
    private boolean loading=false;
    private boolean visible = true;
    private int offsetY = 0;
    private int headerHeight;
    /**
     * Cached copy of the isHightLoghtCondition preference, read again before each decision that
     * uses it.
     */
    private boolean highLightEnabled;
    /**
     * Creates the fragment on first call, then returns that same object on every later call until
     * it is destroyed.
     */
    public static ConditionListFragment getInstance() {
        if (instance == null) {
            instance = new ConditionListFragment();
        }
        return instance;
    }

    /**
     * true hides both the overlay and layMw and ignores headerHeight; false sizes the overlay to
     * headerHeight pixels and shows both.
     */
    private void updateHightLight(boolean visible, int headerHeight) {
        if (visible) {
            hightLightCondition.setVisibility(View.GONE);
            layMw.setVisibility(View.GONE);
        } else {
            if (hightLightCondition == null) return;
            ViewGroup.LayoutParams layoutParams = hightLightCondition.getLayoutParams();
            layoutParams.height = headerHeight;
            hightLightCondition.setLayoutParams(layoutParams);
            hightLightCondition.setVisibility(View.VISIBLE);
            layMw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears rows left in the adapter from an earlier view, then sets the spinner colours and
     * makes this fragment the pull-to-refresh listener.
     */
    private void setupRefreshLayout(View inflate) {
        if (refreshLayout != null) {
            if (adapter4 != null) {
                adapter4.getData().clear();
            }
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Adds one to the header's like count and updates both its text and its stored number; event 3
     * calls this after inserting a row.
     */
    private void incrementLikes() {
        if (headerView != null) {
            int likes_num = headerView.getLikes_num() + 1;
            headerView.getTvLikeCount().setText("" + likes_num);
            headerView.setLikes_num(likes_num);
        }
    }
    @Override
    public void showIndex(int i) {
        adapter4.getData().remove(i);
        adapter4.notifyItemRemoved(i);
    }

    @Override
    public void showLoading(int loadingSate, @Nullable String msg, View.OnClickListener onClickListener) {

    }

    @Override
    public void showItem(int position, String count, boolean isSuccessful) {
        try {
            if (isSuccessful) {
                Condition condition = (Condition) adapter.getData().get(position);
                condition.zhuanfa_num = count;
                adapter.getRecyclerAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }
    @Override
    protected void initView(View inflate, Bundle savedInstanceState) {
        super.initView(inflate, savedInstanceState);
        setupRefreshLayout(inflate);
        // The loading layout stays visible until message 4 or showImageUrl hides it.
        layLoad.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Becomes the first request parameter; without arguments it keeps the empty default.
            contentType = arguments.getString("type");
        }
         // Every loadBgImage call in this class sends this id.
         userId = PreferenceUtil.getInstance().getString2("user_id");
        ((ConditionManagePresenter) presenter).loadNews();
        ((ConditionManagePresenter) presenter).loadSwitch();
        ((ConditionManagePresenter) presenter).loadBgImage(userId);
        highLightEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
        linearManager = new LinearLayoutManager(getContext());
        iRecyclerView.addOnScrollListener(new AudioScrollListener());
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Codes are plain integers. Most cases return. Only 21 and 3006 break out of the
            // switch to reach the reload below it, and default ignores any unlisted code.
            switch (eventMessage.code) {
                case 3:
                    Condition condition = (Condition) eventMessage.data;
                    // Only a Condition with xiuchang_show 1 plays the check-in animation and is
                    // added; any other value does nothing.
                    if (condition.xiuchang_show == 1) {  //  秀场显示（1显示）
                        CheckInAnimaDialog checkInAnimaDialog = new CheckInAnimaDialog(getContext(), 1);
                        checkInAnimaDialog.init().show();
                        // Sets the adapter's insert position to count, the value parsed in
                        // showImageUrl, before the row is added.
                        adapter4.setInsertPosition(count);
                        adapter4.addItem(condition);
                        incrementLikes();
                    }
                    return;
                case 16:
                    ((ConditionManagePresenter) presenter).loadBgImage(userId);
                    DialogUtil.dismissLoading();
                    return;
                case 21:
                    if (iRecyclerView==null)return;
                    iRecyclerView.smoothScrollToPosition(0);
                    break;
                case 18:
                    // The header row is hidden only when extra is exactly "close".
                    if (headerView != null && "close".equals(eventMessage.extra))
                        headerView.getLinear().setVisibility(View.GONE);
                    return;
                case 37:
                    if ("1".equals(eventMessage.extra)) {
                        // Stores the row sent as text; Integer.parseInt throws if the text is not
                        // numeric.
                        index = Integer.parseInt(eventMessage.text);
                        ((ConditionManagePresenter) presenter).loadForwardCount(eventMessage.data.toString());
                    }
                    return;
                case 2017:

                    // Codes 2017 and 2018 form a pair: the first shows a loading dialog for share
                    // content and keeps it in shareDialog, and the second dismisses it.
                    shareDialog = DialogUtil.showLoadingText(getContext(), getString(R.string.init_share_content));
                    shareDialog.show();
                    return;
                case 2018:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    return;
                case 3006:
                    // Acts only for text "1". It then scrolls instantly rather than smoothly and
                    // continues to the reload.
                    if (!"1".equals(eventMessage.text)) return;
                    if (iRecyclerView == null) return;
                    iRecyclerView.scrollToPosition(0);
                    break;
                case 55:
                    if ("1".equals(eventMessage.text)) {
                        ((ConditionManagePresenter) presenter).loadBgImage(userId);
                    }
                    return;
                case 2043:
                    String id = eventMessage.text;
                    String contact_tel = eventMessage.extra;
                    // data must hold a boxed Integer; the cast unboxes it.
                    int position = (int) eventMessage.data;
                    ((ConditionManagePresenter) presenter).sendForwardCount(id, position, contact_tel);
                    return;
                case 25:
                    // With text "3" and the preference on, jumps to the top and hides the overlay.
                    // The height 1 is ignored when hiding.
                    if ("3".equals(eventMessage.text)) {
                        highLightEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
                        if (highLightEnabled) {
                            iRecyclerView.scrollToPosition(0);
                            if (hightLightCondition != null) {
                                updateHightLight(true, 1);
                            }
                        }
                    }
                    return;
                case 27:
                    // With the preference off, this queues message 4 to run checkHightLight one
                    // second later. Text "3" also applies the preference at once: on hides the
                    // overlay, and off shows it with a height of 1 pixel.
                    if (hightLightCondition == null) return;
                    iRecyclerView.scrollToPosition(0);
                    highLightEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
                    if (!highLightEnabled) {
                        handler.sendEmptyMessageDelayed(4, 1 * 1000);
                    }
                    if ("3".equals(eventMessage.text)) {
                        highLightEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
                        updateHightLight(highLightEnabled,1);
                    }
                    return;
                case 19:
                    int position1 = (int) eventMessage.data;
                    String type1 = eventMessage.text;
                    // Text "2" records a like: it prepends an entry with the current user's avatar
                    // and raises a non-empty likes string by one, so "4" becomes "5". Text "1"
                    // removes the first entry with that avatar and lowers the count.
                    if ("2".equals(type1)) {
                        // A position past the last row is dropped.
                        if (position1 > (adapter4.data.size() - 1)) return;
                        Condition item = (Condition) adapter4.data.get(position1);
                        if (item.like_list == null) {
                            item.like_list = new ArrayList<>();
                        }
                        item.like_list.add(0, new ConditionLikeItem("", MineFragment.avatarUrl, ""));
                        if (!TextUtils.isEmpty(item.likes)) {
                            item.likes = (Integer.parseInt(item.likes) + 1) + "";
                        }
                        item.is_like = 1;
                        adapter4.notifyDataSetChanged();
                    } else if ("1".equals(type1)) {
                        if (position1 > (adapter4.data.size() - 1)) return;
                        Condition item1 = (Condition) adapter4.data.get(position1);
                        if (item1.like_list != null && item1.like_list.size() > 0) {
                            for (int i = 0; i < item1.like_list.size(); i++) {
                                // Entries are matched by avatar URL, so only the first entry with
                                // that URL is removed.
                                if (item1.like_list.get(i).user_avatar.equals(MineFragment.avatarUrl)) {
                                    item1.like_list.remove(i);
                                    try {
                                        // If likes is not a number, the count stays unchanged, but
                                        // the entry is still removed.
                                        item1.likes = (Integer.parseInt(item1.likes) - 1) + "";
                                    } catch (Exception e) {
                                    }
                                    break;
                                }
                            }

                        }
                        // is_like is cleared even when no matching entry was found.
                        item1.is_like = 0;
                        adapter4.notifyDataSetChanged();
                    }
                    return;
                default:
                    return;
            }
            // only the scroll-to-top events reach this reload
            ((ConditionManagePresenter) presenter).loadNews();
            ((ConditionManagePresenter) presenter).loadBgImage(userId);
            ((ConditionManagePresenter) presenter).refresh();
        }));
        initExtraData();
        layoutManager = new LinearLayoutManager(getContext());
        // This layout manager is created and attached after the subscription is set up.
        iRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 数据返回显示图片
     *
     * @param news
     */
    @Override
    public void showBgImage(ConditionBgImage news) {
        // Closes any loading dialog and passes the image to the header created in initData.
        DialogUtil.dismissLoading();
        headerView.setBgImage(news);
    }


    @Override
    public void showAttributes(ModifyAttributes news) {
        // Only twitter_on is read from the response, and getRequestParams sends it later.
        twitterOn = news.twitter_on;
    }

    @Override
    public void showNews(News news) {
        // Fills the header, then posts the count as event 18 with an empty extra. This fragment's
        // own case 18 sees no "close" there and leaves the header row visible.
        headerView.setData(news);
        String num = news.num;
        RxBus.getInstance().post(new EventMessage(18, num, ""));
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void bindListeners() {
        // Empty click listeners make these layers clickable, so taps on them do not reach the
        // views beneath.
        layLoad.setOnClickListener(v -> {
        });
        lin.setOnClickListener(v -> {

        });
        layMw.setOnClickListener(v -> {

        });
        // Tapping the header background opens a ConditionSingleDialog; the cast requires the
        // context to be an Activity.
        headerView.getImageBg().setOnClickListener(v -> {
            new ConditionSingleDialog((Activity) getContext()).show();
        });

    }

    @Override
    public void showImageUrl(String res) {
        // A non-numeric res sets count to 0, while a null res keeps the previous count.
        if (res != null)
            try {
                count = Integer.parseInt(res);
            } catch (Exception e) {
                count = 0;
            }
        highLightEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
        layData.setVisibility(View.VISIBLE);
        // With the preference on, the loader is hidden now; message 4 still follows a second later
        // either way.
        if (highLightEnabled) {
            layLoad.setVisibility(View.GONE);
        }
        handler.sendEmptyMessageDelayed(4, 1 * 1000);
    }

    @Override
    public Object getRequestParams() {
        // The order is fixed: content type, twitterOn as text, then the search key. For
        // contentType "a" and twitterOn 1, the result is {"a", "1", searchKey}.
        String search_key=searchKey;
        return new String[]{contentType, String.valueOf(twitterOn),search_key};
    }

    @Override
    public void showTitle(String res) {

    }

    @Override
    public ActivityDelegate provideAdapter() {
        // Each call builds a new ConditionsAdapter and replaces adapter4.
        return createAdapter();
    }

    @Override
    public void showDescription(String description) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conditoin_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // The header is created and added here. showNews, showBgImage and bindListeners
        // dereference it, so this must run before they do.
        headerView = new ConditionHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    private void initExtraData() {

    }

    public ConditionManagePresenter createConditionPresenter() {
        return new ConditionManagePresenter();
    }

    /**
     * Every cast of presenter to ConditionManagePresenter in this class depends on this returning
     * that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return createConditionPresenter();
    }

    public BaseRecyclerAdapter createAdapter() {
        // Reads presenter, so the presenter must exist before the adapter is requested.
        adapter4 = new ConditionsAdapter(getContext(), (ConditionManagePresenter) presenter);
        return adapter4;
    }

    /**
     * With the highlight preference off, scrolls the list down by 280 dp converted to pixels and
     * shows the overlay at title-bar height. It closes the loading dialog in both cases.
     */
    public void checkHightLight() {
        if (!PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition")) {
            if (iRecyclerView==null)return;
            iRecyclerView.scrollBy(0, DensityUtils.dpToPx(getContext(), 280.0F));
            headerHeight = DensityUtils.getTitleBarHeight(getContext());
            updateHightLight(false, headerHeight);
        }
        DialogUtil.dismissLoading();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        Condition condition = (Condition) item;
        if (condition.affix_type.equals("2")) {
            if (!(condition.affix.startsWith("http://"))) {
                ToastUtil.showToast(getContext(), getString(R.string.check_dynamic_details_later));
                return;
            }
        }
        // Opens the detail screen with twitter_id as its only extra.
        ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder()
                .putString("twitter_id", condition.twitter_id).getBundle());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        ((ConditionManagePresenter) presenter).loadBgImage(userId);
        ((ConditionManagePresenter) presenter).loadNews();
        ((ConditionManagePresenter) presenter).refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The comparison keeps a newer object from getInstance if one has replaced this fragment.
        if (instance == this) {
            instance = null;
        }
    }
    /**
     * Tells TrackerService to open or close, but only when App flags audio and a saved news item
     * with a player exists.
     */
    class AudioScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Lets the upward-scroll branch send COMMAND_OPEN just once; the close branch sets it back
         * to true.
         */
        private boolean firstScroll = true;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // At the top of the list, where it cannot scroll further up, open is sent on every
            // scroll callback. Scrolling up elsewhere sends open once per firstScroll, and any
            // other scroll, down or with dy 0, sends close.
            if (!recyclerView.canScrollVertically(-1)) {
                if (App.getInstance().isaudio) {
                    if (App.getInstance().audioSaveNews != null) {
                        if (App.getInstance().audioSaveNews.audioplayer != null) {
                            getContext().startService(new Intent( getContext(), TrackerService.class)
                                    .putExtra(TrackerService.COMMAND, TrackerService.COMMAND_OPEN));
                        }
                    }
                }
            } else if ( dy < 0) {
                if (firstScroll) {
                    if (App.getInstance().isaudio) {
                        if (App.getInstance().audioSaveNews != null) {
                            if (App.getInstance().audioSaveNews.audioplayer != null) {
                                firstScroll = false;
                                getContext().startService(new Intent(getContext(), TrackerService.class)
                                        .putExtra(TrackerService.COMMAND, TrackerService.COMMAND_OPEN));
                            }
                        }
                    }
                }
            } else {
                if (App.getInstance().isaudio) {
                    if (App.getInstance().audioSaveNews != null) {
                        if (App.getInstance().audioSaveNews.audioplayer != null) {
                            getContext().startService(new Intent( getContext(), TrackerService.class)
                                    .putExtra(TrackerService.COMMAND, TrackerService.COMMAND_CLOSE));
                            firstScroll = true;
                        }
                    }
                }
            }
        }
    }
}
