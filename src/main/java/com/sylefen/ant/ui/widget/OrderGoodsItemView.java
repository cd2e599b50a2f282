/*
 * Shows one goods row with image, name, count and price, filled from one of three model types.
 * init inflates widget_order_goods and caches the children. Each setter loads the image through
 * ImageLoader2 and writes the texts. The count setters read string resources through the
 * ParentView context, so the view has to be created with a context that implements ParentView.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MoveRecordingsF;
import com.sylefen.ant.ui.mvp.model.Order;
import com.sylefen.ant.ui.mvp.model.WayBillTwo;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.RectLineButton;

public class OrderGoodsItemView extends RelativeLayout {


    /**
     * Null unless the context is a ParentView; setDatato and setDatatwo dereference it to read the
     * box strings.
     */
    private ParentView view;

    private ImageView imgAvatar;

    private TextView tvName, tvCount, tvPrice;
    /**
     * Looked up in init, but no setter here changes it.
     */
    private RectLineButton tvPushbutton;

    public OrderGoodsItemView(Context context) {
        this(context, null);
    }

    public OrderGoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            this.view = (ParentView) context;
        inflate(context, R.layout.widget_order_goods, this);

        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPushbutton = (RectLineButton) findViewById(R.id.rect_button);

    }

    public void setData(Order.GoodsListBean bean) {
        ImageLoader2.load(getContext(), bean.image, imgAvatar);
        tvName.setText(bean.name);
        tvPrice.setText(bean.price);
        tvCount.setText(bean.num);
    }

    public void setDatato(WayBillTwo.GoodsListBean bean) {
        ImageLoader2.load(getContext(), bean.image, imgAvatar);
        tvName.setText(bean.name);
        tvPrice.setText("\uffe5" + bean.price);
        // A name containing a slash, such as "a/b", splits into more than one part and is shown as
        // "X" plus he_num, ignoring xiang_num.
        if (bean.name.split("/").length > 1) {
            tvCount.setText("X" + bean.he_num);
        } else {

            // Otherwise the count pairs xiang_num with the boxs string and he_num with the box
            // string. Xiang 0 with he 3 gives "3"+box, xiang 2 with he 0 gives "2"+boxs, and two
            // positive counts give both parts. Two zeros match this first branch and show "0"+box;
            // a negative count that reaches no branch leaves the previous text.
            if (bean.xiang_num == 0) {
                tvCount.setText(bean.he_num + view.getContext().getString(R.string.box));
            } else if (bean.he_num == 0) {
                tvCount.setText(bean.xiang_num + view.getContext().getString(R.string.boxs));
            } else if (bean.xiang_num > 0 && bean.he_num > 0) {
                tvCount.setText(bean.xiang_num + view.getContext().getString(R.string.boxs) + bean.he_num + view.getContext().getString(R.string.box));
            }
        }
    }

    /**
     * Hides the price. The branch order puts "both non-zero" first and shows both parts, and two
     * zeros fall into the xiang_num == 0 branch, which shows he_num with box.
     */
    public void setDatato(MoveRecordingsF item) {
        ImageLoader2.load(getContext(), item.goods_img, imgAvatar);
        tvName.setText(item.goods_name);
        tvPrice.setVisibility(GONE);
        if (item.xiang_num != 0 && item.he_num != 0) {
            tvCount.setText(item.xiang_num + view.getContext().getString(R.string.boxs) + item.he_num + view.getContext().getString(R.string.box));
        } else if (item.xiang_num == 0) {
            tvCount.setText(item.he_num + view.getContext().getString(R.string.box));
        } else if (item.he_num == 0) {
            tvCount.setText(item.xiang_num + view.getContext().getString(R.string.boxs));
        }
    }

    /**
     * Writes both parts even when a count is zero: xiang 0 with he 4 gives "0"+boxs+"4"+box.
     */
    public void setDatatwo(MoveRecordingsF item) {
        ImageLoader2.load(getContext(), item.goods_img, imgAvatar);
        tvName.setText(item.goods_name);
        tvPrice.setVisibility(GONE);
        tvCount.setText(item.xiang_num + view.getContext().getString(R.string.boxs) + item.he_num + view.getContext().getString(R.string.box));
    }
}
