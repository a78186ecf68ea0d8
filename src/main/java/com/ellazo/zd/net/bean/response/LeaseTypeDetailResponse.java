/*
 * Describes one lease package: id, name, total, deposit and rent amounts as strings, a day count
 * and a remark. getLeaseDays2 renders the day count as text, with 0 for a missing value.
 */
package com.ellazo.zd.net.bean.response;

/**
 * 租赁套餐
 */
public class LeaseTypeDetailResponse {

    private String id;
    private String packName;
    /**
     * Money values stay strings, so any arithmetic on them needs parsing first.
     */
    private String total;//总金额
    private String cash;//押金
    /**
     * Boxed, so null when the reply omits it.
     */
    private Integer leaseDays;
    private String totalPackMoney;//租金
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public Integer getLeaseDays() {
        return leaseDays;
    }

    public void setLeaseDays(Integer leaseDays) {
        this.leaseDays = leaseDays;
    }

    public String getTotalPackMoney() {
        return totalPackMoney;
    }

    public void setTotalPackMoney(String totalPackMoney) {
        this.totalPackMoney = totalPackMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Null gives "0"; otherwise the number as text, e.g. 30 gives "30".
     */
    public String getLeaseDays2() {
        if (leaseDays == null) return "0";
        return String.valueOf(leaseDays);
    }
}
