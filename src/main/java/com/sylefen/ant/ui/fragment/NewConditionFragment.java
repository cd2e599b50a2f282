/*
 * Shows a refreshable list of Condition items under a ConditionHeaderView header. It loads data
 * through ConditionManagePresenter and gets results back through the ConditionEditView callbacks,
 * such as showBgImage, showNews, showImageUrl and showTitle. The list filter is held in listType
 * ("1" or "2") and sent from getRequestParams. Each tab switch or reload therefore sets listType
 * first and then calls loadBgImage, loadSwitch and refresh. Most other updates come from an RxBus
 * subscription of EventMessage objects, set up in initView. These include inserting and deleting
 * items, showing or hiding hiddenTv, and tracking share counts for one remembered item. headerView
 * is assigned only in initData.
 */
package com.sylefen.ant.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.activity.MessageReversionActivity;
import com.sylefen.ant.ui.adapter.ConditionsAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.mvp.presenter.ConditionManagePresenter;
import com.sylefen.ant.ui.mvp.view.ConditionEditView;
import com.sylefen.ant.ui.widget.ConditionHeaderView;
import com.sylefen.ant.ui.widget.PopWindowHelper;
import com.sylefen.ant.ui.widget.dialog.AvatarUploadNewDialog;
import com.sylefen.ant.ui.widget.dialog.CheckInAnimaDialog;
import com.sylefen.ant.ui.widget.dialog.ConditionSingleDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpacingDecoration;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 秀场<br>
 */
public class NewConditionFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, ConditionEditView {

