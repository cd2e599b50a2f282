package com.tellelia.common.net;

/**
 * The backend's answer envelope: status (1 is success, 10 is not logged in), info or msg, the data
 * and, for lists, total and count (items a page).
 */
public class HttpResponse<T> {
    /** Status of an answer to a request made without a valid login. */
    public static final int NOT_LOGGED_IN = 10;

    public int status;
    public String info;
    public String msg;
    public T data;
    public T datas;
    public int total;
    public int count;
    public String url;

    public boolean isOk() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return info != null ? info : msg;
    }

    public T getData() {
        return datas != null ? datas : data;
    }

    public int getCount() {
        return count;
    }

    public String geturl() {
        return url;
    }
}
