/*
 * Holds a set of statistic figures as plain strings, grouped into all-time totals, this month's
 * figures and today's figures, with a getter and setter for every field. Each figure comes as a
 * pair: a plain field and a companion ending in Str. Nothing in the class derives one from the
 * other, so code that fills the object must set both, and code that reads it chooses which one to
 * show. No method converts, validates or defaults a value, so every field stays null until its
 * setter runs.
 */
package com.ellazo.zd.net.bean.response;

/**
 * All fields are String, even where the names suggest counts, so a caller that needs arithmetic
 * must parse them itself and handle null or non-numeric text.
 */
public class StatisticsResponse {
    /**
     * All-time figures come first, and each plain field is followed directly by its Str companion;
     * the same pattern repeats for the month and today groups below.
     */
    private String totalWomenCount;
    private String totalWomenCountStr;
    private String totalDevCount;
    private String totalDevCountStr;
    private String totalLeaseCount;
    private String totalLeaseCountStr;
    private String totalWomenOnline;
    private String totalWomenOnlineStr;
    /**
     * The class keeps no link between monthLeasedCount, monthNoLeasedCount and monthWomenCount, so
     * any sum between them holds only if whoever fills the object sets consistent values.
     */
    private String monthWomenCount;
    private String monthWomenCountStr;
    private String monthLeasedCount;
    private String monthLeasedCountStr;
    private String monthNoLeasedCount;
    private String monthNoLeasedCountStr;
    private String monthWomenOrder;
    private String monthWomenOrderStr;
    private String monthWomenRefund;
    private String monthWomenRefundStr;
    /**
     * Today figures mirror the month group field for field. Keeping that symmetry means a metric
     * added to one group needs a matching field pair and accessors in the other.
     */
    private String todayWomenCount;
    private String todayWomenCountStr;
    private String todayLeasedCount;
    private String todayLeasedCountStr;
    private String todayNoLeasedCount;
    private String todayNoLeasedCountStr;
    private String todayWomenOrder;
    private String todayWomenOrderStr;
    private String todayWomenRefund;
    private String todayWomenRefundStr;

    /**
     * Accessors return the stored reference as is, so a missing value reads as null rather than as
     * an empty string or zero.
     */
    public String getTotalWomenCount() {
        return totalWomenCount;
    }

    /**
     * Setters store the argument without checking it, so passing null clears the field, and the
     * last call wins.
     */
    public void setTotalWomenCount(String totalWomenCount) {
        this.totalWomenCount = totalWomenCount;
    }

    /**
     * The Str getter returns its own field, never a formatted version of getTotalWomenCount, so
     * the two values may differ.
     */
    public String getTotalWomenCountStr() {
        return totalWomenCountStr;
    }

    public void setTotalWomenCountStr(String totalWomenCountStr) {
        this.totalWomenCountStr = totalWomenCountStr;
    }

    public String getTotalDevCount() {
        return totalDevCount;
    }

    public void setTotalDevCount(String totalDevCount) {
        this.totalDevCount = totalDevCount;
    }

    public String getTotalDevCountStr() {
        return totalDevCountStr;
    }

    public void setTotalDevCountStr(String totalDevCountStr) {
        this.totalDevCountStr = totalDevCountStr;
    }

    public String getTotalLeaseCount() {
        return totalLeaseCount;
    }

    public void setTotalLeaseCount(String totalLeaseCount) {
        this.totalLeaseCount = totalLeaseCount;
    }

    public String getTotalLeaseCountStr() {
        return totalLeaseCountStr;
    }

    public void setTotalLeaseCountStr(String totalLeaseCountStr) {
        this.totalLeaseCountStr = totalLeaseCountStr;
    }

    public String getTotalWomenOnline() {
        return totalWomenOnline;
    }

    public void setTotalWomenOnline(String totalWomenOnline) {
        this.totalWomenOnline = totalWomenOnline;
    }

    public String getTotalWomenOnlineStr() {
        return totalWomenOnlineStr;
    }

    public void setTotalWomenOnlineStr(String totalWomenOnlineStr) {
        this.totalWomenOnlineStr = totalWomenOnlineStr;
    }

    /**
     * Month getters follow the same pass-through rule; none falls back to the total or today value
     * when its own field is null.
     */
    public String getMonthWomenCount() {
        return monthWomenCount;
    }

    public void setMonthWomenCount(String monthWomenCount) {
        this.monthWomenCount = monthWomenCount;
    }

