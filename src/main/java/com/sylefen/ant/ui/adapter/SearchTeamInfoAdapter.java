/*
 * Turns each entry of the inherited data list into a row. onCreateViewHolder inflates the team
 * layout into a VHolder, and onBindViewHolder casts the entry, passes it to the row's team view
 * and sends row taps to onItemClickListener.
 */
package com.sylefen.ant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.SearchTeamInfo;
import com.sylefen.ant.ui.widget.MyTeamView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * Lists SearchTeamInfo.ItemsBean data, each drawn by a single MyTeamView.
 */
public class SearchTeamInfoAdapter extends BaseRecyclerAdapter{

    public ItemViewHolder createViewH(ViewGroup parent, int viewType) {
        // With a null parent, the row root's layout attributes are not applied as RecyclerView
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_team_info,null);
        return new VHolder(view);
    }

    public void bindViewH(ItemViewHolder itemHolder, int position) {
        if (itemHolder != null) {
            VHolder holder = (VHolder) itemHolder;
            // Every data entry must be an ItemsBean, or this cast throws ClassCastException.
            SearchTeamInfo.ItemsBean teamInfo = (SearchTeamInfo.ItemsBean) data.get(position);
            Log.e("dassadj",""+teamInfo.Brands);
            holder.teamView.setData(teamInfo,"");
            // The listener keeps the bind-time position and checks onItemClickListener only when
            // tapped, so a listener set after binding still receives taps.
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, teamInfo, view);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewH((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewH(parent, viewType);
    }

    protected SearchTeamInfoAdapter() {
        super(null);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.team_view) MyTeamView teamView;

        VHolder(View view) {
            super(view);
            // Binding errors are printed and swallowed, so a holder is still returned even if
            // teamView was not found.
            try{
                ButterKnife.bind(this,view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
