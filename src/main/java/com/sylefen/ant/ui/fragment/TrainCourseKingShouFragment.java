/*
 * Shows the same fixed three-tab course pager of directory, questions and answers, and notes, each
 * tab given a fixed "cat_id". This screen is backed by SimplePresenter, whose methods it does not
 * call. initView sets the off-screen limit, builds the tab list, wraps it in a TabPagerAdapter on
 * the child fragment manager, and links the tab strip to the pager.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.SimplePresenter;
import com.sylefen.ant.ui.mvp.view.CourseNewsMarkerView;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class TrainCourseKingShouFragment extends BaseMvpFragment implements CourseNewsMarkerView {
    private static TrainCourseKingShouFragment instance = null;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    public SimplePresenter createPresenter() {
        return new SimplePresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A limit of three covers both other pages of the three tabs, so all three tab fragments
        // are created up front and kept while the pager lives.
        viewPager.setOffscreenPageLimit(3);
        ListBuilder<FragmentTabItem> builder = new ListBuilder<>();
        // Tab order is directory, questions and answers, then notes, matching positions 0 to 2.
        // The ids "86", "87" and "88" are passed through unchanged.
        builder.add(new FragmentTabItem(getString(R.string.directory), new CatalogFragment(), new BundleBuilder().putString("cat_id", "86").getBundle()))
                .add(new FragmentTabItem(getString(R.string.question_answer), new AnswersFragment(), new BundleBuilder().putString("cat_id", "87").getBundle()))
                .add(new FragmentTabItem(getString(R.string.notes), new NoteFragment(), new BundleBuilder().putString("cat_id", "88").getBundle()));
        ArrayList<FragmentTabItem> list = builder.getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // Must come after setAdapter, because the tab strip reads its tabs from the pager's
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {

    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_train_course_king_shou;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }
}
