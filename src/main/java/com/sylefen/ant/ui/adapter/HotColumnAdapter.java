/*
 * Shows HotColumnEntity items as rows, each with a name, a red rounded background chosen by
 * whether chose is empty, and an avatar. setItems stores a copy of the caller's list and refreshes
 * the view, clear empties that copy, and getView reuses row views through a holder kept in the
 * view tag. The item and id lookups return placeholder values, so getItems is how callers read the
 * data.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.HotColumnEntity;
import com.tellelia.utils.image.ImageLoader2;

import java.util.ArrayList;

public class HotColumnAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<HotColumnEntity> items;

    public HotColumnAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<HotColumnEntity> getItems() {
        return items;
    }

    public void setItems(ArrayList<HotColumnEntity> datas) {
        if (datas != null) {
            // ArrayList.clone makes a shallow copy: later changes to the caller's list do not
            // reach the adapter, but edits to the entities inside it do. A null argument is
            // ignored and keeps the current items.
            items = (ArrayList<HotColumnEntity>) datas.clone();
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
        // Notifies even when items is still null, so the list redraws with zero rows.
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Before the first setItems the adapter reports zero rows, so getView never reads the null
        // list.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Always returns null, and getItemId always returns 0, so rows cannot be looked up through
        // these calls.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        HotColumnViewHolder holder;
        // A new row inflates the layout and stores its holder in the view tag; a recycled row
        // already carries one, so the tag read after this block works in both cases.
        if (convertView == null) {
            //HolderView优化GridView
            convertView = LayoutInflater.from(context).inflate(R.layout.hotlistitem, viewGroup, false);
            // The holder looks up its child views once, when the row is inflated, rather than on
            // every bind.
            holder = new HotColumnViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder = (HotColumnViewHolder) convertView.getTag();

        HotColumnEntity item = items.get(position);
        holder.name.setText(item.name);
        if(TextUtils.isEmpty(item.chose)){//暂未选择的接口为空 设置背景为自定义红色圆角背景
            holder.choseLayout.setBackgroundResource(R.drawable.circle_red);
        }else{
            holder.choseLayout.setBackgroundResource(R.drawable.circle_red_red);

        }
        // Any exception here is swallowed so the row is still returned. A null user_avatar
        // clears the recycled image instead of loading one.
        try {
            if (item.user_avatar == null) {
                holder.avatar.setImageDrawable(null);
            } else
            // The glide_tag_id tag records the last avatar URL set on this view. Both branches
            // load the avatar, but only the first one updates the tag.
            if (!item.user_avatar.equals(holder.avatar.getTag(R.id.glide_tag_id))){
                ImageLoader2.loadAvatar(context, item.user_avatar, holder.avatar);
                holder.avatar.setTag(R.id.glide_tag_id, item.user_avatar);
            }else{
                ImageLoader2.loadAvatar(context, item.user_avatar, holder.avatar);
            }
        }catch (Exception e){

        }
        return convertView;
    }


    /**
     * Holds the three child views of a row so that rebinding skips findViewById.
     */
    public class HotColumnViewHolder {
        private ImageView avatar;
        private TextView name;
        private LinearLayout choseLayout;

        public HotColumnViewHolder(View view) {
            avatar = (ImageView) view.findViewById(R.id.image_avator);
            name = (TextView) view.findViewById(R.id.tv_name);
            choseLayout = (LinearLayout) view.findViewById(R.id.lin_chose);
        }
    }

}
