/*
 * Shows one user's feed of Condition posts in an IRecyclerView, with a profile header, a follow
 * button and a top bar that fades in as the list is scrolled. ConditionPresenter loads the list
 * and calls back into the view methods here (showTaBgImage, showMessage, showEmpty).
 * getRequestParams supplies the current userId for loading. RxBus events received in initView edit
 * the items in adapter6 for likes and deletions, scroll to the top, or switch to another userId
 * and listType and reload. The header is created in initData, so bindListeners only wires the
 * header's follow button if initData has already run.
 */
package com.sylefen.ant.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.adapter.PersonsConditionAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ConditionLikeItem;
import com.sylefen.ant.ui.mvp.model.ConditionTaBgImage;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter;
import com.sylefen.ant.ui.mvp.view.HomeView2;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.widget.ConditionTaHeaderView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * description: 热门 Fragment
 */
@SuppressLint("ValidFragment")
public class HotCdFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, HomeView2, LoginStateMarkerView {

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    private static HotCdFragment instance = null;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.bar)
    FrameLayout bar;
    @BindView(R.id.img_back)
    BaseImageView imgBack;
    @BindView(R.id.img_back_visi)
    BaseImageView imgBackVisi;
    private PersonsConditionAdapter adapter6;
    private ConditionTaHeaderView headerView;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    private int screenWidth;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;

    /**
     * Set by the constructor and replaced by code 2071 events; when it is "3", initData skips the
     * base load and the header.
     */
    private String listType = "1";    //列表类型
    private float scrollThreshold = 0.0f;
    private String userId = "";

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
            super.handleMessage(msg);
        }
    };
    /**
     * Becomes true on the first drag and is never reset in this class, so scroll callbacks that
     * arrive before any drag, such as those from smoothScrollToPosition, leave the top bar
     * untouched.
     */
    private boolean userScrolled = false;


    /**
     * Stores the user whose posts are listed and the list type; a later code 2071 event can
     * replace both.
     */
    public HotCdFragment(String userId, String listType) {
        this.userId = userId;
        this.listType = listType;
    }


    @Override
    public void bindListeners() {

        imgBack.setOnClickListener(view -> {
            finishActivity();
        });
        // headerView is still null if initData has not created it, and stays null when listType is
        // "3"; in that case only tvAttention gets a follow click handler.
        if (headerView != null) {
            headerView.getTvAttention().setOnClickListener(view -> {
                ((ConditionPresenter) presenter).focusUser(userId);
            });
        }

        // userId is read at click time, so after a code 2071 switch the newly shown user is the
        // one passed to focusUser.
        tvAttention.setOnClickListener(view -> {
            ((ConditionPresenter) presenter).focusUser(userId);
        });


        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The offset is an estimate built from the first visible row; see getScrollOffset.
                int offset = getScrollOffset();
                if (!userScrolled) {//非用户操作引起的滑动
                    return;
                }

                // Back at the very top, the title is hidden, the divider becomes transparent and
                // the bar background becomes fully transparent black.
                if (offset == 0) { // 到达顶部
                    tvTitleName.setVisibility(View.INVISIBLE);
                    line.setAlpha(0);
                    bar.setBackgroundColor(Color.parseColor("#00000000"));

                } else if (dy > 0) {
                    // Only downward scrolls (dy > 0) update the bar, so scrolling up keeps the
                    // current look until the top is reached; screens up to 960 px wide use a 500
                    // px fade range and wider ones use 1000 px.
                    if (screenWidth <= 960) {
                        updateTopBar(offset, 500);
                    } else {
                        updateTopBar(offset, 1000);
                    }

                }
            }


        });
    }

    /**
     * Fades the bar from transparent to white as offset grows. The fade starts 400 px in, so with
     * sx = 500 an offset of 300 gives alpha 0, and an offset of 650 gives (650 - 400) / 500 = 0.5,
     * which is 127 of 255. Once offset passes sx, the bar is fully opaque. An offset exactly equal
     * to sx matches neither branch and changes nothing.
     */
    private void updateTopBar(int offset, int sx) {
        if (offset > 0 && offset < sx) {
            imgBackVisi.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            float albl = Math.max(0f, (float) (offset - 400) / sx);
            //根据透明度改变bar 的背景
            int ints = (int) (255 * albl);
            int ss = ColorUtils.setAlpha(Color.parseColor("#FFFFFF"), ints);
            bar.setBackgroundColor(ss);
            tvTitleName.setAlpha(albl);
            line.setAlpha(albl);

        } else if (offset > sx) {
            //不透明
            bar.setBackgroundColor(Color.WHITE);
            // In this state the title and divider are fully shown, and the back icon stays as the
            // first branch last left it.
            tvTitleName.setAlpha(1);
            bar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            line.setAlpha(1);
            tvTitleName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public com.tellelia.base.presenter.BasePresenter createPresenter() {
        return createConditionPresenter();
    }

    @Override
    public Object getRequestParams() {
        // The current userId is the second of the five strings, so a user switched by a code 2071
        // event is picked up here.
        return new String[]{
                "", userId, "0", "", "4"
        };
    }

    /**
     * The adapter is always built with list type "1", whatever the field held before. The instance
     * is kept in adapter6 because the RxBus handlers edit its data directly.
     */
    public BaseRecyclerAdapter createAdapter() {
        if (TextUtils.isEmpty(listType)) {
            listType = "1";
        }
        listType = "1";
        adapter6 = new PersonsConditionAdapter(getContext(), (ConditionPresenter) presenter, listType);
        return adapter6;

    }

    private String emptyText = new String();
    private int page;

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_cd;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        super.initView(view, savedInstanceState);
        initRefreshLayout();
        // Screen width in pixels; the scroll listener compares it with 960 to choose the fade
        // range.
        screenWidth = DensityUtils.getScreenWidth(getContext());
        String userId = "";
        if (!TextUtils.isEmpty(this.userId)) {
            userId = this.userId;
        } else {
            userId = "";
        }
        ((ConditionPresenter) presenter).loadData();
        //小红心点赞 添加 点赞用户
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
            // Code 19 edits the like state of the item at position message.data, an index into
            // adapter6.data, according to the type in message.text.
            if (message.code == 19) {
                int position = (int) message.data;
                String type = message.text;
                // Type "8" adds the current user's avatar at the front of like_list, raises a
                // non-empty likes count by one (for example "4" becomes "5") and marks the item as
                // liked.
                if ("8".equals(type)) {
                    Condition condition = (Condition) adapter6.data.get(position);
                    condition.like_list.add(0, new ConditionLikeItem("", MineFragment.avatarUrl, ""));
                    if (condition.likes != null && !TextUtils.isEmpty(condition.likes)) {
                        int likes = Integer.parseInt(condition.likes);
                        likes = likes + 1;
                        condition.likes = String.valueOf(likes);
                    }
                    condition.is_like = 1;
                } else if ("7".equals(type)) {
                    // Type "7" lowers a non-empty likes count by one and marks the item as not
                    // liked.
                    Condition condition = (Condition) adapter6.data.get(position);
                    if (condition.likes != null && !TextUtils.isEmpty(condition.likes)) {
                        int likes = Integer.parseInt(condition.likes);
                        likes = likes - 1;
                        condition.likes = String.valueOf(likes);
                    }
                    if (condition.like_list.size() > 0) {
                        // Only the first like entry whose avatar equals MineFragment.avatarUrl is
                        // removed, so duplicate entries for the same avatar leave the rest in
                        // place.
                        for (int i = 0; i < condition.like_list.size(); i++) {
                            String user_avatar = condition.like_list.get(i).user_avatar;
                            if (user_avatar.equals(MineFragment.avatarUrl)) {
                                condition.like_list.remove(i);
                                break;
                            }
                        }
                    }
                    condition.is_like = 0;

                } else {
                    // Any other type leaves the data untouched and skips the refresh below.
                    return;
                }
                // The whole list is redrawn rather than just the changed row.
                adapter6.notifyDataSetChanged();
            } else if (message.code == 2066) {

                //动态删除
                Log.e("----", "bbb");
                // Code 2066 removes the row at message.data, but only when message.text is
                // "personal".
                int position = (int) message.data;
                String text = message.text;
                if (text.equals("personal")) {
                    Log.e("----", "aaa ");
                    if (adapter6 != null) {
                        adapter6.removeItem(position);
                    }
                }
            } else if (message.code == 21) {
                // Code 21 scrolls back to the first row; the null check covers events that arrive
                // after the views are unbound.
                if (iRecyclerView != null) {
                    iRecyclerView.smoothScrollToPosition(0);
                }
            } else if (message.code == 2071) {
                Log.e("--tag-", "3333: ");
                // Code 2071 with a non-empty text switches to another user. It shows the loading
                // layout (hidden again by showEmpty), scrolls to the top, takes the user from
                // message.text and the list type from message.extra, and reloads from page 1.
                if (!TextUtils.isEmpty(message.text)) {

                    if (layLoad != null) {
                        layLoad.setVisibility(View.VISIBLE);
                    }
                    if (iRecyclerView != null) {
                        iRecyclerView.smoothScrollToPosition(0);
                    }
                    // Both fields are set before page is reset and loadData runs.
                    this.userId = message.text;
                    listType = message.extra;
                    ((ConditionPresenter) presenter).page = 1;
                    ((ConditionPresenter) presenter).loadData();
                }

            }
        }, Throwable::printStackTrace));

        initData3();
        //设置滚动高度
        scrollThreshold = DensityUtils.dip2px(getContext(), 240.0f) - bar.getHeight();

        tvTitleName.setText(R.string.ta_dynamic);

    }

    private void initData3() {


    }

    @Override
    public void showBgImage(ConditionBgImage conditionBgImage) {

    }

    @Override
    public void showTaBgImage(ConditionTaBgImage conditionTaBgImage) {
        headerView.setBgImage(conditionTaBgImage);
        //添加是否是关注的
        if (conditionTaBgImage.is_friend == 0) {
            //未关注

            tvAttention.setText(R.string.focus_on);
            // is_friend 0 shows the follow style and 1 shows the followed style; any other value
            // leaves the button as it was.
            tvAttention.setTextColor(Color.parseColor("#FF6977"));
            tvAttention.setBackgroundResource(R.drawable.bg_rect_line_red_radius_small);


        } else if (conditionTaBgImage.is_friend == 1) {
            //已关注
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

        // Nothing is updated once the views are unbound.
        if (tvAttention != null) {

            // Only this exact text switches the button to the followed style and raises the
            // follower count; any other message switches it back to the follow style and lowers
            // the count.
            if ("关注成功".equals(message)) {
                tvAttention.setText("已关注");
                tvAttention.setTextColor(Color.parseColor("#abbec8"));
                tvAttention.setBackgroundResource(R.drawable.bg_a_circle_condition_write);
                //同步粉丝数目
                if (headerView == null) {
                    return;
                }
                String friend_num = headerView.getFriend_num();
                // An empty count or "0" goes straight to "1"; otherwise it is parsed and increased,
                // e.g. "5" becomes "6".
                if (TextUtils.isEmpty(friend_num) || "0".equals(friend_num)) {

                    headerView.getTvFensiCount().setText("1");

                    headerView.setFriend_num("1");
                    return;
                }
                int size = Integer.parseInt(friend_num);
                size = size + 1;
                headerView.setFriend_num("" + size);
                headerView.getTvFensiCount().setText("" + size);
            } else {

                //取消关注
                tvAttention.setText(R.string.focus_on);
                tvAttention.setTextColor(Color.parseColor("#FF6977"));
                tvAttention.setBackgroundResource(R.drawable.bg_rect_line_red_radius_small);
                //同步粉丝数目
                if (headerView == null) {
                    return;
                }
                String friend_num = headerView.getFriend_num();
                // An empty count, "0" or "1" goes straight to "0"; otherwise it is parsed and
                // decreased, e.g. "6" becomes "5".
                if (TextUtils.isEmpty(friend_num) || "0".equals(friend_num) || "1".equals(friend_num)) {
                    headerView.setFriend_num("0");
                    headerView.getTvFensiCount().setText("0");
                    return;
                }
                int size = Integer.parseInt(friend_num);
                size = size - 1;
                headerView.setFriend_num("" + size);
                headerView.getTvFensiCount().setText("" + size);

            }
        }
    }

    @Override
    public void showEmpty() {
        // Hides the loading layout that a code 2071 event makes visible.
        if (layLoad != null) {
            layLoad.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClick(int position, Object entity, View view) {
        // Rows hold Condition items; the detail screen is opened with the row's twitter_id.
        Condition condition = (Condition) entity;

        ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", condition.twitter_id).getBundle());
    }

    @Override
    protected void initData() {

        // For list type "3", neither the base initialisation nor the header runs, so headerView
        // stays null.
        if (!TextUtils.isEmpty(listType)) {
            if (listType.equals("3")) {
                return;
            }
        }
        super.initData();
        headerView = new ConditionTaHeaderView(getContext());
        //头部
        iRecyclerView.addHeaderView(headerView);

    }


    @Override
    public void reloadHome() {

    }

    private String date4 = "";

    public ConditionPresenter createConditionPresenter() {
        return new ConditionPresenter();
    }

    private int getScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        View firstChild = iRecyclerView.getChildAt(0);
        layoutManager.getItemCount();
        iRecyclerView.getHeight();
        // The offset is estimated as if every row had the first visible child's height. For
        // example, with the first visible position 0, a height of 800 and a decorated bottom of
        // 600, it is 1 × 800 − 600 = 200 px.
        int scrollY = (layoutManager.findFirstVisibleItemPosition() + 1) * firstChild.getHeight() - layoutManager.getDecoratedBottom(firstChild);
        return scrollY;
    }


    /**
     * Pull to refresh asks the presenter to load again for the current userId.
     */
    @Override
    public void onRefresh() {
        ((ConditionPresenter) presenter).loadData();
    }

    /**
     * Makes this fragment the pull-to-refresh listener, which routes refreshes to onRefresh.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

}
