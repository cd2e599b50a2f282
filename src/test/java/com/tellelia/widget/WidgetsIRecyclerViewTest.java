/*
 * Tests IRecyclerView's pull to refresh, its load-more trigger and its footer states on a
 * three-row list shown in a bare activity. setUp wires counters into the refresh and load-more
 * listeners and idles the main looper so the list is shown before any test acts on it. Each test
 * then drives the view with synthetic touches, direct scroll-state calls or footer status changes,
 * and reads the counters.
 */
package com.tellelia.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsIRecyclerViewTest {

    /**
     * JUnit builds a new test instance for each test, so both counters start at 0 every time.
     */
    private IRecyclerView recyclerView;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new IRecyclerView(activity);
        // The adapter reports exactly three rows, few enough that the last row is on screen when
        // the list comes to rest.
        recyclerView.setIAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        recyclerView.setOnRefreshListener(() -> refreshes++);
        recyclerView.setOnLoadMoreListener(() -> loads++);
        activity.setContentView(recyclerView);
        // Runs pending main-thread work, including layout, so the list is measured and shown
        // before the tests drive it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Simulates a downward drag: down at y=10, two moves reaching 10 + distance, then up, 50 ms
     * apart. All four events share down time t, so the view treats them as one gesture.
     */
    private void pull(float distance) {
        long t = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 10 + distance / 2, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 10 + distance, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 10 + distance, 0));
    }

    @Test
    public void pullingFarEnoughRefreshesAndAShortPullDoesNot() {
        // A 20-pixel drag should fall short of the refresh threshold, while 2000 pixels passes it,
        // turns refreshing on and calls the listener once.
        pull(20);
        assertEquals(0, refreshes);
        assertFalse(recyclerView.isRefreshing());

        pull(2000);
        assertEquals(1, refreshes);
        assertTrue(recyclerView.isRefreshing());

        // Refreshing stays on until the caller turns it off, as it would after a load finishes.
        recyclerView.setRefreshing(false);
        assertFalse(recyclerView.isRefreshing());
    }

    @Test
    public void restingOnTheLastRowLoadsMoreUnlessDisabled() {
        // Calling onScrollStateChanged directly stands in for a scroll coming to rest; with
        // loading enabled and the footer idle, it calls the load-more listener once.
        recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);

        // Once loading is disabled, the same idle state adds no call, so loads stays at 1.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);
    }

    @Test
    public void footerAllowsLoadingOnlyWhenIdleOrFailed() {
        // The footer starts in a state that allows loading; LOADING and THE_END block further
        // loads, while ERROR allows a retry.
        LoadMoreFooterView footer = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        assertTrue(footer.canLoadMore());
        footer.setStatus(LoadMoreFooterView.Status.LOADING);
        assertFalse(footer.canLoadMore());
        footer.setStatus(LoadMoreFooterView.Status.THE_END);
        assertFalse(footer.canLoadMore());
        footer.setStatus(LoadMoreFooterView.Status.ERROR);
        assertTrue(footer.canLoadMore());
    }
}
