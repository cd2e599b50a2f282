/*
 * A bottom-sheet style menu with two choices and two dismiss areas. It shows one of two containers
 * depending on the device's API level. Every click path first dismisses the dialog and then sends
 * an empty message 1 to the Handler supplied by the caller. That lets the caller react to the
 * sheet closing, whichever option was chosen.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MyAdviceActivity;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtil;

public class selectMarketRecordDialog extends YDialog {

    Handler handler;
    private TextView hiddenTvOne;
    private TextView hiddenTvTwo;
    private TextView tvOne;
    private TextView tvTwo;
    private LinearLayout layDismiss;
    private LinearLayout linearVisibility;
    private LinearLayout linearVisibilityTwo;

    /**
     * The handler must not be null, because every click listener below calls sendEmptyMessage on
     * it.
     */
    public selectMarketRecordDialog(Context context, Handler switchHandler) {
        super(context);
        this.handler = switchHandler;
        setStyle(3);
    }

    @Override
    protected void initView(View view) {

        linearVisibility = view.findViewById(R.id.linear_visibility);
        linearVisibilityTwo = view.findViewById(R.id.linear_visibility_);
        tvOne = view.findViewById(R.id.tv_one);
        hiddenTvOne = view.findViewById(R.id.hidden_tv_one);
        tvTwo = view.findViewById(R.id.tv_two);
        hiddenTvTwo = view.findViewById(R.id.hidden_tv_two);
        layDismiss = view.findViewById(R.id.lay_dismiss);

        // On Marshmallow (API 23) and above the first container is shown, otherwise the second
        // one. Both close the dialog when tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            linearVisibility.setVisibility(View.VISIBLE);
        } else {
            linearVisibilityTwo.setVisibility(View.VISIBLE);
        }

        tvOne.setOnClickListener(v -> {
            // This cast needs the dialog to be built with an Activity context, or the click throws
            // ClassCastException. The result comes back to that Activity with request code 1001
            // and type "1".
            ActivityUtils.startActivityForResult((Activity) getContext(), MyAdviceActivity.class,
                    new BundleBuilder().putString("type", "1").getBundle(), 1001);
            dismiss();
            // The message is sent after dismiss, so the caller always sees the dialog already
            // closed.
            handler.sendEmptyMessage(1);
        });

        tvTwo.setOnClickListener(v -> {
            // This choice only shows a notice and does not navigate anywhere.
            ToastUtil.showToast(getContext(),getContext().getString(R.string.stay_tuned_for));
            dismiss();
            handler.sendEmptyMessage(1);
        });

        layDismiss.setOnClickListener(v -> {
            dismiss();
            handler.sendEmptyMessage(1);
        });

        linearVisibility.setOnClickListener(v -> {
            dismiss();
            handler.sendEmptyMessage(1);
        });

        linearVisibilityTwo.setOnClickListener(v -> {
            dismiss();
            handler.sendEmptyMessage(1);
        });



    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_market_record;
    }
}
