/*
 * Shows recipes as rows with an image, a title and a line listing the main ingredients.
 * onCreateViewHolder inflates item_recipes into a VHolder. onBindViewHolder casts the inherited
 * data entry to Recipe, loads bean.image through ImageLoader2 and fills the texts, formatting
 * zhu_key with formatIngredients. A row tap goes to the inherited onItemClickListener if one is
 * set.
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
import com.sylefen.ant.ui.mvp.model.Recipe;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

import java.util.List;

public class RecipesAdapter extends BaseRecyclerAdapter {
    public RecipesAdapter(Context context) {
        super(context);
    }

    // Joins the main ingredients with "、" behind a "主料：" prefix
    private String formatIngredients(List<String> ingredients) {
        // A null list yields an empty string, without even the prefix.
        if (ingredients == null) return "";

        StringBuilder builder = new StringBuilder();
        builder.append("主料：");
        for (String str : ingredients) {
            builder.append(str);
            builder.append("、");
        }
        String targetString = builder.toString();
        // Drops the one-character separator left after the last ingredient: for ["egg", "rice"]
        // the builder holds the prefix plus "egg、rice、", and the result ends in "egg、rice". An
        // empty list keeps just the prefix, since nothing was appended to trim.
        if (!ingredients.isEmpty()) targetString = targetString.substring(0, targetString.length() - 1);
        return targetString;
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recipes, null);
        return new VHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // The data entry must be a Recipe, or the cast throws ClassCastException.
        Recipe bean = (Recipe) data.get(position);
        ImageLoader2.loadImage(getContext(), bean.image, vHolder.img, false);
        vHolder.tvTitle.setText(bean.title);
        vHolder.tvDesc.setText(formatIngredients(bean.zhu_key));

        vHolder.itemView.setOnClickListener(view -> {
            // position and bean are fixed at this bind; the listener itself is looked up at tap
            // time.
            if (onItemClickListener != null) onItemClickListener.onItemClick(position, bean, view);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;


        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
