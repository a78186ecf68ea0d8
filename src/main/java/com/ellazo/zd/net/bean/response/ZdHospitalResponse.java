/*
 * Holds a hospital the salesperson is stationed at, with a local selection flag and a pay type
 * that tolerates null.
 */
package com.ellazo.zd.net.bean.response;

/**
 * 驻点医院
 */
public class ZdHospitalResponse {

    private String id;
    private String hisName;
    private Integer payType;//支付方式 0-线上 其他-线下
    private boolean hasSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHisName() {
        return hisName;
    }

    public void setHisName(String hisName) {
        this.hisName = hisName;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public boolean isHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    /**
     * A null pay type is reported as 0, which the field comment marks as online payment.
     */
    public int getPayType2() {
        if (payType == null) {
            return 0;
        }
        return payType;
    }

    /**
     * Returns only the hospital name, or null if unset, so widgets that render items with toString
     * show the name.
     */
    @Override
    public String toString() {
        return hisName;
    }
}
