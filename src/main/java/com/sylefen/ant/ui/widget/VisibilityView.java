/*
 * Plain View with no drawing of its own that logs, under the "VisibilityView" tag, each change in
 * the visibility of the window it is attached to.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class VisibilityView  extends View {

    public VisibilityView(Context context) {
        this(context, null);
    }

    public VisibilityView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisibilityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The super call keeps View's own window-visibility handling; the logged int is one of
        // View.VISIBLE, INVISIBLE or GONE.
        super.onWindowVisibilityChanged(visibility);
        Log.d("VisibilityView", "visibility:" + visibility);
    }
}
