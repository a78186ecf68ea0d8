/*
 * Models a page of leases with a total count. Each NewLeaseList row carries a numeric status and
 * its label, lease and device identifiers, the person's name and serial number, remaining time,
 * balance, deposit, paid and unpaid amounts as strings, a creation time, upload text, the lease's
 * order details and a local expand flag. OrderDetailListBean entries describe each order's
 * package, renewal and status labels, day count, amount and start and end times. Values are stored
 * as delivered; only hasExpand is local state.
 */
package com.ellazo.zd.net.bean.response;

import java.util.List;

/**
 * 新增租赁分页
 */
public class NewLeaseResponse {

    private List<NewLeaseList> list;
    /**
     * Boxed; null when the reply omits it.
     */
    private Integer total;

    public List<NewLeaseList> getList() {
        return list;
    }

    public void setList(List<NewLeaseList> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class NewLeaseList {

        /**
         * Primitive, so a missing status reads as 0, which by the inline comment means awaiting
         * payment; 1 means awaiting binding, and any other value such as 5 falls under leasing.
         */
        private int leaseStatus;//0-待支付 1-待绑定 其他-租赁中
        /**
         * Label kept alongside leaseStatus; nothing here keeps the two in step.
         */
        private String leaseStatusName;
        private String leaseNo;
        private String leaseName;
        private String womenName;
        private String serialNo;
        private String devNo;
        /**
         * Day and hour parts are separate strings and are neither parsed nor combined here.
         */
        private String lastOverDays;
        private String lastOverHours;
        /**
         * Amounts are strings, so sums such as paid plus unpaid need parsing; nothing here relates
         * them to each other.
         */
        private String balanceMoney;
        private String cash;
        private String paidSum;
        private String unpaidSum;
        private String createTime;
        private String monitorUploadStr;
        /**
         * Null when the reply has no details, so code expanding a row must check it.
         */
        private List<OrderDetailListBean> orderDetailList;
        /**
         * Not part of the reply's meaning; primitive, so a new object starts collapsed (false)
         * until setHasExpand changes it.
         */
        private boolean hasExpand;//本地展开状态

        public int getLeaseStatus() {
            return leaseStatus;
        }

        public void setLeaseStatus(int leaseStatus) {
            this.leaseStatus = leaseStatus;
        }

        public String getLeaseStatusName() {
            return leaseStatusName;
        }

        public void setLeaseStatusName(String leaseStatusName) {
            this.leaseStatusName = leaseStatusName;
        }

        public String getLeaseNo() {
            return leaseNo;
        }

        public void setLeaseNo(String leaseNo) {
            this.leaseNo = leaseNo;
        }

        public String getLeaseName() {
            return leaseName;
        }

        public void setLeaseName(String leaseName) {
            this.leaseName = leaseName;
        }

        public String getWomenName() {
            return womenName;
        }

        public void setWomenName(String womenName) {
            this.womenName = womenName;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getDevNo() {
            return devNo;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public String getLastOverDays() {
            return lastOverDays;
        }

        public void setLastOverDays(String lastOverDays) {
            this.lastOverDays = lastOverDays;
        }

        public String getLastOverHours() {
            return lastOverHours;
        }

        public void setLastOverHours(String lastOverHours) {
            this.lastOverHours = lastOverHours;
        }

        public String getBalanceMoney() {
            return balanceMoney;
        }

        public void setBalanceMoney(String balanceMoney) {
            this.balanceMoney = balanceMoney;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getPaidSum() {
            return paidSum;
        }

        public void setPaidSum(String paidSum) {
            this.paidSum = paidSum;
        }

        public String getUnpaidSum() {
            return unpaidSum;
        }

        public void setUnpaidSum(String unpaidSum) {
            this.unpaidSum = unpaidSum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMonitorUploadStr() {
            return monitorUploadStr;
        }

        public void setMonitorUploadStr(String monitorUploadStr) {
            this.monitorUploadStr = monitorUploadStr;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        public boolean isHasExpand() {
            return hasExpand;
        }

        /**
         * Changes only this object; rows built anew start again at false.
         */
        public void setHasExpand(boolean hasExpand) {
            this.hasExpand = hasExpand;
        }

        /**
         * One order inside a lease: number, package, renewal and status labels, total days,
         * amount, and start and end times.
         */
        public static class OrderDetailListBean {

            private String orderNo;
            private String packName;
            private String isRenewalName;
            private String leaseOrderStatusName;
            /**
             * Boxed, so null when absent; unboxing it for display or arithmetic needs a null
             * check.
             */
            private Integer totalLeaseDays;
            /**
             * Amount kept as a string, so it must be parsed before any calculation.
             */
            private String totalPackMoney;
            /**
             * Start and end times are strings kept as delivered; no ordering between them is
             * checked.
             */
            private String startTime;
            private String endTime;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getPackName() {
                return packName;
            }

            public void setPackName(String packName) {
                this.packName = packName;
            }

            public String getIsRenewalName() {
                return isRenewalName;
            }

            public void setIsRenewalName(String isRenewalName) {
                this.isRenewalName = isRenewalName;
            }

            public String getLeaseOrderStatusName() {
                return leaseOrderStatusName;
            }

            public void setLeaseOrderStatusName(String leaseOrderStatusName) {
                this.leaseOrderStatusName = leaseOrderStatusName;
            }

            public Integer getTotalLeaseDays() {
                return totalLeaseDays;
            }

            public void setTotalLeaseDays(Integer totalLeaseDays) {
                this.totalLeaseDays = totalLeaseDays;
            }

            public String getTotalPackMoney() {
                return totalPackMoney;
            }

            public void setTotalPackMoney(String totalPackMoney) {
                this.totalPackMoney = totalPackMoney;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
