/*
 * Shows one depot order's details and offers a single bottom button that cancels a shipment,
 * deletes an invoice or withdraws a return, depending on the order. initThings reads the order id,
 * list position, type and return status from the Intent extras and asks ReturnGoodsPresenter2 for
 * either return data or send info. showNewsDetail and updateNewsDetail, the NewsDetailView
 * callbacks, fill the header view and courier list and decide whether the button shows and what it
 * does. Each button action asks for confirmation in a dialog, sends a GET with OkHttpUtils, and on
 * success hides the button and posts an RxBus EventMessage carrying the position. onActivityResult
 * adds picked or captured images to the dialog held by the header view's adapter.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.KuaidiAdapter;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.model.NewDetails;
import com.sylefen.ant.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.mvp.view.NewsDetailView;
import com.sylefen.ant.ui.view.MyListview;
import com.sylefen.ant.ui.widget.HeadNewDetailsView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.picker.model.ImageItem;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;
import com.yancy.imageselector.ImageSelector;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inherited presenter field is cast to ReturnGoodsPresenter2 wherever it is used, which
 * matches the type createPresenter returns.
 */
public class NewDetailsActivity extends BaseMvpActivity implements NewsDetailView, LoginStateMarkerView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.headnewsdetailsview)
    HeadNewDetailsView headnewsdetailsview;

    @BindView(R.id.mylistyview)
    MyListview mylistyview;

    @BindView(R.id.revocation_order)
    RectButton revocationOrder;

    /**
     * A new KuaidiAdapter replaces this one on every detail callback, so rows from an earlier load
     * are dropped.
     */
    private KuaidiAdapter adapter;

    //图片 Presenter
    private ImageUploadPresenter interactor;

    /**
     * Comes from the "order_id" extra and is appended to the cancel and delete URLs and sent to
     * both presenter loads; it stays null when the Intent has no extras.
     */
    String orderId;

    String goodsBox;
    String goodsNum;
    /**
     * Comes from the "position" extra and is 0 when the extra is absent; it is handed to the
     * header view and carried in events 2055 and 2061.
     */
    private int position;
    /**
     * A null or empty value selects the send view, where showNewsDetail may show the cancel or
     * delete button; a non-empty value selects the return view handled in updateNewsDetail, and
     * "3" makes initThings load return data.
     */
    private String type = null;
    /**
     * Comes from "return_status"; the values "1", "2" and "3" show the withdraw button in
     * updateNewsDetail. That method calls equals on it, so it must be set whenever type is
     * non-empty.
     */
    private String returnStatus = null;

    /**
     * createPresenter delegates here.
     */
    public ReturnGoodsPresenter2 newPresenter() {
        return new ReturnGoodsPresenter2();
    }

    @Override
    public void showNewsDetail(final NewDetails details) {
        // Passes the details to the header view together with the image presenter, the order
        // presenter, type and position.
        headnewsdetailsview.setData(details, interactor, (ReturnGoodsPresenter2) presenter, type, position);

        adapter = new KuaidiAdapter(this);
        mylistyview.setAdapter(adapter);
        if (details.kuaidi_list != null && details.kuaidi_list.size() > 0) {
            adapter.setKuaidiList((ArrayList<NewDetails.KuaidiListBean>) details.kuaidi_list);
            // Inside the lambda, position is the tapped row and shadows the field. It indexes
            // kuaidi_list to get the ship_id passed to LogisticsActivity.
            mylistyview.setOnItemClickListener((parent, view, position, id) -> {
                NewDetails.KuaidiListBean dataBean = details.kuaidi_list.get(position);
                ActivityUtils.startActivity(getContext(), LogisticsActivity.class, new BundleBuilder()
                        .putString("ship_id", dataBean.ship_id)
                        .getBundle());
            });
        }

        // The button appears only for order_status "0" or "10", and only in the send view. For
        // example, status "10" with a null type shows the delete_invoice text, and a tap sends
        // action "3". Any other status leaves the button as the layout set it.
        if ((details.order_status.equals("0") || details.order_status.equals("10")) && TextUtils.isEmpty(type)) {
            revocationOrder.setVisibility(View.VISIBLE);
            revocationOrder.setText(getString(R.string.cancel_shipment));

            if (details.order_status.equals("0")) {
                revocationOrder.setText(getString(R.string.cancel_shipment));
            } else if (details.order_status.equals("10")) {
                revocationOrder.setText(getString(R.string.delete_invoice));
            }

            // order_status is read again at tap time: "0" maps to action "1" and "10" maps to
            // action "3".
            revocationOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消发货或者作废发票
                    if (details.order_status.equals("0")) {
                        confirmOrderAction("1", getString(R.string.revocation_of_order));
                    } else if (details.order_status.equals("10")) {
                        confirmOrderAction("3", getString(R.string.confirm_deletion_of_this_invoice));
                    }
                }
            });
        }
    }

    /**
     * Runs after the server accepts an action. Action "1" hides the button, posts event 2055 with
     * the position and "1", and keeps the screen open with a success toast. Any other value hides
     * the button, posts 2055 with "3" and closes the screen.
     */
    public void onOrderOperated(String type) {
        if (type.equals("1")) {
            revocationOrder.setVisibility(View.GONE);
            RxBus.getInstance().post(new EventMessage(2055, position, "1"));
            ToastUtil.showToast(NewDetailsActivity.this, R.string.successful_operation);
        } else {
            revocationOrder.setVisibility(View.GONE);
            RxBus.getInstance().post(new EventMessage(2055, position, "3"));
            finishActivity();
        }
    }

    /**
     * Appends the endpoint and orderId that match the action code to the base URL, then shows msg
     * in a confirm dialog. The GET is sent only when the user confirms; cancel does nothing.
     */
    public void confirmOrderAction(String action, String msg) {
        //1取消发货 3作废发票
        String baseUrl = "https://api.depot-service.example/";
        if (action.equals("1")) {
            baseUrl += "User/Depot/order_cncel?order_id=" + orderId;
        } else if (action.equals("2")) {
        } else if (action.equals("3")) {
            baseUrl += "User/Depot/order_del?order_id=" + orderId;
        }
        // baseUrl is reassigned above, so the anonymous callback cannot capture it; this
        // effectively final copy can be captured.
        String requestUrl = baseUrl;
        DialogUtil.showConfirm(getContext(), msg, new DialogUtil.DialogCallback() {
            @Override
            public void onConfirm() {
                OkHttpUtils
                        .get()
                        .url(requestUrl)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (NewDetailsActivity.this != null) {
                                    ToastUtil.showToast(NewDetailsActivity.this, R.string.operation_failure);
                                }
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // parseResponse belongs to the callback itself, so the captured
                                // action is still in scope.
                                parseResponse(response, id);
                            }

                            // Expects JSON with string "status" and "info". A missing key throws
                            // JSONException, which is printed and shows the failure toast.
                            // Status "1" means success; anything else shows the failure toast.
                            public void parseResponse(String response, int id) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String status = object.getString("status");
                                    String info = object.getString("info");
                                    // On status "1", the same action code that chose the URL is
                                    // passed on to onOrderOperated.
                                    if (status.equals("1")) {
                                        if (action.equals("1")) {    //取消订单
                                            if (NewDetailsActivity.this == null) {
                                                return;
                                            }
                                            onOrderOperated(action);
                                        } else if (action.equals("3")) {    //作废发票
                                            onOrderOperated(action);
                                        }
                                    } else {
                                        if (NewDetailsActivity.this != null) {
                                            ToastUtil.showToast(NewDetailsActivity.this, R.string.operation_failure);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtil.showToast(NewDetailsActivity.this, R.string.operation_failure);
                                }
                            }
                        });
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * Shows msg in a confirm dialog, then sends a GET with order_id as a query parameter. The
     * orderId and position parameters shadow the fields, so the caller decides which order and
     * which list position the request and the event use.
     */
    public void cancelReturn(String msg, final String orderId, final int position) {
        String url = "https://api.depot-service.example/" + "User/DepotOrder/return_cancel";
        DialogUtil.showConfirm(getContext(), msg, new DialogUtil.DialogCallback() {
            @Override
            public void onConfirm() {
                OkHttpUtils
                        .get()
                        .url(url)
                        .addParams("order_id", orderId)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (NewDetailsActivity.this.getContext() != null) {
                                    Toast.makeText(NewDetailsActivity.this.getContext(), R.string.operation_failure, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                parseResponse(response, id);
                            }

                            public void parseResponse(String response, int id) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String status = object.getString("status");
                                    String info = object.getString("info");
                                    // On status "1" the server's info text is toasted, the button
                                    // is hidden and event 2061 is posted with the position. Any
                                    // other status toasts info as the error. A body that is not
                                    // JSON or that lacks either key ends in the generic failure
                                    // toast.
                                    if (status.equals("1")) {
                                        if (NewDetailsActivity.this == null) {
                                            return;
                                        }

                                        Toast.makeText(NewDetailsActivity.this.getContext(), info, Toast.LENGTH_SHORT).show();

                                        revocationOrder.setVisibility(View.GONE);
                                        RxBus.getInstance().post(new EventMessage(2061, position));

                                    } else {
                                        if (NewDetailsActivity.this.getContext() != null) {
                                            Toast.makeText(NewDetailsActivity.this.getContext(), info, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (NewDetailsActivity.this.getContext() != null) {
                                        Toast.makeText(NewDetailsActivity.this.getContext(), R.string.operation_failure, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });

    }


    /**
     * Return-view counterpart of showNewsDetail. The header and courier list are filled the same
     * way, but the button becomes a withdraw action that calls cancelReturn.
     */
    @Override
    public void updateNewsDetail(final NewDetails details) {
        headnewsdetailsview.setData(details, interactor, (ReturnGoodsPresenter2) presenter, type, position);

        adapter = new KuaidiAdapter(this);
        mylistyview.setAdapter(adapter);
        if (details.kuaidi_list != null && details.kuaidi_list.size() > 0) {
            adapter.setKuaidiList((ArrayList<NewDetails.KuaidiListBean>) details.kuaidi_list);
            mylistyview.setOnItemClickListener((parent, view, position, id) -> {
                NewDetails.KuaidiListBean dataBean = details.kuaidi_list.get(position);
                ActivityUtils.startActivity(getContext(), LogisticsActivity.class, new BundleBuilder()
                        .putString("ship_id", dataBean.ship_id)
                        .getBundle());
            });
        }

        // Return statuses "3", "1" and "2" all show the same withdraw button, wired to
        // cancelReturn with this order's id and position. An empty type or any other status leaves
        // the button as the layout set it.
        if (!TextUtils.isEmpty(type) && returnStatus.equals("3")) {
            revocationOrder.setVisibility(View.VISIBLE);
            revocationOrder.setText(R.string.withdraw);
            revocationOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消退货
                    cancelReturn(getString(R.string.decide_to_cancel), orderId, position);
                }
            });
        }

        if (!TextUtils.isEmpty(type) && (returnStatus.equals("1") || returnStatus.equals("2"))) {
            revocationOrder.setVisibility(View.VISIBLE);
            revocationOrder.setText(R.string.withdraw);
            revocationOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消退货
                    cancelReturn(getString(R.string.decide_to_cancel), orderId, position);
                }
            });
        }
    }

    /**
     * Returns the ReturnGoodsPresenter2 that every presenter cast in this class depends on.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    /**
     * The extras are read first because the load call and the later button handlers all use
     * orderId, type and position.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("order_id");
            position = bundle.getInt("position");
            goodsBox = bundle.getString("goods_box");
            goodsNum = bundle.getString("goods_num");
            type = bundle.getString("type");
            returnStatus = bundle.getString("return_status");
        }

        // Type "3" loads return data; any other value, including a missing type, loads send info.
        // Both loads use orderId.
        if (!TextUtils.isEmpty(type) && type.equals("3")) {
            ((ReturnGoodsPresenter2) presenter).loadMineBackData(orderId);
        } else {
            ((ReturnGoodsPresenter2) presenter).loadMineSendInfo(orderId);
        }

        //图片
        if (interactor == null) {
            // The null check keeps a repeated initThings call from creating a second image
            // presenter. It is attached to this view and registered through addInteract.
            interactor = new ImageUploadPresenter();
            interactor.attachView(this);
            addInteract(interactor);
        }

        // The subscription goes to addRxBus. Any EventMessage with code 2060 hides the button if
        // the button is still bound, and stream errors are printed.
        addRxBus(RxBus.getInstance()
                .toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    if (eventMessage.code == 2060) {
                        if (revocationOrder != null) {
                            String type = eventMessage.text;
                            revocationOrder.setVisibility(View.GONE);

                            if (type.equals("5")) {

                            }

                        }
                    }
                }, Throwable::printStackTrace));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ImageSelector.IMAGE_REQUEST_CODE returns gallery picks under "select_result"; 100 is a
        // camera capture read from ImagePicker.captureFile. Both add to the holder the adapter
        // currently tracks and do nothing when there is none.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            //相册返回选中图片集
            if (headnewsdetailsview.getOrderadapter().getDialog() == null) return;

            // Each selected path increments imageCount and is added as an ImageItem; picCount is
            // then set to the new imageCount. For example, two paths with imageCount at 1 leave
            // both imageCount and picCount at 3.
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            for (String path : paths) {
                headnewsdetailsview.getOrderadapter().getDialog().picsRv.imageCount++;
                headnewsdetailsview.getOrderadapter().getDialog().picsRv.addImage(new ImageItem(path, 1, 1));
            }
            headnewsdetailsview.getOrderadapter().getDialog().picCount = headnewsdetailsview.getOrderadapter().getDialog().picsRv.imageCount;
            headnewsdetailsview.getOrderadapter().getDialog().picsRv.getPaths();


        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            //拍照返回图片
            if (headnewsdetailsview.getOrderadapter().getDialog() == null) return;

            // captureFile is static state held by ImagePicker. When it is null, the fail message
            // is shown and no image is added.
            if (ImagePicker.captureFile == null) {
                show(getString(R.string.fail));
                return;
            }
            headnewsdetailsview.getOrderadapter().getDialog().picsRv.imageCount++;
            String path = ImagePicker.captureFile.getAbsolutePath();
            headnewsdetailsview.getOrderadapter().getDialog().picsRv.addImage(new ImageItem(path, 1, 1));
        }
    }

    @Override
    protected int provideContentViewId() {
        // Supplies the layout that holds the four bound views.
        return R.layout.activity_new_details;
    }
}
