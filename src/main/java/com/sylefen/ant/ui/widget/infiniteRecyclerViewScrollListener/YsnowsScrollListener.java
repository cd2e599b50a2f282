/*
 * Reports the adapter position that sits under a SnapHelper's snap point. When scrolling stops, it
 * asks the snap helper for the snapped view and notifies every registered listener if that view's
 * position differs from the last one reported. selectPosition jumps to a position, nudges it onto
 * the snap point after layout, and reports it. Both paths go through notifySelected, which records
 * selectedPosition so that a list at rest reports each position only once.
 */
package com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners which position the snap helper settled on each time the list comes to rest,
 * and can bring a position to the snap point.
 */
public class YsnowsScrollListener extends RecyclerView.OnScrollListener {

    public interface OnPositionSelectedListener {
        void onSelected(int pos);
    }

    private final RecyclerView recyclerView;
    private final SnapHelper snapHelper;
    private final List<OnPositionSelectedListener> listeners = new ArrayList<>();
    /**
     * Holds NO_POSITION until the first report, so the first position the list settles on is
     * always reported.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public YsnowsScrollListener(RecyclerView recyclerView, SnapHelper snapHelper) {
        this.recyclerView = recyclerView;
        this.snapHelper = snapHelper;
    }

    public void addOnPositionSelectedListener(OnPositionSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the idle state counts, because while dragging or settling the view under the snap
        // point is still changing.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (snapView == null) {
            return;
        }
        int pos = recyclerView.getLayoutManager().getPosition(snapView);
        if (pos != selectedPosition) {
            notifySelected(pos);
        }
    }

    /**
     * Scrolls the position to the snap point once the list is laid out, and reports it.
     */
    public void selectPosition(final int pos) {
        recyclerView.scrollToPosition(pos);
        // The work is posted so that it runs after the jump's layout, since before that
        // findViewByPosition may return null. The position is reported even when no view is found
        // or no snap distance applies.
        recyclerView.post(() -> {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            View view = manager == null ? null : manager.findViewByPosition(pos);
            if (view != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(manager, view);
                if (distance != null) {
                    recyclerView.scrollBy(distance[0], distance[1]);
                }
            }
            notifySelected(pos);
        });
    }

    private void notifySelected(int pos) {
        selectedPosition = pos;
        for (OnPositionSelectedListener listener : listeners) {
            listener.onSelected(pos);
        }
    }
}
