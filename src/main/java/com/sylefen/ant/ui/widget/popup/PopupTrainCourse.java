/*
 * Compound LinearLayout that inflates pop_train_course into itself; init then looks up its
 * content, start and more text views into local variables.
 */
package com.sylefen.ant.ui.widget.popup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class PopupTrainCourse extends LinearLayout {

    private ParentView view;

    /**
     * Each constructor calls init directly after super, so init runs once per instance.
     */
    public PopupTrainCourse(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PopupTrainCourse(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PopupTrainCourse(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // view is set only when the context implements ParentView.
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }

        inflate(context, R.layout.pop_train_course, this);

        // These views can be found only after inflate has attached the layout; as locals, no other
        // method of this class reaches them.
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvStart = (TextView) findViewById(R.id.tv_start);
        TextView tvMore = (TextView) findViewById(R.id.tv_more);

    }
}
