/*
 * Carries the token returned by a login request, with a getter and setter.
 */
package com.ellazo.zd.net.bean.response;

/**
 * 登录结果
 */
public class LoginResponse {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
