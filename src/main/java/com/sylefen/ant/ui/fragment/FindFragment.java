/*
 * Shows five tabs of singleton child fragments and a highlight view tied to the stored
 * "isHightLoghtFind" flag. initViews reads the flag, builds the pager and subscribes to RxBus
 * EventMessage. bindListeners adds a page listener that runs whenever tab 1 is selected: it
 * re-reads the flag, posts a code-27 event when the flag is false, and may show the highlight
 * view. The first code-27 event the fragment receives adds a second, identical listener, guarded
 * by highlightPageListenerAdded. initViews resets that guard, so a rebuilt view gets its own extra
 * listener. A code-25 event with text "2" hides the highlight view once the flag is true.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.ShopPresenter;
import com.sylefen.ant.ui.mvp.view.TeamView;
import com.sylefen.ant.ui.widget.HightLightFindView;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;

import java.util.ArrayList;

public class FindFragment extends BaseMvpFragment<ShopPresenter> implements TeamView {
    @BindView(R.id.tab_layout)
    TabLayout _TabLayout;
    @BindView(R.id.view_pager)
    ViewPager _ViewPager;

    boolean highlightFindEnabled;
    @BindView(R.id.hight_light_find)
    HightLightFindView hightLightFind;
    private static FindFragment instance;
    /**
     * Stays -1 until tab 1 has been selected once, and setHighlightVisible shows nothing before
     * then. The field is never reset.
     */
    private int selectedPage = -1;
    /**
     * Guards the code-27 branch so that only one extra listener is added per view build.
     */
    private boolean highlightPageListenerAdded;

    /**
     * Lazily creates one shared instance; later calls return the same fragment until it is
     * destroyed.
     */
    public static FindFragment getInstance() {
        if (instance == null) {
            instance = new FindFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Only the false case acts: if the view is bound and tab 1 has been selected before, the
     * highlight becomes visible. A true flag does nothing here; hiding is left to the code-25
     * event.
     */
    private void setHighlightVisible(boolean enabled) {
        if (!enabled) {
            if (hightLightFind == null) return;
            if (selectedPage == -1) return;
            hightLightFind.setVisibility(View.VISIBLE);

        }
    }

    private void initViewPager() {
        // Keeps up to three pages on each side of the current one alive, out of the five tabs.
        _ViewPager.setOffscreenPageLimit(3);
        ArrayList<FragmentTabItem> items = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem(getString(R.string.hot), HotActivityFragemnt.getInstance(), new BundleBuilder().getBundle()))
                .add(new FragmentTabItem(getString(R.string.choiceness), ChoicenessFragment.getInstance(), new BundleBuilder().getBundle()))
                .add(new FragmentTabItem(getString(R.string.sports), SportsFragment.getInstance(), new BundleBuilder().getBundle()))
                .add(new FragmentTabItem(getString(R.string.diet), NewDietFragment.getInstance(), new BundleBuilder().getBundle()))
                .add(new FragmentTabItem(getString(R.string.need_small_test), FindTestFragment.getInstance(), new BundleBuilder().getBundle()))
                .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), items);
        _ViewPager.setAdapter(adapter);
        _TabLayout.setupWithViewPager(_ViewPager);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        highlightFindEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtFind");
        highlightPageListenerAdded = false;

        initViewPager();

        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 25) {
                if ("2".equals(eventMessage.text)) {
                    highlightFindEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtFind");
                    if (highlightFindEnabled && hightLightFind != null) {
                        hightLightFind.setVisibility(View.GONE);
                    }
                }
            } else if (eventMessage.code == 27) {
                // Any code-27 event counts here, whatever its text.
                if (hightLightFind == null || highlightPageListenerAdded) return;
                highlightPageListenerAdded = true;
                // The first code-27 event adds one more listener beside the one from bindListeners,
                // and both run when tab 1 is selected.
                _ViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (position == 1) {
                            selectedPage = position;
                            highlightFindEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtFind");

                            if (!highlightFindEnabled) {
                                // This post also reaches this fragment's own subscription as a
                                // code-27 event, which adds no further listener.
                                RxBus.getInstance().post(new EventMessage(27, "2", "", ""));
                            }
                            setHighlightVisible(highlightFindEnabled);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }));
    }

    @Override
    public void bindListeners() {
        _ViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Trace with the flag false: selecting tab 1 posts a code-27 event, the
                // subscription adds the second listener, then setHighlightVisible(false) shows the
                // view. On later selections both listeners post the event and both show the view.
                if (position == 1) {
                    selectedPage = position;
                    highlightFindEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtFind");
                    if (!highlightFindEnabled) {
                        RxBus.getInstance().post(new EventMessage(27, "2", "", ""));
                    }
                    setHighlightVisible(highlightFindEnabled);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

}
