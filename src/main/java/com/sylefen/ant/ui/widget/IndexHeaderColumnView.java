/*
 * Binds one SelectedColumnEntity into a header card: setSelectedColum loads the cover image, fills
 * the title, price, description, subscriber count, author, update time and newest lesson title,
 * then makes the inner linear layout open TrainColumMoresActivity for that column. init looks the
 * child views up once, so setSelectedColum can be called again to rebind. The suffix strings are
 * read through parentView, which init sets only when the context implements ParentView.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.TrainColumMoresActivity;
import com.sylefen.ant.ui.mvp.model.SelectedColumnEntity;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.RectButton;

public class IndexHeaderColumnView extends LinearLayout {
    private ParentView parentView;
    private LinearLayout linear;
    private ImageView images;
    private TextView tvTitle;
    private TextView tvMoney;
    private TextView tvSubTitle;
    private RectButton tvCount;
    private TextView tvAuthorName;
    private TextView tvTime;
    private ImageView imgNewData;
    private TextView tvInfo;

    public IndexHeaderColumnView(Context context) {
        this(context, null);
    }

    public IndexHeaderColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexHeaderColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the context as a ParentView when it implements that interface, then inflates
     * widget_index_cokumn into this view and caches its children for later binds.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            parentView = (ParentView) context;
        }
        inflate(context, R.layout.widget_index_cokumn, this);
        linear = (LinearLayout) findViewById(R.id.linear);
        images = (ImageView) findViewById(R.id.images);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        tvCount = (RectButton) findViewById(R.id.tv_count);
        tvAuthorName = (TextView) findViewById(R.id.tv_author_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        imgNewData = (ImageView) findViewById(R.id.img_new_data);
        tvInfo = (TextView) findViewById(R.id.tv_info);
    }

    /**
     * Each branch below sets the price and new-data visibility explicitly, so a reused card shows
     * nothing left over from an earlier entity.
     */
    public void setSelectedColum(SelectedColumnEntity selectedColumnEntity) {
        ImageLoader2.loadImage(getContext(), selectedColumnEntity.image, images);
        tvTitle.setText(selectedColumnEntity.name);
        // The price label appears only for a string that parses to a positive int. Empty, zero,
        // negative or non-numeric prices all hide it, for example "9.9", which parseInt rejects.
        // "30" shows as "30" followed by the food_stamps_year string.
        if (!TextUtils.isEmpty(selectedColumnEntity.price)) {
            try {
                int price = Integer.parseInt(selectedColumnEntity.price);
                if (price > 0) {
                    tvMoney.setVisibility(VISIBLE);
                    tvMoney.setText(selectedColumnEntity.price + parentView.getContext().getString(R.string.food_stamps_year));
                } else {
                    tvMoney.setVisibility(GONE);
                }
            } catch (Exception e) {
                tvMoney.setVisibility(GONE);
            }
        } else {
            tvMoney.setVisibility(GONE);
        }
        tvSubTitle.setText(selectedColumnEntity.desc);
        tvCount.setText(selectedColumnEntity.reader_num + parentView.getContext().getString(R.string.subscription));
        tvAuthorName.setText(selectedColumnEntity.realname);
        // An empty or null update time leaves the label blank instead of showing the update suffix
        // on its own.
        tvTime.setText(!TextUtils.isEmpty(selectedColumnEntity.updatetime) ?
                selectedColumnEntity.updatetime + parentView.getContext().getString(R.string.update) : "");
        // With a lesson title the new-data marker is shown beside it. Without one the marker is
        // hidden and the temporarily_not_update text is shown instead.
        if (!TextUtils.isEmpty(selectedColumnEntity.lesson_title)) {
            imgNewData.setVisibility(VISIBLE);
            tvInfo.setText(selectedColumnEntity.lesson_title);
        } else {
            imgNewData.setVisibility(GONE);
            tvInfo.setText(parentView.getContext().getString(R.string.temporarily_not_update));
        }
        // The listener is replaced on each bind and captures this entity, so a tap passes the
        // column_id and name of the last bound entity.
        linear.setOnClickListener(view -> {
            ActivityUtils.startActivity(getContext(), TrainColumMoresActivity.class,
                    new BundleBuilder()
                            .putString("column_id", selectedColumnEntity.column_id)
                            .putString("title", selectedColumnEntity.name)
                            .getBundle()
            );
        });
    }
}
