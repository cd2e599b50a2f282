/*
 * Shows the lessons of one training column with a subscribe button, a like button and a collect
 * toggle, loading the lesson list one page at a time. initThings reads the column id, lesson id,
 * price, title and purchase flag from the intent extras, sets the button label and asks
 * ColumnMorePresenter for page 1. showColumnMore passes each returned page to the
 * TrainColumnMoreView together with isBuy, and scrolling to the bottom asks for the next page.
 * showMoreLoading marks the column bought, restarts the list at page 1, hides the button and posts
 * event 2044, which TrainColumMoresActivity listens for.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.TrainColumMore;
import com.sylefen.ant.ui.mvp.presenter.ColumnMorePresenter;
import com.sylefen.ant.ui.mvp.view.TrainColumMoreView;
import com.sylefen.ant.ui.widget.TrainColumnMoreView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

//培训-专栏更多
public class TrainColumMoreActivity extends BaseMvpActivity implements TrainColumMoreView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    int loadFlag = 1;
    //收藏状态：1 已收藏，0 未收藏
    int collectFlag = 0;
    @BindView(R.id.train_colum)
    TrainColumnMoreView trainColum;
    private String columnId;
    private String title;
    private String price;
    private String lessonId;
    /**
     * isBuy 0 means not bought and shows the subscribe button; showMoreLoading sets it to 1, and
     * every page passed on after that carries 1.
     */
    private int isBuy;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.linear_count)
    LinearLayout linearCount;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.image_like)
    ImageView imageLike;
    @BindView(R.id.image_collect)
    ImageView imageCollect;
    @BindView(R.id.linear_collect)
    LinearLayout linearCollect;
    @BindView(R.id.rect_sub)
    RectButton rectSub;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    public TrainColumMoreActivity() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_colum_more;
    }

    public ColumnMorePresenter newPresenter() {
        return new ColumnMorePresenter();
    }

    @Override
    public void showColumnMore(TrainColumMore trainColumMore) {
        // Each page is handed over with the current isBuy, so pages loaded after showMoreLoading
        // carry 1.
        trainColum.setData(trainColumMore.lesson, isBuy);
    }

    @Override
    public void showMoreLoading() {
        // The column is marked bought before the reload, so the pages that come back in
        // showColumnMore are passed on with isBuy 1.
        isBuy = 1;
        // page goes back to 1 and setDetele is called before the request, then page 1 is requested
        // again with the same columnId.
        page = 1;
        trainColum.setDetele();
        ((ColumnMorePresenter) presenter).loadLessons(columnId, page);
        rectSub.setVisibility(View.GONE);
        // Code 2044 is the event TrainColumMoresActivity subscribes to; there it marks its details
        // bought and hides its own subscribe button. The empty string carries no data.
        RxBus.getInstance().post(new EventMessage(2044, ""));
    }

    @Override
    public void hideMoreLoading() {
        // Switches the like icon to its clicked image; nothing in this class switches it back.
        imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showMoreError() {
        // Redraws the collect icon from collectFlag: 1 gives the filled icon, any other value the
        // normal one.
        imageCollect.setImageResource(collectFlag == 1 ? R.drawable.icon_train_collect : R.drawable.icon_train_collect_normal);
    }

    @Override
    public void initListeners() {
        //订阅专栏
        rectSub.setOnClickListener(v -> {
            // The purchase request is sent only from onConfirm; cancelling the dialog does
            // nothing.
            DialogUtil.showConfirm(getContext(), getString(R.string.sure_buy), new DialogUtil.DialogCallback() {
                @Override
                public void onConfirm() {
                    ((ColumnMorePresenter) presenter).buyColumn3(columnId);
                }

                @Override
                public void onCancel() {
                }
            });
        });

        //赞
        linearCount.setOnClickListener(V -> {
            ((ColumnMorePresenter) presenter).likeColumn(lessonId);
        });

        //收藏
        linearCollect.setOnClickListener(v -> {
            ((ColumnMorePresenter) presenter).collectColumn(lessonId);
            // The icon and collectFlag flip right after the request is sent, without waiting for
            // its result; a flag other than 0 or 1 is left unchanged.
            if (collectFlag == 1) {
                imageCollect.setImageResource(R.drawable.icon_train_collect_normal);
                collectFlag = 0;
            } else if (collectFlag == 0) {
                imageCollect.setImageResource(R.drawable.icon_train_collect);
                collectFlag = 1;
            }

        });

        //滑动到底部时加载下一页
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);

                // Equality holds only when the view is scrolled fully to the bottom, e.g. content
                // 3000 px in an 1800 px viewport matches at scrollY 1200. Each matching callback
                // increments page and requests that page.
                if (scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight())) {
                    page = page + 1;
                    ((ColumnMorePresenter) presenter).loadLessons(columnId, page);
                }
            }
        });
    }

    /**
     * page is shared by initThings, the scroll listener and showMoreLoading; it starts at 1, and
     * only the reset in showMoreLoading lowers it.
     */
    int page = 1;
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Without extras nothing is read and no lessons are requested, so columnId stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            columnId = bundle.getString("column_id");
            price = bundle.getString("price");
            title = bundle.getString("title");
            lessonId = bundle.getString("lesson_id");
            // getInt returns 0 when is_buy is missing, which counts as not bought.
            isBuy = bundle.getInt("is_buy");
            if (isBuy == 0) {
                rectSub.setVisibility(View.VISIBLE);
                // Label rule: a price that parses to an int above 0, e.g. "98", shows the
                // subscribe prefix, the price and the per-year text; an empty, zero, negative or
                // non-integer value such as "9.9" gets the plain subscribe label.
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

            } else {
                rectSub.setVisibility(View.GONE);
            }
            ((ColumnMorePresenter) presenter).loadLessons(columnId, page);
            titleBar.setTitle(title);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishActivity();
        System.gc();
    }
}
