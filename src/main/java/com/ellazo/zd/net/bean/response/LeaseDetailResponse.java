/*
 * Holds one lease record and its list of order entries as mutable data, and lets both be passed
 * between Android components through a Parcel. Several getters with a 2 suffix turn a null or
 * empty field into a fixed fallback (-1, false, "---" or a label), so callers need not check for
 * null. Writing goes through writeToParcel. Reading goes through either the Creator, which calls
 * the protected Parcel constructor, or readFromParcel on an existing instance, and all three must
 * visit the fields in one identical order. Each order entry is flattened the same way by its own
 * nested class and stored as a typed list inside the parent's stream.
 */
package com.ellazo.zd.net.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * Boxed Integer and Boolean fields stand for values that may be absent and can be null. They are
 * parceled with writeValue and readValue so that null survives the round trip. The primitive
 * devStatus and forbidRent can never be null and carry declared defaults instead.
 */
public class LeaseDetailResponse implements Parcelable {
    /**
     * Starts at -1, so an instance built with the no-argument constructor reports -1 until
     * setDevStatus is called; a Parcel round trip restores whatever int was written, -1 included.
     */
    private int devStatus = -1;
    private String leaseId;
    private String womenName;
    private String womenUserId;
    private String leaseNo;
    private String leaseName;
    private String salesmanId;
    private Integer status;
    private String statusName;
    private String createTime;
    private String endTime;
    /**
     * Nullable; callers that need a plain int should use getLeaseStatus2, which maps null to -1.
     */
    private Integer leaseStatus;
    private String leaseStatusName;
    private Integer paidCount;
    /**
     * Unlike unpaidSum, refundSum and returnedSum, which are Strings, this sum is an Integer and
     * is parceled with writeValue; changing a field's type means changing its write call and both
     * read paths together.
     */
    private Integer paidSum;
    private Integer unpaidCount;
    private String unpaidSum;
    private String refundSum;
    private Integer refundCount;
    private String returnedSum;
    private Integer returnedCount;
    /**
     * Holds a code string that getPayType2 turns into a display label; only "0", "1" and "2" are
     * recognised there.
     */
    private String payType;
    private String cash;
    private String packMoney;
    private Integer leaseDays;
    private String totalPackMoney;
    private String lastOverDays;
    private String lastOverHours;
    private String balanceMoney;
    private String womenTel;
    private String salesmanTel;
    private String salesmanName;
    private String hisName;
    private String address;
    private String devNo;
    /**
     * May be null. writeTypedList records a null list with a marker, and createTypedArrayList then
     * gives back null. Otherwise the read side builds a new ArrayList whose entries come from
     * OrderDetailListDTO.CREATOR.
     */
    private List<OrderDetailListDTO> orderDetailList;
    private String refMoney;
    private String packTypeId;
    private String lastOverDaysName;
    private String refDesc;
    private Boolean leaseRenewal;//false：不续 true：续租
    private String rentMoney;
    private String leaseRemark;
    /**
     * A primitive that defaults to false; it is parceled as a single byte rather than through
     * writeValue.
     */
    private boolean forbidRent = false;

    /**
     * Leaves every field at its declared default: null for object fields, -1 for devStatus and
     * false for forbidRent.
     */
    public LeaseDetailResponse() {
    }

    public int getDevStatus() {
        return devStatus;
    }

    public void setDevStatus(int devStatus) {
        this.devStatus = devStatus;
    }

    public String getLeaseId() {
        return leaseId;
    }

    public void setLeaseId(String leaseId) {
        this.leaseId = leaseId;
    }

    public String getWomenName() {
        return womenName;
    }

    public void setWomenName(String womenName) {
        this.womenName = womenName;
    }

    public String getWomenUserId() {
        return womenUserId;
    }

