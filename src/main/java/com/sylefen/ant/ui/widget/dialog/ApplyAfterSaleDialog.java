/*
 * Shows an after-sale return form for one order and submits it through one of two return-goods
 * presenters, passing along the list position it was opened for. The constructor only stores its
 * arguments. initView binds the apply_after_sale views, shows the order number, defaults blank
 * goods counts to "0" and wires the listeners. The submit button checks the box and case counts
 * against goods_num. It then either uploads local pictures through ImageUploadPresenter and calls
 * setReturnGoods from the upload callback, or calls it at once with "" in place of an upload
 * result. ReturnGoodsPresenter2 is used when given, otherwise ReturnGoodsPresenter.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.presenter.ReturnGoodsPresenter;
import com.sylefen.ant.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.tellelia.ui.picker.model.ImageItem;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.shapview.RectButton;

import rx.functions.Action1;

import java.util.ArrayList;

public class ApplyAfterSaleDialog extends TwoYDialog {
    private ImageView ivClose,ivChose1,ivChose2;
    private LinearLayout llCarefull,llChose1,llChose2;
    private TextView tvOrder;
    private RectButton rbSubmit;
    private EditText etBox,etCase,etReason;
    public int picCount;
    public PicsRecyclerView picsRv;
    /**
     * Option sent as the second setReturnGoods argument; it starts as "1" and only the two option
     * rows change it.
     */
    private String type="1";
    Context context;
    private String order_sn;
    private String order_id;
    /**
     * On submit, presenter is called when it is non-null, and presenter1 is called otherwise.
     */
    ReturnGoodsPresenter2 presenter;
    ReturnGoodsPresenter presenter1;
    ImageUploadPresenter iUploadInteract;
    /**
     * List position, handed back unchanged as the last setReturnGoods argument.
     */
    private int position;
    /**
     * goods_num is the upper limit for the computed quantity at submit; it is read with
     * Integer.parseInt, so it must hold digits.
     */
    String goods_box,goods_num;

    /**
     * Only stores its arguments; blank goods counts are given defaults later in initView, not
     * here.
     */
    public ApplyAfterSaleDialog(Context context,String order_sn,String order_id,ReturnGoodsPresenter2 presenter,ImageUploadPresenter iUploadInteract,int position,String goods_box,String goods_num,ReturnGoodsPresenter presenter1){
        super(context);
        this.setStyle(2);
        this.context = context;
        this.order_sn = order_sn;
        this.order_id = order_id;
        this.presenter = presenter;
        this.iUploadInteract = iUploadInteract;
        this.position = position;
        this.goods_box = goods_box;
        this.goods_num = goods_num;
        this.presenter1 = presenter1;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View view) {
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        llCarefull = (LinearLayout) view.findViewById(R.id.ll_carefull);
        tvOrder = (TextView) view.findViewById(R.id.tv_order);
        llChose1= (LinearLayout) view.findViewById(R.id.ll_chose1);
        llChose2= (LinearLayout) view.findViewById(R.id.ll_chose2);
        ivChose1= (ImageView) view.findViewById(R.id.iv_chose1);
        ivChose2= (ImageView) view.findViewById(R.id.iv_chose2);
        picsRv= (PicsRecyclerView) view.findViewById(R.id.pics_rv);
        rbSubmit= (RectButton) view.findViewById(R.id.rb_submit);
        etBox= (EditText) view.findViewById(R.id.et_box);
        etCase= (EditText) view.findViewById(R.id.et_case);
        etReason= (EditText) view.findViewById(R.id.et_reason);
        tvOrder.setText(context.getString(R.string.order_number_to)+order_sn);
        // Defaulting blank counts to "0" keeps Integer.parseInt(goods_num) at submit from getting
        // an empty string; with goods_num "0", every positive quantity exceeds it and is rejected.
        if(TextUtils.isEmpty(goods_box)){
            goods_box="0";
        }
        if(TextUtils.isEmpty(goods_num)){
            goods_num="0";
        }

        // The option rows act as a radio pair: each sets type and swaps the icons so only its own
        // row shows the chosen image.
        llChose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type="1";
                ivChose1.setImageResource(R.drawable.ic_registered_choose);
                ivChose2.setImageResource(R.drawable.ic_registered_quan);
            }
        });

        llChose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type="2";
                ivChose2.setImageResource(R.drawable.ic_registered_choose);
                ivChose1.setImageResource(R.drawable.ic_registered_quan);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // An empty listener still marks the row clickable, so taps on it are consumed there
        // instead of passing to views behind it.
        llCarefull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        rbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first toast: box or case must be filled,
                // then the quantity must be in range, then a reason or at least one picture is
                // needed.
                if(TextUtils.isEmpty(etBox.getText().toString().trim()) && TextUtils.isEmpty(etCase.getText().toString().trim())){
                    ToastUtil.showToast(getContext(),context.getString(R.string.enter_box));
                }else if(((TextUtils.isEmpty(etBox.getText().toString().trim())? 0 : Integer.parseInt(etBox.getText().toString().trim())) * 36 +(TextUtils.isEmpty(etCase.getText().toString().trim())?  0 :Integer.parseInt(etCase.getText().toString().trim())))==0 || (((TextUtils.isEmpty(etBox.getText().toString().trim())? 0 : Integer.parseInt(etBox.getText().toString().trim())) * 36 +(TextUtils.isEmpty(etCase.getText().toString().trim())?  0 :Integer.parseInt(etCase.getText().toString().trim())))>Integer.parseInt(goods_num))){
                    ToastUtil.showToast(getContext(),context.getString(R.string.number_of_inputs));
                }else if(TextUtils.isEmpty(etReason.getText().toString().trim()) && picsRv.picCount==0){
                    ToastUtil.showToast(getContext(),context.getString(R.string.enter_the_cause_notes));
                }else {
                    // This class dismisses the loading text only when the upload gives an
                    // empty result, not on the early returns below.
                    DialogUtil.showLoadingText(getContext(),context.getString(R.string.committing));
                    if(picsRv.picCount > 0){
                        // The trimmed field texts, or "" when blank, are copied to locals so the
                        // callback posts what was entered at submit time.
                        String box = TextUtils.isEmpty(etBox.getText().toString().trim()) ? "" : etBox.getText().toString().trim();
                        String set_case = TextUtils.isEmpty(etCase.getText().toString().trim()) ? "" : etCase.getText().toString().trim();
                        String reason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" : etReason.getText().toString().trim();
                        ArrayList<String> files = new ArrayList<>();
                        for (int i = 0; i < picsRv.getPics().size(); i++) {
                            ImageItem item = picsRv.getPics().get(i);
                            if (TextUtils.isEmpty(item.path) || item.path.startsWith("http://")) {
                                continue;
                            }
                            files.add(item.path);
                        }
                        // An empty upload result is treated as failure; any other result is
                        // forwarded unchanged as the sixth setReturnGoods argument, with position
                        // last.
                        iUploadInteract.upload("depot", files, getContext(), new Action1<String>() {
                            @Override
                            public void call(String result) {
                                if (TextUtils.isEmpty(result)) {
                                    DialogUtil.dismissLoading();
                                    ToastUtil.showToast(getContext(), context.getString(R.string.fail));
                                    return;
                                }
                                if(presenter!=null){
                                    if(context==null){
                                        return;
                                    }
                                    //提交信息
                                    presenter.setReturnGoods(order_id,type,box,set_case,reason,result,position);
                                }else {
                                    if(context==null){
                                        return;
                                    }
                                    presenter1.setReturnGoods(order_id,type,box,set_case,reason,result,position);
                                }
                            }
                        });
                    }else {
                        // Without pictures no upload happens, and setReturnGoods gets "" where the
                        // upload result would go.
                        String box = TextUtils.isEmpty(etBox.getText().toString().trim()) ? "" : etBox.getText().toString().trim();
                        String set_case = TextUtils.isEmpty(etCase.getText().toString().trim()) ? "" : etCase.getText().toString().trim();
                        String reason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" : etReason.getText().toString().trim();
                        if(presenter!=null){
                            if(context==null){
                                return;
                            }
                            presenter.setReturnGoods(order_id,type,box,set_case,reason,"",position);
                        }else {
                            if(context==null){
                                return;
                            }
                            presenter1.setReturnGoods(order_id,type,box,set_case,reason,"",position);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int provideLayoutId() {
        // This is the same layout the other after-sale dialog uses, so every id looked up in
        // initView must exist in apply_after_sale.
        return R.layout.apply_after_sale;
    }
}
