/*
 * Shows a full-width drop-down popup with one or two lists of ListItem entries and a cancel label
 * that closes it. The isTwo constructor flag decides whether the second recycler and its adapter
 * are set up. setData1, setOnItemClickListener1 and setIsTwoShow may be called only in that case,
 * because adapter1 and recyclerViewTwo stay null otherwise. Data and listeners are forwarded to
 * the matching adapter, and showAsDropDown places the window.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.ui.adapter.ItemAdapter;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.ui.common.model.ListItem;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class PopTwoListView {
    private PopupWindow popWindow;
    /**
     * adapter feeds the first list; adapter1 exists only when the popup was built with isTwo.
     */
    private BaseRecyclerAdapter adapter,adapter1;
    private IRecyclerView recyclerViewTwo;
    private OnItemClickListener onItemClickListener,onItemClickListener1;
    private TextView tvCancel;

    public PopTwoListView(Context context,boolean isTwo) {
        init(context,isTwo);
    }

    private void init(Context context,boolean isTwo) {
        View popView = LayoutInflater.from(context).inflate(R.layout.widget_pop_twolist_view,
                null);
        tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
        // MATCH_PARENT width spans the full available width, and the final true makes the popup
        // focusable.
        popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setOutsideTouchable(true);
        // Setting a background together with outside-touchable lets a touch outside the popup
        // close it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        IRecyclerView iRecyclerView = (IRecyclerView) popView.findViewById(R.id.iRecyclerView_one);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ItemAdapter(context,1);
        iRecyclerView.setAdapter(adapter);
       // Without isTwo, the second recycler keeps the visibility given in the layout and gets no
       // adapter or layout manager.
       if (isTwo){
           recyclerViewTwo = (IRecyclerView) popView.findViewById(R.id.iRecyclerView_two);
           recyclerViewTwo.setVisibility(View.VISIBLE);
           recyclerViewTwo.setLayoutManager(new LinearLayoutManager(context));
           adapter1 = new ItemAdapter(context,1);
           adapter1.setOnItemClickListener(onItemClickListener1);
           recyclerViewTwo.setAdapter(adapter1);
       }
        // Cancel only dismisses the window; no listener is notified.
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public void dismiss() {
        popWindow.dismiss();
    }

    public void setData(ArrayList<ListItem> data) {
        adapter.setData(data);
    }
    public void setData1(ArrayList<ListItem> data) {
        adapter1.setData(data);
    }
   public   void  setIsTwoShow(boolean isTwo){
        // INVISIBLE keeps the second list's space in the layout, unlike GONE.
        recyclerViewTwo.setVisibility(isTwo?View.VISIBLE:View.INVISIBLE);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        adapter.setOnItemClickListener(this.onItemClickListener);
    }
    /**
     * Connects clicks on the second list to the given handler; requires the popup to have been
     * built with isTwo.
     */
    public void setOnItemClickListener1(OnItemClickListener onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
        adapter1.setOnItemClickListener(this.onItemClickListener1);
    }
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popWindow.showAsDropDown(anchor, xoff, yoff);
    }

}