    public void setWomenUserId(String womenUserId) {
        this.womenUserId = womenUserId;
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

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getLeaseStatus() {
        return leaseStatus;
    }

    /**
     * Gives an int that never fails on unboxing. With leaseStatus null it returns -1; with
     * leaseStatus 3 it returns 3. A real status of -1 cannot be told apart from a missing one.
     */
    public int getLeaseStatus2() {
        if (leaseStatus == null) {
            return -1;
        }
        // The null case returned above, so unboxing here cannot throw.
        return leaseStatus;
    }

    public void setLeaseStatus(Integer leaseStatus) {
        this.leaseStatus = leaseStatus;
    }

    public String getLeaseStatusName() {
        return leaseStatusName;
    }

    public void setLeaseStatusName(String leaseStatusName) {
        this.leaseStatusName = leaseStatusName;
    }

    public Integer getPaidCount() {
        return paidCount;
    }

    public void setPaidCount(Integer paidCount) {
        this.paidCount = paidCount;
    }

    public Integer getPaidSum() {
        return paidSum;
    }

    public void setPaidSum(Integer paidSum) {
        this.paidSum = paidSum;
    }

    public Integer getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(Integer unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public String getUnpaidSum() {
        return unpaidSum;
    }

    public void setUnpaidSum(String unpaidSum) {
        this.unpaidSum = unpaidSum;
    }

    public String getRefundSum() {
        return refundSum;
    }

    public void setRefundSum(String refundSum) {
        this.refundSum = refundSum;
    }

    public Integer getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(Integer refundCount) {
        this.refundCount = refundCount;
    }

    public String getReturnedSum() {
        return returnedSum;
    }

    public void setReturnedSum(String returnedSum) {
        this.returnedSum = returnedSum;
    }

    public Integer getReturnedCount() {
        return returnedCount;
    }

    public void setReturnedCount(Integer returnedCount) {
        this.returnedCount = returnedCount;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * TextUtils.equals is null-safe, so a null payType matches no branch and yields "". Each code
     * maps to its own fixed label: "0" gives the first, "1" the second and "2" the third. Any
     * other value, such as "3" or " 1" with a leading space, also yields "" because the match is
     * exact.
     */
    public String getPayType2() {
        if (TextUtils.equals("0", payType)) {
            return "微信支付";
        } else if (TextUtils.equals("1", payType)) {
            return "支付宝支付";
        } else if (TextUtils.equals("2", payType)) {
            return "线下支付";
        }
        return "";
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getPackMoney() {
        return packMoney;
    }

    public void setPackMoney(String packMoney) {
        this.packMoney = packMoney;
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

    public String getWomenTel() {
        return womenTel;
    }

    public void setWomenTel(String womenTel) {
        this.womenTel = womenTel;
    }

    public String getSalesmanTel() {
        return salesmanTel;
    }

    public void setSalesmanTel(String salesmanTel) {
        this.salesmanTel = salesmanTel;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getHisName() {
        return hisName;
    }

    public void setHisName(String hisName) {
        this.hisName = hisName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned list change this
     * object's list.
     */
    public List<OrderDetailListDTO> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetailListDTO> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getRefMoney() {
        return refMoney;
    }

    public void setRefMoney(String refMoney) {
        this.refMoney = refMoney;
    }

    public String getPackTypeId() {
        return packTypeId;
    }

    public void setPackTypeId(String packTypeId) {
        this.packTypeId = packTypeId;
    }

    public String getLastOverDaysName() {
        return lastOverDaysName;
    }

    public void setLastOverDaysName(String lastOverDaysName) {
        this.lastOverDaysName = lastOverDaysName;
    }

    public String getRefDesc() {
        return refDesc;
    }

    public void setRefDesc(String refDesc) {
        this.refDesc = refDesc;
    }

    public Boolean getLeaseRenewal() {
        return leaseRenewal;
    }

    /**
     * Unboxing a null Boolean would throw NullPointerException, so null is checked first and
     * reported as false. A missing value and an explicit false therefore look the same to callers.
     */
    public boolean getLeaseRenewal2() {
        if (leaseRenewal == null) {
            return false;
        }
        return leaseRenewal;
    }

    public void setLeaseRenewal(Boolean leaseRenewal) {
        this.leaseRenewal = leaseRenewal;
    }

    public String getRentMoney() {
        return rentMoney;
    }

    public void setRentMoney(String rentMoney) {
        this.rentMoney = rentMoney;
    }

    public String getLeaseRemark() {
        return leaseRemark;
    }

    public void setLeaseRemark(String leaseRemark) {
        this.leaseRemark = leaseRemark;
    }

    public boolean isForbidRent() {
        return forbidRent;
    }

    public void setForbidRent(boolean forbidRent) {
        this.forbidRent = forbidRent;
    }

    /**
     * One entry of orderDetailList, with its own nullable fields, fallback getters and Parcel
     * support. It is a static nested class, so it keeps no reference to an enclosing
     * LeaseDetailResponse and can be created on its own by its CREATOR.
     */
    public static class OrderDetailListDTO implements Parcelable {
        private String orderId;
        private String packName;
        private Integer leaseDays;
        private String payMoney;
        private String packMoney;
        private String totalPackMoney;
        private String orderNo;
        private String startTime;
        private String endTime;
        /**
         * Nullable; getLeaseOrderStatus2 maps null to -1.
         */
        private Integer leaseOrderStatus;
        private String leaseOrderStatusName;
        private Integer payStatus;
        private String payStatusName;
        private Integer orderStatus;
        private String orderStatusName;
        private String createTime;
        /**
         * Spelled as it stands. The getter, setter and both Parcel read paths use this exact name,
         * so a rename must cover all of them.
         */
        private String finshTime;
        private String lastOverDays;
        private String totalLeaseDays;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public Integer getLeaseDays() {
            return leaseDays;
        }

        public void setLeaseDays(Integer leaseDays) {
            this.leaseDays = leaseDays;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPackMoney() {
            return packMoney;
        }

        public void setPackMoney(String packMoney) {
            this.packMoney = packMoney;
        }

        public String getTotalPackMoney() {
            return totalPackMoney;
        }

        public void setTotalPackMoney(String totalPackMoney) {
            this.totalPackMoney = totalPackMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either gives "---". A string of
         * spaces is not empty and is returned unchanged.
         */
        public String getStartTime2() {
            if (TextUtils.isEmpty(startTime)) {
                return "---";
            }
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Same fallback rule as getStartTime2: null or "" gives "---", anything else is returned
         * as stored.
         */
        public String getEndTime2() {
            if (TextUtils.isEmpty(endTime)) {
                return "---";
            }
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Integer getLeaseOrderStatus() {
            return leaseOrderStatus;
        }

        /**
         * Maps a null leaseOrderStatus to -1 so callers can compare with a plain int. For example,
         * null gives -1 and 2 gives 2.
         */
        public int getLeaseOrderStatus2() {
            if (leaseOrderStatus == null) {
                return -1;
            }
            return leaseOrderStatus;
        }

        public void setLeaseOrderStatus(Integer leaseOrderStatus) {
            this.leaseOrderStatus = leaseOrderStatus;
        }

        public String getLeaseOrderStatusName() {
            return leaseOrderStatusName;
        }

        public void setLeaseOrderStatusName(String leaseOrderStatusName) {
            this.leaseOrderStatusName = leaseOrderStatusName;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public String getPayStatusName() {
            return payStatusName;
        }

        public void setPayStatusName(String payStatusName) {
            this.payStatusName = payStatusName;
        }

        public Integer getOrderStatus() {
            return orderStatus;
        }

        /**
         * Same null-to--1 rule for orderStatus. A stored -1 and a missing value both come back as
         * -1.
         */
        public int getOrderStatus2() {
            if (orderStatus == null) {
                return -1;
            }
            return orderStatus;
        }

        public void setOrderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFinshTime() {
            return finshTime;
        }

        public void setFinshTime(String finshTime) {
            this.finshTime = finshTime;
        }

        public String getLastOverDays() {
            return lastOverDays;
        }

        public void setLastOverDays(String lastOverDays) {
            this.lastOverDays = lastOverDays;
        }

        public String getTotalLeaseDays() {
            return totalLeaseDays;
        }

        public void setTotalLeaseDays(String totalLeaseDays) {
            this.totalLeaseDays = totalLeaseDays;
        }

        /**
         * Returns 0 because the written fields are only strings, boxed numbers and nothing that
         * needs special handling such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderId);
            dest.writeString(this.packName);
            dest.writeValue(this.leaseDays);
            dest.writeString(this.payMoney);
            dest.writeString(this.packMoney);
            dest.writeString(this.totalPackMoney);
            dest.writeString(this.orderNo);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeValue(this.leaseOrderStatus);
            dest.writeString(this.leaseOrderStatusName);
            dest.writeValue(this.payStatus);
            dest.writeString(this.payStatusName);
            dest.writeValue(this.orderStatus);
            dest.writeString(this.orderStatusName);
            dest.writeString(this.createTime);
            dest.writeString(this.finshTime);
            dest.writeString(this.lastOverDays);
            dest.writeString(this.totalLeaseDays);
        }

        /**
         * Refills an existing entry from a Parcel whose read position is at the start of an entry
         * written by writeToParcel. Reading a stream written in any other order shifts every later
         * field onto the wrong member.
         */
        public void readFromParcel(Parcel source) {
            this.orderId = source.readString();
            this.packName = source.readString();
            // readValue returns Object; the cast gives back null or an Integer, and throws
            // ClassCastException if the value at this position is of another type.
            this.leaseDays = (Integer) source.readValue(Integer.class.getClassLoader());
            this.payMoney = source.readString();
            this.packMoney = source.readString();
            this.totalPackMoney = source.readString();
            this.orderNo = source.readString();
            this.startTime = source.readString();
            this.endTime = source.readString();
            this.leaseOrderStatus = (Integer) source.readValue(Integer.class.getClassLoader());
            this.leaseOrderStatusName = source.readString();
            this.payStatus = (Integer) source.readValue(Integer.class.getClassLoader());
            this.payStatusName = source.readString();
            this.orderStatus = (Integer) source.readValue(Integer.class.getClassLoader());
            this.orderStatusName = source.readString();
            this.createTime = source.readString();
            this.finshTime = source.readString();
            this.lastOverDays = source.readString();
            this.totalLeaseDays = source.readString();
        }

        /**
         * Leaves every field null; setters fill it in.
         */
        public OrderDetailListDTO() {
        }

        /**
         * Called only by CREATOR. It reads fields in the same order writeToParcel wrote them, and
         * its body must stay in step with readFromParcel.
         */
        protected OrderDetailListDTO(Parcel in) {
            this.orderId = in.readString();
            this.packName = in.readString();
            this.leaseDays = (Integer) in.readValue(Integer.class.getClassLoader());
            this.payMoney = in.readString();
            this.packMoney = in.readString();
            this.totalPackMoney = in.readString();
            this.orderNo = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.leaseOrderStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            this.leaseOrderStatusName = in.readString();
            this.payStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            this.payStatusName = in.readString();
            this.orderStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            this.orderStatusName = in.readString();
            this.createTime = in.readString();
            this.finshTime = in.readString();
            this.lastOverDays = in.readString();
            this.totalLeaseDays = in.readString();
        }

        /**
         * Android looks up a public static field with this exact name to rebuild Parcelable
         * objects. The outer class passes it to createTypedArrayList to rebuild each order entry.
         */
        public static final Parcelable.Creator<OrderDetailListDTO> CREATOR = new Parcelable.Creator<OrderDetailListDTO>() {
            @Override
            public OrderDetailListDTO createFromParcel(Parcel source) {
                return new OrderDetailListDTO(source);
            }

            @Override
            public OrderDetailListDTO[] newArray(int size) {
                // Returns an array of the requested length whose slots are all null; Android fills
                // them in.
                return new OrderDetailListDTO[size];
            }
        };
    }

    /**
     * Returns 0 for the same reason as the nested class: nothing written needs special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeInt because devStatus is a primitive and cannot be null.
        dest.writeInt(this.devStatus);
        dest.writeString(this.leaseId);
        dest.writeString(this.womenName);
        dest.writeString(this.womenUserId);
        dest.writeString(this.leaseNo);
        dest.writeString(this.leaseName);
        dest.writeString(this.salesmanId);
        // writeValue rather than writeInt, so that a null status is written as null and read back
        // as null instead of failing on unboxing.
        dest.writeValue(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.createTime);
        dest.writeString(this.endTime);
        dest.writeValue(this.leaseStatus);
        dest.writeString(this.leaseStatusName);
        dest.writeValue(this.paidCount);
        dest.writeValue(this.paidSum);
        dest.writeValue(this.unpaidCount);
        dest.writeString(this.unpaidSum);
        dest.writeString(this.refundSum);
        dest.writeValue(this.refundCount);
        dest.writeString(this.returnedSum);
        dest.writeValue(this.returnedCount);
        dest.writeString(this.payType);
        dest.writeString(this.cash);
        dest.writeString(this.packMoney);
        dest.writeValue(this.leaseDays);
        dest.writeString(this.totalPackMoney);
        dest.writeString(this.lastOverDays);
        dest.writeString(this.lastOverHours);
        dest.writeString(this.balanceMoney);
        dest.writeString(this.womenTel);
        dest.writeString(this.salesmanTel);
        dest.writeString(this.salesmanName);
        dest.writeString(this.hisName);
        dest.writeString(this.address);
        dest.writeString(this.devNo);
        // For a non-null list this writes the element count, then each element through its own
        // writeToParcel. For a null list it writes only a null marker.
        dest.writeTypedList(this.orderDetailList);
        dest.writeString(this.refMoney);
        dest.writeString(this.packTypeId);
        dest.writeString(this.lastOverDaysName);
        dest.writeString(this.refDesc);
        // The nullable Boolean goes through writeValue, so null, true and false are all kept
        // distinct in the stream.
        dest.writeValue(this.leaseRenewal);
        dest.writeString(this.rentMoney);
        dest.writeString(this.leaseRemark);
        // The primitive boolean is stored as one byte, 1 for true and 0 for false; the read side
        // treats any nonzero byte as true.
        dest.writeByte(this.forbidRent ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of this instance from the stream, reading in the order writeToParcel
     * wrote. orderDetailList is replaced by a newly created list rather than updated, so any
     * reference obtained earlier from getOrderDetailList no longer reflects this object.
     */
    public void readFromParcel(Parcel source) {
        this.devStatus = source.readInt();
        this.leaseId = source.readString();
        this.womenName = source.readString();
        this.womenUserId = source.readString();
        this.leaseNo = source.readString();
        this.leaseName = source.readString();
        this.salesmanId = source.readString();
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        this.statusName = source.readString();
        this.createTime = source.readString();
        this.endTime = source.readString();
        this.leaseStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.leaseStatusName = source.readString();
        this.paidCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.paidSum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.unpaidCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.unpaidSum = source.readString();
        this.refundSum = source.readString();
        this.refundCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.returnedSum = source.readString();
        this.returnedCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.payType = source.readString();
        this.cash = source.readString();
        this.packMoney = source.readString();
        this.leaseDays = (Integer) source.readValue(Integer.class.getClassLoader());
        this.totalPackMoney = source.readString();
        this.lastOverDays = source.readString();
        this.lastOverHours = source.readString();
        this.balanceMoney = source.readString();
        this.womenTel = source.readString();
        this.salesmanTel = source.readString();
        this.salesmanName = source.readString();
        this.hisName = source.readString();
        this.address = source.readString();
        this.devNo = source.readString();
        // Rebuilds each element through OrderDetailListDTO.CREATOR. A stream written with a null
        // list gives null here, and an empty list gives an empty ArrayList.
        this.orderDetailList = source.createTypedArrayList(OrderDetailListDTO.CREATOR);
        this.refMoney = source.readString();
        this.packTypeId = source.readString();
        this.lastOverDaysName = source.readString();
        this.refDesc = source.readString();
        // The Boolean class loader is passed to readValue to restore the tagged value; a null
        // written by writeValue comes back as null, not false.
        this.leaseRenewal = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.rentMoney = source.readString();
        this.leaseRemark = source.readString();
        // Mirrors the single byte written for forbidRent: 0 becomes false, and 1 or any other
        // nonzero value becomes true.
        this.forbidRent = source.readByte() != 0;
    }

    /**
     * Called only by CREATOR. Its reads repeat readFromParcel step for step, and the two bodies
     * must change together with writeToParcel or the fields misalign.
     */
    protected LeaseDetailResponse(Parcel in) {
        this.devStatus = in.readInt();
        this.leaseId = in.readString();
        this.womenName = in.readString();
        this.womenUserId = in.readString();
        this.leaseNo = in.readString();
        this.leaseName = in.readString();
        this.salesmanId = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusName = in.readString();
        this.createTime = in.readString();
        this.endTime = in.readString();
        this.leaseStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.leaseStatusName = in.readString();
        this.paidCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paidSum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unpaidCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unpaidSum = in.readString();
        this.refundSum = in.readString();
        this.refundCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.returnedSum = in.readString();
        this.returnedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payType = in.readString();
        this.cash = in.readString();
        this.packMoney = in.readString();
        this.leaseDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalPackMoney = in.readString();
        this.lastOverDays = in.readString();
        this.lastOverHours = in.readString();
        this.balanceMoney = in.readString();
        this.womenTel = in.readString();
        this.salesmanTel = in.readString();
        this.salesmanName = in.readString();
        this.hisName = in.readString();
        this.address = in.readString();
        this.devNo = in.readString();
        // The nested entries are read here, at the same position where writeTypedList placed them,
        // before refMoney is read.
        this.orderDetailList = in.createTypedArrayList(OrderDetailListDTO.CREATOR);
        this.refMoney = in.readString();
        this.packTypeId = in.readString();
        this.lastOverDaysName = in.readString();
        this.refDesc = in.readString();
        this.leaseRenewal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.rentMoney = in.readString();
        this.leaseRemark = in.readString();
        this.forbidRent = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by name when it rebuilds a LeaseDetailResponse from a
     * Parcel, for example one carried in an Intent or Bundle.
     */
    public static final Parcelable.Creator<LeaseDetailResponse> CREATOR = new Parcelable.Creator<LeaseDetailResponse>() {
        @Override
        public LeaseDetailResponse createFromParcel(Parcel source) {
            return new LeaseDetailResponse(source);
        }

        @Override
        public LeaseDetailResponse[] newArray(int size) {
            // Returns an array of the requested length with every slot null; Android fills them
            // in.
            return new LeaseDetailResponse[size];
        }
    };
}
