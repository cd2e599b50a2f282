/*
 * A DialogFragment that takes its values through a constructor, hence the ValidFragment
 * suppression. onCreateView fills the title and text and wires the two buttons. Confirming sends
 * the purchase request for the stored topic id. The server reply is always shown as a toast, and
 * on success the dialog broadcasts the reload event and closes.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks whether to take a locked course topic for its price in 票. Confirming buys the topic
 * (zhuanti_id); on success event 58 "1" tells the topic lists to reload. The author and the row
 * position are not needed for that.
 */
@SuppressLint("ValidFragment")
public class CustomDialog extends DialogFragment {

    /**
     * Only these five constructor values are kept; nothing is written to the fragment's arguments
     * Bundle.
     */
    private final String title;
    private final String price;
    private final String zhuantiId;
    private final String content;
    private final Context context;

    public CustomDialog(String title, String authorId, String price, String zhuantiId, int position,
                        String content, Context context) {
        this.title = title;
        this.price = price;
        this.zhuantiId = zhuantiId;
        this.content = content;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_app_custom_dialog, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        // A null or empty title hides the title view entirely rather than leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // Custom content wins; otherwise the price gets the 票 suffix, e.g. price "30" with empty
        // content shows "30票".
        tvContent.setText(TextUtils.isEmpty(content) ? price + "票" : content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> buy());
        return view;
    }

    private void buy() {
        // The request runs on the io scheduler, and results come back on the main thread because
        // next shows a toast and dismisses the dialog.
        NetEngine.getService().buyCourseZhuanTi(zhuantiId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB<RES>(context) {
                    @Override
                    public void next(RES res) {
                        // The message is shown whatever the outcome. On failure the dialog stays
                        // open, so the user can confirm again or cancel.
                        ToastUtil.showToast(context, res.getMsg());
                        if (res.isOk(context)) {
                            RxBus.getInstance().post(new EventMessage(58, "1"));
                            dismiss();
                        }
                    }
                });
    }
}
