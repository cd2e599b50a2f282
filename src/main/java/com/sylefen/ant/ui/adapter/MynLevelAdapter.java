/*
 * Lists brand levels, one row per ListMYNlevelInfo, each showing an icon and a name chosen from
 * that entry's BrandLevel. Tapping a row's container opens MYNLevelTeamActivity with that
 * BrandLevel. Rows are recycled, but a new holder is built on every getView call, so the three
 * view lookups run each time.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MYNLevelTeamActivity;
import com.sylefen.ant.ui.mvp.model.ListMYNlevelInfo;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

public class MynLevelAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference, not copied; getCount reports zero while it is null.
     */
    List<ListMYNlevelInfo> levels;
    public MynLevelAdapter(Context context,List<ListMYNlevelInfo> levels) {
        this.context = context;
        this.levels=levels;
    }

    @Override
    public int getCount() {
        if(levels==null){
            return 0;
        }
        return levels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, and getItemId uses the position as the id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.listmynlevel,null);
        }
        MynLevelHolder holder=new MynLevelHolder(convertView);
        final ListMYNlevelInfo level =levels.get(position);
        // Values 1 through 7 each pick a matching drawable and string; any other value matches no
        // case and leaves the icon and name the view already showed, either from a recycled row or
        // the layout's defaults.
        switch (level.BrandLevel){
            case 1:
                holder.gradeIcon.setImageResource(R.drawable.leve1);
                holder.gradeName.setText(R.string.brand_cooperation_branch);
                break;
            case 2:
                holder.gradeIcon.setImageResource(R.drawable.leve2);
                holder.gradeName.setText(R.string.branch_of_the_company);
                break;
            case 3:
                holder.gradeIcon.setImageResource(R.drawable.leve3);
                holder.gradeName.setText(R.string.marketing_director_filiale);
                break;
            case 4:
                holder.gradeIcon.setImageResource(R.drawable.leve4);
                holder.gradeName.setText(R.string.one_devolution);
                break;
            case 5:
                holder.gradeIcon.setImageResource(R.drawable.leve5);
                holder.gradeName.setText(R.string.two_devolution);
                break;
            case 6:
                holder.gradeIcon.setImageResource(R.drawable.leve6);
                holder.gradeName.setText(R.string.three_devolution);
                break;
            case 7:
                holder.gradeIcon.setImageResource(R.drawable.leve7);
                holder.gradeName.setText(R.string.special_devolution);
                break;
        }
        // A new listener replaces the previous one on each bind, so a recycled row opens the team
        // screen for its current level; level is final so the anonymous class can capture it.
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are BrandLevel as an int and a "query" key holding the same fixed string.
                ActivityUtils.startActivity(context, MYNLevelTeamActivity.class,
                        new BundleBuilder().putInt("BrandLevel",level.BrandLevel)
                                            .putString("query","query")
                                            .getBundle());
            }
        });
        return convertView;
    }

    public class MynLevelHolder{

        private LinearLayout linear;
        private ImageView gradeIcon;
        private TextView gradeName;
        public MynLevelHolder(View view) {
            linear= (LinearLayout) view.findViewById(R.id.linear);
            gradeIcon= (ImageView) view.findViewById(R.id.iv_grade);
            gradeName= (TextView) view.findViewById(R.id.tv_gradename);
        }
    }
}
