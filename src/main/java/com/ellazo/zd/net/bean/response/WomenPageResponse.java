/*
 * Carries one page of records keyed by womanId: a list of ListResponse items plus the boxed page
 * fields total, pageNum and current, each of which is null until set. ListResponse holds one
 * record's fields. It adds display helpers that turn null or empty values into placeholders such
 * as "---", an empty string or 0, a URL-decoding name getter, and boolean checks over dataStatus
 * and isLease. Only ListResponse is Parcelable. It writes its sixteen fields in a fixed order, and
 * readFromParcel and the Parcel constructor read them back in that same order, so all three must
 * change together.
 */
package com.ellazo.zd.net.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.List;

/**
 * 分页
 */
public class WomenPageResponse {

    /**
     * Page fields are Integer, not int, so unboxing getTotal, getPageNum or getCurrent into an int
     * throws NullPointerException when the field was never set.
     */
    private List<ListResponse> list;
    private Integer total;
    private Integer pageNum;
    private Integer current;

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
     * Implementing Parcelable lets a single record be written to a Parcel; the outer page class
     * does not implement it, so a whole page cannot be parcelled as is.
     */
    public static class ListResponse implements Parcelable  {
        private String womanId;
        private String name;
        private String serialNo;
        private String nowYunZhou;
        private String regDate;
        /**
         * dataStatus is a primitive int, so an unset record reads as 0, and isNormal returns true
         * for it.
         */
        private int dataStatus;//0-正常 1-波动风险 2-异常 3-重复
        private String dataStatusName;
        /**
         * These three fields are boxed, so null, meaning no value, survives parcelling through
         * writeValue and readValue.
         */
        private Integer totalCount;
        private Integer leaseCount;
        private Integer isLease;//是否有完整信息
        private String salesmanName;
        private String salesmanNickName;
        private String salesmanAccount;
        private int womenLeaseStatus;
        private String womenLeaseName;
        private String leaseNo;

        public String getWomanId() {
            return womanId;
        }

        public void setWomanId(String womanId) {
            this.womanId = womanId;
        }


        public String getName() {
            return name;
        }

