/*
 * Shows a drop-down popup with a single list of ListItem entries. The constructor inflates
 * widget_pop_listview, wraps it in a focusable PopupWindow and binds an ItemAdapter to its
 * recycler. Callers then hand over data and a click listener, both of which go straight to the
 * adapter, and place the window with showAsDropDown.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sylefen.ant.R;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.ui.adapter.ItemAdapter;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.ui.common.model.ListItem;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class PopListView {
    private PopupWindow popWindow;
    private BaseRecyclerAdapter adapter;

    /**
     * Kept only so it can be forwarded; the adapter holds the listener that actually receives
     * clicks.
     */
    private OnItemClickListener onItemClickListener;

    public PopListView(Context context) {
        init(context);
    }

    private void init(Context context) {

        View popView = LayoutInflater.from(context).inflate(R.layout.widget_pop_listview,
                null);

        // The final true makes the window focusable, so it takes touches and key events while
        // shown.
        popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside-touchable so that a touch outside the
        // window dismisses it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());


        IRecyclerView iRecyclerView = (IRecyclerView) popView.findViewById(R.id.iRecyclerView);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new ItemAdapter(context);

        iRecyclerView.setAdapter(adapter);

    }

    public void dismiss() {
        popWindow.dismiss();
    }

    public void setData(ArrayList<ListItem> data) {
        adapter.setData(data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        adapter.setOnItemClickListener(this.onItemClickListener);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popWindow.showAsDropDown(anchor, xoff, yoff);
    }
}
