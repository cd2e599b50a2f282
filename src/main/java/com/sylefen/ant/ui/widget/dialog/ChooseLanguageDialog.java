/*
 * Shows three options, tvCn, tvEn and cancle. Each one only closes the dialog: no choice is
 * stored, sent or posted as an event.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylefen.ant.R;

public class ChooseLanguageDialog extends YDialog {

    private TextView tvCn, tvEn, cancle;
    int point;
    View view;

    public ChooseLanguageDialog(Context context) {
        super(context);
        setStyle(2);

    }

    @Override
    public void dismiss() {
        // Only delegates to the base class and adds nothing.
        super.dismiss();
    }

    @Override
    protected void initView(View view) {
        this.view = view;
        tvCn = view.findViewById(R.id.tv_cn);
        tvEn = view.findViewById(R.id.tv_en);
        cancle = view.findViewById(R.id.cancle);

        tvCn.setOnClickListener(view1 -> {
            dismiss();
        });

        tvEn.setOnClickListener(view1 -> {

            dismiss();
        });

        cancle.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_choose_language;
    }

}
