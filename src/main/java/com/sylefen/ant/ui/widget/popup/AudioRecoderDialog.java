/*
 * Popup showing a recording indicator: an image whose drawable level follows the input level, and
 * a text view with elapsed time formatted by TimeFormatter.
 */
package com.sylefen.ant.ui.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.util.TimeFormatter;

public class AudioRecoderDialog extends BasePopupWindow {

    private ImageView imageView;
    private TextView textView;

    public AudioRecoderDialog(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_recoder_dialog, null);
        // Both views use framework ids, so the layout must declare android:id/progress and
        // android:id/text1.
        imageView = (ImageView) contentView.findViewById(android.R.id.progress);
        textView = (TextView) contentView.findViewById(android.R.id.text1);
        setContentView(contentView);
    }

    public void setLevel(int level) {
        // Maps level 0–100 onto drawable levels 3000–9000; multiplying before dividing keeps small
        // steps, e.g. level 50 gives 3000 + 300000/100 = 6000.
        imageView.getDrawable().setLevel(3000 + 6000 * level / 100);
    }

    public void setTime(long time) {
        textView.setText(TimeFormatter.formatTime(time));
    }

}
