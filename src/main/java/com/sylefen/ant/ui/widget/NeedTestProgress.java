/*
 * Shows test progress: a read count, a label joining key and count around a separator string from
 * resources, and a progress bar filled to key out of count.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NeedTextDemo;
import com.tellelia.mvp.view.ParentView;

public class NeedTestProgress extends LinearLayout {

    private ParentView view;
    private TextView tvCount;
    private ProgressBar progress;
    private TextView tvNum;

    public NeedTestProgress(Context context) {
        this(context, null);
    }

    public NeedTestProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedTestProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_need_progress, this);
        tvCount = (TextView) findViewById(R.id.tv_count);
        progress = (ProgressBar) findViewById(R.id.progress);
        tvNum = (TextView) findViewById(R.id.tv_num);

    }

    /**
     * view is set only when the context implements ParentView, and it is dereferenced here, so
     * this needs such a context. setMax runs before setProgress because ProgressBar clamps
     * progress to the current max. With the default max of 100, setting key 150 first would leave
     * 100 even after the max became 200.
     */
    public void setProgressData(NeedTextDemo demo) {
        tvCount.setText(demo.read_num + "");
        tvNum.setText(demo.key + view.getContext().getString(R.string.the_backslash) + demo.count);
        progress.setMax(demo.count);
        progress.setProgress(demo.key);
    }
}
