/*
 * Shows another user's posts in a pull-to-refresh list, with a profile header and a title bar that
 * fades in as the list scrolls. initThings reads user_id and type from the intent, starts the
 * header-image and list loads on a ConditionPresenter, and subscribes to bus events that change
 * likes on list items in place. Results come back through the HomeView2 callbacks: showTaBgImage
 * sets the follow button's look, and showMessage flips it and changes the follower count locally.
 * The scroll listener measures scrolled distance with computeScrollOffset and feeds it to
 * updateTitleBar. A type of "3" skips the header, leaving headerView null, and several methods
 * check for that.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.PersonsConditionAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.fragment.MineFragment;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ConditionLikeItem;
import com.sylefen.ant.ui.mvp.model.ConditionTaBgImage;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter;
import com.sylefen.ant.ui.mvp.view.HomeView2;
import com.sylefen.ant.ui.widget.ConditionTaHeaderView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import rx.functions.Action1;

public class TaConditionActivity extends BaseRecyclerActivity
        implements SwipeRefreshLayout.OnRefreshListener, HomeView2 {


    /**
     * Kept so bus events can reach the list's data and call notifyDataSetChanged; built in
     * createAdapter.
     */
    private PersonsConditionAdapter adapter;
    /**
     * Null when type is "3", because initHeader then adds no header; showTaBgImage, showMessage
     * and initListeners check for that.
     */
    private ConditionTaHeaderView headerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.bar)
    FrameLayout bar;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.img_back)
    BaseImageView imgBack;
    @BindView(R.id.img_back_visi)
    BaseImageView imgBackVisi;
    private String placeholder = new String();
    /**
     * Screen height in pixels. At 960 or below the title bar fades in over 500 px of scroll,
     * otherwise over 1000.
     */
    private int screenHeight;
    /**
     * Replaced by the user_id extra in initThings, then used by the list request, the header-image
     * load and both follow buttons.
     */
    private String userId = "";
    private String defaultText = "";
    private int count = 0;

    /**
     * Starts as "1" but is overwritten from the type extra in createAdapter and again in
     * initThings. It becomes null if the extra is absent, and initHeader allows for that.
     */
    private String type="1";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ta_condition;
    }

    private float titleOffset = 0;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            super.handleMessage(msg);
        }
    };

    /**
     * 透明度变化
     *
     * @param offset 滑动的高度
     * @param height 控件的最大高度
     */
    private void updateTitleBar(int offset, int height) {
        // value stays 0 until offset passes 400, then grows by 1/height per pixel. For example,
        // offset 900 and height 1000 give (900-400)/1000 = 0.5, so alpha is 127. Inside the first
        // branch value stays below (height-400)/height, so full opacity is only reached in the
        // else branch.
        float value = Math.max(0f, (float) (offset - 400) / height);
        // An offset exactly equal to height, or 0 or below, matches neither branch and leaves the
        // bar as it was.
        if (offset > 0 && offset < height) {
            imgBackVisi.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            int alpha = (int) (255 * value);
            // The background's alpha follows the title's: both grow with value.
            int color = ColorUtils.withAlpha(Color.parseColor("#FFFFFF"), alpha);
            bar.setBackgroundColor(color);
            tvTitleName.setAlpha(value);

            line.setAlpha(value);
        } else if (offset > height) {
            bar.setBackgroundColor(Color.WHITE);
            tvTitleName.setAlpha(1);
            bar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            line.setAlpha(1);
            tvTitleName.setVisibility(View.VISIBLE);
        }

    }


    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent); //设置进度动画颜色
            // A pull gesture calls onRefresh on this activity.
            refreshLayout.setOnRefreshListener(this);
        }

    }


    @Override
    public void showBgImage(ConditionBgImage conditionBgImage) {


    }

    @Override
    public void showTaBgImage(ConditionTaBgImage conditionTaBgImage) {
        // headerView is null when type is "3"; the title-bar button below is updated either way.
        if (headerView != null) {
            headerView.setBgImage(conditionTaBgImage);
        }
        // An is_friend value other than 0 or 1 leaves the button as it was.
        if (conditionTaBgImage.is_friend==0){
            tvAttention.setText(R.string.focus_on);
            tvAttention.setTextColor(Color.parseColor("#FF6977"));
            tvAttention.setBackgroundResource(R.drawable.bg_rect_line_red_radius_small);
        }else if (conditionTaBgImage.is_friend==1){
            tvAttention.setText(R.string.has_been_focused_on);
            tvAttention.setTextColor(Color.parseColor("#abbec8"));
            tvAttention.setBackgroundResource(R.drawable.bg_a_circle_condition_write);
        }
    }

    @Override
    public void showAttributes(ModifyAttributes modifyAttributes) {

    }

    @Override
    public void showNews(News news) {

    }

    @Override
    public void showMessage(String message) {
        // With no header there is no follower count to change, so the button is not updated
        // either.
        if (headerView==null){
            return;
        }
        // Only this exact success text counts as a follow; every other message goes to the else
        // branch as an unfollow.
        if ("关注成功".equals(message)){
            tvAttention.setText("已关注");
            tvAttention.setTextColor(Color.parseColor("#abbec8"));
            tvAttention.setBackgroundResource(R.drawable.bg_a_circle_condition_write);
            int friend_num;
            // The follower count is stored as a string on the header and changed locally without a
            // reload. For example, "5" becomes "6", and "0" goes straight to "1".
            String friend = headerView.getFriend_num();
            if (!TextUtils.isEmpty(friend)){
                if ("0".equals(friend)){
                    headerView.getTvFensiCount().setText("1");
                    headerView.setFriend_num("1");
                    return;
                }
            }
            friend_num = Integer.parseInt(friend);
            friend_num = friend_num + 1;
            headerView.setFriend_num(friend_num + "");
            headerView.getTvFensiCount().setText(friend_num + "");

        }else {
            tvAttention.setText(R.string.focus_on);
            tvAttention.setTextColor(Color.parseColor("#FF6977"));
            tvAttention.setBackgroundResource(R.drawable.bg_rect_line_red_radius_small);

            int friend_num;
            String friend = headerView.getFriend_num();
            // Unfollow mirrors the follow case: "1" goes straight to "0", and otherwise, for
            // example, "6" becomes "5".
            if ("1".equals(friend)){
                headerView.setFriend_num("0");
                headerView.getTvFensiCount().setText("0");
                return;
            }
            friend_num = Integer.parseInt(friend);
            friend_num = friend_num - 1;
            headerView.setFriend_num(friend_num + "");
            headerView.getTvFensiCount().setText(friend_num + "");

        }

    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected void initHeader() {
        // type may be null here, so it is checked for emptiness before the comparison. For "3" the
        // base header setup is skipped too, and headerView stays null.
        if (!TextUtils.isEmpty(type)) {
            if(type.equals("3")){
                return;
            }
        }
        super.initHeader();
        headerView = new ConditionTaHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }


    @Override
    public Object getRequestParams() {
        // Positional parameters for the list request, with userId in the second slot.
        return new String[]{"", userId, "0", ""};
    }

    @Override
    public BasePresenter createPresenter() {
        return createTaPresenter();
    }

    @Override
    public ActivityDelegate createDelegate() {
        return createAdapter();
    }

    /**
     * type is read before the adapter is built because the adapter receives it. The cast assumes
     * presenter holds the ConditionPresenter made by createPresenter.
     */
    public BaseRecyclerAdapter createAdapter() {
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            type = extras.getString("type");
        }
        adapter = new PersonsConditionAdapter(getContext(), (ConditionPresenter) presenter,type);
        return adapter;
    }

    public ConditionPresenter createTaPresenter() {
        ConditionPresenter presenter = new ConditionPresenter();
        return presenter;
    }

    @Override
    public void reloadHome() {
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(view -> {
            finishActivity();
        });

        // The header's button exists only when a header was created. Both buttons send the same
        // focusUser request for userId.
        if (headerView!=null){
            headerView.getTvAttention().setOnClickListener(view -> {
                    ((ConditionPresenter) presenter).focusUser(userId);
            });
        }
        tvAttention.setOnClickListener(view -> {
            ((ConditionPresenter) presenter).focusUser(userId);
        });
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:          //滑动停止
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:      //拖拽后开始滑动
                        // scrolled becomes true on the first user drag and is never reset, so
                        // onScrolled ignores scroll callbacks that arrive before any drag.
                        scrolled = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:      //用户拖拽后手指抬起
                        break;
                    default:
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int heightDelta = computeScrollOffset();
                if (scrolled) {
                    // && binds tighter than ||. The bar is reset to transparent when the list is
                    // back at the top, or on an upward scroll within the first 816 px. An upward
                    // scroll further down leaves the bar unchanged.
                    if (heightDelta==0||dy < 0 && heightDelta<=816){
                        tvTitleName.setVisibility(View.INVISIBLE);
                        line.setAlpha(0);
                        bar.setBackgroundColor(Color.parseColor("#00000000"));
                        return;
                    }
                        // Only downward scrolls fade the bar in, over a distance chosen by screen
                        // height.
                        if (dy > 0) {
                            if (screenHeight <= 960)
                                updateTitleBar(heightDelta, 500);
                            else
                                updateTitleBar(heightDelta, 1000);
                            return;
                        }

                    }
                }
        });

    }

    private boolean scrolled = false;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Lets content draw under the status bar and asks for dark status-bar icons, so the header
        // image sits behind the bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initRefreshLayout();
        screenHeight = DensityUtils.getScreenHeight(getContext());
        Bundle bundle = getIntent().getExtras();
        // The header image is loaded only when extras exist; the list load below runs in every
        // case.
        if (bundle != null) {
            userId = bundle.getString("user_id");
            type = bundle.getString("type");
            ((ConditionPresenter) presenter).loadTaBgImage(userId);
        }
        ((ConditionPresenter) presenter).loadData();
        // Code 19 events carry an adapter position in data and an action in text. "8" adds the
        // current user's like, "7" removes it, and any other text returns without a refresh.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(new Action1<EventMessage>() {

                    @Override
                    public void call(EventMessage eventMessage) {
                        if (eventMessage.code == 19) {
                            int position = (int) eventMessage.data;
                            // This local type shadows the activity's type field.
                            String type = eventMessage.text;
                            if ("8".equals(type)) {
                                // The position is used directly as an index into adapter.data, so
                                // it must match the list's current contents.
                                Condition condition = (Condition) adapter.data.get(position);
                                // A like entry carrying only the current user's avatar is put
                                // first. likes then goes, for example, from "3" to "4"; a null or
                                // empty likes string is left as it is.
                                condition.like_list.add(0, new ConditionLikeItem("",
                                        MineFragment.avatarUrl,""));
                                if (condition.likes != null && !TextUtils.isEmpty(condition.likes)) {
                                    int likes = Integer.parseInt(condition.likes);
                                    likes++;
                                    condition.likes = String.valueOf(likes);
                                }
                                condition.is_like = 1;
                            } else if ("7".equals(type)) {
                                Condition condition = (Condition) adapter.data.get(position);
                                // For example, likes "4" becomes "3". Then the first like_list
                                // entry whose avatar matches the current user's is removed.
                                int likes = Integer.parseInt(condition.likes);
                                likes--;
                                condition.likes = String.valueOf(likes);
                                if (condition.like_list.size() > 0) {
                                    for (int i = 0; i < condition.like_list.size(); i++) {
                                        if (condition.like_list.get(i).user_avatar.equals(MineFragment.avatarUrl)) {
                                            condition.like_list.remove(i);
                                            break;
                                        }
                                    }
                                }
                                condition.is_like = 0;

                            } else {
                                return;
                            }
                            // One full refresh after either change redraws the affected item.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
        initPlaceholder();
        // 240 dp converted to pixels, minus the title bar's height at this moment.
        titleOffset = DensityUtils.dp2px(getContext(), 240) - bar.getHeight();
        tvTitleName.setText(R.string.ta_dynamic);
    }

    private void initPlaceholder() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter = null;
        }
        finish();
        System.gc();
    }

    /**
     * Estimates the scrolled distance from the first visible child: its height times (position +
     * 1), minus its decorated bottom. For example, a 1200 px header at position 0 with its bottom
     * at 900 gives 1200 - 900 = 300. Every row above the first visible one is counted at that
     * child's height.
     */
    private int computeScrollOffset() {
        LinearLayoutManager manager = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        View firstVisibleView = iRecyclerView.getChildAt(0);//获取可视的第一个view
        int itemHeight = firstVisibleView.getHeight();//item高度
        int firstItemPosition = manager.findFirstVisibleItemPosition();//获取第一个可视view的位置
        //return 高度-偏移量

        return itemHeight * (firstItemPosition + 1) - manager.getDecoratedBottom(firstVisibleView);//变化的距离
    }

    @Override
    public void onItemClick(int position, Object object, View view) {
        // Opens the detail screen for the tapped post, passing its twitter_id.
        Condition condition = (Condition) object;
        ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().
                putString("twitter_id", condition.twitter_id).getBundle());
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over the header view, so the background image shows
        // through.
        StatusBarUtil.setTranslucentForImageView(this, 1, headerView);
    }

    /**
     * Reloads both the list and the header's background image.
     */
    @Override
    public void onRefresh() {
        ((ConditionPresenter) presenter).loadData();
        ((ConditionPresenter) presenter).loadTaBgImage(userId);
    }
}
