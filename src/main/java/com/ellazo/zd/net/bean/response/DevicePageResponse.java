/*
 * Holds one page of device rows plus a total count. Each row carries a device number, name,
 * numeric status code and display text for status name and detail. The row's status-text getters
 * fall back to a placeholder when the text is empty, so a list always has something to show.
 */
package com.ellazo.zd.net.bean.response;

import android.text.TextUtils;

import java.util.List;

/**
 * 设备分页
 */
public class DevicePageResponse {

    private List<ListDTO> list;
    /**
     * Boxed; null when the reply omits it.
     */
    private Integer total;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class ListDTO {

        private String devNo;
        private String devName;
        private Integer status;//0-已租赁 1-空闲中 2-维护中
        private String statusName;
        private String statusDetail;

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

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setStatusDetail(String statusDetail) {
            this.statusDetail = statusDetail;
        }

        /**
         * Returns "---" when statusName is null or empty, e.g. "" becomes "---", while any
         * non-empty name is returned unchanged.
         */
        public String getStatusName2() {
            if (TextUtils.isEmpty(statusName)) return "---";
            return statusName;
        }

        /**
         * Same fallback as getStatusName2, applied to statusDetail.
         */
        public String getStatusDetail2() {
            if (TextUtils.isEmpty(statusDetail)) return "---";
            return statusDetail;
        }
    }
}
