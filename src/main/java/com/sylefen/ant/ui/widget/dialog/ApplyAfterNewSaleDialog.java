/*
 * Shows an after-sale application form for one order item and submits it through
 * ReturnGoodsPresenter2. The constructor stores the order, the item and the presenters. initView
 * binds the views of the apply_after_sale layout and hands off to setDataClick, which fills the
 * header texts and wires the listeners. Two option rows set the type string. The submit button
 * validates the fields and shows a loading text. It then either uploads local pictures through
 * ImageUploadPresenter and posts the form from the upload callback, or posts it at once with an
 * empty last argument when no picture was picked.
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
import com.sylefen.ant.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.tellelia.ui.picker.model.ImageItem;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.shapview.RectButton;

import rx.functions.Action1;

import java.util.ArrayList;

public class ApplyAfterNewSaleDialog extends TwoYDialog {
    private ImageView ivClose,ivChose1,ivChose2;
    private LinearLayout llCarefull,llChose1,llChose2;
    private TextView tvOrder,tvName;
    private RectButton rbSubmit;
    private EditText etBox,etCase,etReason;
    public int picCount;
    public PicsRecyclerView picsRv;
    /**
     * Selected option, sent as the second postGoodsBack argument; it starts as "1" and only the
     * two option-row listeners change it.
     */
    private String type="1";
    private Context context;
    private String order_sn;
    private String order_id;
    String num,name;
    ReturnGoodsPresenter2 presenter;
    ImageUploadPresenter iUploadInteract;

    /**
     * Only stores its arguments; order_sn is shown in the header while order_id is what gets
     * posted, and name and num feed the item line.
     */
    public ApplyAfterNewSaleDialog(Context context,String name,String num,String order_sn,String order_id,ReturnGoodsPresenter2 presenter,ImageUploadPresenter iUploadInteract){
        super(context);
        this.setStyle(2);
        this.context = context;
        this.name = name;
        this.num = num;
        this.presenter = presenter;
        this.order_sn = order_sn;
        this.order_id = order_id;
        this.iUploadInteract = iUploadInteract;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View view) {
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        llCarefull = (LinearLayout) view.findViewById(R.id.ll_carefull);
        tvOrder = (TextView) view.findViewById(R.id.tv_order);
        llChose1= (LinearLayout) view.findViewById(R.id.ll_chose1);
        llChose2= (LinearLayout) view.findViewById(R.id.ll_chose2);
        tvName= (TextView) view.findViewById(R.id.tv_name);
        ivChose1= (ImageView) view.findViewById(R.id.iv_chose1);
        ivChose2= (ImageView) view.findViewById(R.id.iv_chose2);
        picsRv= (PicsRecyclerView) view.findViewById(R.id.pics_rv);
        rbSubmit= (RectButton) view.findViewById(R.id.rb_submit);
        etBox= (EditText) view.findViewById(R.id.et_box);
        etCase= (EditText) view.findViewById(R.id.et_case);
        etReason= (EditText) view.findViewById(R.id.et_reason);
        // setDataClick reads the fields just bound, so it must run after every findViewById above.
        setDataClick();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.apply_after_sale;
    }

    public void setDataClick(){
        // Header texts are built by concatenation; for example, name Tea and num 3 give the label
        // text followed by :Tea(3).
        tvOrder.setText(context.getString(R.string.order_number_to)+order_sn);
        tvName.setText(context.getString(R.string.ocmmodity_name)+":"+name+"("+num+")");

        // The two option rows act as a radio pair: each sets type and swaps the two icons so only
        // its own row shows the chosen image.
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

        // An empty listener still makes the row clickable, so taps on it are consumed there
        // instead of reaching views behind it.
        llCarefull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        rbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first toast: box or case must be filled
                // (either one is enough), then a reason or at least one picture is needed; for
                // example, box blank, case 3, reason blank and no pictures gives the cause-notes
                // toast.
                if(TextUtils.isEmpty(etBox.getText().toString().trim()) && TextUtils.isEmpty(etCase.getText().toString().trim())){
                    if(context==null){
                        return;
                    }
                    ToastUtil.showToast(context,context.getString(R.string.enter_box));
                }else if(TextUtils.isEmpty(etReason.getText().toString().trim()) && picsRv.picCount==0){
                    if(context==null){
                        return;
                    }
                    ToastUtil.showToast(context,context.getString(R.string.enter_the_cause_notes));
                }else {
                    // This class dismisses the loading text only when the upload gives an empty
                    // result; it stays up when a null context returns early below.
                    DialogUtil.showLoadingText(getContext(),context.getString(R.string.committing));
                    if(picsRv.picCount > 0){
                        // Each local holds the trimmed field text, or "" when the field is blank.
                        // Because they are locals, the callback posts the values seen at submit
                        // time even if the fields change during the upload.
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
                        if(context==null){
                            return;
                        }
                        // The callback treats an empty result as failure and shows a toast; any
                        // other result is passed unchanged as the last postGoodsBack argument.
                        iUploadInteract.upload("depot", files, context, new Action1<String>() {
                            @Override
                            public void call(String result) {
                                if (TextUtils.isEmpty(result)) {
                                    DialogUtil.dismissLoading();
                                    ToastUtil.showToast(context, context.getString(R.string.fail));
                                    return;
                                }
                                    if(context==null){
                                        return;
                                    }
                                    //提交信息
                                presenter.postGoodsBack(order_id,type,box,set_case,reason,result);
                            }
                        });
                    }else {
                        // Without pictures nothing is uploaded, and the form is posted at once
                        // with "" in place of an upload result.
                        String box = TextUtils.isEmpty(etBox.getText().toString().trim()) ? "" : etBox.getText().toString().trim();
                        String set_case = TextUtils.isEmpty(etCase.getText().toString().trim()) ? "" : etCase.getText().toString().trim();
                        String reason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" : etReason.getText().toString().trim();
                            if(context==null){
                                return;
                            }
                            presenter.postGoodsBack(order_id,type,box,set_case,reason,"");
                    }
                }
            }
        });
    }
}
