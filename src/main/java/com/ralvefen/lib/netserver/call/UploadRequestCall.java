package com.ralvefen.lib.netserver.call;

/**
 * A request callback that also reports upload progress as a percent.
 */
public interface UploadRequestCall<T>  extends   RequestCall<T>{
  void onProgress(int percent);

}
