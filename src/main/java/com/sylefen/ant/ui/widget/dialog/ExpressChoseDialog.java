/*
 * Shows a wheel picker of delivery options and, on confirm, posts the chosen entry on RxBus with
 * event code 2057 and the type string, then closes. The type picks which of three lists backs the
 * selection: "1" uses mOptionsItems, "3" uses returnship, and any other value uses kuaidi. The
 * wheel displays the datas strings, but the selected index is read from the backing list, so datas
 * must line up with that list index by index. Optional explain lines are joined and shown under
 * the picker as a description.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.DeliveryDetails;
import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.sylefen.ant.ui.mvp.model.ReturnDetails;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;

import java.util.List;

public class ExpressChoseDialog extends YDialog {
    private TextView tvIntro, tvDesc, tvCancel, tvDetermine;
    private WheelView wheelview;
    private List<DeliveryDetails.ShipListBean> mOptionsItems;
    private List<String> datas;
    private String type;
    private String shipDesc="";
    private List<ReturnDetails.ShipListBean>  returnship;
    List<ExpressDelivery.KuaidiBean> kuaidi ;
    List<String> explain;
    /**
     * The current choice for each type; only the one matching type is ever set. It starts at the
     * list's first item, so confirming without scrolling picks index 0, in step with
     * setCurrentItem(0).
     */
    DeliveryDetails.ShipListBean entity = null;
    ReturnDetails.ShipListBean retentity = null;
    ExpressDelivery.KuaidiBean kuentity = null;

    private Context  context;
    public ExpressChoseDialog(Context context, List<DeliveryDetails.ShipListBean> mOptionsItems, List<String> datas, String type, List<ExpressDelivery.KuaidiBean> kuaidi, List<ReturnDetails.ShipListBean> returnship, List<String> explain) {
        super(context);
        this.context = context;
        setStyle(1);
        this.mOptionsItems = mOptionsItems;
        this.datas = datas;
        this.type = type;
        this.kuaidi = kuaidi;
        this.returnship = returnship;
        this.explain = explain;
        // type must be non-null and the list for it non-empty, or this throws; for example, type
        // "2" with an empty kuaidi list fails at get(0).
        if(type.equals("1")){
            entity  =  mOptionsItems.get(0);
        }else if(type.equals("3")){
            retentity  =  returnship.get(0);
        }else{
            kuentity  =  kuaidi.get(0);
        }

    }

    @Override
    protected void initView(View view) {
        tvIntro = view.findViewById(R.id.tv_intro);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvDetermine = view.findViewById(R.id.tv_determine);
        wheelview = view.findViewById(R.id.wheelview);
        setData();
        if (explain != null) {
            if (explain.size()>0) {
                for (int i = 0; i <explain.size() ; i++) {
                    // Builds a '|'-separated string that is later split into lines; for ["a","b"]
                    // shipDesc becomes "a|b" and then "a\nb". A '|' inside an entry also turns
                    // into a line break.
                    shipDesc = TextUtils.isEmpty(shipDesc)?explain.get(i):shipDesc+"|"+ explain.get(i) ;
                }
            }
            String desc = shipDesc.replace("|","\n");
            // A non-null but empty explain still makes both views visible, with empty text.
            tvIntro.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.express_chose;
    }

    public void setData() {

        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        tvDetermine.setOnClickListener(view -> {
            // Each branch posts the current pick for its type; the toast appears only when that
            // pick is null, such as a null element in the backing list.
            if(type.equals("1")) {
                if (entity != null) {
                    RxBus.getInstance().post(new EventMessage(2057, entity, type));
                    dismiss();
                }else{
                    ToastUtil.showToast(context,context.getString(R.string.please_choose_express));
                }
            }else  if(type.equals("3")) {
                if (retentity != null) {
                    RxBus.getInstance().post(new EventMessage(2057, retentity, type));
                    dismiss();
                }else{
                    ToastUtil.showToast(context,context.getString(R.string.please_choose_express));
                }
            }else{
                if (kuentity != null) {
                    RxBus.getInstance().post(new EventMessage(2057, kuentity, type));
                    dismiss();
                }else{
                    ToastUtil.showToast(context,context.getString(R.string.please_choose_express));
                }
            }

        });
        // The wheel index selects from the type's list, so an index beyond that list's end throws.
        wheelview.setOnItemSelectedListener(index -> {
            if(type.equals("1")) {
                entity = mOptionsItems.get(index);
            }else if(type.equals("3")) {
                retentity = returnship.get(index);
            }else{
                kuentity = kuaidi.get(index);
            }
        });
        wheelview.setAdapter(new ArrayWheelAdapter<>(datas));
        wheelview.setCurrentItem(0);
        wheelview.setCyclic(false);
    }

}
