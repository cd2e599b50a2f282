/*
 * Shows a subscribed training column: a header with the column details, a list of its lessons and
 * a subscribe button, under a title bar that fades in as the list scrolls. initThings reads the
 * column id and title, subscribes to event 2044 and calls loadColumn. showColumnInfo then stores
 * the details, sets the button and header and only then calls loadData for the lessons. Purchase
 * state can change three ways: the confirm dialog's buyColumn4 request, refreshColumn, and event
 * 2044 from TrainColumMoreActivity; the event handler and refreshColumn both set details.is_buy
 * and the adapter to 1 and hide the button. The overlay permission is checked at start and on
 * every resume, keeping App.chosesuspend and the audio tracker service in step with it.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.TrainColumMoresAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.TrainColumDetails;
import com.sylefen.ant.ui.mvp.model.TrainColumnMores;
import com.sylefen.ant.ui.mvp.presenter.ColumnLessonsPresenter;
import com.sylefen.ant.ui.mvp.view.TrainColumDetailsView;
import com.sylefen.ant.ui.widget.TrainColumnMoresHeaderView;
import com.sylefen.ant.ui.windowsbase.SuspendWindowManager;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

//订阅的栏目详情页
public class TrainColumMoresActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener
        , TrainColumDetailsView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.rect_sub)
    RectButton rectSub;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.img_back)
    BaseImageView imgBack;
    @BindView(R.id.img_back_visi)
    BaseImageView imgBackVisi;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.bar)
    FrameLayout bar;

    private String columnId;
    private String title;
    private String price;
    private int isBuy;
    private TrainColumnMoresHeaderView headerView;
    private TrainColumMoresAdapter adapter;
    private TrainColumDetails details;

    private int currentPage = 1;
    private int screenHeight;
    private float scrollThreshold = 0f;
    private boolean hasOverlayPermission;

    public TrainColumMoresActivity() {
    }

    /**
     * Returns columnId, which stays null until initThings reads it from the extras.
     */
    @Override
    public Object getRequestParam() {
        return columnId;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    /**
     * The adapter is kept in a field too, so refreshColumn, showColumnInfo and the event handler
     * can call setIsBuy on it.
     */
    public BaseRecyclerAdapter createAdapter() {
        adapter = new TrainColumMoresAdapter(getContext());
        return adapter;
    }

    public ColumnLessonsPresenter newPresenter() {
        return new ColumnLessonsPresenter();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_colum_mores;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, headerView);
    }

    @Override
    public void refreshColumn() {
        if (details != null) {
            details.is_buy = 1;
            adapter.setIsBuy(1);
        }
        rectSub.setVisibility(View.GONE);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initListeners() {
        //返回上一页
        imgBack.setOnClickListener(v -> {
            finishActivity();
        });

        //返回上一页
        imgBackVisi.setOnClickListener(v -> {
            finishActivity();
        });

        //订阅专栏
        rectSub.setOnClickListener(v -> {

            // buyColumn4 runs only after the user confirms; cancelling does nothing.
            DialogUtil.showConfirm(getContext(), getString(R.string.sure_buy), new DialogUtil.DialogCallback() {
                @Override
                public void onConfirm() {
                    ((ColumnLessonsPresenter) presenter).buyColumn4(columnId);
                }

                @Override
                public void onCancel() {
                }
            });
        });

        //列表滑动监听，根据滑动距离渐变标题栏
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = getScrollOffset();

                int fistItemTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    fistItemTop = recyclerView.getChildAt(0).getTop();
                }
                // Pull-to-refresh stays enabled only while the first child's top is at or below
                // the list top, so a downward swipe in the middle of the list scrolls instead of
                // refreshing.
                refreshLayout.setEnabled(fistItemTop >= 0);
                // At offset 0 the bar turns transparent and the title is hidden, and the method
                // returns before the direction check.
                if (offset == 0) {
                    tvTitleName.setAlpha(0);
                    tvTitleName.setVisibility(View.INVISIBLE);
                    line.setAlpha(0);
                    bar.setBackgroundColor(Color.parseColor("#00000000"));
                    return;
                }

                // Only upward scrolls (dy > 0) update the fade; scrolling back down with a nonzero
                // offset keeps the last alpha until the offset reaches 0.
                if (dy > 0) {
       /*
        * 向上滑动
        */

                    bar.setVisibility(View.VISIBLE);
                    tvTitleName.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    // Screens up to 960 px tall reach full opacity after 500 px of offset, taller
                    // screens after 1500 px.
                    if (screenHeight <= 960) {
                        updateTitleAlpha(offset, 500);
                    } else {
                        updateTitleAlpha(offset, 1500);
                    }
                }

            }

        });
    }


    /**
     * fraction = offset / scrollFull. For example, offset 250 of 500 gives 0.5, which sets title
     * alpha 0.5 and bar alpha 127. An offset equal to scrollFull matches neither
     * branch, so the state is left as is.
     */
    private void updateTitleAlpha(int offset, int scrollFull) {
        if (offset > 0 && offset < scrollFull) {
            // imgBackVisi is hidden at every fading step, and nothing in this class makes it
            // visible again.
            imgBackVisi.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            float fraction = (float) offset / scrollFull;
            // Alpha is 255 * fraction, truncated: offset 300 of 1500 gives fraction 0.2 and alpha
            // 51 on white.
            int color = ColorUtils.withAlpha(Color.parseColor("#FFFFFF"), (int) (255 * fraction));
            bar.setBackgroundColor(color);
            tvTitleName.setAlpha(fraction);
            line.setAlpha(fraction);
        } else if (offset > scrollFull) {
            bar.setBackgroundColor(Color.WHITE);
            tvTitleName.setAlpha(1);
            line.setAlpha(1);
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        //实现statusBar
        Window window = getWindow();
        // Lets the layout draw under the status bar and asks for dark status bar icons, so they
        // stay readable against the white bar.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        titleBar.setView(this);
        // screenHeight chooses the 500 or 1500 px fade distance in the scroll listener.
        screenHeight = DensityUtils.getScreenHeight(getContext());

        initRefreshLayout();

        //获取专栏ID
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            columnId = bundle.getString("column_id");
            title = bundle.getString("title");
        }

        //接受事件是否订阅
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(e -> {
            if (e.code == 2044) {
                if (details != null) {
                    details.is_buy = 1;
                    adapter.setIsBuy(1);
                }
                rectSub.setVisibility(View.GONE);
            }
        }, Throwable::printStackTrace));

        ((ColumnLessonsPresenter) presenter).loadColumn(columnId);


        /***************悬浮窗相关代码*****************************/
        initStatusBar();
        scrollThreshold = (DensityUtils.dp2px(getContext(), 240.0F) - bar.getHeight()) * 5;
        //首先检查有没有悬浮窗权限
        if (SuspendWindowManager.getInstance().checkOverlayPermission(TrainColumMoresActivity.this)) {
            hasOverlayPermission = true;
            App.getInstance().chosesuspend = false;
        } else {
            PreferenceUtil.initWithContext(getContext());
            String close = PreferenceUtil.getString2("CLOSE");
            if (!TextUtils.isEmpty(close) && close.equals("1")) {
                hasOverlayPermission = false;
                App.getInstance().chosesuspend = true;
                return;
            }
            SuspendWindowManager.getInstance().showSuspend(TrainColumMoresActivity.this);
        }
    }


    private void initStatusBar() {
        DensityUtils.setTransparentStatusBar(getContext());
        // The bar starts fully opaque white; the scroll listener turns it transparent at offset 0
        // and fades it back in as the list scrolls up.
        int color = ColorUtils.applyAlpha(Color.WHITE, 255.0F);
        bar.setBackgroundColor(color);
    }


    //初始化刷新
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }


    @Override
    protected void addHeader() {
        super.addHeader();
        // headerView is created only here, so it is null before addHeader runs.
        headerView = new TrainColumnMoresHeaderView(getContext());
        //添加头部
        iRecyclerView.addHeaderView(headerView);

    }


    //请求当前的滑动距离
    private int getScrollOffset() {
        // Estimates the offset as if every row above had the first visible child's height: a 400
        // px child at position 2 with its bottom at 150 gives 400 * 3 - 150 = 1050.
        LinearLayoutManager lm = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        View v = iRecyclerView.getChildAt(0);
        final int firstVisiblePosition = lm.findFirstVisibleItemPosition();
        final int totalItemCount = lm.getItemCount();
        int offset = v.getHeight() * (firstVisiblePosition + 1) - lm.getDecoratedBottom(v);
        return offset;
    }

    boolean loading = false;
    boolean loaded = false;
    int scrollOffset = 0;
    int lastVisiblePosition = 0;
    int pageCount = 0;

    @Override
    public void showColumnInfo(TrainColumDetails trainColumDetails) {
        details = trainColumDetails;
        isBuy = trainColumDetails.is_buy;

        // With is_buy 1 the button is hidden and the adapter is told the column is bought.
        // Otherwise the button's visibility is left as it is and only its label is set: an integer
        // price above 0 shows the price with per-year text, and anything else gets the plain
        // label.
        if (trainColumDetails.is_buy == 1) {
            rectSub.setVisibility(View.GONE);
            adapter.setIsBuy(1);
        } else {
            if (!TextUtils.isEmpty(price)) {
                try {
                    if (Integer.parseInt(price) > 0) {
                        rectSub.setText(getString(R.string.subscribe_colons) + price + getString(R.string.food_stamps_year));
                    } else {
                        rectSub.setText(getString(R.string.subscribe));
                    }
                } catch (Exception e) {
                    rectSub.setText(getString(R.string.subscribe));
                }
            } else {
                rectSub.setText(getString(R.string.subscribe));
            }

        }

        tvTitleName.setText(trainColumDetails.name);
        // headerView must exist by now, so addHeader has to have run before the details arrive.
        headerView.setHeaderData(trainColumDetails);


        ((ColumnLessonsPresenter) presenter).loadData();
    }


    @Override
    public void onItemClick(int position, Object data, View view) {
        TrainColumnMores bean = (TrainColumnMores) data;
        // A lesson opens if it is marked read ("1") or the column is bought; otherwise a toast
        // asks for purchase. details is read here, so it must already have loaded.
        if (!"1".equals(bean.is_read) && details.is_buy != 1) {
            ToastUtil.showToast(getContext(), getString(R.string.please_read_after_purchase));
            return;
        }
        ActivityUtils.startActivity(getContext(), ArticleAndCommentDetialActivity.class, new BundleBuilder()
                .putString("lesson_id", bean.lesson_id)
                .putString("title", bean.title)
                .getBundle());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay settings request is handled here; when permission is denied,
        // chosesuspend is left unchanged.
        if (requestCode != SuspendWindowManager.REQUEST_OVERLAY) {
            return;
        }

        // Settings.canDrawOverlays exists only from API 23.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!Settings.canDrawOverlays(this)) {
                hasOverlayPermission = false;
                return;
            }
            hasOverlayPermission = true;
            App.getInstance().chosesuspend = false;
        }
    }

    //Activity返回
    @Override
    protected void onResume() {
        super.onResume();
        // Permission is checked again on every resume, since it can change in system settings
        // while the page is away; chosesuspend is always set to the opposite of the result.
        if (SuspendWindowManager.getInstance().checkOverlayPermission(TrainColumMoresActivity.this)) {
            hasOverlayPermission = true;
            App.getInstance().chosesuspend = false;
        } else {
            hasOverlayPermission = false;
            App.getInstance().chosesuspend = true;
        }

        // While audio is flagged as playing, a granted permission with a live player starts
        // TrackerService with COMMAND_OPEN and then COMMAND_UPDATE. Without permission the audio
        // flag is cleared instead, and a null player does nothing.
        if (App.getInstance().isaudio) {
            if (hasOverlayPermission) {
                if (App.getInstance().audioSaveNews != null && App.getInstance().audioSaveNews.audioplayer != null) {
                    startService(new Intent(getApplication(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_OPEN));
                    getContext().startService(new Intent(getContext(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_UPDATE));
                }
            } else {
                App.getInstance().isaudio = false;
            }

        }

    }

}
