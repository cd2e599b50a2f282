/*
 * Shows the given message in a one-button dialog. Confirm posts event 2052 with an empty payload
 * and closes it.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.shapview.RectButton;

/**    打赏信息提示
 */
public class PayErroePrompt extends ToYDialog {

    private String ss;
    private TextView content;
    private RectButton confirm;

    public PayErroePrompt(Context context,String st) {
        super(context);
        this.setStyle(2);
        ss=st;
    }

    @Override
    protected void initView(View view) {
        content =view.findViewById(R.id.content);
        confirm=view.findViewById(R.id.confirm);
        content.setText(ss);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts before dismiss(), so subscribers get the event even though the dialog
                // closes right after.
                RxBus.getInstance().post(new EventMessage(2052,""));
                dismiss();
            }


        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.gift_reward;
    }
}
