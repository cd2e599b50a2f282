package com.tellelia.ui.adapter;

import android.content.Context;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.tellelia.http.BaseRecyclerAdapter;

/**
 * A list adapter whose rows swipe open (SwipeLayout) to show actions such as delete; at most one
 * row is open at a time (the swipe library asks the adapter itself, which hands on to swipeHelper). A subclass names each row's SwipeLayout in getSwipeViewId and registers
 * the row with swipeHelper.bindSwipeItem when binding it.
 */
public abstract class SwipeRecyclerAdapter extends BaseRecyclerAdapter implements SwipeAdapterInterface, SwipeItemMangerInterface {

    protected final SwipeHelper swipeHelper = new SwipeHelper();

    public SwipeRecyclerAdapter(Context context) {
        super(context);
    }

    /** The id of the row's SwipeLayout. */
    public abstract int getSwipeViewId(int position);

    /** Told when the item at position was changed. */
    public abstract void onDataChanged(int position, Object model);

    /** Told when the item at position was removed. */
    public abstract void onItemRemoved(int position);

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return getSwipeViewId(position);
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        onItemRemoved(position);
    }

    @Override public void openItem(int position) { swipeHelper.manager.openItem(position); }
    @Override public void closeItem(int position) { swipeHelper.manager.closeItem(position); }
    @Override public void closeAllExcept(SwipeLayout layout) { swipeHelper.manager.closeAllExcept(layout); }
    @Override public void closeAllItems() { swipeHelper.manager.closeAllItems(); }
    @Override public java.util.List<Integer> getOpenItems() { return swipeHelper.manager.getOpenItems(); }
    @Override public java.util.List<SwipeLayout> getOpenLayouts() { return swipeHelper.manager.getOpenLayouts(); }
    @Override public void removeShownLayouts(SwipeLayout layout) { swipeHelper.manager.removeShownLayouts(layout); }
    @Override public boolean isOpen(int position) { return swipeHelper.manager.isOpen(position); }
    @Override public Attributes.Mode getMode() { return swipeHelper.manager.getMode(); }
    @Override public void setMode(Attributes.Mode mode) { swipeHelper.manager.setMode(mode); }

    public class SwipeHelper {
        private final SwipeItemRecyclerMangerImpl manager = new SwipeItemRecyclerMangerImpl(SwipeRecyclerAdapter.this);

        public void bindSwipeItem(View itemView, int position) {
            manager.bindView(itemView, position);
        }

        public void closeItem(SwipeLayout swipeLayout) {
            swipeLayout.close();
        }

        public void closeAll() {
            manager.closeAllItems();
        }
    }
}
