/*
 * Plain data holder for one lease's detail record. It carries top-level lease, party, address,
 * refund and payment fields, plus two nested element types: one for order lines and one for refund
 * log entries, each held in a list. Values go in and out only through the setters and getters,
 * with no constructor logic and no checks between fields. A few getters derive display values:
 * getTotalPackMoneyFormat reformats totalPackMoney and overwrites it, getLeaseStatus2 maps a null
 * status to -1, getRefDescDecode URL-decodes refDesc, and getCutPackMoney2 substitutes "0.00" for
 * an empty value. Because of the write-back, a call to getTotalPackMoney after
 * getTotalPackMoneyFormat returns the formatted string, not the one that was set.
 */
package com.ellazo.zd.net.bean.response;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.List;

public class QuitLeaseDetailResponse {

    private String leaseId;
    private String createTime;
    private String devNo;
    private String leaseNo;
    private String leaseName;
    /**
     * Money amounts in this class are strings, not numbers, so any arithmetic needs parsing first.
     * totalPackMoney is the only top-level amount with a formatting getter, and that getter can
     * replace the stored text.
     */
    private String totalPackMoney;
    private String totalCash;
    private String hisName;
    private String salesmanName;
    private String salesmanTel;
    private String salesmanId;
    private String womenName;
    private String womenTel;
    private String womenUserId;
    private String address;

    private String refTypeName;
    private String refDesc;
    /**
     * refMoney, cutPackMoney and cutCashMoney are returned exactly as set. Only cutPackMoney has a
     * defaulting variant, getCutPackMoney2.
     */
    private String refMoney;
    private String cutPackMoney;
    private String finshTime;
    private String cutCashMoney;
    private String pzPicUrl;
    private String leaseRemark;

    /**
     * Boxed so a missing status stays null. Unboxing getLeaseStatus() into an int throws
     * NullPointerException in that case, which is why getLeaseStatus2 exists.
     */
    private Integer leaseStatus;
    private String  leaseStatusName;
    /**
     * Also boxed, so getRefType can return null and needs a null check before unboxing.
     */
    private Integer refType;

    /**
     * Both lists stay null until set. Their getters return the stored list reference itself, so
     * changes made through a returned list change this object.
     */
    private List<OrderDetailListDTO> orderDetailList;
    private List<OrderRefundLogListDTO> orderRefundLogList;

    /**
     * Two separate lists with no link kept between them: setting one never fills or checks the
     * other.
     */
    private List<String> picUrlList;
    private List<String> picFullUrlList;

    /**
     * A boxed count that may be null, next to a sum held as a string like the other amounts.
     */
    private Integer paidCount;
    private String paidSum;

    public String getLeaseId() {
        return leaseId;
    }

