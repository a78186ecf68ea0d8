/*
 * Carries the id and name of the logged-in salesperson as returned by the server, with plain
 * accessors only.
 */
package com.ellazo.zd.net.bean.response;

/**
 * 当前登录的业务员信息
 */
public class UserInfoResponse {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
