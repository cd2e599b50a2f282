/*
 * Shows a recycler list of conditions for one talk type, using ConditionManagePresenter to load
 * the switch attribute and then the list data. The talk type comes from the "talk_type" extra and
 * is also used as the title. showAttributes stores the switch value that getRequestParams later
 * sends. An RxBus subscription changes list rows in place: code 19 adds or removes the current
 * user's like entry, and an extra of "-1" asks the presenter to delete a condition. Tapping a row
 * opens ConditionDetailActivity for that condition's twitter_id.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.LabelConditionAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.fragment.MineFragment;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ConditionLikeItem;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.mvp.presenter.ConditionManagePresenter;
import com.sylefen.ant.ui.mvp.view.ConditionEditView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

public class LabelConditionActivity extends BaseRecyclerActivity implements ConditionEditView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Switch value from the last showAttributes call, sent as the second request parameter; it
     * stays 0 until that call arrives.
     */
    private int twitterOn;
    /**
     * Talk type from the launching extras, sent as the third request parameter and shown as the
     * title.
     */
    private String talkType = new String();
    private LabelConditionAdapter adapter;

    private String placeholder = "";
    /**
     * Position of the last condition passed to deleteCondition from the bus handler.
     */
    private int pendingPosition;

    /**
     * Keeps the adapter in a field so the view callbacks and the bus handler can reach its data;
     * it casts presenter, so presenter must already hold the ConditionManagePresenter from
     * createPresenter.
     */
    public BaseRecyclerAdapter createAdapter() {
        adapter = new LabelConditionAdapter(getContext(), (ConditionManagePresenter) presenter);
        return adapter;
    }

    @Override
    public void showIndex(int index) {
        // Removes the row at this index from the adapter's data.
        adapter.removeItem(index);
    }

    @Override
    public void showItem(int position, String twitter_id, boolean isPush) {
    }

    @Override
    public void showBgImage(ConditionBgImage bgImage) {
    }

    @Override
    public void showAttributes(ModifyAttributes attributes) {
        twitterOn = attributes.twitter_on;
    }

    @Override
    public void showNews(News news) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showDescription(String description) {
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showImageUrl(String url) {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseRecyclerAdapter provideAdapter() {
        return createAdapter();
    }

    @Override
    public Object getRequestParams() {
        // Builds a fixed three-slot array: an empty first slot, the switch as text, then the talk
        // type; for example twitterOn 1 and talkType "x" give {"", "1", "x"}.
        String  value[] = new String[3];
        value[0] = "";
        value[1] = String.valueOf(twitterOn);
        value[2] = talkType;
        return value;
    }

    public ConditionManagePresenter newPresenter() {
        return new ConditionManagePresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        ((ConditionManagePresenter) presenter).loadSwitch();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // talkType is set before loadData below, so any request built through getRequestParams
            // from then on carries it.
            talkType = bundle.getString("talk_type");
            titleBar.setTitle(talkType);
        }

        ((ConditionManagePresenter) presenter).loadData();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
        if (eventMessage.code == 19) {
            // For code 19 the event data holds the adapter position and the text holds the action.
            int position = (int) eventMessage.data;
            Condition condition;
            String action = eventMessage.text;
            if ("6" .equals(action)) {
                condition = (Condition) adapter.data.get(position);
                condition.like_list.add(0, new ConditionLikeItem("", MineFragment.avatarUrl, ""));
                // The current user's avatar goes in at the head of like_list, so that entry shows
                // first.
                condition.is_like = 1;
            } else if ("5".equals(action)) {
                condition = (Condition) adapter.data.get(position);
                if (condition.like_list.size() > 0) {
                    // Removes only the first entry whose avatar equals the current user's; the
                    // break ends the loop so indexes don't shift mid-scan. is_like is set to 0
                    // even when no entry matched.
                    for (int i = 0; i < condition.like_list.size(); i++) {
                        if (condition.like_list.get(i).user_avatar.equals(MineFragment.avatarUrl)) {
                            condition.like_list.remove(i);
                            break;
                        }
                    }
                }
                condition.is_like = 0;
            } else {
                // Any other action leaves the row unchanged and skips the refresh.
                return;
            }

            adapter.notifyDataSetChanged();
            return;
        }
        if ("-1".equals(eventMessage.extra)) {
            // Here the text holds the position as a decimal string and the data holds the id to
            // delete.
            pendingPosition = Integer.parseInt(eventMessage.text);

            ((ConditionManagePresenter) presenter).deleteCondition(eventMessage.data.toString(), pendingPosition);
        }
    }));
    }

    @Override
    public void onItemClick(int pos, Object itemData, View view) {
        // Builds a ConditionDetailActivity bundle that carries only the row's twitter_id.
        Condition condition = (Condition) itemData;
        ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", condition.twitter_id).getBundle());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_label_condition;
    }
}
