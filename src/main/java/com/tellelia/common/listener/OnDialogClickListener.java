package com.tellelia.common.listener;

import android.view.View;

import com.tellelia.widget.sheet.ConfirmDialog;

/**
 * Told of a click on a dialog's button.
 */
public interface OnDialogClickListener {
    void onClick(View view, ConfirmDialog dialog);
}