    private static NewConditionFragment instance;
    @BindView(R.id.tv_info)
    ImageView tvInfo;
    @BindView(R.id.hidden_tv)
    TextView hiddenTv;
    @BindView(R.id.result_tv)
    TextView resultTv;
    @BindView(R.id.tv_find)
    ImageView tvFind;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.img_direction)
    ImageView imgDirection;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    /**
     * Created and attached as the list header in initData. increaseLikeCount checks it for null,
     * while showBgImage, showNews and bindListeners use it directly.
     */
    private ConditionHeaderView headerView;
    private LinearLayoutManager linearManager;
    private int position;
    /**
     * Built lazily by getAdapter. The same instance is then returned to provideAdapter and used by
     * the event handlers.
     */
    private ConditionsAdapter adapter11;
    private LinearLayoutManager layoutManager;
    /**
     * First request parameter: "1" for the first tab, "2" for the second. It is set to "1" in
     * initView and changed by the tab popup and by event code 20.
     */
    private String listType;
    /**
     * Copied from ModifyAttributes.twitter_on in showAttributes and sent as the second request
     * parameter.
     */
    private int twitterOn;
    private String extra;
    /**
     * Index at which an item arriving with event code 3 is inserted. It is set by parsing the
     * string passed to showImageUrl.
     */
    private int adapterPosition;
    private String userId;
    private PopWindowHelper popWindow;
    private int pendingCount;
    /**
     * True after the second tab is picked. It decides which popup entry gets the highlight colour.
     */
    boolean followTab;
    /**
     * Kept so that event codes 17 and 3 and onDestroyView can dismiss the dialog opened from
     * tvFind.
     */
    private AvatarUploadNewDialog uploadDialog;
    /**
     * Each code 2017 event replaces this with a new loading dialog; code 2018 dismisses only the
     * latest one.
     */
    Dialog shareDialog;
    /**
     * Set together with topicId by event code 2046. showTitle uses it to find the item whose share
     * count to raise.
     */
    private int conditionIndex;
    private String topicId;
    private int dividerSpacing;

    /**
     * Adds one to the header's like count and writes it to both the label and the stored count.
     * For example, 4 becomes 5. If the header does not exist yet, nothing happens.
     */
    private void increaseLikeCount() {
        if (headerView != null) {
            int likes_num = headerView.getLikes_num();
            likes_num += 1;
            headerView.getTvLikeCount().setText(likes_num + "");
            headerView.setLikes_num(likes_num);
        }
    }

    /**
     * Only when an adapter already exists are its items cleared and the presenter page reset to 1,
     * so the next refresh starts from the first page. A swipe then calls onRefresh through this
     * fragment as the listener.
     */
    private void initRefresh(View rootView) {
        if (refreshLayout != null) {
            if (adapter11 != null) {
                adapter11.getData().clear();
                ((ConditionManagePresenter) presenter).page = 1;
            }
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);

        }
    }


    public BaseRecyclerAdapter getAdapter() {
        if (adapter11 == null)
            adapter11 = new ConditionsAdapter(getContext(), (ConditionManagePresenter) presenter);
        return adapter11;
    }

    /**
     * Removes the item at the given index and notifies only that removal, so just that row is
     * animated out.
     */
    @Override
    public void showIndex(int extraObj) {
        adapter11.removeItem(extraObj);
        adapter11.notifyItemRemoved(extraObj);
    }

    @Override
    public void showLoading(int type, @Nullable String msg, View.OnClickListener listener) {

    }

    /**
     * When top is true, writes title into zhuanfa_num of the item at extraObj and redraws the
     * list. Any exception, such as an index out of range or an item that is not a Condition, is
     * swallowed and leaves the item unchanged.
     */
    @Override
    public void showItem(int extraObj, String title, boolean top) {
        try {
            if (top) {
                Condition condition = (Condition) adapter.getData().get(extraObj);
                condition.zhuanfa_num = title;
                adapter.getRecyclerAdapter().notifyDataSetChanged();
            }

        } catch (Exception e) {

        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initRefresh(view);
        // The first request carries listType "1", so the list opens on the first tab.
        listType = "1";
        ((ConditionManagePresenter) presenter).loadSwitch();
        ((ConditionManagePresenter) presenter).refresh();
        // Read once from preferences; every later loadBgImage call in this class passes this same
        // userId.
        userId = PreferenceUtil.getInstance().getString2("user_id");
        ((ConditionManagePresenter) presenter).loadBgImage(userId);

        linearManager = new LinearLayoutManager(getContext());
        ((ConditionManagePresenter) presenter).loadAllNews();

        // React to events posted on the app-wide bus, keyed by event code
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Code 17 dismisses the upload dialog only when the event text is empty; any text
            // leaves it open.
            if (eventMessage.code == 17) {
                if (TextUtils.isEmpty(eventMessage.text) && uploadDialog != null) {
                    uploadDialog.dismiss();
                    return;
                }
            } else if (eventMessage.code == 2002) {
                // The hiddenTv checks skip events that arrive after unbind has set the bound views
                // to null.
                if (hiddenTv == null) {
                    return;
                }
                hiddenTv.setVisibility(View.VISIBLE);
            } else if (eventMessage.code == 2006) {
                if (hiddenTv == null) {
                    return;
                }
                hiddenTv.setVisibility(View.GONE);
            } else if (eventMessage.code == 2058) {
                if (hiddenTv == null) {
                    return;
                }
                hiddenTv.setVisibility(View.GONE);
            } else if (eventMessage.code == 68) {
                // Code 68 only records the event position in pendingCount.
                pendingCount = eventMessage.position;
            } else if (eventMessage.code == 3) {
                // Code 3 expects a Condition in data. It closes the upload dialog and, only when
                // xiuchang_show is 1, inserts the item at adapterPosition and bumps the header
                // like count. With adapterPosition 0, the new item goes to the top of the list.
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
                Condition condition = (Condition) eventMessage.data;
                if (condition.xiuchang_show == 1) {

                    if (condition.add_point > 0) {
                        new CheckInAnimaDialog(getContext(), condition.add_point).init().show();
                    }
                    adapter11.setInsertPosition(adapterPosition);
                    adapter11.addItem(condition);
                    increaseLikeCount();

                }
            } else if (eventMessage.code == 16) {
                ((ConditionManagePresenter) presenter).loadBgImage(userId);
                // Code 16 reloads the header background and closes the shared loading dialog.
                DialogUtil.dismissLoading();
            } else if (eventMessage.code == 21) {
                // Code 21 animates back to the top and then reloads the switch, the background and
                // the list.
                if (iRecyclerView == null) {
                    return;
                }
                iRecyclerView.smoothScrollToPosition(0);
                ((ConditionManagePresenter) presenter).loadSwitch();
                ((ConditionManagePresenter) presenter).loadBgImage(userId);
                ((ConditionManagePresenter) presenter).refresh();
            } else if (eventMessage.code == 18) {
                // Code 18 hides the header's linear area only when extra is "close". showNews
                // posts code 18 with an empty extra, so that post never hides it.
                if (headerView != null && "close".equals(eventMessage.extra)) {
                    headerView.getLinear().setVisibility(View.GONE);
                }
            } else if (eventMessage.code == 37) {
                // Code 37 with extra "1" deletes one item. The text is parsed as its index and
                // data.toString() supplies its id. A non-numeric text throws NumberFormatException
                // from Integer.parseInt.
                if ("1".equals(eventMessage.extra)) {
                    position = Integer.parseInt(eventMessage.text);
                    String id = eventMessage.data.toString();
                    ((ConditionManagePresenter) presenter).deleteCondition(id, position);
                }
            } else if (eventMessage.code == 2017) {
                shareDialog = DialogUtil.showLoadingText(getContext(), getString(R.string.init_share_content));
                shareDialog.show();
            } else if (eventMessage.code == 2018) {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            } else if (eventMessage.code == 3006) {
                // Code 3006 acts only when text is "1". It jumps to the top without animation and
                // then reloads like code 21.
                if (!"1".equals(eventMessage.text)) {
                    return;
                }
                if (iRecyclerView == null) {
                    return;
                }
                if (iRecyclerView == null) {
                    return;
                }
                iRecyclerView.scrollToPosition(0);
                ((ConditionManagePresenter) presenter).loadSwitch();
                ((ConditionManagePresenter) presenter).loadBgImage(userId);
                ((ConditionManagePresenter) presenter).refresh();
            } else if (eventMessage.code == 55) {
                if ("1".equals(eventMessage.text)) {
                    ((ConditionManagePresenter) presenter).loadBgImage(userId);
                }
            } else if (eventMessage.code == 2043) {
                // Code 2043 expects an Integer in data, which the cast unboxes. The local extra
                // hides the field of the same name, so the field is left unchanged.
                String text = eventMessage.text;
                String extra = eventMessage.extra;
                int sharePlatForm = (int) eventMessage.data;
                ((ConditionManagePresenter) presenter).sendForwardCount(text, sharePlatForm, extra);
            } else if (eventMessage.code == 2046) {
                // Remembers which topic and list index a later share refers to. Code 14 uses
                // topicId and showTitle uses conditionIndex.
                topicId = eventMessage.text;
                conditionIndex = eventMessage.position;
            } else if (eventMessage.code == 14) {
                // Code 14 loads the forward count only after a code 2046 event has set topicId.
                if (!TextUtils.isEmpty(topicId))
                    ((ConditionManagePresenter) presenter).loadForwardCount(topicId);
            } else if (eventMessage.code == 20) {
                // Code 20 switches the request to the second list type and reloads.
                listType = "2";
                ((ConditionManagePresenter) presenter).loadBgImage(userId);
                ((ConditionManagePresenter) presenter).loadSwitch();
                ((ConditionManagePresenter) presenter).refresh();
            }
        }));
        layoutManager = new LinearLayoutManager(getContext());
        iRecyclerView.setLayoutManager(layoutManager);
        iRecyclerView.addItemDecoration(new SpacingDecoration(DensityUtils.dpToPx(getContext(), dividerSpacing), LinearLayout.VERTICAL));
    }


    /**
     * Closes any loading dialog before applying the image to the header, which must already exist.
     */
    @Override
    public void showBgImage(ConditionBgImage conditionBgImage) {
        DialogUtil.dismissLoading();
        headerView.setBgImage(conditionBgImage);
    }


    @Override
    public void showAttributes(ModifyAttributes modifyAttributes) {
        twitterOn = modifyAttributes.twitter_on;
    }

    /**
     * Hands the news to the header and rebroadcasts news.num as an event with code 18 and an empty
     * extra.
     */
    @Override
    public void showNews(News news) {
        headerView.setData(news);
        String num = news.num;
        RxBus.getInstance().post(new EventMessage(18, num, ""));

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void bindListeners() {
        tvInfo.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), MessageReversionActivity.class);
        });
        tvFind.setOnClickListener(v -> {
            if ((Activity) getContext() != null) {
                // The dialog is kept in uploadDialog so that bus events and onDestroyView can
                // dismiss it later.
                uploadDialog = new AvatarUploadNewDialog((Activity) getContext(), true, 9);
                uploadDialog.show();
            }
        });
        headerView.getImageBg().setOnClickListener(v -> {
            new ConditionSingleDialog((Activity) getContext()).show();
        });
        // Builds a new popup on every title tap. The highlighted entry matches followTab, and the
        // arrow icon flips to the "top" image until the popup is closed.
        layTitle.setOnClickListener(v -> {
            imgDirection.setImageResource(R.drawable.ic_condition_top);
            DensityUtils.dimBackground(getContext());
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_condition_class, null);
            TextView tvOne = popView.findViewById(R.id.tv_one);
            TextView tvTwo = popView.findViewById(R.id.tv_two);
            LinearLayout layDismiss = popView.findViewById(R.id.lay_dismiss);
            if (!followTab) {
                tvOne.setTextColor(Color.parseColor("#ff6876"));
                tvTwo.setTextColor(Color.parseColor("#262e39"));
            } else {
                tvOne.setTextColor(Color.parseColor("#262e39"));
                tvTwo.setTextColor(Color.parseColor("#ff6876"));

            }
            // The first entry selects listType "1" and clears followTab. It updates the title,
            // reloads in the same order as onRefresh, and then closes the popup.
            tvOne.setOnClickListener(v1 -> {
                listType = "1";
                followTab = false;
                resultTv.setText("秀场");
                ((ConditionManagePresenter) presenter).loadBgImage(userId);
                ((ConditionManagePresenter) presenter).loadSwitch();
                ((ConditionManagePresenter) presenter).refresh();
                imgDirection.setImageResource(R.drawable.ic_condition_bottom);
                popWindow.dismiss();
            });
            // The second entry selects listType "2" and sets followTab. It recolours both entries,
            // reloads, and then closes the popup.
            tvTwo.setOnClickListener(v1 -> {
                listType = "2";
                resultTv.setText("关注");
                followTab = true;
                tvOne.setTextColor(Color.parseColor("#262e39"));
                tvTwo.setTextColor(Color.parseColor("#ff6876"));
                ((ConditionManagePresenter) presenter).loadBgImage(userId);
                ((ConditionManagePresenter) presenter).loadSwitch();
                ((ConditionManagePresenter) presenter).refresh();
                imgDirection.setImageResource(R.drawable.ic_condition_bottom);
                popWindow.dismiss();

            });
            // Tapping linear_visibility or lay_dismiss only closes the popup and restores the
            // downward arrow.
            popView.findViewById(R.id.linear_visibility).setOnClickListener(v1 -> {
                imgDirection.setImageResource(R.drawable.ic_condition_bottom);
                popWindow.dismiss();
            });
            layDismiss.setOnClickListener(v1 -> {
                imgDirection.setImageResource(R.drawable.ic_condition_bottom);
                popWindow.dismiss();
            });
            // The click lambdas read popWindow when clicked, so assigning it here before showing
            // makes them dismiss this popup.
            popWindow = new PopWindowHelper(popView);
            // From API level N, linear_visibility is made visible and the popup is anchored
            // directly under layTitle. Older levels offset it 65 dp on M and 68 dp below M.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                popView.findViewById(R.id.linear_visibility).setVisibility(View.VISIBLE);
                popWindow.showAsDropDown(layTitle);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    popWindow.showAsDropDown(layTitle, 0, DensityUtils.dpToPx(getContext(), 65));
                } else {
                    popWindow.showAsDropDown(layTitle, 0, DensityUtils.dpToPx(getContext(), 68));

                }
            }
        });
    }

    /**
     * Parses url as an int for the next insertion index. For example, "3" gives 3. A null url
     * leaves adapterPosition unchanged, and an unparsable one resets it to 0.
     */
    @Override
    public void showImageUrl(String url) {
        if (url != null) {
            try {
                adapterPosition = Integer.parseInt(url);
            } catch (Exception e) {
                adapterPosition = 0;
            }
        }
    }

    /**
     * Returns [listType, twitterOn, extra]. For example, on the second tab with twitterOn 1 it
     * returns ["2", "1", extra].
     */
    @Override
    public Object getRequestParams() {
        return new String[]{listType, String.valueOf(twitterOn), extra};
    }

    /**
     * Acts only when msg equals the share_success string, and then raises the share count of the
     * item at conditionIndex. For example, "7" becomes "8". A non-numeric or null count fails to
     * parse, so likeCount keeps its starting value and the count becomes "1".
     */
    @Override
    public void showTitle(String msg) {
        if (msg.equals(getString(R.string.share_success))) {
            Condition condition = (Condition) adapter11.getData().get(conditionIndex);
            int likeCount = 1;
            try {
                likeCount = Integer.parseInt(condition.zhuanfa_num);
                likeCount += 1;
            } catch (Exception e) {

            }
            condition.zhuanfa_num = String.valueOf(likeCount);
            adapter11.notifyDataSetChanged();
        }
    }


    @Override
    public ActivityDelegate provideAdapter() {
        return getAdapter();
    }

    /**
     * Hides hiddenTv for null, "0" or empty text, and shows it for anything else, such as "5".
     */
    @Override
    public void showDescription(String description) {
        if (description == null || description.equals("0") || description.equals("")) {
            if (hiddenTv == null) {
                return;
            }
            hiddenTv.setVisibility(View.GONE);
        } else {
            if (hiddenTv == null) {
                return;
            }
            hiddenTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_condition;
    }

    /**
     * The header must be added here before any of the showBgImage, showNews or bindListeners paths
     * touch headerView.
     */
    @Override
    protected void initData() {
        super.initData();
        headerView = new ConditionHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    public ConditionManagePresenter createPresenter() {
        return new ConditionManagePresenter();
    }

    /**
     * Each call builds a new ConditionManagePresenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        Condition condition = (Condition) item;
        if (condition.affix_type.equals("2")) {
            if (!condition.affix.startsWith("http://")) {
                ToastUtil.showToast(getContext(), getString(R.string.check_dynamic_details_later));
                return;
            }
        }
        ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class,
                new BundleBuilder().putString("twitter_id", condition.twitter_id).getBundle());
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * A pull-to-refresh reloads the background, the switch and the list, in the same order as a
     * tab change.
     */
    @Override
    public void onRefresh() {
        ((ConditionManagePresenter) presenter).loadBgImage(userId);
        ((ConditionManagePresenter) presenter).loadSwitch();
        ((ConditionManagePresenter) presenter).refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Dismisses and drops the upload dialog before the view is torn down, so it does not stay open
     * after the fragment's view is gone.
     */
    @Override
    public void onDestroyView() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
        super.onDestroyView();
    }

}
