/*
 * Shows the goods of one order, each row with image, name and count, and decides per row whether
 * to show an after-sale status line or an action button from the adapter's orderType and the
 * item's back_state. For orderType "2", a back_state of "0" offers a button that opens
 * ApplyAfterNewSaleDialog. For orderType "3", a back_state of "3" offers a button that opens
 * ReturnInformationActivity. The order id, presenters, position and backId given to the
 * constructor are shared by all rows and passed on to those screens.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ReturnInformationActivity;
import com.sylefen.ant.ui.mvp.model.NewDetails;
import com.sylefen.ant.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.widget.dialog.ApplyAfterNewSaleDialog;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.RectLineButton;

import java.util.ArrayList;

public class OrderGoodsAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<NewDetails.GoodsListBean> goodsList;

    /**
     * Passed to each dialog created by the after-sale button.
     */
    ImageUploadPresenter callback;

    String orderId;

    String orderType;

    ReturnGoodsPresenter2 presenter;

    /**
     * One value for the whole adapter, not a row index; it is sent to ReturnInformationActivity
     * together with backId.
     */
    int position;

    String backId;

    /**
     * Holds the last dialog opened from any row; null until a button is tapped, and replaced on
     * each tap.
     */
    ApplyAfterNewSaleDialog dialog;

    public ApplyAfterNewSaleDialog getDialog() {
        return dialog;
    }

    public OrderGoodsAdapter(Context context, String oid, String orderType, ImageUploadPresenter callback, ReturnGoodsPresenter2 presenter, int position, String backId) {
        this.orderType=orderType;
        this.context = context;
        this.orderId = oid;
        this.callback = callback;
        this.presenter = presenter;
        this.position = position;
        this.backId = backId;
    }

    public void setGoodsList(ArrayList<NewDetails.GoodsListBean> goodsList) {
        if (goodsList != null) {
            // Shallow copy, so later adds or removals on the caller's list don't change the rows;
            // a null argument keeps the previous list.
            this.goodsList = (ArrayList<NewDetails.GoodsListBean>) goodsList.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (goodsList == null) {
            return 0;
        }
        return goodsList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.widget_order_goods, viewGroup, false);
            view.setTag(new OrderGoodsHolder(view));
        }

        OrderGoodsHolder orderGoodsHolder = (OrderGoodsHolder) view.getTag();
        final NewDetails.GoodsListBean item = goodsList.get(i);
        // Each bind starts with the status line hidden, so a recycled row doesn't keep text from
        // its previous item.
        orderGoodsHolder.priceText.setVisibility(View.GONE);
        ImageLoader2.display(context,item.image,orderGoodsHolder.imageView);
        orderGoodsHolder.nameText.setText(item.name);
        orderGoodsHolder.numText.setText(item.num);
        if (orderType.equals("2")){
            // Trace for orderType "2": back_state "0" shows the button with back_state_msg; "8"
            // shows the completed text; "1", "2" or "7" show the processing text; any other value
            // leaves the status hidden. Apart from "0", control falls through to the end, which
            // hides the button.
            if (item.back_state.equals("0")){
                orderGoodsHolder.returnButton.setVisibility(View.VISIBLE);
                orderGoodsHolder.returnButton.setText(item.back_state_msg);


                orderGoodsHolder.returnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context!=null){
                            // The dialog gets this row's name, count and ordergoods_id together
                            // with the shared order id, presenter and upload callback.
                            dialog = new ApplyAfterNewSaleDialog(context,item.name,item.num,orderId,item.ordergoods_id,presenter,callback);
                            dialog.show();
                        }
                    }
                });
                // Returning here skips the final line that hides the button, which would undo the
                // VISIBLE set above.
                return view;
            }else if (item.back_state.equals("8")){
                orderGoodsHolder.priceText.setVisibility(View.VISIBLE);
                orderGoodsHolder.returnButton.setVisibility(View.GONE);
                orderGoodsHolder.priceText.setText(R.string.order_completed);
            }else if (item.back_state.equals("1")||item.back_state.equals("2")||item.back_state.equals("7")){
                orderGoodsHolder.priceText.setVisibility(View.VISIBLE);
                orderGoodsHolder.returnButton.setVisibility(View.GONE);
                orderGoodsHolder.priceText.setText(R.string.after_sales_processing);
            }else{
                orderGoodsHolder.priceText.setVisibility(View.GONE);
            }
        }else if (orderType.equals("3")){
            if (item.back_state.equals("3")){
                //填写退货信息
                orderGoodsHolder.returnButton.setVisibility(View.VISIBLE);
                // The button text comes from a string resource here, while the type "2" branch
                // uses the item's back_state_msg.
                orderGoodsHolder.returnButton.setText(R.string.fill_in_the_return);
                orderGoodsHolder.priceText.setVisibility(View.GONE);


                orderGoodsHolder.returnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context!=null){
                            // back_id and position come from the adapter fields, so every row in
                            // this adapter sends the same values.
                            ActivityUtils.startActivity(context, ReturnInformationActivity.class,
                                    new BundleBuilder().putString("back_id",backId).putInt("position",position).getBundle());
                        }

                    }
                });
                return view;
            }else{
                orderGoodsHolder.priceText.setVisibility(View.GONE);
            }
        }

        // Reached for any orderType other than "2" and "3" and for each branch above that didn't
        // return, so the button stays visible only in the two early-return cases.
        orderGoodsHolder.returnButton.setVisibility(View.GONE);
        return view;
    }

    public class OrderGoodsHolder{

        private ImageView imageView;
        private TextView nameText;
        private TextView numText;
        private TextView priceText;
        private RectLineButton returnButton;

        public OrderGoodsHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.img_avatar);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            numText = (TextView) view.findViewById(R.id.tv_count);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            returnButton = (RectLineButton) view.findViewById(R.id.rect_button);
        }
    }
}
