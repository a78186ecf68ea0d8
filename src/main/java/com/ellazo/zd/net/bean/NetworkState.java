/*
 * Describes the state of a load as a status, a message and a code, and provides shared constants
 * for common states. The code defaults to "0000" when none is given.
 */
package com.ellazo.zd.net.bean;

/**
 * 网络状态
 */
public class NetworkState {


  public static final String DEFAULT_CODE = "0000";
  public static final NetworkState LOADED;
  public static final NetworkState LOADING;
  public static final NetworkState FAILED;
  public static final NetworkState EMPTY;
  public static final NetworkState NO_NET;

  static {
    LOADED = new NetworkState(Status.SUCCESS, "加载完成");
    LOADING = new NetworkState(Status.RUNNING, "加载中");
    FAILED = new NetworkState(Status.FAILED, "加载失败");
    // Built with Status.FAILED, so EMPTY.isFailed() returns true and EMPTY.isEmpty() returns
    // false.
    EMPTY = new NetworkState(Status.FAILED, "暂无数据");
    NO_NET = new NetworkState(Status.NO_NET, "暂无网络连接");
  }

  /**
   * All three fields are final, so the shared constants cannot be changed by callers.
   */
  private final NetworkState.Status status;
  private final String msg;
  private final String code;

  /**
   * Delegates to the three-argument constructor with DEFAULT_CODE.
   */
  public NetworkState(NetworkState.Status status, String msg) {
    this(status, msg, DEFAULT_CODE);
  }

  public NetworkState(Status status, String msg, String code) {
    this.status = status;
    this.msg = msg;
    this.code = code;
  }

  public NetworkState.Status getStatus() {
    return status;
  }

  public String getMsg() {
    return msg;
  }

  public String getCode() {
    return code;
  }

  public boolean isLoading() {
    return status == Status.RUNNING;
  }

  public boolean isFailed() {
    return status == Status.FAILED;
  }

  /**
   * True only for states built with Status.EMPTY, and none of the constants above is built that
   * way.
   */
  public boolean isEmpty() {
    return status == Status.EMPTY;
  }

  public boolean isSuccess() {
    return status == Status.SUCCESS;
  }

  public boolean isNetError(){
    return status == Status.NO_NET;
  }

  public enum Status {
    RUNNING,
    SUCCESS,
    FAILED,
    EMPTY,
    NO_NET
  }
}
