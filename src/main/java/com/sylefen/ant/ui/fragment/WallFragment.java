/*
 * Shows a list of question entries with a button to write a new one. initView refreshes the
 * WallPresenter, WallAdapter renders the rows, and tapping a row opens the question detail screen
 * for that entry's quiz id. The exit_view button opens the note editor with type "5".
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.CourseNoteEditActivity;
import com.sylefen.ant.ui.activity.MyQuestionDetialsActivity;
import com.sylefen.ant.ui.adapter.WallAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.TrainAnswers;
import com.sylefen.ant.ui.mvp.presenter.WallPresenter;
import com.sylefen.ant.ui.mvp.view.SplashMarkerView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.shapview.RectButton;

public class WallFragment extends BaseListFragment implements SplashMarkerView {

    @BindView(R.id.exit_view)
    RectButton exitView;
    /**
     * Empty string returned by getRequestParams and never reassigned in this class.
     */
    private String tag = new String();
    private WallAdapter adapter;
    private static WallFragment instance;

    public WallPresenter createPresenter() {
        return new WallPresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        ((WallPresenter) presenter).refresh();
    }

    @Override
    public void bindListeners() {
        // The editor is opened with type "5" in its bundle.
        exitView.setOnClickListener(v -> ActivityUtils.startActivity(getContext(),CourseNoteEditActivity.class,new BundleBuilder().putString("type","5").getBundle()));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wall;
    }


    @Override
    public void onItemClick(int position, Object object, View view) {
        // The cast assumes every row item is a TrainAnswers. Any other type throws
        // ClassCastException.
        TrainAnswers trainAnswers = (TrainAnswers) object;
        // Passes the entry's quiz_id together with the fixed type "zhibo" to the detail screen.
        ActivityUtils.startActivity(getContext(),MyQuestionDetialsActivity.class,new BundleBuilder().putString("quiz_id",trainAnswers.quiz_id).putString("type","zhibo").getBundle());
    }

    @Override
    public Object getRequestParams() {
        return tag;
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
         // Each call replaces the adapter field with a new WallAdapter, so the field holds the one
         // most recently handed out.
         adapter = new WallAdapter(getContext());
         return adapter;
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }
}
