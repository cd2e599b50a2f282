package com.tellelia.common.inter;

import com.tellelia.common.listener.OnDialogClickListener;

/**
 * Told of a click on a dialog's accept button.
 */
public interface OnAcceptListener extends OnDialogClickListener {
}
