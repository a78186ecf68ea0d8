/*
 * Holds one page of monitoring-upload rows with a total count. Each row holds a name, serial
 * number, age, current week text, a status label, reminder and latest-upload text, an upload time
 * and two counters. All values are kept as delivered; nothing is converted or checked, so any
 * string may be null.
 */
package com.ellazo.zd.net.bean.response;

import java.util.List;

/**
 * 胎监上传情况分页
 */
public class FhrPageResponse {

    private List<ListResponse> list;
    /**
     * Boxed total; null if the reply omits it, so callers comparing it with the list size must
     * check for null first.
     */
    private Integer total;

    public List<ListResponse> getList() {
        return list;
    }

    public void setList(List<ListResponse> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One row; string fields stay null when absent, while the two counts default to 0.
     */
    public static class ListResponse {

        private String name;
        private String serialNo;
        /**
         * Age and the week value are strings, shown as given rather than parsed.
         */
        private String age;
        private String nowYunZhou;
        private String dataStatusName;
        private String remindStr;//提醒
        private String monitorUploadStr;//最近上传
        private String upTime;
        /**
         * Primitive ints, so a missing count reads as 0 and cannot be told apart from a real zero.
         */
        private int totalCount;
        /**
         * Kept separately from totalCount; no relation between the two is checked here.
         */
        private int todayCount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getNowYunZhou() {
            return nowYunZhou;
        }

        public void setNowYunZhou(String nowYunZhou) {
            this.nowYunZhou = nowYunZhou;
        }

        public String getDataStatusName() {
            return dataStatusName;
        }

        public void setDataStatusName(String dataStatusName) {
            this.dataStatusName = dataStatusName;
        }

        public String getRemindStr() {
            return remindStr;
        }

        public void setRemindStr(String remindStr) {
            this.remindStr = remindStr;
        }

        public String getMonitorUploadStr() {
            return monitorUploadStr;
        }

        public void setMonitorUploadStr(String monitorUploadStr) {
            this.monitorUploadStr = monitorUploadStr;
        }

        public String getUpTime() {
            return upTime;
        }

        public void setUpTime(String upTime) {
            this.upTime = upTime;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTodayCount() {
            return todayCount;
        }

        public void setTodayCount(int todayCount) {
            this.todayCount = todayCount;
        }
    }
}
