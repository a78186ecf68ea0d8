/*
 * Models a page of people with their leases, where each lease groups its orders and its refunds.
 * Data runs three levels deep: a page holds ListBean rows, each row holds LeaseListBean entries,
 * and each lease holds two lists of OrderListBean, one for orders and one for refunds, each with
 * its own count. The classes only store values; counts and list sizes sit side by side and nothing
 * here checks that they agree.
 */
package com.ellazo.zd.net.bean.response;

import java.util.List;

/**
 * 孕妇订单/退费分页
 */
public class NewCreateResponse {

    private List<ListBean> list;
    /**
     * Boxed total, null when the reply omits it, so paging code must check before unboxing.
     */
    private Integer total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One person row: name, serial number, age, registration week, salesperson name, creation time
     * and the person's leases.
     */
    public static class ListBean {

        private String name;
        private String serialNo;
        /**
         * Age and week are strings, kept as delivered and not parsed.
         */
        private String age;
        private String regYunZhou;
        private String salesmanName;
        private String createTime;
        /**
         * Null when the reply carries no leases, so callers iterating it need a null check.
         */
        private List<LeaseListBean> leaseList;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<LeaseListBean> getLeaseList() {
            return leaseList;
        }

        public void setLeaseList(List<LeaseListBean> leaseList) {
            this.leaseList = leaseList;
        }

        /**
         * One lease under a person, identified by its number, with separate order and refund lists
         * and a refund state.
         */
        public static class LeaseListBean {

            private String leaseNo;
            /**
             * Boxed count reported separately from orderList; it may be null while the list is
             * set, or the reverse.
             */
            private Integer orderCount;
            private List<OrderListBean> orderList;
            private Integer refundCount;
            /**
             * Shares the OrderListBean type with orderList, so a refund entry carries the same
             * fields as an order.
             */
            private List<OrderListBean> refundList;
            /**
             * Primitive, so an absent state reads as 0, which the inline comment counts as not yet
             * returned; 3 means the same, so a check for that case must cover both values.
             */
            private int refundState;//退租状态 0、3-未退租

            public String getLeaseNo() {
                return leaseNo;
            }

            public void setLeaseNo(String leaseNo) {
                this.leaseNo = leaseNo;
            }

            public Integer getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(Integer orderCount) {
                this.orderCount = orderCount;
            }

            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public void setOrderList(List<OrderListBean> orderList) {
                this.orderList = orderList;
            }

            public Integer getRefundCount() {
                return refundCount;
            }

            public void setRefundCount(Integer refundCount) {
                this.refundCount = refundCount;
            }

            public List<OrderListBean> getRefundList() {
                return refundList;
            }

            public void setRefundList(List<OrderListBean> refundList) {
                this.refundList = refundList;
            }

            public int getRefundState() {
                return refundState;
            }

            public void setRefundState(int refundState) {
                this.refundState = refundState;
            }

            /**
             * One order or refund line: number, package name, type label, numeric status with its
             * label, refund payment label and creation time.
             */
            public static class OrderListBean {

                private String orderNo;
                private String packName;
                private String orderTypeName;
                /**
                 * Primitive int, so a missing status reads as 0; the label in orderStatusName is
                 * stored separately and is not derived from it.
                 */
                private int orderStatus;
                private String orderStatusName;
                /**
                 * Stored as delivered and null when absent, like the other labels here.
                 */
                private String refPayStatusName;
                private String createTime;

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

                public String getOrderTypeName() {
                    return orderTypeName;
                }

                public void setOrderTypeName(String orderTypeName) {
                    this.orderTypeName = orderTypeName;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                public void setOrderStatus(int orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public String getOrderStatusName() {
                    return orderStatusName;
                }

                public void setOrderStatusName(String orderStatusName) {
                    this.orderStatusName = orderStatusName;
                }

                public String getRefPayStatusName() {
                    return refPayStatusName;
                }

                public void setRefPayStatusName(String refPayStatusName) {
                    this.refPayStatusName = refPayStatusName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
