/*
 * Ties AddCircleActivity's title bar, text field, picture list and tag layout fields to views
 * looked up by id in the supplied root, and sets them to null on unbind. The lookups run once, in
 * order, in the constructor. A missing or wrongly typed view stops binding at that point.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.common.PicsRecyclerView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.flowlayout.TagFlowLayout;

public class AddCircleActivity_ViewBinding <T extends AddCircleActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddCircleActivity_ViewBinding(T target, View source) {
        this.target = target;

        target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field \'_TitleBar\'", TitleBar.class);
        target._EdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field \'_EdtContent\'", EditText.class);
        target._PicsRv = Utils.findRequiredViewAsType(source, R.id.pics_rv, "field \'_PicsRv\'", PicsRecyclerView.class);
        target._TagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field \'_TagFlowLayout\'", TagFlowLayout.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of quietly
        // succeeding.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target._TitleBar = null;
            target._EdtContent = null;
            target._PicsRv = null;
            target._TagFlowLayout = null;
            // Clearing the target last lets the null check above catch repeat calls.
            this.target = null;
        }
    }

}
