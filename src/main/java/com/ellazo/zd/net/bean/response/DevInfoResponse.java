/*
 * Plain holder for one device's number and name, read and written through getters and setters,
 * with no other logic.
 */
package com.ellazo.zd.net.bean.response;

/**
 * 设备信息
 */
public class DevInfoResponse {

    private String devNo;
    private String devName;

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }
}