    public String getMonthWomenCountStr() {
        return monthWomenCountStr;
    }

    public void setMonthWomenCountStr(String monthWomenCountStr) {
        this.monthWomenCountStr = monthWomenCountStr;
    }

    public String getMonthLeasedCount() {
        return monthLeasedCount;
    }

    public void setMonthLeasedCount(String monthLeasedCount) {
        this.monthLeasedCount = monthLeasedCount;
    }

    public String getMonthLeasedCountStr() {
        return monthLeasedCountStr;
    }

    public void setMonthLeasedCountStr(String monthLeasedCountStr) {
        this.monthLeasedCountStr = monthLeasedCountStr;
    }

    public String getMonthNoLeasedCount() {
        return monthNoLeasedCount;
    }

    public void setMonthNoLeasedCount(String monthNoLeasedCount) {
        this.monthNoLeasedCount = monthNoLeasedCount;
    }

    public String getMonthNoLeasedCountStr() {
        return monthNoLeasedCountStr;
    }

    public void setMonthNoLeasedCountStr(String monthNoLeasedCountStr) {
        this.monthNoLeasedCountStr = monthNoLeasedCountStr;
    }

    public String getMonthWomenOrder() {
        return monthWomenOrder;
    }

    public void setMonthWomenOrder(String monthWomenOrder) {
        this.monthWomenOrder = monthWomenOrder;
    }

    public String getMonthWomenOrderStr() {
        return monthWomenOrderStr;
    }

    public void setMonthWomenOrderStr(String monthWomenOrderStr) {
        this.monthWomenOrderStr = monthWomenOrderStr;
    }

    public String getMonthWomenRefund() {
        return monthWomenRefund;
    }

    public void setMonthWomenRefund(String monthWomenRefund) {
        this.monthWomenRefund = monthWomenRefund;
    }

    public String getMonthWomenRefundStr() {
        return monthWomenRefundStr;
    }

    public void setMonthWomenRefundStr(String monthWomenRefundStr) {
        this.monthWomenRefundStr = monthWomenRefundStr;
    }

    public String getTodayWomenCount() {
        return todayWomenCount;
    }

    public void setTodayWomenCount(String todayWomenCount) {
        this.todayWomenCount = todayWomenCount;
    }

    public String getTodayWomenCountStr() {
        return todayWomenCountStr;
    }

    public void setTodayWomenCountStr(String todayWomenCountStr) {
        this.todayWomenCountStr = todayWomenCountStr;
    }

    public String getTodayLeasedCount() {
        return todayLeasedCount;
    }

    public void setTodayLeasedCount(String todayLeasedCount) {
        this.todayLeasedCount = todayLeasedCount;
    }

    public String getTodayLeasedCountStr() {
        return todayLeasedCountStr;
    }

    public void setTodayLeasedCountStr(String todayLeasedCountStr) {
        this.todayLeasedCountStr = todayLeasedCountStr;
    }

    public String getTodayNoLeasedCount() {
        return todayNoLeasedCount;
    }

    public void setTodayNoLeasedCount(String todayNoLeasedCount) {
        this.todayNoLeasedCount = todayNoLeasedCount;
    }

    public String getTodayNoLeasedCountStr() {
        return todayNoLeasedCountStr;
    }

    public void setTodayNoLeasedCountStr(String todayNoLeasedCountStr) {
        this.todayNoLeasedCountStr = todayNoLeasedCountStr;
    }

    public String getTodayWomenOrder() {
        return todayWomenOrder;
    }

    public void setTodayWomenOrder(String todayWomenOrder) {
        this.todayWomenOrder = todayWomenOrder;
    }

    public String getTodayWomenOrderStr() {
        return todayWomenOrderStr;
    }

    public void setTodayWomenOrderStr(String todayWomenOrderStr) {
        this.todayWomenOrderStr = todayWomenOrderStr;
    }

    public String getTodayWomenRefund() {
        return todayWomenRefund;
    }

    public void setTodayWomenRefund(String todayWomenRefund) {
        this.todayWomenRefund = todayWomenRefund;
    }

    public String getTodayWomenRefundStr() {
        return todayWomenRefundStr;
    }

    /**
     * As with every setter here, setTodayWomenRefundStr does not touch todayWomenRefund, so both
     * must be set to keep them in step.
     */
    public void setTodayWomenRefundStr(String todayWomenRefundStr) {
        this.todayWomenRefundStr = todayWomenRefundStr;
    }
}
