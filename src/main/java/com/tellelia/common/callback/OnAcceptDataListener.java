package com.tellelia.common.callback;

import com.tellelia.base.net.DataCallback;

/**
 * The callback of a request: gets the data, message and status of a successful answer.
 */
public interface OnAcceptDataListener extends DataCallback<Object> {
}
