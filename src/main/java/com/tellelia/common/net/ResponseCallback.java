package com.tellelia.common.net;

import com.tellelia.base.net.DataCallback;

/**
 * A callback that takes either the whole answer, whatever its status (onResAccept), or only the
 * data of a successful one (onAcceptData).
 */
public interface ResponseCallback extends DataCallback<Object> {
    default boolean onResAccept(HttpResponse response) {
        return response.isOk() && onAcceptData(response.getData(), response.getMsg(), response.getStatus());
    }

    @Override
    default boolean onAcceptData(Object data, String msg, int code) {
        return false;
    }
}
