/*
 * Shows the user's client list, one Client per position, with a header that appears only at the
 * first row of each run of equal namekey values. The delete view and the base layout pass the
 * client and its position to the ContactListPresenter given to the constructor. A tap on the whole
 * row goes to onItemClickListener if one is set.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Client;
import com.sylefen.ant.ui.mvp.presenter.ContactListPresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleTextView;

/**
 * Func:<我的客户>
 */

public class MineClientAdapter extends BaseRecyclerAdapter {

    public MineClientAdapter(Context context, ContactListPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Set once in the constructor and used by the delete and edit taps without a null check, so a
     * null presenter makes those taps throw.
     */
    ContactListPresenter presenter;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mine_client, null);
        return new VHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder vh, final int position) {

        if (vh != null) {

            final VHolder holder = (VHolder) vh;
            final Client client = (Client) data.get(position);

            holder.tvWord.setText(client.namekey);

            // Only the row directly above is compared, so rows group only when data is ordered by
            // namekey, and namekey must not be null. For the keys A, A, B the rows show header,
            // hidden, header.
            if (position > 0) {//字母相同合并显示
                Client preMine = (Client) data.get(position - 1);
                if (client.namekey.equals(preMine.namekey)) {
                    holder.linearLayout.setVisibility(View.GONE);
                } else {
                    holder.linearLayout.setVisibility(View.VISIBLE);
                }
            }

            // Row 0 has no previous row, so its header is always shown. Setting it here also
            // undoes a GONE left on a recycled holder.
            if (position == 0) holder.linearLayout.setVisibility(View.VISIBLE);

            holder.tvName.setText(client.getName());
            holder.circleNamekey.setText(client.namekey);

            holder.tvDesc.setText(client.mobile);

            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both kehu_id and position are the values captured at this bind, not read
                    // again when the click happens.
                    presenter.deleteContact(client.kehu_id, position);
                }
            });
            holder.baseLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.updateContact(client, position);
                }
            });

            holder.itemView.setOnClickListener((View view) -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, client, view);
            });

        }
    }


    static class VHolder extends ListViewHolder {

        @BindView(R.id.circle_namekey)
        CircleTextView circleNamekey;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.linear)
        LinearLayout linearLayout;
        @BindView(R.id.base_linear)
        BaseLinearLayout baseLinear;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
