/*
 * Pages forward on a timer run on the main looper. startAutoScroll posts scrollTask, and each run
 * moves one page through scrollOnce and posts itself again after interval. stopAutoScroll, or a
 * false result from scrollOnce, ends the chain.
 */
package com.tellelia.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that turns to the next page by itself every interval once startAutoScroll is called.
 * At the last page it goes back to the first when cycling, and otherwise stops.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 1500;
    private boolean cycle = true;
    private boolean autoScroll = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * It posts itself again only while autoScroll is true, so clearing the flag stops the chain
     * even when a run is already queued.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll) {
                return;
            }
            if (scrollOnce()) {
                handler.postDelayed(this, interval);
            } else {
                autoScroll = false;
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void startAutoScroll(int delayTimeInMills) {
        autoScroll = true;
        // Removing any queued run first keeps a second start from running two chains side by side.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayTimeInMills);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * Returns false only at the last page with cycling off. With no adapter or only one page it
     * returns true, so the timer keeps ticking until pages arrive. For example, with 4 pages and
     * page 3 showing, next is 4, so cycling jumps to page 0 without animation.
     */
    private boolean scrollOnce() {
        if (getAdapter() == null || getAdapter().getCount() <= 1) {
            return true;
        }
        int next = getCurrentItem() + 1;
        if (next >= getAdapter().getCount()) {
            if (!cycle) {
                return false;
            }
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
        return true;
    }
}
