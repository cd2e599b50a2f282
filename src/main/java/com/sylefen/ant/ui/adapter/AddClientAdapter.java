/*
 * Lists AddClient entries from the base adapter's data, one item_add_client row per entry.
 * onCreateViewHolder inflates a row and wraps it in a VHolder, whose views ButterKnife binds.
 * onBindViewHolder then attaches a click handler that forwards each tap to the base adapter's
 * listener.
 */
package com.sylefen.ant.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.AddClient;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class AddClientAdapter extends BaseRecyclerAdapter{
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_add_client,null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        if (viewHolder==null){
            return;
        }
        VHolder holder= (VHolder) viewHolder;
        // Every entry in data must be an AddClient, or this cast throws ClassCastException.
        AddClient addClient= (AddClient) data.get(position);
        // The handler captures this bind's position and entry and checks the listener only when
        // tapped, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v-> {
            if (listener != null) {
                listener.onItemClick(position,addClient,v);
            }
        });
    }

    protected AddClientAdapter() {
        super(null);
    }

    static class VHolder extends ListViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;

        VHolder(View itemView) {
            super(itemView);
            try {
                // A binding failure is printed and swallowed, leaving tvName and tvValue null.
                ButterKnife.bind(this,itemView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


}
