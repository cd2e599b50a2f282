/*
 * Lists question-and-answer pairs, each row holding a question and its answer as text.
 * RecyclerView's onCreateViewHolder and onBindViewHolder forward to createItemViewHolder, which
 * inflates item_answer_wenda into a VHolder. They also forward to bindItemViewHolder, which reads
 * a QuesAndContent from the base class's data list. Taps on a row are passed to the shared
 * listener with the position and the item.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.QuesAndContent;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

import java.util.ArrayList;

public class QuestionAndContendAdapter extends BaseRecyclerAdapter {
    public QuestionAndContendAdapter(Context context) {
        super(context);

    }

    @Override
    public ArrayList getDataList() {
        return super.getDataList();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_answer_wenda, null);
        return new VHolder(itemView);
    }

    public void bindItemViewHolder(ItemViewHolder holder, final int positon) {
        if (holder == null) {
            return;
        }

        VHolder vHolder = (VHolder) holder;
        // The cast requires each element of data to be a QuesAndContent; any other type throws
        // ClassCastException.
        final QuesAndContent model = (QuesAndContent) this.data.get(positon);

        // question goes to tv_official_content and answer to tv_client_content; bindItemViewHolder
        // never touches the avatar view.
        vHolder.tvOfficialContent.setText(model.question);
        vHolder.tvClientContent.setText(model.answer);

        vHolder.itemView.setOnClickListener((View v) -> {
            if (null != listener)
                listener.onItemClick(positon, model, v);
        });
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv_official_content)
        TextView tvOfficialContent;
        @BindView(R.id.image_avatar)
        ImageView imageAvatar;
        @BindView(R.id.tv_client_content)
        TextView tvClientContent;

        VHolder(View itemView) {
            super(itemView);
            try {
                // Binding failures are printed and swallowed, so the fields stay null if finding
                // the ViewBinding class or any view fails.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }
}
