/*
 * Shows a list of Article items in one row layout that switches between three views. For mod_id
 * "3" it shows a share card with subtitle, update time, share count and images; otherwise it shows
 * one of two material views chosen by type. createHolder inflates the row, and bindHolder reads
 * the article by position and sets visibility in every case because rows are reused. A tap on the
 * share row opens OneKeyDialog, other rows send taps to onItemClickListener, and share-card rows
 * get no row click.
 */
package com.sylefen.ant.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Article;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.MaterialTypeOneView;
import com.sylefen.ant.ui.widget.MaterialTypeTwoView;
import com.sylefen.ant.ui.widget.dialog.OneKeyDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class ArticlesAdapter extends BaseRecyclerAdapter {

    /**
     * The last row view inflated by createHolder; each call replaces it.
     */
    private View view;

    public ArticlesAdapter(Context context) {
        super(context);
    }


    static class VHolder extends ListViewHolder {

        @BindView(R.id.type_one)
        MaterialTypeOneView typeOne;
        @BindView(R.id.type_two)
        MaterialTypeTwoView typeTwo;
        @BindView(R.id.tv_titleto)
        TextView tvTitleto;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.lay_share)
        LinearLayout layShare;
        @BindView(R.id.linear_share)
        LinearLayout linearShare;
        @BindView(R.id.tv_forwarding)
        TextView tvForwarding;
        @BindView(R.id.tv_timeto)
        TextView tvTimeto;
        @BindView(R.id.linearupdate)
        LinearLayout linearupdate;
        @BindView(R.id.relative)
        RelativeLayout relative;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_article, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;

            // Every item in data must be an Article, or this cast throws.
            final Article article = (Article) data.get(position);

            // The null check lets articles without a mod_id fall through to the type branch
            // instead of throwing.
            if (article.mod_id != null && article.mod_id.equals("3")) {
                vHolder.typeOne.setVisibility(View.GONE);
                vHolder.typeTwo.setVisibility(View.GONE);
                vHolder.relative.setVisibility(View.VISIBLE);

                vHolder.tvTitleto.setText(article.subtitle);
                vHolder.tvTimeto.setText(article.update_time);
                // A null or empty share_num shows as an empty string.
                vHolder.tvForwarding.setText(!TextUtils.isEmpty(article.share_num) ? article.share_num : "");

                // images must be non-null here; an empty list hides the image view instead of
                // leaving a reused row's old images showing.
                if (article.images.size() > 0) {
                    vHolder.conditionImage.setVisibility(View.VISIBLE);
                    vHolder.conditionImage.setImages(article.images);
                } else {
                    vHolder.conditionImage.setVisibility(View.GONE);
                }

                // getContext() must be an Activity, because OneKeyDialog receives it cast. The
                // dialog also gets the captured position along with the article's subtitle,
                // images, affix_type, id and share_num.
                vHolder.layShare.setOnClickListener(v -> {
                    if (getContext() != null) {
                        new OneKeyDialog((Activity) getContext(), article.subtitle, article.images, null, article.affix_type, article.article_id, position, null, article.share_num).show();
                    }
                });

                // A reused holder may still carry a listener from a non-share article, so it is
                // cleared. The return then skips the type branch, whose views were hidden above.
                vHolder.itemView.setOnClickListener(null);
                return;
            } else {
                vHolder.relative.setVisibility(View.GONE);
            }


            // type must be non-null on this path; "1" and "3" both render with typeOne, and "2"
            // renders with typeTwo.
            if (article.type.equals("1")) {
                vHolder.typeOne.setVisibility(View.VISIBLE);
                vHolder.typeTwo.setVisibility(View.GONE);
                vHolder.typeOne.setMaterialData(article);
            } else if (article.type.equals("2")) {
                vHolder.typeOne.setVisibility(View.GONE);
                vHolder.typeTwo.setVisibility(View.VISIBLE);
                vHolder.typeTwo.setMaterialData(article);
            } else if (article.type.equals("3")) {
                vHolder.typeOne.setVisibility(View.VISIBLE);
                vHolder.typeTwo.setVisibility(View.GONE);
                vHolder.typeOne.setMaterialData(article);
            }


            // Set on each bind so the captured position and article match the item now shown.
            vHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, article, v);
                }
            });


        }
    }


}
