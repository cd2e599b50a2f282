/*
 * Lists team members, casting each entry of data to MYNLevelTeamInfo.ItemsBean. bindItemHolder
 * shows the name and phone, turns the member's level into a badge image and label, loads the
 * avatar, and wires the phone row to dial. The level is parsed from the Brands text on the first
 * bind only. The result is written back into the item's Brand_ID and BrandLevel fields, so later
 * binds of the same item read the stored level. The RecyclerView overrides just delegate to
 * createItemHolder and bindItemHolder.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MYNLevelTeamInfo;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.PhoneUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class MYNLevelTeamAdapter extends BaseRecyclerAdapter {
    public MYNLevelTeamAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_team_detials, null);
        return new VHolder(view);
    }

    public void bindItemHolder(final ItemViewHolder itemHolder, final int position) {
        if (itemHolder != null) {
            VHolder holder = (VHolder) itemHolder;
            final MYNLevelTeamInfo.ItemsBean item = (MYNLevelTeamInfo.ItemsBean) data.get(position);
            holder.tvName.setText(item.Name);
            // The phone number goes into the view named tvGrade. The grade itself is shown by
            // ivgrade and tvgradename.
            holder.tvGrade.setText(item.Phone);

            // Stays true when parsing is skipped, so a BrandLevel stored on an earlier bind is
            // still drawn.
            boolean levelKnown = true;
            // Resolve the level from the first brand entry when it has not been resolved yet
            if(item.Brand_ID == 0 && !TextUtils.isEmpty(item.Brands)) {
                // Only the first comma-separated entry counts. For example, Brands
                // "xxxxxT:9,yyyyyU:3" gives brands[0] "xxxxxT:9", then parts[0] "xxxxxT", then
                // levelName "T" after the first five characters are dropped. parts[0] must be at
                // least five characters long, or substring throws.
                String[] brands = item.Brands.split(",");
                String[] parts = brands[0].split(":");
                String levelName = parts[0].substring(5,parts[0].length());
                // Written before the switch, so the item counts as resolved even when the title is
                // unknown, and later binds show whatever BrandLevel holds. An ID of 0 leaves
                // Brand_ID at 0, so that item is parsed again on every bind.
                item.Brand_ID = item.ID;
                // Titles must match exactly. The seven known ones map to levels 1 to 7 in case
                // order.
                switch (levelName) {
                    case "品牌合作分公司":
                        item.BrandLevel = 1;
                        break;
                    case "分公司董事":
                        item.BrandLevel = 2;
                        break;
                    case "分公司营销总监":
                        item.BrandLevel = 3;
                        break;
                    case "一级授权代理":
                        item.BrandLevel = 4;
                        break;
                    case "二级授权代理":
                        item.BrandLevel = 5;
                        break;
                    case "三级授权代理":
                        item.BrandLevel = 6;
                        break;
                    case "特约授权代理":
                        item.BrandLevel = 7;
                        break;
                    default:
                        // An unknown title leaves the grade views empty
                        levelKnown = false;
                        break;
                }
            }

            // Holders are recycled, so any badge left by a previous row is cleared before anything
            // is set.
            holder.ivgrade.setImageDrawable(null);
            holder.tvgradename.setText(null);
            if (levelKnown) {
                // Each level pairs a drawable with its string. A BrandLevel outside 1 to 7 sets
                // neither view, so the badge stays empty.
                switch (item.BrandLevel) {
                    case 1:
                        holder.ivgrade.setImageResource(R.drawable.leve1);
                        holder.tvgradename.setText(R.string.brand_cooperation_branch);
                        break;
                    case 2:
                        holder.ivgrade.setImageResource(R.drawable.leve2);
                        holder.tvgradename.setText(R.string.branch_of_the_company);
                        break;
                    case 3:
                        holder.ivgrade.setImageResource(R.drawable.leve3);
                        holder.tvgradename.setText(R.string.marketing_director_filiale);
                        break;
                    case 4:
                        holder.ivgrade.setImageResource(R.drawable.leve4);
                        holder.tvgradename.setText(R.string.one_devolution);
                        break;
                    case 5:
                        holder.ivgrade.setImageResource(R.drawable.leve5);
                        holder.ivgrade.setImageResource(R.drawable.leve5);
                        holder.ivgrade.setImageResource(R.drawable.leve5);
                        holder.ivgrade.setImageResource(R.drawable.leve5);
                        holder.tvgradename.setText(R.string.two_devolution);
                        break;
                    case 6:
                        holder.ivgrade.setImageResource(R.drawable.leve6);
                        holder.tvgradename.setText(R.string.three_devolution);
                        break;
                    case 7:
                        holder.ivgrade.setImageResource(R.drawable.leve7);
                        holder.tvgradename.setText(R.string.special_devolution);
                        break;
                }
            }
            final String url = item.HeadUrl;
            // An empty HeadUrl skips loading and clears the avatar view.
            if(!TextUtils.isEmpty(url)){
                ImageLoader2.loadImage(getContext(),url,holder.imageAvator,true);
            } else {
                holder.imageAvator.setImageDrawable(null);
            }
            // item is final, so the listener dials the number of the row it was bound with. Each
            // rebind replaces the listener.
            holder.linearphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtil.dialPhone(context,item.Phone);
                }
            });
            // position and item are captured at bind time. With no listener set, a tap does
            // nothing.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, item, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_grade)
        ImageView ivgrade;
        @BindView(R.id.tv_gradename)
        TextView tvgradename;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.image_avator)
        CircleImageView imageAvator;
        @BindView(R.id.linear_phone)
        LinearLayout linearphone;

        VHolder(View view) {
            super(view);
            try {
                // A failed bind is printed and swallowed, leaving the fields null, so
                // bindItemHolder would then throw on first use.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
