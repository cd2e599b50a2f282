/*
 * Asks the user to accept the agreement for the unlock method given by type: "1" sets the
 * fingerprint title and "2" the gesture title, and other values keep the layout's title. The link
 * row opens the article screen with a fixed article id. Each button posts event 2068 with type and
 * "0" for refuse or "1" for accept, then closes.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class ProtocolDialog extends TwoYDialog {
    private TextView tvContent;
    private TextView tvTitle;
    private Button buttonNo;
    private Button buttonDelete;
    private LinearLayout ll_goto;

    private String type;
    /**
     * Kept for launching the article screen from the link row.
     */
    private Context context;

    public ProtocolDialog(Context context, String type) {
        super(context);
        this.type = type;
        this.context = context;
        setStyle(2);
    }

    @Override
    protected void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        buttonNo = (Button) view.findViewById(R.id.button_no);
        buttonDelete = (Button) view.findViewById(R.id.button_delete);
        ll_goto = (LinearLayout) view.findViewById(R.id.ll_goto);

        // type must be non-null, because equals is called on it.
        if (type.equals("1")) {
            tvTitle.setText(R.string.fingerprint_protocol);
        }

        if (type.equals("2")) {
            tvTitle.setText(R.string.gesture_agreemen);
        }
        ll_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    // Opens the agreement text while the dialog stays open.
                    ActivityUtils.startActivity(context, ArticleDetailActivity.class, new BundleBuilder().putString("article_id", "9189").getBundle());
                }
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "0" marks a refusal and "1", sent by the other button, an acceptance. Both
                // events carry the same type.
                RxBus.getInstance().post(new EventMessage(2068, type, "0"));
                dismiss();
            }
        });

        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new EventMessage(2068, type, "1"));
                dismiss();
            }
        });

    }

    @Override
    public int provideLayoutId() {
        return R.layout.protocol_dialog;
    }
}
