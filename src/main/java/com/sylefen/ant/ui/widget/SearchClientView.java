/*
 * Empty vertical LinearLayout that holds search result rows added by other code and inflates no
 * layout of its own. Its only state is the host context, which it keeps as a ParentView when the
 * context implements that interface.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class SearchClientView extends BaseLinearLayout {
    private ParentView view;

    public SearchClientView(Context context) {
        this(context, null);
    }

    public SearchClientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchClientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setOrientation(LinearLayout.VERTICAL);
    }
}
