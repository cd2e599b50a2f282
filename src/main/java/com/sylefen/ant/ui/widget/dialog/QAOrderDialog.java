/*
 * Declares a YDialog whose layout is dialog_qa_order; initView looks up the content text field,
 * the submit button and the code image in the given view and keeps them in fields for later use.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.sylefen.ant.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectImageView;

public class QAOrderDialog extends YDialog {

    private TextField edtContent;
    private RectButton btnSubmmit;
    private RectImageView imgAutoCode;

    public QAOrderDialog(Context context) {
        super(context);
        setStyle(2);
    }

    @Override
    protected void initView(View view) {
        edtContent = view.findViewById(R.id.edt_content);
        btnSubmmit = view.findViewById(R.id.btn_submmit);
        imgAutoCode = view.findViewById(R.id.img_auto_code);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_qa_order;
    }
}
