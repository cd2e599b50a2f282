/*
 * A single-choice list of authorization levels. Each row shows an icon, a title and a description
 * chosen from the item's BrandLevel. The selected row gets the highlighted icon set and a visible
 * check mark, and other rows get the "in" icon set. Tapping a row stores its position in
 * selectedPosition and calls notifyDataSetChanged, which redraws every row from that one shared
 * field. The chose field of each bean is rewritten on every draw to mirror the selection.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.LevelInfo;

import java.util.List;

//授权 层级级别选择
public class LevelSelectAdapter extends BaseAdapter {
    List<LevelInfo.ItemsBean> items;
    public Context context;




    /**
     * -1 matches no position, so no row is selected until the first tap.
     */
    private int selectedPosition = -1;// 选中的位置

    public LevelSelectAdapter(Context context, List<LevelInfo.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty instead of throwing.
        return items ==null?0:items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean; callers must index items themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when there is one, but a new LevelViewHolder is still built on
        // each call, so the view lookups run every time.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.selectionlevel, null);
        }
        LevelViewHolder holder = new LevelViewHolder(view);


        final LevelInfo.ItemsBean item = items.get(position);

        //改变icon
        if (selectedPosition == position) {
            //选中
            item.chose = "-1";
            // The selected row writes "-1" into the bean's chose field, so the selection can be
            // read back from the items list.
            holder.choseIcon.setVisibility(View.VISIBLE);
            // Only BrandLevel values 1 to 7 are handled. Any other value leaves the icon and texts
            // as they were, which on a recycled row means the previous row's content.
            switch (item.BrandLevel){
                case 7:
                    holder.levelIcon.setImageResource(R.drawable.leve7);
                    holder.titleText.setText("特约");
                    holder.descText.setText("授权代理");
                    break;
                case 6:
                    holder.levelIcon.setImageResource(R.drawable.leve6);
                    holder.titleText.setText("三级");
                    holder.descText.setText("授权代理");
                    break;
                case 5:
                    //二级代理
                    holder.levelIcon.setImageResource(R.drawable.leve5);
                    holder.titleText.setText("二级");
                    holder.descText.setText("授权代理");
                    break;
                case 4:
                    holder.levelIcon.setImageResource(R.drawable.leve4);
                    holder.titleText.setText("一级");
                    holder.descText.setText("授权代理");
                    break;
                case 3:
                    holder.levelIcon.setImageResource(R.drawable.leve3);
                    holder.titleText.setText("分公司");
                    holder.descText.setText("营销总监");
                    break;
                case 2:
                    holder.levelIcon.setImageResource(R.drawable.leve2);
                    holder.titleText.setText("分公司");
                    holder.descText.setText("董事");
                    break;
                case 1:
                    //品牌合作商
                    holder.levelIcon.setImageResource(R.drawable.leve1);
                    holder.titleText.setText("品牌合作");
                    holder.descText.setText("分公司");
                    break;
            }
        } else {
            // Every unselected row clears chose to null, so after a redraw at most one bean in the
            // list carries a mark.
            item.chose = null;
            holder.choseIcon.setVisibility(View.GONE);
            //未选中
            switch (item.BrandLevel){
                // Uses the "in" drawables for the same levels and texts as the selected branch.
                case 7:
                    holder.levelIcon.setImageResource(R.drawable.inleve7);
                    holder.titleText.setText("特约");
                    holder.descText.setText("授权代理");
                    break;
                case 6:
                    holder.levelIcon.setImageResource(R.drawable.inleve6);
                    holder.titleText.setText("三级");
                    holder.descText.setText("授权代理");
                    break;
                case 5:
                    //二级代理
                    holder.levelIcon.setImageResource(R.drawable.inleve5);
                    holder.titleText.setText("二级");
                    holder.descText.setText("授权代理");
                    break;
                case 4:
                    holder.levelIcon.setImageResource(R.drawable.inleve4);
                    holder.titleText.setText("一级");
                    holder.descText.setText("授权代理");
                    break;
                case 3:
                    holder.levelIcon.setImageResource(R.drawable.inleve3);
                    holder.titleText.setText("分公司");
                    holder.descText.setText("营销总监");
                    break;
                case 2:
                    holder.levelIcon.setImageResource(R.drawable.inleve2);
                    holder.titleText.setText("分公司");
                    holder.descText.setText("董事");
                    break;
                case 1:
                    //品牌合作商
                    holder.levelIcon.setImageResource(R.drawable.inleve1);
                    holder.titleText.setText("品牌合作");
                    holder.descText.setText("分公司");
                    break;
            }
        }

        holder.fragmentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "1" is short-lived: the redraw from notifyDataSetChanged sets it to "-1" for
                // this row.
                item.chose = "1";
                // Position 2 tapped: selectedPosition becomes 2, the redraw marks row 2 and resets
                // every other row.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        return view;
    }


    /**
     * Looks up the row's five views once per getView call; it is not stored on the view as a tag.
     */
    public class LevelViewHolder {
        //级别icon
        private ImageView levelIcon;
        private TextView titleText;
        //级别描述
        private TextView descText;
        //选择icon
        private ImageView choseIcon;
        //容器
        private FrameLayout fragmentContainer;

        public LevelViewHolder(View view) {
            levelIcon = (ImageView) view.findViewById(R.id.iv_level);
            titleText = (TextView) view.findViewById(R.id.tv1_level);
            descText = (TextView) view.findViewById(R.id.tv2_level);
            choseIcon = (ImageView) view.findViewById(R.id.iv_chose);
            fragmentContainer = (FrameLayout) view.findViewById(R.id.fragment);
        }
    }
}
