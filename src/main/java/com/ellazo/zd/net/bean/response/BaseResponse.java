/*
 * Generic wrapper for an API reply: a numeric status code, message, time, ok flag, error text and
 * a payload of type T given by each endpoint's data class.
 */
package com.ellazo.zd.net.bean.response;

/**
 * 接口统一返回：code 为 200 成功，4000 为登录过期
 */
public class BaseResponse<T> {

    /**
     * Primitive int, so a missing code reads as 0 rather than null.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Boxed, so it is null when the reply omits it.
     */
    private Boolean ok;
    private String error;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Boolean getOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
