/*
 * Lists quiz entries in one of three modes chosen by the "type" extra. "1" and "2" only pick the
 * title; "3" shows search results for the "key" extra and hides the search icon. Tapping a row
 * opens MyAdviceDetailActivity, which posts event 2054 with a status and that row's position. The
 * RxBus subscription then patches the row in place. The back key and the left arrow both finish
 * with RESULT_OK.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.MyAdviceAdapter;
import com.sylefen.ant.ui.mvp.presenter.QuizListPresenter;
import com.sylefen.ant.ui.mvp.view.ContactView2;
import com.sylefen.ant.ui.mvp.model.QuizEntity;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

public class MyAdviceActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener,ContactView2 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * This default holds only when there are no extras. With extras it is replaced by the "type"
     * value.
     */
    private String type = "1";
    /**
     * Only mode "3" replaces this default. Modes "1" and "2" send "1" as the second parameter.
     */
    private String searchKey = "1";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_advice;
    }

    @Override
    public void onItemClick(int position, Object data, View v) {
        QuizEntity entity = (QuizEntity) data;
        // The position travels to the detail page so that its status event can name this row
        // again.
        ActivityUtils.startActivity(this, MyAdviceDetailActivity.class, new BundleBuilder().putString("quiz_id", entity.quiz_id).putInt("position",position).getBundle());
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new MyAdviceAdapter(getContext());
    }

    public QuizListPresenter newPresenter() {
        return new QuizListPresenter();
    }

    @Override
    public Object getRequestParams() {
        // Order matters: element 0 is the mode and element 1 the key, for example ["3","phone"]
        // for a search.
        String[] parms = new String[2];
        parms[0] = type;
        parms[1] = searchKey;

        return parms;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        initRefreshLayout();

        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            if (type.equals("1")) {
                titleBar.setTitle(getContext().getString(R.string.my_counselling_list));
            }else if (type.equals("2")) {
                titleBar.setTitle(getContext().getString(R.string.my_report_list));
            }else if (type.equals("3")){
                titleBar.setTitle(getContext().getString(R.string.search_result));
                searchKey=bundle.getString("key");
                titleBar.getImgRight().setVisibility(View.GONE);

            }

        }
        ((QuizListPresenter) presenter).refresh();
            // Stream errors are printed instead of ending the activity. Each matching event edits
            // the adapter's data list directly and then notifies it.
            addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(
                    eventMessage -> {
                        // 2054: a quiz's status was changed on the detail page
                        if (eventMessage.code == 2054) {
                            String status=eventMessage.text;
                            int position=eventMessage.position;
                            // The size check ignores a stale position, for example 5 when only 3
                            // rows are loaded. Statuses other than "3" and "4" change nothing.
                            if(status.equals("3")&&position<adapter.getData().size()) {
                                Log.e(TAG, "00000000000 ");
                                ((QuizEntity) adapter.getData().get(position)).status="3";
                                adapter.notifyDataChanged();
                            }
                            if(status.equals("4")&&position<adapter.getData().size()){
                                Log.e(TAG, "1111111111 ");
                                ((QuizEntity) adapter.getData().get(position)).status="4";
                                adapter.notifyDataChanged();

                            }


                        }
                    }

                    , Throwable::printStackTrace));

    }

    /**
     * Makes this activity the pull-to-refresh listener, so a pull calls its onRefresh.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void initListeners() {
        // The arrow and the back key both set RESULT_OK before finishing, so a caller that asked
        // for a result is told either way.
        titleBar.getImgLeft().setOnClickListener(view -> {
            setResult(RESULT_OK);
            finishActivity();

        });
        titleBar.getImgRight().setOnClickListener(view -> {
            ActivityUtils.startActivity(getContext(), QuestionSearchActivity.class, new BundleBuilder().putString("type", "2").getBundle());
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
