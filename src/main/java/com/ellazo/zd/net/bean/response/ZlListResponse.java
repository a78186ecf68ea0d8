/*
 * Models one page of lease records: a list of ListDTO entries plus total, pageNum and current
 * counters, all exposed through plain getters and setters. ListDTO keeps money amounts and several
 * counts as strings and optional values as Integer or Boolean wrappers. It adds getters that turn
 * these into primitives with fixed fallbacks, so callers need no null or parse checks. ListDTO is
 * Parcelable: writeToParcel, the protected constructor used by CREATOR, and readFromParcel all
 * move the same fields in the same order, so any added or reordered field must be changed in all
 * three.
 */
package com.ellazo.zd.net.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 租赁列表
 */
public class ZlListResponse {

    /**
     * Null until set; nothing here substitutes an empty list.
     */
    private List<ListDTO> list;
    /**
     * Paging counters as nullable wrappers; unboxing one into an int while it is null throws
     * NullPointerException.
     */
    private Integer total;
    private Integer pageNum;
    private Integer current;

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

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    /**
     * A single lease entry; implements Parcelable so it can be written to and rebuilt from a
     * Parcel.
     */
    public static class ListDTO implements Parcelable {
        @Override
        public int describeContents() {
            // 0 means the flattened form holds no file descriptors.
            return 0;
        }

        /**
         * Starts at -1 and stays -1 unless set; being a primitive, it is parcelled with writeInt
         * and can never be null.
         */
        private int devStatus = -1;
        private String leaseId;
        private String womenName;
        private String womenUserId;
        private String leaseNo;
        private String leaseName;
        private String salesmanId;
        /**
         * Nullable code; getStatus2 gives -1 for null. statusName is a separate field and is not
         * derived from it.
         */
        private Integer status;
        private String statusName;
        private String createTime;
        /**
         * Nullable like status; getLeaseStatus2 maps null to -1.
         */
        private Integer leaseStatus;
        private String leaseStatusName;
        /**
         * Count kept as text; getPaidCountInt parses it on demand.
         */
        private String paidCount;
        private String paidSum;
        private String balanceMoney;
        private String unpaidCount;
        private String unpaidSum;
        private String refundSum;
        private String refundCount;
        private String returnedSum;
        /**
         * Unlike the other counts, returnedCount is an Integer rather than text and is parcelled
         * with writeValue.
         */
        private Integer returnedCount;
        private String devNo;
        private String packTypeId;
        /**
         * Null, true or false; getLeaseRenewal2 collapses null to false.
         */
        private Boolean leaseRenewal;
        /**
         * Signed day count as text; isOverDays reads a negative value as overdue.
         */
        private String lastOverDays;
        private String lastOverDaysName;


        /**
         * Leaves every field null except devStatus, which is -1.
         */
        public ListDTO() {
        }

