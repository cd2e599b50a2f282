/*
 * Shows a three-tab pager for one topic. The topic id comes from the "zhuanti_id" argument, and
 * that same id goes to the directory, questions and answers, and notes fragments under the same
 * key. initView reads the argument first, then builds the tabs, attaches a TabPagerAdapter on the
 * child fragment manager, and links the tab strip. The video-related views are bound from the
 * layout by the view binding class.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.TrainNewsPresenter;
import com.sylefen.ant.ui.mvp.view.CourseNewsView;
import com.sylefen.ant.ui.mvp.model.TrainCourseNews;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.BundleBuilder;

import java.util.ArrayList;

public class TrainCourseNewsFragment extends BaseMvpFragment implements CourseNewsView {
    private static TrainCourseNewsFragment instance = null;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.frame_video)
    FrameLayout frameVideo;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.image_player)
    ImageView imagePlayer;
    @BindView(R.id.image_bg_video)
    TextView imageBgVideo;
    @BindView(R.id.image_bg_black)
    ImageView imageBgBlack;

    /**
     * Stays null when there are no arguments or no "zhuanti_id" key, and is then passed on as null
     * to each tab.
     */
    String zhuantiId;

    public TrainNewsPresenter createPresenter() {
        return new TrainNewsPresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            zhuantiId = bundle.getString("zhuanti_id");
        }
        // With three tabs, a limit of three keeps every tab fragment created and alive at once.
        viewPager.setOffscreenPageLimit(3);
        ListBuilder<FragmentTabItem> builder = new ListBuilder<>();
        // Unlike the other course screens, each tab here gets "zhuanti_id" rather than "cat_id",
        // so the child fragments must read that key.
        builder.add(new FragmentTabItem(getString(R.string.directory), new CatalogFragment(), new BundleBuilder().putString("zhuanti_id", zhuantiId).getBundle()))
                .add(new FragmentTabItem(getString(R.string.question_answer), new AnswersFragment(), new BundleBuilder().putString("zhuanti_id", zhuantiId).getBundle()))
                .add(new FragmentTabItem(getString(R.string.notes), new NoteFragment(), new BundleBuilder().putString("zhuanti_id", zhuantiId).getBundle()));
        ArrayList<FragmentTabItem> list = builder.getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // setupWithViewPager takes its tabs from the adapter set just before, so the order of
        // these two calls matters.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showNews(TrainCourseNews newsInfo) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train_course_news;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }
}
