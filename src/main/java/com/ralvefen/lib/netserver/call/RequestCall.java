package com.ralvefen.lib.netserver.call;

/**
 * Receives a request's outcome: the data on success, or the exception on failure.
 */
public interface RequestCall<T> {
    void onSuccess(T data);
    void onFail(Exception e);
}
