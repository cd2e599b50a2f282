/*
 * Popup offering three content kinds, text, audio and video, encoded as "1", "2" and "3". What a
 * tap does depends on the type given at construction: "1" opens AddColumnActivity with that code
 * and the column id, and "2" posts an EventMessage with code 2033 carrying the same code on RxBus.
 * Any other value only closes the popup. Every tap, the close icon included, dismisses it.
 */
package com.sylefen.ant.ui.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.AddColumnActivity;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class PopuMineColumnChoose extends BasePopupWindow {
    private TextView tvWord, tvAudio, tvVideo;
    private ImageView imgClose;
    /**
     * Kept from the constructor; the listeners below read the captured constructor arguments
     * directly.
     */
    private String column_id, type;

    public PopuMineColumnChoose(Context context, String type, String column_id) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_mine_column_choose, null);
        this.type = type;
        this.column_id = column_id;
        tvWord = (TextView) v.findViewById(R.id.tv_word);
        tvAudio = (TextView) v.findViewById(R.id.tv_audio);
        tvVideo = (TextView) v.findViewById(R.id.tv_video);
        imgClose = (ImageView) v.findViewById(R.id.img_close);
        // type must be non-null: equals is called on it on each tap, so a null type throws.
        tvWord.setOnClickListener(V -> {
            if (type.equals("1")) {
                // The extras keys are "type" and "columnid", so the receiving activity has to read
                // these exact keys.
                ActivityUtils.startActivityWithBundle(context, AddColumnActivity.class, new BundleBuilder()
                        .putString("type", "1")
                        .putString("columnid", column_id).getBundle());
            }
            if (type.equals("2")) {
                RxBus.getInstance().post(new EventMessage(2033, "1"));
            }
            // Dismissing after both checks closes the popup even when type matches neither "1" nor
            // "2".
            dismiss();
        });

        tvAudio.setOnClickListener(v1 -> {
            if (type.equals("1")) {
                ActivityUtils.startActivityWithBundle(context, AddColumnActivity.class, new BundleBuilder()
                        .putString("type", "2")
                        .putString("columnid", column_id).getBundle());
            }
            if (type.equals("2")) {
                // Audio posts "2", the same code the first branch passes as the activity's type
                // extra.
                RxBus.getInstance().post(new EventMessage(2033, "2"));
            }
            dismiss();
        });

        tvVideo.setOnClickListener(view -> {
            if (type.equals("1")) {
                ActivityUtils.startActivityWithBundle(context, AddColumnActivity.class, new BundleBuilder()
                        .putString("type", "3")
                        .putString("columnid", column_id).getBundle());
            }
            if (type.equals("2")) {
                RxBus.getInstance().post(new EventMessage(2033, "3"));
            }
            dismiss();
        });

        imgClose.setOnClickListener(view -> dismiss());
        setContentView(v);
    }
}
