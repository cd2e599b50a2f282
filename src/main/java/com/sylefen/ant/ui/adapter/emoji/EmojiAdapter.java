/*
 * Feeds an emoji grid where each string in the list appears as text in its own cell, followed by
 * one extra cell holding a delete icon. getCount counts that extra cell, and getView checks for
 * the final position to choose between the icon branch and the text branch, both sized to two
 * thirds of itemSize. Cell views are recycled through a ViewHolder kept in the view tag, so each
 * branch sets the visibility of both children.
 */
package com.sylefen.ant.ui.adapter.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {

   private Context context;
   private List<String> items;
   private int itemSize;

   public EmojiAdapter(Context context, List<String> items, int itemSize) {
      this.context = context;
      this.items = items;
      this.itemSize = itemSize;
   }

   /**
    * Only valid for positions below items.size(); the trailing delete cell has no entry in the
    * list.
    */
   public String getEmojiAt(int position){
      return items.get(position);
   }


   /**
    * An empty list still gives one cell, the delete icon.
    */
   @Override
   public int getCount() {
      // emoji图标最后一个加一个删除图标
      return this.items.size()+1;
   }

   @Override
   public Object getItem(int position) {
      return getEmojiAt(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;

      if (convertView == null) {
         convertView = LayoutInflater.from(this.context).inflate(R.layout.item_emojiview, parent, false);
         holder = new ViewHolder();
         holder.text = ((TextView) convertView.findViewById(R.id.txtEmojicon));
         holder.image = ((ImageView) convertView.findViewById(R.id.imgEmojicon));
         convertView.setTag(holder);
      } else {
         holder = (ViewHolder) convertView.getTag();
      }

      // With 20 emojis getCount is 21, so position 20 takes this branch.
      if (position == getCount() - 1) {

         //emoji图标最后一个加一个删除图标
         holder.text.setVisibility(View.GONE);
         holder.text.setText("");
         holder.image.setVisibility(View.VISIBLE);
         // Integer division: with itemSize 96 the padding is 6 on each side and the box below is
         // 64 by 64.
         holder.image.setPadding(itemSize/16,itemSize/16,itemSize/16,itemSize/16);
         LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(itemSize*2/ 3, itemSize*2/ 3);
         holder.image.setScaleType(ImageView.ScaleType.CENTER);
         holder.image.setLayoutParams(imageViewParams);
         holder.image.setImageResource(R.drawable.compose_emotion_delete);
         return convertView;
      } else {
         String emoji = items.get(position);
         // A recycled view may have been the delete cell, so the icon is hidden again here.
         holder.image.setVisibility(View.GONE);
         holder.text.setVisibility(View.VISIBLE);
         // emoji的大小设置为itemSize的2/3
         LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(this.itemSize*2/ 3, this.itemSize*2/ 3);
         holder.text.setLayoutParams(textViewParams);
         holder.text.setText(emoji);
         return convertView;

      }
   }

   private static class ViewHolder {
      public TextView text = null;
      public ImageView image = null;
   }
}
