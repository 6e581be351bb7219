package com.fenlarix.et_iov.net;

/** Result callback from a controller to its screen. */
public interface UIDisplayer<T> {

    void onSuccess(T t);

    void onFailure(String msg);
}
