/*
 * Radio-style picker with up to three options, each a row with a marker image: the mayi row, the
 * maijiduo row and the cloud row. Selection state lives only in the marker images. Tapping a row
 * sets its marker to the chosen drawable and the other two markers to the plain one, then calls
 * the matching OnDownloadListener method. A row reacts to taps only after clickleft, clickright or
 * clickcloud has been called for it. The setdata overloads decide how many rows are shown.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class SingleRadioView extends BaseLinearLayout {
    private ParentView view;
    private LinearLayout linearCloud, linearmaijiduo, linearmayi;
    private ImageView imgCloud, imgmaijiduo, imgmayi;
    private TextView texttv1, texttv2, tvCloud;

    public SingleRadioView(Context context) {
        this(context, null);
    }

    public SingleRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.single_radio_view, this);
        linearmayi = findViewById(R.id.linear_mayi);
        imgmayi = findViewById(R.id.img_mayi);
        texttv1 = findViewById(R.id.text_tv1);
        linearmaijiduo = findViewById(R.id.linear_maijiduo);
        imgmaijiduo = findViewById(R.id.img_maijiduo);
        texttv2 = findViewById(R.id.text_tv2);
        linearCloud = findViewById(R.id.linear_cloud);
        imgCloud = findViewById(R.id.img_cloud);
        tvCloud=findViewById(R.id.tv_cloud);
    }

    /**
     * The click handler captures the listener, so a later call replaces both the handler and the
     * listener for this row.
     */
    public void clickcloud(final OnDownloadListener listener) {
        linearCloud.setOnClickListener((new OnClickListener() {
            @Override
            public void onClick(View view) {
                imgmaijiduo.setImageResource(R.drawable.ic_registered_quan);
                imgmayi.setImageResource(R.drawable.ic_registered_quan);
                imgCloud.setImageResource(R.drawable.ic_registered_choose);
                listener.oncloud();
            }
        }));
    }

    public void clickleft(final OnDownloadListener listener) {
        linearmayi.setOnClickListener((new OnClickListener() {
            @Override
            public void onClick(View view) {
                imgmayi.setImageResource(R.drawable.ic_registered_choose);
                imgmaijiduo.setImageResource(R.drawable.ic_registered_quan);
                imgCloud.setImageResource(R.drawable.ic_registered_quan);
                listener.onlift();
            }
        }));

    }

    public void clickright(final OnDownloadListener listener) {
        linearmaijiduo.setOnClickListener((new OnClickListener() {
            @Override
            public void onClick(View view) {
                imgmaijiduo.setImageResource(R.drawable.ic_registered_choose);
                imgmayi.setImageResource(R.drawable.ic_registered_quan);
                imgCloud.setImageResource(R.drawable.ic_registered_quan);
                listener.onright();
            }
        }));
    }

    /**
     * With one label, the second row and the cloud row are hidden. The two-label form hides only
     * the cloud row.
     */
    public void setdata(String tv1) {
        texttv1.setText(tv1);
        linearmaijiduo.setVisibility(GONE);
        linearCloud.setVisibility(GONE);

    }

    public void setdata(String tv1, String tv2) {
        texttv1.setText(tv1);
        texttv2.setText(tv2);
        linearCloud.setVisibility(GONE);
    }

    /**
     * Sets all three labels but does not change visibility, so rows hidden by an earlier setdata
     * call stay hidden.
     */
    public void setdata(String tv1, String tv2, String tv3) {
        texttv1.setText(tv1);
        texttv2.setText(tv2);
        tvCloud.setText(tv3);

    }

    /**
     * onlift fires for the mayi row, onright for the maijiduo row and oncloud for the cloud row.
     */
    public interface OnDownloadListener {
        void onlift();

        void onright();

        void oncloud();
    }
}
