/*
 * Asks for a cancellation reason and makes no request itself. When the trimmed text is non-empty,
 * it posts event 2047 with log_id, the text and the position, then closes. Empty input shows a
 * toast and keeps the dialog open so the user can type.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sylefen.ant.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.RectButton;

public class CancelReasonDialog extends YDialog {

    private  TextField edtContent;
    private  RectButton btnSubmmit,btnDismiss;
    Context context;
    int position;
    String log_id;
    String type="";


    public CancelReasonDialog(Context context, int position, String log_id) {
        super(context);
        this.context = context;
        setStyle(2);
        this.position = position;
        this.log_id = log_id;
    }

    @Override
    protected void initView(View view) {
        edtContent = view.findViewById(R.id.edt_content);
        btnSubmmit = view.findViewById(R.id.btn_submmit);
        btnDismiss = view.findViewById(R.id.btn_dismiss);

        btnSubmmit.setOnClickListener(view1 -> {

            String con = edtContent.getText().toString().trim();
            if (TextUtils.isEmpty(con)) {
                ToastUtil.showToast(getContext(), R.string.cotent_empty_not_permitted);
                return;
            }

            // The event carries log_id, the trimmed reason and position, in that order. Closing
            // happens only after posting.
            RxBus.getInstance().post(new EventMessage(2047, log_id, con,position));

            dismiss();
        });


        btnDismiss.setOnClickListener(view12 -> {
            dismiss();
        });

    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_cancel_reason;
    }


}
