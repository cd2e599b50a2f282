/*
 * Base for bottom sheets. The constructor inflates the subclass layout into a BottomSheetDialog
 * and records the context as host when it is a ParentView, and show and dismiss drive that dialog.
 * onViewCreated is never called here, so each subclass calls it once its own fields are set.
 */
package com.tellelia.widget.sheet;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.tellelia.mvp.view.ParentView;

public abstract class BaseSheet implements Sheet {

    public ParentView host;

    private BottomSheetDialog dialog;
    public Context context;
    public View contentView;

    public BaseSheet(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        if (context instanceof ParentView) {
            host = (ParentView) context;
        }
        // getLayoutId runs inside the super constructor, before subclass fields are assigned, so
        // it must not read them.
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(getLayoutId(), null);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(contentView);
    }

    public abstract int getLayoutId();

    protected abstract void onViewCreated(View view);

    public Sheet show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

}
