/*
 * Shows one team member per row: name, phone number, a brand-level badge and an avatar. Tapping
 * the phone area dials that number, and tapping the row reports it to the shared item listener.
 * onCreateViewHolder inflates a row and wraps it in a VHolder, whose fields ButterKnife fills.
 * onBindViewHolder then reads the ListsBean at the given position from the inherited data list. It
 * resets every view it touches, because RecyclerView reuses holders across rows.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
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
import com.sylefen.ant.ui.mvp.model.MyListsTeamInfo;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.PhoneUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * 我的团队页面的adapter
 */
public class ChoseMyncTeamAdapter extends BaseRecyclerAdapter {

    public ChoseMyncTeamAdapter(Context context) {
        super(context);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the inflater does not apply the row root's layout_width and
        // layout_height. The RecyclerView assigns the row's layout params instead.
        View view= LayoutInflater.from(context).inflate(R.layout.widget_team_detials,null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {

        if (viewHolder!=null){
            VHolder vHolder= (VHolder) viewHolder;
            // Every element of data must be a MyListsTeamInfo.ListsBean. Any other type throws
            // ClassCastException here.
            MyListsTeamInfo.ListsBean bean= (MyListsTeamInfo.ListsBean) data.get(position);
            vHolder.tvName.setText(bean.Name);
            // The tvGrade view shows the phone number, not a grade. The grade is shown through
            // ivgrade and tvgradename below.
            vHolder.tvGrade.setText(bean.Phone);

            // BrandLevel 1 to 7 chooses both the badge icon and its title. Any other value clears
            // both.
            switch (bean.BrandLevel){
                case 1:
                    vHolder.ivgrade.setImageResource(R.drawable.leve1);
                    vHolder.tvgradename.setText(R.string.brand_cooperation_branch);
                    break;
                case 2:
                    vHolder.ivgrade.setImageResource(R.drawable.leve2);
                    vHolder.tvgradename.setText(R.string.branch_of_the_company);
                    break;
                case 3:
                    vHolder.ivgrade.setImageResource(R.drawable.leve3);
                    vHolder.tvgradename.setText(R.string.marketing_director_filiale);
                    break;
                case 4:
                    vHolder.ivgrade.setImageResource(R.drawable.leve4);
                    vHolder.tvgradename.setText(R.string.one_devolution);
                    break;
                case 5:
                    vHolder.ivgrade.setImageResource(R.drawable.leve5);
                    vHolder.ivgrade.setImageResource(R.drawable.leve5);
                    vHolder.ivgrade.setImageResource(R.drawable.leve5);
                    vHolder.ivgrade.setImageResource(R.drawable.leve5);
                    vHolder.tvgradename.setText(R.string.two_devolution);

                    break;
                case 6:
                    vHolder.ivgrade.setImageResource(R.drawable.leve6);
                    vHolder.tvgradename.setText(R.string.three_devolution);
                    break;
                case 7:
                    vHolder.ivgrade.setImageResource(R.drawable.leve7);
                    vHolder.tvgradename.setText(R.string.special_devolution);
                    break;
                // A reused holder would otherwise keep the previous row's badge. For example,
                // BrandLevel 3 shows leve3 with marketing_director_filiale, and 0 or 8 falls
                // through to here and blanks both views.
                default:
                    vHolder.ivgrade.setImageDrawable(null);
                    vHolder.tvgradename.setText("");
                    break;
            }


            String url=bean.HeadUrl;
            // The avatar is only loaded for a non-empty URL. With no URL the image view is cleared.
            if (!TextUtils.isEmpty(url)){
                ImageLoader2.loadImage(getContext(),url,vHolder.imageAvator,true);
            } else {
                vHolder.imageAvator.setImageDrawable(null);
            }

            // A new listener is set on every bind, so the click dials the phone of the bean
            // currently shown rather than the bean this holder first displayed.
            vHolder.linearphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneUtil.dialPhone(context,bean.Phone);
                }
            });
            // The lambda captures the position and bean from this bind call and passes both to the
            // listener along with the clicked view.
            vHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, bean, v);
            });

        }
    }

    /**
     * Holder whose annotated fields ButterKnife fills through the matching _ViewBinding class. If
     * bind throws, the exception is only printed and the fields stay null.
     */
    static class VHolder extends ListViewHolder{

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

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this,itemView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
