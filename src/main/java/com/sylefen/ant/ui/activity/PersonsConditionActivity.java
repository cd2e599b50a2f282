/*
 * Shows a scrolling list of the user's own items under a ConditionHeaderView that holds a
 * background image, a like count and news. ConditionPresenter feeds the screen: initThings asks it
 * for the switch, news, background image and list data, and it answers through showBgImage,
 * showNews, showAttributes and reloadHome. RxBus events drive deletions, background reloads and
 * single-row refreshes. Scrolling fades the title bar from transparent to white. A picked or
 * captured image is decoded for a local preview, uploaded through ImageUserUploadPresenter, and
 * the returned address is passed to setBgImage2.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.PersonsConditionAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.crash.ImageUserUploadPresenter;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ConditionTaBgImage;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter;
import com.sylefen.ant.ui.mvp.view.HomeView2;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.widget.ConditionHeaderView;
import com.sylefen.ant.ui.widget.ConditionTaHeaderView;
import com.sylefen.ant.ui.widget.dialog.ConditionSingleDialog;
import com.sylefen.ant.ui.widget.dialog.SaveVideoDialog;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import rx.functions.Action1;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import com.jaeger.library.StatusBarUtil;

public class PersonsConditionActivity extends BaseRecyclerActivity implements
        SwipeRefreshLayout.OnRefreshListener, HomeView2, LoginStateMarkerView {
    private ConditionHeaderView headerView;
    private ConditionTaHeaderView taHeaderView;
    private ImageUserUploadPresenter imageUploadPresenter;
    private PersonsConditionAdapter adapter;
    private String uploadedUrl;  //上传返回图片URL
    /**
     * Stream opened by loadBgBitmap; the request-111 branch closes it after the bitmap is decoded.
     */
    private FileInputStream imageStream;
    private String bgImagePath = "";
    /**
     * List position taken from an RxBus code 37 event; reloadHome removes the row at this
     * position.
     */
    private int pendingPosition;
    private String conditionType = "";
    /**
     * Set from attributes.twitter_on in showAttributes and sent as the third request parameter.
     * Until then it is 0, so requests send "0".
     */
    private int twitterFlag;
    /**
     * Read once in initThings. Widths up to 960 use a 500 fade distance in onScrolled, and wider
     * screens use 1500.
     */
    private int screenWidth;
    private float scrollThreshold = 0f;  //滚动阈值
    /**
     * Becomes true on the first drag and is never reset, so onScrolled ignores scroll callbacks
     * until the user has dragged once.
     */
    boolean hasScrolled = false;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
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
    @BindView(R.id.img_share)
    BaseImageView imgShare;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_persons_condition;
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        // headerView is later used by the status bar setup, the listeners and the data callbacks.
        // sethide is called before the header joins the list.
        headerView = new ConditionHeaderView(getContext());
        headerView.sethide();
        iRecyclerView.addHeaderView(headerView);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Passes headerView, which is only non-null after initHeader has run.
        StatusBarUtil.setTranslucentForImageView(this, 1, headerView);
    }

    @Override
    public Object getRequestParams() {
        // Four string parameters for the list request. Only the third varies, and it carries
        // twitterFlag.
        return new String[]{"3", "", String.valueOf(twitterFlag), ""};
    }

    /**
     * 刷新部分数据
     */
    @Override
    public void reloadHome() {
        // Removes the row chosen by the last code 37 event and lowers the header's like count by
        // one. For example, 12 becomes 11 in both the text and the stored value.
        adapter.removeItem(pendingPosition);
        if (headerView != null) {
            int likeNum = headerView.getLikes_num();
            likeNum -= 1;
            headerView.getTvLikeCount().setText("" + likeNum);
            headerView.setLikes_num(likeNum);
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return createConditionPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    /**
     * The scrollThreshold parameter shadows the field of the same name; the callers pass 500 or
     * 1500.
     */
    private void updateTitleAlpha(int scrolledHeight, int scrollThreshold) {
        int mAlpha;
        float alpha;
        // The fade starts only after 400 px. With a threshold of 500 and 450 px scrolled, alpha is
        // max(0, 50 / 500) = 0.1 and mAlpha is 25; at 300 px the result is clamped to 0.
        if (scrolledHeight > 0 && scrolledHeight < scrollThreshold) {
            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            alpha = Math.max(0f, (float) (scrolledHeight - 400) / scrollThreshold);
            mAlpha = (int) (255 * alpha);
            // mAlpha is reused to hold the colour that ColorUtils.withAlpha returns for white and
            // the computed alpha.
            mAlpha = ColorUtils.withAlpha(Color.parseColor("#FFFFFF"), mAlpha);
            bar.setBackgroundColor(mAlpha);
            tvTitleName.setAlpha(alpha);
            line.setAlpha(alpha);
        } else if (scrolledHeight > scrollThreshold) {
            bar.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvTitleName.setAlpha(1);
            bar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            line.setAlpha(1);
            tvTitleName.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Starting state of the bar: visible but fully transparent, with the title hidden.
     */
    private void resetTitleBar() {
        DensityUtils.getStatusBarHeight(getContext());
        bar.setVisibility(View.VISIBLE);
        bar.setBackgroundColor(Color.parseColor("#00000000"));
        tvTitleName.setVisibility(View.INVISIBLE);
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Estimates the pixels scrolled as if every row had the first child's height. For example,
     * rows 300 px tall with first visible position 2 and its bottom at 120 px give 300 * 3 - 120 =
     * 780. Position 0 fully visible with its bottom at 300 gives 0.
     */
    private int getScrollOffset() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        View firstView = iRecyclerView.getChildAt(0);
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = linearLayoutManager.getItemCount();
        return firstView.getHeight() * (firstItemPosition + 1) - linearLayoutManager.getDecoratedBottom(firstView);
    }

    /**
     * Pull-to-refresh reloads the switch, the list and the background image, in that order.
     */
    @Override
    public void onRefresh() {
        ((ConditionPresenter) presenter).loadSwitch();
        ((ConditionPresenter) presenter).refresh();
        ((ConditionPresenter) presenter).loadBgImage();
    }

    public ConditionPresenter createConditionPresenter() {
        return new ConditionPresenter();
    }

    public BaseRecyclerAdapter newAdapter() {
        // The adapter is kept in a field so that reloadHome and the code 2066 event can change
        // rows. It receives the presenter cast to ConditionPresenter, together with "1".
        adapter = new PersonsConditionAdapter(getContext(), (ConditionPresenter) presenter, "1");
        return adapter;
    }

    /**
     * 显示背景图片
     *
     * @param bgImage
     */
    @Override
    public void showBgImage(ConditionBgImage bgImage) {
        // Each background load also resets the title text to my_dynamics.
        tvTitleName.setText(getString(R.string.my_dynamics));
        headerView.setBgImage(bgImage, 1);
    }

    @Override
    public void showTaBgImage(ConditionTaBgImage taBgImage) {
        taHeaderView.setBgImage(taBgImage);
    }

    @Override
    public void showAttributes(ModifyAttributes attributes) {
        twitterFlag = attributes.twitter_on;
    }

    @Override
    public void showNews(News news) {
        // The header is updated before the count is posted on the bus.
        headerView.setData(news);
        String newsNum = news.num;
        // Passes the count on as event type 18 to other RxBus subscribers, in text (data stays null).
        RxBus.getInstance().post(new EventMessage(18, newsNum, ""));
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void initListeners() {
        imgBack.setOnClickListener((v) -> finishActivity());
        // The background tap listener is attached only if bgImagePath is empty and the header
        // exists at the moment initListeners runs.
        if (TextUtils.isEmpty(bgImagePath)&&headerView!=null) {
            headerView.getImageBg().setOnClickListener(view -> {
                new ConditionSingleDialog((Activity) getContext()).show();
            });
        }
        imgShare.setOnClickListener((v) -> {
            new SaveVideoDialog(getContext()).show();
        });

        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        hasScrolled = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offy = getScrollOffset();
                // An offset of 0 restores the transparent top state. Otherwise only downward
                // scrolls (dy > 0) update the fade, so scrolling back up leaves the bar as it was
                // until the offset returns to 0.
                if (hasScrolled) {
                    if (offy == 0) {
                        tvTitleName.setVisibility(View.INVISIBLE);
                        line.setAlpha(0);
                        imgShare.setVisibility(View.VISIBLE);
                        bar.setBackgroundColor(Color.parseColor("#00000000"));
                    } else {
                        if (dy > 0) {
                            // For example, a 720 px wide screen fades over 500 px and a 1080 px
                            // screen over 1500 px.
                            if (screenWidth <= 960) {
                                updateTitleAlpha(offy, 500);
                            } else {
                                updateTitleAlpha(offy, 1500);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Lays the content out under the status bar and requests dark status bar icons, which
        // matches the bar starting out transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        screenWidth = DensityUtils.getScreenWidth(getContext());
        initRefreshLayout();
        ((ConditionPresenter) presenter).loadSwitch();
        ((ConditionPresenter) presenter).loadNews();
        // Switch and news are already requested. The background image is requested only when the
        // intent carries extras, while the list data always loads.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.conditionType = bundle.getString("type");
            ((ConditionPresenter) presenter).loadBgImage();
        }
        ((ConditionPresenter) presenter).loadData();
        // Each EventMessage on the bus is handled in doOnNext, and the subscription is handed to
        // addRxBus.
        addRxBus(RxBus.getInstance()
                .toObservable(EventMessage.class)
                .doOnNext(event -> {
                    // Code 37 with extra "3" deletes an item: text holds its list position, which
                    // is kept for reloadHome, and data holds the id passed to deleteCondition.
                    // Code 37 events with other extras are ignored.
                    if (37 == event.code) {
                        if ("3".equals(event.extra)) {
                            pendingPosition = Integer.parseInt(event.text);
                            ((ConditionPresenter) presenter).deleteCondition(event.data.toString());
                        }
                        return;
                    } else if (event.code == 16) {
                        ((ConditionPresenter) presenter).loadBgImage();
                    } else if (event.code == 2066) {
                        Log.e("----", "bbb");
                        // Code 2066 carries the row position in data as an Integer. Only events
                        // whose text is "personal" refresh that row, and text must not be null.
                        int ponstion = (int) event.data;
                        if (event.text.equals("personal")) {
                            Log.e("----", "aaa ");
                            if (adapter != null)
                                adapter.notifyItemChanged(ponstion);
                        }
                        return;
                    }
                })
                .subscribe());
        if (imageUploadPresenter == null) {
            imageUploadPresenter = new ImageUserUploadPresenter();
            imageUploadPresenter.attachView(this);
            addInteract(imageUploadPresenter);
        }
        resetTitleBar();
        // The dp2px result for 240 minus the bar height, times 5. For example, 720 px and a 150 px
        // bar give 2850. The bar height reads 0 if the bar has not been laid out yet.
        scrollThreshold = (DensityUtils.dp2px(getContext(), 240f) - bar.getHeight()) * 5;
        tvTitleName.setText(getString(R.string.my_dynamics));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 returns a picked image list. The header shows a local preview before the
        // upload result arrives.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (headerView != null) {
                    ArrayList<String> select = data.getStringArrayListExtra("select_result");
                    // Turns the list's text form into a path by stripping the brackets, so
                    // "[/sdcard/a.jpg]" becomes "/sdcard/a.jpg".
                    String selectImgPath = select.toString().replace("[", "");
                    selectImgPath = selectImgPath.replace("]", "");
                    final Bitmap uploadBitmap = loadBgBitmap(selectImgPath);
                    headerView.getImageBg().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    headerView.getImageBg().setImageBitmap(uploadBitmap);
                    try {
                        // Closes the stream that loadBgBitmap left open, now that the bitmap has
                        // been decoded.
                        if (imageStream != null) imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    imageUploadPresenter.upload("user", select, new Action1<String>() {
                        @Override
                        public void call(String upload) {
                            if (TextUtils.isEmpty(upload)) return;
                            // The callback drops the final character of the returned string before
                            // saving it; for a 20-character result, the first 19 characters are
                            // sent. An empty result stops the callback here.
                            String url = upload.substring(0, upload.length() - 1);
                            ((ConditionPresenter) presenter).setBgImage2(url);
                        }
                    });
                }
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (ImagePicker.captureFile == null) {
                    show(getString(R.string.fail));
                    return;
                }
                String selectImgPath = ImagePicker.captureFile.getAbsolutePath();
                String saveImgPath = selectImgPath;
                // saveImgPath is the capture path without its last character and is used only for
                // decoding, while the upload list gets the full path.
                saveImgPath = saveImgPath.substring(0, saveImgPath.length() - 1);
                final Bitmap uploadBitmap2 = loadBgBitmap(saveImgPath);
                ArrayList<String> select = new ArrayList<>();
                select.add(selectImgPath);
                imageUploadPresenter.upload("user", select, new Action1<String>() {
                    @Override
                    public void call(String upload) {
                        if (TextUtils.isEmpty(upload)) return;
                        // uploadedUrl holds the trimmed address only for the setBgImage2 call and
                        // is cleared right after. A loading message is shown while the presenter
                        // saves it.
                        uploadedUrl = upload.substring(0, upload.length() - 1);
                        DialogUtil.showLoadingText(getContext(), getString(R.string.load_on));
                        ((ConditionPresenter) presenter).setBgImage2(uploadedUrl);
                        uploadedUrl = "";
                    }
                });
            }
        }
    }

    /**
     * Returns null when the file cannot be opened, and decodeStream also returns null for data it
     * cannot decode. The stream stays in imageStream for the caller to close.
     */
    public Bitmap loadBgBitmap(String uri) {
        try {
            imageStream = new FileInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, the adapter, header and upload presenter references are
        // dropped, and then finish and System.gc are called.
        super.onDestroy();
        if (adapter != null)
            adapter = null;
        if (headerView != null)
            headerView = null;
        if (imageUploadPresenter != null)
            imageUploadPresenter = null;
        finish();
        System.gc();
    }

    @Override
    public void onItemClick(int position, Object object, View view) {
        // object must be a Condition; its twitter_id is passed to ConditionDetailActivity under
        // the same key.
        Condition condition = ((Condition) object);
        ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", condition.twitter_id).getBundle());
    }
}
