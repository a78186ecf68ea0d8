package com.ralvefen.lib.netserver.call;

/**
 * Adds a percent progress hook to an HttpCallback for transfers that report progress.
 */
public abstract  class HttpProgressCallback<T>  extends HttpCallback<T>{

    public  abstract  void onProgress(int percent);

}
