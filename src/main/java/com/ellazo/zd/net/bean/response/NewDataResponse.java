/*
 * Holds one page of newly registered records with a total count. Each ListWomen row holds name,
 * serial number, registration date and week, salesperson, age and latest-upload text, all as
 * strings stored unchanged.
 */
package com.ellazo.zd.net.bean.response;

import java.util.List;

/**
 * 新建档案分页
 */
public class NewDataResponse {

    private List<ListWomen> list;
    /**
     * Boxed; null when the reply omits the total, so paging code must not unbox it blindly.
     */
    private Integer total;

    public List<ListWomen> getList() {
        return list;
    }

    public void setList(List<ListWomen> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Every field is a String, so missing values are null rather than empty text; callers showing
     * them should handle null.
     */
    public static class ListWomen {

        private String name;
        private String serialNo;
        private String regDate;
        private String regYunZhou;
        private String salesmanName;
        /**
         * Age is text rather than a number, so sorting or comparing it needs parsing.
         */
        private String age;
        private String monitorUploadStr;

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

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getRegYunZhou() {
            return regYunZhou;
        }

        public void setRegYunZhou(String regYunZhou) {
            this.regYunZhou = regYunZhou;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getMonitorUploadStr() {
            return monitorUploadStr;
        }

        public void setMonitorUploadStr(String monitorUploadStr) {
            this.monitorUploadStr = monitorUploadStr;
        }
    }
}
