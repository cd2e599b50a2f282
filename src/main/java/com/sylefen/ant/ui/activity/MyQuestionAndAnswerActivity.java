/*
 * Shows the user's question-and-answer list in a pull-to-refresh recycler with a header view, and
 * opens a question's details when a row is tapped. List queries are driven by three strings (sort
 * order, keyword, status), which getRequestParams hands over in a fixed order. Events posted on
 * RxBus change those strings and then trigger a loadData or a full refresh on the QuizsPresenter.
 * When launched with the "isdrawinfo" extra, it shows a floating image that opens a web page on
 * click. The user can drag that image, and it is kept within the screen bounds measured in
 * initThings.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MyQuestionAndAnswerAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.MyQuestionContent;
import com.sylefen.ant.ui.mvp.presenter.QuizsPresenter;
import com.sylefen.ant.ui.mvp.view.ShopView2;
import com.sylefen.ant.ui.widget.MyQAHeaderView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.utils.WebviewActivity;

public class MyQuestionAndAnswerActivity extends BaseRecyclerActivity implements View.OnTouchListener, ShopView2 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    /**
     * Assigned only inside showDrawInfo, so it stays null unless the launch extras requested the
     * floating image.
     */
    ViewGroup layBodyView;
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;
    private String[] queryParams;
    private String imageUrl;
    private String linkUrl;
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    String sortOrder = "";
    String keyword = "";
    String status = "";

    @BindView(R.id.drawinfo)
    ImageView drawinfo;
    /**
     * Raw screen coordinates of the previous touch event. They are reset on ACTION_DOWN and after
     * each ACTION_MOVE, so every move applies only the distance since the previous event.
     */
    int lastTouchX;
    int lastTouchY;
    /**
     * Drag bounds for the floating image. They are filled at the end of initThings and are 0 until
     * then.
     */
    int screenWidth;
    int screenHeight;
    private MyQAHeaderView headerView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_question_and_answer;
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        headerView = new MyQAHeaderView(getContext());
        _IRecyclerView.addHeaderView(headerView);
    }

    @Override
    public Object getRequestParams() {
        this.queryParams = new String[]{
                sortOrder, keyword, status
        };
        return queryParams;
    }

    @Override
    public BasePresenter createPresenter() {
        return createQuestionPresenter();
    }


    @Override
    public ActivityDelegate createAdapter() {
        return new MyQuestionAndAnswerAdapter(getContext());
    }

    public void showDrawInfo() {
        // Loads imageUrl into the floating view and makes it visible. A click opens the web page
        // at linkUrl. The touch listener registered on this view is the onTouch below, which drags
        // it.
        ImageLoader2.loadImage(getContext(), imageUrl, drawinfo);
        drawinfo.setVisibility(View.VISIBLE);
        drawinfo.setOnClickListener(view -> {
            ActivityUtils.startActivity(getContext(), WebviewActivity.class,
                    new BundleBuilder().putString("from", linkUrl).putString("title", "drawinfo").getBundle());
        });
        layBodyView = (ViewGroup) findViewById(R.id.lay_body);
        drawinfo.setOnTouchListener(this);
    }

    public QuizsPresenter createQuestionPresenter() {
        return new QuizsPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getImgRight().setOnClickListener(view -> {
            ActivityUtils.startActivity(getContext(), QuestionSearchActivity.class,
                    new BundleBuilder().putString("type", "1").getBundle());
        });
        findViewById(R.id.exit_view).setOnClickListener(view -> {
            ActivityUtils.startActivity(getContext(), MyQuestionAskActivity.class);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The superclass setup runs first, so the presenter exists before the cast and refresh on
        // the next line.
        super.initThings(savedInstanceState);
        ((QuizsPresenter) presenter).refresh();
        titleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        // Extras may be absent. getBoolean returns false for a missing "isdrawinfo" key, so the
        // floating image is then never shown.
        if (bundle != null) {
            boolean drawinfo = bundle.getBoolean("isdrawinfo");
            if (drawinfo) {
                imageUrl = bundle.getString("image");
                linkUrl = bundle.getString("android_url");
                showDrawInfo();
            }
        }
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // Code 4 clears the sort order and falls through to the full refresh at the
                    // end of this handler.
                    if (eventMessage.code == 4) {
                        sortOrder = "";
                    } else if (eventMessage.code == 26) {
                        if (headerView == null) return;
                        // Code 26 marks the sort icon and maps the Integer payload: 1 gives
                        // "answer_num" and 2 gives "addtime". Any other value keeps the previous
                        // sortOrder. It then calls loadData and returns without a refresh.
                        int sort = (Integer) eventMessage.data;
                        headerView.getImageOrder().setImageResource(R.drawable.ic_qa_bottom_red);
                        if (sort == 1) {
                            sortOrder = "answer_num";
                        } else if (sort == 2) {
                            sortOrder = "addtime";
                        }
                        ((QuizsPresenter) presenter).loadData();
                        return;
                    } else if (eventMessage.code == 31) {
                        if (headerView == null) return;
                        // Code 31 updates the keyword only when text is non-null, so a null text
                        // repeats the last search when loadData runs.
                        headerView.getImageOrderNum().setImageResource(R.drawable.ic_qa_bottom_red);
                        if (eventMessage.text != null) {
                            this.keyword = eventMessage.text;
                        }
                        ((QuizsPresenter) presenter).loadData();
                        return;
                    } else if (eventMessage.code == 32) {
                        // Code 32 sets status to "1" or clears it for "0". Any other text leaves
                        // status unchanged, and all three cases then refresh.
                        if ("1".equals(eventMessage.text)){
                            status = eventMessage.text;
                        } else if ("0".equals(eventMessage.text)){
                            status = "";
                        }
                    } else if (eventMessage.code == 33) {
                        return;
                    } else if (eventMessage.code == 2003) {
                        // falls through to the refresh below
                    } else {
                        // Codes 33 and 2008 and any unlisted code return without refreshing. Only
                        // 2008 acts, passing the event text to deleteQuestion.
                        if (eventMessage.code == 2008) {
                            ((QuizsPresenter) presenter).deleteQuestion(eventMessage.text);
                        }
                        return;
                    }
                    ((QuizsPresenter) presenter).refresh();
                }));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // The vertical bound is 50 pixels less than the display height. For example, on a
        // 1920-pixel display a dragged view's bottom edge stops at 1870.
        screenHeight = dm.heightPixels - 50;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (headerView != null ) headerView = null;
        finish();
        System.gc();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // The cast assumes the adapter supplies MyQuestionContent items. Its quiz_id and user_id
        // are passed on to the details screen.
        MyQuestionContent info = (MyQuestionContent) item;
        ActivityUtils.startActivity(getContext(), MyQuestionDetialsActivity.class,
                new BundleBuilder().putString("quiz_id", info.quiz_id).putString("type", "listitem").putString("user_id", info.user_id).getBundle());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every action is logged. Only DOWN and MOVE change state, and any other action falls
        // through with no effect.
        int action = event.getAction();
        Log.i("TAG", "Touch:" + action);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastTouchX;
                int dy = (int) event.getRawY() - lastTouchY;
                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;
                // Each edge is clamped while the view's size is kept. For example, with
                // screenWidth 1080, a 100-pixel-wide view at left 1000 and dx 50 gives right 1150,
                // which is clamped to right 1080 and left 980.
                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - v.getWidth();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - v.getHeight();
                }
                // Moves the view by setting its bounds directly, then stores the current raw
                // position as the base for the next move.
                v.layout(left, top, right, bottom);
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                v.postInvalidate();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs and
        // the click listener set in showDrawInfo still fires.
        return false;
    }
}