    public void setLeaseId(String leaseId) {
        this.leaseId = leaseId;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public Integer getPaidCount() {
        return paidCount;
    }

    public void setPaidCount(Integer paidCount) {
        this.paidCount = paidCount;
    }

    public String getPaidSum() {
        return paidSum;
    }

    public void setPaidSum(String paidSum) {
        this.paidSum = paidSum;
    }

    public List<OrderDetailListDTO> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetailListDTO> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getTotalPackMoney() {
        return totalPackMoney;
    }

    /**
     * Parses the stored text as a double and reformats it to two decimals. On success the result
     * replaces the field; on any parse failure the original value is returned untouched.
     */
    public String getTotalPackMoneyFormat() {
        try {
            // Double.parseDouble throws NullPointerException for null and NumberFormatException
            // for non-numeric text, and both are caught below. It also accepts exponent and signed
            // forms: "1e3" parses to 1000.0 and becomes "1000.00".
            double v = Double.parseDouble(totalPackMoney);
            // "#0.00" always prints at least one integer digit and exactly two decimals, rounding
            // with DecimalFormat's default HALF_EVEN mode. So "12.5" gives "12.50", ".5" gives
            // "0.50" and "3.14159" gives "3.14". No symbols are passed, so the decimal separator
            // follows the default locale.
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            // Writing back makes the formatting stick for later getTotalPackMoney calls. A repeat
            // call reparses the formatted text, which yields the same string when the separator is
            // a dot. If it cannot reparse, the catch returns the stored formatted text.
            totalPackMoney = decimalFormat.format(v);
            return totalPackMoney;
        } catch (NumberFormatException | NullPointerException e) {
            // Failure leaves the field as it was, so null stays null and text such as "abc" comes
            // back unchanged.
            e.printStackTrace();
            return totalPackMoney;
        }

    }

    public void setTotalPackMoney(String totalPackMoney) {
        this.totalPackMoney = totalPackMoney;
    }

    public String getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(String totalCash) {
        this.totalCash = totalCash;
    }

    public Integer getLeaseStatus() {
        return leaseStatus;
    }

    /**
     * Gives callers an int they can switch on or compare without a null check: null yields -1 and
     * a stored 3 yields 3. A stored -1 cannot be told apart from the null case.
     */
    public int getLeaseStatus2() {
        if (this.leaseStatus == null) {
            return -1;
        } else {
            return this.leaseStatus;
        }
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

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    public String getRefTypeName() {
        return refTypeName;
    }

    public void setRefTypeName(String refTypeName) {
        this.refTypeName = refTypeName;
    }

    public String getRefDesc() {
        return refDesc;
    }

    /**
     * The single-argument URLDecoder.decode uses the platform default charset. It turns '+' into a
     * space and %XX escapes into bytes, so "a+b%20c" becomes "a b c". Unlike
     * getTotalPackMoneyFormat, this does not modify the field, so getRefDesc still returns the
     * encoded text.
     */
    public String getRefDescDecode() {
        try {
            return URLDecoder.decode(refDesc);
        } catch (Exception e) {
            e.printStackTrace();
            return refDesc;
        }
    }

    public void setRefDesc(String refDesc) {
        this.refDesc = refDesc;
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

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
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

    public List<OrderRefundLogListDTO> getOrderRefundLogList() {
        return orderRefundLogList;
    }

    public void setOrderRefundLogList(List<OrderRefundLogListDTO> orderRefundLogList) {
        this.orderRefundLogList = orderRefundLogList;
    }

    public String getRefMoney() {
        return refMoney;
    }

    public void setRefMoney(String refMoney) {
        this.refMoney = refMoney;
    }

    public String getCutPackMoney() {

        return cutPackMoney;
    }


    /**
     * TextUtils.isEmpty is true for both null and "", and both yield "0.00". A blank string like "
     * " is not empty and comes back as is. The substitute is returned only, never stored, so
     * getCutPackMoney still returns null or "".
     */
    public String getCutPackMoney2() {

        if (TextUtils.isEmpty(cutPackMoney)) {
            return "0.00";
        }
        return cutPackMoney;
    }

    public void setCutPackMoney(String cutPackMoney) {
        this.cutPackMoney = cutPackMoney;
    }

    public String getFinshTime() {
        return finshTime;
    }

    public void setFinshTime(String finshTime) {
        this.finshTime = finshTime;
    }

    public String getCutCashMoney() {
        return cutCashMoney;
    }

    public void setCutCashMoney(String cutCashMoney) {
        this.cutCashMoney = cutCashMoney;
    }

    public String getPzPicUrl() {
        return pzPicUrl;
    }

    public void setPzPicUrl(String pzPicUrl) {
        this.pzPicUrl = pzPicUrl;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public List<String> getPicFullUrlList() {
        return picFullUrlList;
    }

    public void setPicFullUrlList(List<String> picFullUrlList) {
        this.picFullUrlList = picFullUrlList;
    }

    public String getLeaseRemark() {

        return leaseRemark;
    }

    public void setLeaseRemark(String leaseRemark) {
        this.leaseRemark = leaseRemark;
    }

    /**
     * One entry of orderRefundLogList. It has only plain fields and accessors, with no derived
     * getters and no tie to the enclosing object's fields.
     */
    public static class OrderRefundLogListDTO {

        private String id;
        /**
         * leaseNo and orderNo here are this entry's own copies of the values. Nothing in the class
         * keeps them equal to the outer leaseNo or to any order line.
         */
        private String leaseNo;
        private String orderNo;
        private String refNo;
        private String orderUserId;
        private String remark;
        /**
         * passType and passStatus are boxed and may be null. Their name and detail strings are
         * stored separately, and nothing in the class keeps code and name consistent.
         */
        private Integer passType;
        private String passTypeName;
        private Integer passStatus;
        private String passStatusName;
        private String passStatusDetail;
        private String passTime;
        /**
         * Starts false for every new entry. Only setHasExpand changes it, and no other field
         * depends on it.
         */
        private boolean hasExpand = false;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLeaseNo() {
            return leaseNo;
        }

        public void setLeaseNo(String leaseNo) {
            this.leaseNo = leaseNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRefNo() {
            return refNo;
        }

        public void setRefNo(String refNo) {
            this.refNo = refNo;
        }

        public String getOrderUserId() {
            return orderUserId;
        }

        public void setOrderUserId(String orderUserId) {
            this.orderUserId = orderUserId;
        }

        public Integer getPassStatus() {
            return passStatus;
        }

        public void setPassStatus(Integer passStatus) {
            this.passStatus = passStatus;
        }

        public String getPassStatusName() {
            return passStatusName;
        }

        public void setPassStatusName(String passStatusName) {
            this.passStatusName = passStatusName;
        }

        public String getPassStatusDetail() {
            return passStatusDetail;
        }

        public void setPassStatusDetail(String passStatusDetail) {
            this.passStatusDetail = passStatusDetail;
        }

        public String getPassTime() {
            return passTime;
        }

        public void setPassTime(String passTime) {
            this.passTime = passTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer getPassType() {
            return passType;
        }

        public void setPassType(Integer passType) {
            this.passType = passType;
        }

        public String getPassTypeName() {
            return passTypeName;
        }

        public void setPassTypeName(String passTypeName) {
            this.passTypeName = passTypeName;
        }

        public boolean isHasExpand() {
            return hasExpand;
        }

        public void setHasExpand(boolean hasExpand) {
            this.hasExpand = hasExpand;
        }
    }

    /**
     * One entry of orderDetailList. Several fields share names with the enclosing class
     * (totalPackMoney, refType, refTypeName, cutPackMoney, finshTime, createTime) but are separate
     * values. This type has no formatting or defaulting getters for them.
     */
    public static class OrderDetailListDTO {

        private String orderId;
        private String packName;
        /**
         * leaseDays is a boxed Integer while totalLeaseDays is a string. Comparing or adding the
         * two needs a null check on one side and parsing on the other.
         */
        private Integer leaseDays;
        /**
         * Every money field in an order line is a string returned exactly as set. No rounding or
         * empty-value substitution happens here.
         */
        private String packMoney;
        private String totalPackMoney;
        private String cash;
        private String payMoney;
        private String predictMoney;
        private String orderNo;
        private String startTime;
        private String endTime;
        /**
         * payStatus and orderStatus are boxed and may be null. Each has a separate name string
         * that the class does not derive from the code.
         */
        private Integer payStatus;
        private String payStatusName;
        private Integer orderStatus;
        private String orderStatusName;
        private Integer refType;
        private String refTypeName;
        private String cutPackMoney;
        private String finshTime;
        private String totalLeaseDays;
        /**
         * totalMoney, lastOverDays and lastOverHours are all strings. A numeric count such as days
         * or hours must be parsed before any comparison.
         */
        private String   totalMoney;
        private String   lastOverDays;
        /**
         * A primitive boolean, so it is false until set and never null, unlike the Integer status
         * fields beside it.
         */
        private boolean  hideStatus;
        private String   lastOverHours;
        /**
         * Stored as display text, not as a boolean flag. No getter in the class derives true or
         * false from it.
         */
        private String isRenewalName;
        private String createTime;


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

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPredictMoney() {
            return predictMoney;
        }

        public void setPredictMoney(String predictMoney) {
            this.predictMoney = predictMoney;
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

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public void setOrderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public Integer getRefType() {
            return refType;
        }

        public void setRefType(Integer refType) {
            this.refType = refType;
        }

        public String getRefTypeName() {
            return refTypeName;
        }

        public void setRefTypeName(String refTypeName) {
            this.refTypeName = refTypeName;
        }

        public String getCutPackMoney() {
            return cutPackMoney;
        }

        public void setCutPackMoney(String cutPackMoney) {
            this.cutPackMoney = cutPackMoney;
        }

        public String getFinshTime() {
            return finshTime;
        }

        public void setFinshTime(String finshTime) {
            this.finshTime = finshTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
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

        public boolean isHideStatus() {
            return hideStatus;
        }

        public void setHideStatus(boolean hideStatus) {
            this.hideStatus = hideStatus;
        }

        public String getIsRenewalName() {
            return isRenewalName;
        }

        public void setIsRenewalName(String isRenewalName) {
            this.isRenewalName = isRenewalName;
        }

        public String getLastOverHours() {
            return lastOverHours;
        }

        public void setLastOverHours(String lastOverHours) {
            this.lastOverHours = lastOverHours;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