        /**
         * Parcel data is positional, so these reads must match the write order in writeToParcel
         * exactly; a mismatch silently shifts every later field.
         */
        protected ListDTO(Parcel in) {
            devStatus = in.readInt();
            leaseId = in.readString();
            womenName = in.readString();
            womenUserId = in.readString();
            leaseNo = in.readString();
            leaseName = in.readString();
            salesmanId = in.readString();
            // readValue pairs with writeValue, which writes a type tag, so a null Integer survives
            // the round trip where readInt could not.
            status=(Integer) in.readValue(Integer.class.getClassLoader());
            statusName = in.readString();
            createTime = in.readString();
            leaseStatus=(Integer) in.readValue(Integer.class.getClassLoader());
            leaseStatusName = in.readString();
            paidCount = in.readString();
            paidSum = in.readString();
            balanceMoney = in.readString();
            unpaidCount = in.readString();
            unpaidSum = in.readString();
            refundSum = in.readString();
            refundCount = in.readString();
            returnedSum = in.readString();
            returnedCount=(Integer) in.readValue(Integer.class.getClassLoader());
            devNo = in.readString();
            packTypeId = in.readString();
            leaseRenewal=(Boolean) in.readValue(Boolean.class.getClassLoader());
            lastOverDays = in.readString();
            lastOverDaysName = in.readString();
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

        /**
         * Unboxes status with -1 for null: null gives -1 and 3 gives 3, letting callers compare or
         * switch without a null check.
         */
        public int getStatus2() {
            if(status==null){
                return -1;
            }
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

        public Integer getLeaseStatus() {
            return leaseStatus;
        }

        /**
         * Same fallback as getStatus2, applied to leaseStatus: null yields -1, otherwise the
         * stored value.
         */
        public int getLeaseStatus2() {
            if(leaseStatus==null){
                return -1;
            }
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

        public String getPaidCount() {
            return paidCount;
        }
        /**
         * Parses paidCount as a decimal int: "3" gives 3. Null, empty, "2.5" or text beyond int
         * range throw NumberFormatException, which is printed and mapped to 0, so 0 can mean
         * either zero or unparsable.
         */
        public int getPaidCountInt() {
            try {
                return Integer.parseInt(this.paidCount);
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }

        public void setPaidCount(String paidCount) {
            this.paidCount = paidCount;
        }

        public String getPaidSum() {
            return paidSum;
        }

        public void setPaidSum(String paidSum) {
            this.paidSum = paidSum;
        }
        public String getBalanceMoney() {
            return balanceMoney;
        }

        public void setBalanceMoney(String balanceMoney) {
            this.balanceMoney = balanceMoney;
        }

        public String getUnpaidCount() {
            return unpaidCount;
        }

        public void setUnpaidCount(String unpaidCount) {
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

        public String getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(String refundCount) {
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

        public String getDevNo() {
            return devNo;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public String getPackTypeId() {
            return packTypeId;
        }

        public void setPackTypeId(String packTypeId) {
            this.packTypeId = packTypeId;
        }

        public Boolean getLeaseRenewal() {
            return leaseRenewal;
        }

        /**
         * Returns false for null, otherwise the stored flag.
         */
        public boolean getLeaseRenewal2() {
            if(leaseRenewal==null){
                return false;
            }
            return leaseRenewal;
        }

        public void setLeaseRenewal(Boolean leaseRenewal) {
            this.leaseRenewal = leaseRenewal;
        }

        public String getLastOverDays() {
            return lastOverDays;
        }
        /**
         * Empty or null text short-circuits to false before parsing. Otherwise "-2" gives true,
         * while "0", "5" or non-numeric text give false, the last after printing the stack trace.
         */
        public boolean isOverDays() { //是否逾期
            if(TextUtils.isEmpty(lastOverDays)){
               return false;
            }
            int leaseOverDays;
            try {
                leaseOverDays=Integer.parseInt(lastOverDays);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
            // Strictly less than zero, so a value of 0 is not overdue.
            return leaseOverDays<0;
        }

        public void setLastOverDays(String lastOverDays) {
            this.lastOverDays = lastOverDays;
        }

        public String getLastOverDaysName() {
            return lastOverDaysName;
        }

        public void setLastOverDaysName(String lastOverDaysName) {
            this.lastOverDaysName = lastOverDaysName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes fields in the same order the constructor and readFromParcel read them;
            // nullable wrappers go through writeValue.
            dest.writeInt(this.devStatus);
            dest.writeString(this.leaseId);
            dest.writeString(this.womenName);
            dest.writeString(this.womenUserId);
            dest.writeString(this.leaseNo);
            dest.writeString(this.leaseName);
            dest.writeString(this.salesmanId);
            // writeValue instead of writeInt, because status may be null.
            dest.writeValue(this.status);
            dest.writeString(this.statusName);
            dest.writeString(this.createTime);
            dest.writeValue(this.leaseStatus);
            dest.writeString(this.leaseStatusName);
            dest.writeString(this.paidCount);
            dest.writeString(this.paidSum);
            dest.writeString(this.balanceMoney);
            dest.writeString(this.unpaidCount);
            dest.writeString(this.unpaidSum);
            dest.writeString(this.refundSum);
            dest.writeString(this.refundCount);
            dest.writeString(this.returnedSum);
            dest.writeValue(this.returnedCount);
            dest.writeString(this.devNo);
            dest.writeString(this.packTypeId);
            // Boolean has no dedicated Parcel writer used here, so writeValue carries it, null
            // included.
            dest.writeValue(this.leaseRenewal);
            dest.writeString(this.lastOverDays);
            dest.writeString(this.lastOverDaysName);
        }

        /**
         * Overwrites every field of an existing instance in the constructor's read order. CREATOR
         * does not call it, so it runs only where a caller invokes it directly.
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
            this.leaseStatus = (Integer) source.readValue(Integer.class.getClassLoader());
            this.leaseStatusName = source.readString();
            this.paidCount = source.readString();
            this.paidSum = source.readString();
            this.balanceMoney = source.readString();
            this.unpaidCount = source.readString();
            this.unpaidSum = source.readString();
            this.refundSum = source.readString();
            this.refundCount = source.readString();
            this.returnedSum = source.readString();
            this.returnedCount = (Integer) source.readValue(Integer.class.getClassLoader());
            this.devNo = source.readString();
            this.packTypeId = source.readString();
            this.leaseRenewal = (Boolean) source.readValue(Boolean.class.getClassLoader());
            this.lastOverDays = source.readString();
            this.lastOverDaysName = source.readString();
        }

        /**
         * The Parcelable contract requires this public static field named CREATOR; the framework
         * uses it to rebuild ListDTO instances and arrays of them.
         */
        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which reads all fields in order.
                return new ListDTO(source);
            }

            @Override
            public ListDTO[] newArray(int size) {
                // Returns an array of the requested size with every slot null, to be filled by the
                // caller.
                return new ListDTO[size];
            }
        };
    }
}
