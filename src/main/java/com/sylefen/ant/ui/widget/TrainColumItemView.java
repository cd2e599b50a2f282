/*
 * A list item that shows one column card, bound from either a Train.ZhuanlanBean or a
 * SelectedColumnEntity. Both binders fill the same image, title, description and subscriber-count
 * views. Each shows the price only when it parses as a positive whole number. Each also makes the
 * card open TrainColumMoresActivity with the column's id and name. The count and price labels
 * append strings read through the ParentView captured in init, so the view has to be created from
 * a context that implements ParentView.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.TrainColumMoresActivity;
import com.sylefen.ant.ui.mvp.model.SelectedColumnEntity;
import com.sylefen.ant.ui.mvp.model.Train;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class TrainColumItemView extends BaseLinearLayout {

    /**
     * Set only when the constructing context implements ParentView. Both binders call getContext
     * on it to read string resources.
     */
    private ParentView view;
    private LinearLayout linear;
    private ImageView images;
    private TextView tvTitle;
    private TextView tvMoney;
    private TextView tvContent;
    private TextView tvCount;

    public TrainColumItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TrainColumItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TrainColumItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Each constructor calls super and then this method directly. The layout is therefore inflated
     * once per instance, whichever constructor ran.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            this.view = (ParentView) context;
        }
        inflate(context, R.layout.widget_train_colum_item, this);
        linear = (LinearLayout) findViewById(R.id.linear);
        images = (ImageView) findViewById(R.id.images);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCount = (TextView) findViewById(R.id.tv_count);
    }

    public void setColumData(final Train.ZhuanlanBean zhuanlanBean){

        ImageLoader2.displayImage(getContext(),zhuanlanBean.image,images);
        tvTitle.setText(zhuanlanBean.name);
        tvContent.setText(zhuanlanBean.desc);
        // The count label is reader_num followed by the subscription string. For example, 120
        // becomes "120" plus that suffix.
        tvCount.setText(zhuanlanBean.reader_num+view.getContext().getString(R.string.subscription));
        // Price rule: a null or empty price hides the label, and so does "0". A value such as
        // "abc" throws NumberFormatException, which is caught here and also hides it. A value such
        // as "30" shows "30" followed by the per-year string.
        try{
            if (!TextUtils.isEmpty(zhuanlanBean.price)&&Integer.parseInt(zhuanlanBean.price)>0){
                tvMoney.setText(zhuanlanBean.price+view.getContext().getString(R.string.food_stamps_year));
            }else tvMoney.setVisibility(GONE);
        }catch (Exception e){
            tvMoney.setVisibility(GONE);
        }

        // The lambda captures this bean and passes the extras "column_id" and "title". Binding
        // again replaces the earlier listener.
        linear.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), TrainColumMoresActivity.class,
                new BundleBuilder().putString("column_id",zhuanlanBean.column_id)
                        .putString("title",zhuanlanBean.name)
                        .getBundle()));
    }

    /**
     * Mirrors setColumData for a SelectedColumnEntity, with the same price rule and the same
     * extras keys. Changes made to one binder usually need to be made in the other.
     */
    public void setSelectedColum(final SelectedColumnEntity selectedColumnEntity){
        ImageLoader2.displayImage(getContext(),selectedColumnEntity.image,images);
        tvTitle.setText(selectedColumnEntity.name);
        tvContent.setText(selectedColumnEntity.desc);
        tvCount.setText(selectedColumnEntity.reader_num+view.getContext().getString(R.string.subscription));
        try{
            if (!TextUtils.isEmpty(selectedColumnEntity.price)&&Integer.parseInt(selectedColumnEntity.price)>0){
                tvMoney.setText(selectedColumnEntity.price+view.getContext().getString(R.string.food_stamps_year));
            }else tvMoney.setVisibility(GONE);
        }catch (Exception e){
            tvMoney.setVisibility(GONE);
        }
        // Uses the same "column_id" and "title" keys as setColumData, so the target activity reads
        // both kinds of card the same way.
        linear.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), TrainColumMoresActivity.class,
                new BundleBuilder().putString("column_id",selectedColumnEntity.column_id)
                        .putString("title",selectedColumnEntity.name)
                        .getBundle()));
    }
}