        /**
         * Decodes with the one-argument URLDecoder.decode, which uses the platform default charset
         * and turns '+' into a space, so "a%20b+c" becomes "a b c". A malformed escape such as
         * "%G1" throws IllegalArgumentException, and a null name throws NullPointerException. Both
         * are caught, and the raw name, possibly null, is returned.
         */
        public String getNameDecode() {
            try {
                return URLDecoder.decode(name);
            } catch (Exception e) {
                e.printStackTrace();
                return name;
            }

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

        public String getNowYunZhou() {
            return nowYunZhou;
        }

        public String getNowYunZhou2() {
            // TextUtils.isEmpty treats null and "" alike, so both show as "---"; whitespace-only
            // text is returned unchanged.
            if (TextUtils.isEmpty(nowYunZhou)) return "---";
            return nowYunZhou;
        }

        public void setNowYunZhou(String nowYunZhou) {
            this.nowYunZhou = nowYunZhou;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getRegDate2() {
            if (TextUtils.isEmpty(regDate)) return "---";
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public int getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(int dataStatus) {
            this.dataStatus = dataStatus;
        }

        public boolean isNormal() {
            // The four status checks compare against the codes in the dataStatus field comment;
            // any other code, such as 4, makes all four return false.
            return dataStatus == 0;
        }

        public boolean isRisk() {
            return dataStatus == 1;
        }

        //异常
        public boolean isException() {
            return dataStatus == 2;
        }


        ///重复
        public boolean isRepeat() {
            return dataStatus == 3;
        }

        public String getDataStatusName() {
            return dataStatusName;
        }

        public void setDataStatusName(String dataStatusName) {
            this.dataStatusName = dataStatusName;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public String getTotalCount2() {
            // A missing total shows as an empty string, while getLeaseCount2 shows a missing lease
            // count as "---", so swapping one helper for the other changes how blank values look.
            if (totalCount == null) return "";
            return String.valueOf(totalCount);
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public Integer getLeaseCount() {
            return leaseCount;
        }

        public String getLeaseCount2() {
            if (leaseCount == null) return "---";
            return String.valueOf(leaseCount);
        }

        public int getLeaseCount3() {
            // Returns 0 for null, so callers can compare or add without a null check; a real 0 and
            // a missing value become indistinguishable here.
            if (leaseCount == null) return 0;
            return leaseCount;
        }

        public void setLeaseCount(Integer leaseCount) {
            this.leaseCount = leaseCount;
        }

        public Integer getIsLease() {
            return isLease;
        }

        public void setIsLease(Integer isLease) {
            this.isLease = isLease;
        }

        public boolean isCompleteInfo() {//有完整信息
            // Null counts as incomplete, and any non-zero value counts as complete, not only 1, so
            // isLease 2 gives true and 0 gives false.
            return isLease == null ? false : isLease != 0;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getSalesmanName2() {
            if (TextUtils.isEmpty(salesmanName)) return "---";
            return salesmanName;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }


        public String getSalesmanNickName() {
            return salesmanNickName;
        }

        public void setSalesmanNickName(String salesmanNickName) {
            this.salesmanNickName = salesmanNickName;
        }

        public String getSalesmanAccount() {
            return salesmanAccount;
        }

        public void setSalesmanAccount(String salesmanAccount) {
            this.salesmanAccount = salesmanAccount;
        }


        public int getWomenLeaseStatus() {
            return womenLeaseStatus;
        }

        public void setWomenLeaseStatus(int womenLeaseStatus) {
            this.womenLeaseStatus = womenLeaseStatus;
        }

        public String getWomenLeaseName() {
            return womenLeaseName;
        }

        public void setWomenLeaseName(String womenLeaseName) {
            this.womenLeaseName = womenLeaseName;
        }

        public String getLeaseNo() {
            return leaseNo;
        }

        public void setLeaseNo(String leaseNo) {
            this.leaseNo = leaseNo;
        }

        @Override
        public int describeContents() {
            // Returning 0 says no written value is a file descriptor, which holds because only
            // strings, ints and boxed Integers are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the wire format. readFromParcel and the Parcel constructor read
            // these sixteen values in exactly this sequence, so inserting, removing or reordering
            // a line here without doing the same there shifts every later field.
            dest.writeString(this.womanId);
            dest.writeString(this.name);
            dest.writeString(this.serialNo);
            dest.writeString(this.nowYunZhou);
            dest.writeString(this.regDate);
            dest.writeInt(this.dataStatus);
            dest.writeString(this.dataStatusName);
            // writeValue records a type tag before the number, which lets a null Integer come back
            // as null, where writeInt would throw while unboxing it.
            dest.writeValue(this.totalCount);
            dest.writeValue(this.leaseCount);
            dest.writeValue(this.isLease);
            dest.writeString(this.salesmanName);
            dest.writeString(this.salesmanNickName);
            dest.writeString(this.salesmanAccount);
            dest.writeInt(this.womenLeaseStatus);
            dest.writeString(this.womenLeaseName);
            dest.writeString(this.leaseNo);
        }

        /**
         * Refills an existing instance from a parcel positioned at the start of a record written
         * by writeToParcel. It duplicates the constructor's reads, so both need the same edits.
         */
        public void readFromParcel(Parcel source) {
            this.womanId = source.readString();
            this.name = source.readString();
            this.serialNo = source.readString();
            this.nowYunZhou = source.readString();
            this.regDate = source.readString();
            this.dataStatus = source.readInt();
            this.dataStatusName = source.readString();
            // The cast is needed because readValue returns Object, and Integer's class loader is
            // enough because only an Integer or null was written.
            this.totalCount = (Integer) source.readValue(Integer.class.getClassLoader());
            this.leaseCount = (Integer) source.readValue(Integer.class.getClassLoader());
            this.isLease = (Integer) source.readValue(Integer.class.getClassLoader());
            this.salesmanName = source.readString();
            this.salesmanNickName = source.readString();
            this.salesmanAccount = source.readString();
            this.womenLeaseStatus = source.readInt();
            this.womenLeaseName = source.readString();
            this.leaseNo = source.readString();
        }

        public ListResponse() {
        }

        protected ListResponse(Parcel in) {
            this.womanId = in.readString();
            this.name = in.readString();
            this.serialNo = in.readString();
            this.nowYunZhou = in.readString();
            this.regDate = in.readString();
            this.dataStatus = in.readInt();
            this.dataStatusName = in.readString();
            this.totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.leaseCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isLease = (Integer) in.readValue(Integer.class.getClassLoader());
            this.salesmanName = in.readString();
            this.salesmanNickName = in.readString();
            this.salesmanAccount = in.readString();
            this.womenLeaseStatus = in.readInt();
            this.womenLeaseName = in.readString();
            this.leaseNo = in.readString();
        }

        /**
         * createFromParcel delegates to the protected constructor, and newArray returns an array
         * whose slots are all null.
         */
        public static final Parcelable.Creator<ListResponse> CREATOR = new Parcelable.Creator<ListResponse>() {
            @Override
            public ListResponse createFromParcel(Parcel source) {
                return new ListResponse(source);
            }

            @Override
            public ListResponse[] newArray(int size) {
                return new ListResponse[size];
            }
        };
    }
}
