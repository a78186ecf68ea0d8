/*
 * Holds three values with plain accessors: an int goType and the strings id and hisId. Because
 * goType is a primitive int, it reads 0 until it is set.
 */
package com.ellazo.zd.net.bean.response;

public class PushJsonResponse {

    private int goType;
    private String id;
    private String hisId;

    public int getGoType() {
        return goType;
    }

    public void setGoType(int goType) {
        this.goType = goType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getHisId() {
        return hisId;
    }

    public void setHisId(String hisId) {
        this.hisId = hisId;
    }

    /**
     * Null strings print as null inside the quotes; for example, goType 2, id "a" and hisId null
     * give PushJsonResponse{goType=2, id='a', hisId='null'}.
     */
    @Override public String toString() {
        return "PushJsonResponse{"
                + "goType="
                + goType
                + ", id='"
                + id
                + '\''
                + ", hisId='"
                + hisId
                + '\''
                + '}';
    }
}
