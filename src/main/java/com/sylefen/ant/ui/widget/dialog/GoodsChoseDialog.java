/*
 * Lets the user pick one string from a wheel and, on confirm, posts it on RxBus as event 2063 and
 * closes; it reuses the express_chose layout.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.sylefen.ant.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;

import java.util.List;

public class GoodsChoseDialog extends YDialog {
    private TextView tvIntro, tvDesc, tvCancel, tvDetermine;
    private WheelView wheelview;
    /**
     * Stays null until the wheel's item-selected listener reports an index. While it is null,
     * confirming only shows a toast asking for a product.
     */
    String name  = null;
    List<String> list;
    Context context;
    public GoodsChoseDialog(Context context, List<String> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void initView(View view) {
        tvIntro = view.findViewById(R.id.tv_intro);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvDetermine = view.findViewById(R.id.tv_determine);
        wheelview = view.findViewById(R.id.wheelview);
        setData();

    }

    @Override
    public int provideLayoutId() {
        return R.layout.express_chose;
    }

    public void setData() {
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(name !=null){
                    RxBus.getInstance().post(new EventMessage(2063, name));
                    dismiss();
                }else{

                    ToastUtil.showToast(context,"请选择商品");
                }

            }
        });
        wheelview.setOnItemSelectedListener(index -> {
                // The index is read from list, the same list given to the adapter, so the picked
                // string matches the row shown.
                name  = list.get(index);
        });
        wheelview.setAdapter(new ArrayWheelAdapter<>(list));
        wheelview.setCurrentItem(0);
        wheelview.setCyclic(false);
    }

}
