/*
 * Holds one app-version record as plain get/set properties: version name and code, whether the
 * update is forced, a remark and a download location.
 */
package com.ellazo.zd.net.bean.response;

/**
 * 版本更新信息
 */
public class AppVersion {

    private String id;
    private String versionName;
    /**
     * Boxed Integer, so it is null when absent; unboxing it straight into an int would throw
     * NullPointerException.
     */
    private Integer versionCode;
    private Integer isMust;//是否强制更新 1-强制
    private String remark;
    /**
     * Stored as delivered; nothing here checks its form.
     */
    private String downUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Null when the field is absent, so code testing for 1 must handle null.
     */
    public Integer getIsMust() {
        return isMust;
    }

    public void setIsMust(Integer isMust) {
        this.isMust = isMust;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
