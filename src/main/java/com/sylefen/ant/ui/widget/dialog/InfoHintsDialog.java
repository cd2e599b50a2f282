/*
 * Shows a hint dialog whose texts and actions depend on type. "goPhone" asks to bind a phone
 * number, "applay_failure" shows msg as the failure reason with a single acknowledge button, and
 * "moveSuccess" shows msg and offers the transfer records. The negative button and the moveSuccess
 * records button both post event 72 with "1" on RxBus. Other types get the layout's texts and
 * plain closing buttons.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MineModifyActivity;
import com.sylefen.ant.ui.activity.MoveRecordingsActivity;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class InfoHintsDialog extends YDialog {
    private Button nobutton, deletebutton,buttonKonw;
    private LinearLayout linear1,linear2;
    private TextView tvTitle,contenttv;
    private String type;
    private String msg;

    public InfoHintsDialog(Context context) {
        super(context);
        setStyle(2);
    }

    public InfoHintsDialog(Context context, String type) {
        super(context);
        setStyle(2);
        this.type = type;

    }

    public InfoHintsDialog(Context context, String type ,String msg) {
        super(context);
        setStyle(2);
        this.type = type;
        this.msg = msg;

    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        contenttv = view.findViewById(R.id.tv_content);
        nobutton = view.findViewById(R.id.button_no);
        deletebutton = view.findViewById(R.id.button_delete);
        linear1 = view.findViewById(R.id.linear1);
        linear2 = view.findViewById(R.id.linear2);
        buttonKonw = view.findViewById(R.id.button_konw);
        // A null type keeps the layout's default texts.
        if("goPhone".equals(type)){
            contenttv.setText(view.getContext().getString(R.string.binding_cellphone));
            deletebutton.setText(view.getContext().getString(R.string.bundling));
        }else if("applay_failure".equals(type)){
            contenttv.setText(msg);
            // The title is the fail and why strings joined with no separator.
            tvTitle.setText(view.getContext().getString(R.string.fail)+view.getContext().getString(R.string.why));
            // Hides the two-button row and shows the row holding buttonKonw, which only closes.
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.VISIBLE);
            buttonKonw.setText(view.getContext().getString(R.string.i_know));
        }else if("moveSuccess".equals(type)){
            contenttv.setText(msg);
            deletebutton.setText(view.getContext().getString(R.string.lookover)+view.getContext().getString(R.string.transfer_record));
            tvTitle.setText(view.getContext().getString(R.string.prompt));
            nobutton.setText(view.getContext().getString(R.string.goback));
        }

        // Closes first, then posts event 72 with "1"; with no context it does nothing at all.
        nobutton.setOnClickListener(b_-> {
            if (getContext() == null) {
                return;
            }
            dismiss();
            RxBus.getInstance().post(new EventMessage(72, "1"));
        });

        deletebutton.setOnClickListener(b -> {
            if (getContext() == null) {
                return;
            }
            if("goPhone".equals(type)){
                // The cast requires the dialog's context to be an Activity. The result comes back
                // to it with request code 1234, and the request carries an empty phone and status
                // "1".
                ActivityUtils.startActivityForResult(((Activity) getContext()), MineModifyActivity.class, new BundleBuilder().putString("phone", "").putString("status", "1").getBundle(), 1234);
            }else if("moveSuccess".equals(type)){
                ActivityUtils.startActivity(getContext(), MoveRecordingsActivity.class);
                RxBus.getInstance().post(new EventMessage(72, "1"));
            }
            // Types other than goPhone and moveSuccess just close here, without posting any event.
            dismiss();
        });
        buttonKonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }




    @Override
    public int provideLayoutId() {
        return R.layout.dialog_info_hints;
    }
}
