package com.tellelia.base.net;

/**
 * Gets the data, message and status of a successful answer.
 */
public interface DataCallback<T> {
    boolean onAcceptData(T data, String msg, int code);
}
