/*
 * Describes one page of woman summaries: it extends BaseResponse parameterized with itself and
 * adds paging values and a list of ListResponse entries. Each entry is Parcelable so it can travel
 * inside an Android Parcel. Its status checks look for fixed marker text in dataStatusName, and
 * its string getters show a null counter as "0". Writing and both reading paths use the same field
 * order, and that order must stay matched whenever a field is added or moved.
 */
package com.ellazo.zd.net.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class PregnantResponse extends BaseResponse<PregnantResponse>{

    /**
     * These boxed paging fields stay null until set, and unlike the list entries they are not
     * written by any Parcel code in this class.
     */
    private Integer total;
    private Integer current;
    private Integer pageNum;

    private List<ListResponse> list;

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
     * Only this nested class is Parcelable; the outer page object that holds it is not.
     */
    public static class ListResponse implements Parcelable{

        private String womanId;
        private String name;

        private String serialNo;
        private String nowYunZhou;
        private String dataStatusName;

        private Integer totalCount;
        private Integer  replyCount;
        private Integer  waitCount;


        /**
         * This no-argument constructor creates an empty entry with every field null; instances
         * rebuilt from a Parcel go through the protected constructor instead.
         */
        public ListResponse() {
        }

        public String getWomanId() {
            return womanId;
        }

        public void setWomanId(String womanId) {
            this.womanId = womanId;
        }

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

        public String getNowYunZhou() {
            return nowYunZhou;
        }

        public void setNowYunZhou(String nowYunZhou) {
            this.nowYunZhou = nowYunZhou;
        }

        public String getDataStatusName() {
            return dataStatusName;
        }

        /**
         * The three checks are independent: a name that contains more than one marker makes
         * several of them true at once, while a null or empty name makes all three false.
         */
        public boolean isNormal() {
            return !TextUtils.isEmpty(dataStatusName) && dataStatusName.contains("正常");
        }

        public boolean isRisk() {
            return !TextUtils.isEmpty(dataStatusName) && dataStatusName.contains("风险");
        }

        public boolean isException() {
            return !TextUtils.isEmpty(dataStatusName) && dataStatusName.contains("异常");
        }

        public void setDataStatusName(String dataStatusName) {
            this.dataStatusName = dataStatusName;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        /**
         * A null count is shown as "0", so a missing value and a real zero look the same on
         * screen; for example, totalCount 12 gives "12". The reply and wait getters below follow
         * the same rule.
         */
        public String getTotalCountString() {
            if (totalCount != null) {
                return String.valueOf(totalCount);
            }
            return "0";
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public Integer getReplyCount() {
            return replyCount;
        }

        public String getReplyCountString() {
            if (replyCount != null) {
                return String.valueOf(replyCount);
            }
            return "0";
        }

        public void setReplyCount(Integer replyCount) {
            this.replyCount = replyCount;
        }

        public Integer getWaitCount() {
            return waitCount;
        }

        public String getWaitCountString() {
            if (waitCount != null) {
                return String.valueOf(waitCount);
            }
            return "0";
        }

        public void setWaitCount(Integer waitCount) {
            this.waitCount = waitCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.womanId);
            parcel.writeString(this.name);
            parcel.writeString(this.serialNo);
            parcel.writeString(this.nowYunZhou);
            parcel.writeString(this.dataStatusName);
            parcel.writeValue(this.totalCount);
            parcel.writeValue(this.replyCount);
            parcel.writeValue(this.waitCount);
        }


        /**
         * Overwrites all eight fields of an existing instance, in the same order that
         * writeToParcel used; the parcel must be positioned at data written by that method.
         */
        public void readFromParcel(Parcel parcel) {
            this.womanId = parcel.readString();
            this.name = parcel.readString();
            this.serialNo = parcel.readString();
            this.nowYunZhou = parcel.readString();
            this.dataStatusName = parcel.readString();
            // readValue returns an Integer or null as it was written; the cast fails if a value of
            // another type sits at this position in the parcel.
            this.totalCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
            this.replyCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
            this.waitCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        }

        /**
         * Called by CREATOR; it repeats the read order of readFromParcel, so any change to the
         * field order must be made in all three places.
         */
        protected ListResponse(Parcel parcel) {
            this.womanId = parcel.readString();
            this.name = parcel.readString();
            this.serialNo = parcel.readString();
            this.nowYunZhou = parcel.readString();
            this.dataStatusName = parcel.readString();
            this.totalCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
            this.replyCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
            this.waitCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        }

        /**
         * Android rebuilds entries by looking up this public static CREATOR field; newArray only
         * allocates an array of nulls of the requested size.
         */
        public static final Creator<ListResponse> CREATOR = new Creator<ListResponse>() {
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
