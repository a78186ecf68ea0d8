/*
 * Holds one page of monitoring records for a single woman user, together with paging values
 * (total, current, pageNum) and her summary counters, all through plain getters and setters.
 * WomenUserResponse carries the user's name, serial number and reply, wait and total counts.
 * ListResponse carries one record's fields and two display helpers that replace a missing dataNo
 * or hisYunZhou with a fixed placeholder. Every numeric field is a boxed Integer, so a value that
 * is never set stays null rather than zero. No method checks or relates the values to each other.
 */
package com.ellazo.zd.net.bean.response;

import android.text.TextUtils;

import java.util.List;

/**
 * Unlike PregnantResponse, this class does not extend BaseResponse and has no Parcelable support,
 * so its instances cannot be put into a Parcel directly.
 */
public class PregnantMonitorResponse {


    /**
     * These paging counters stay null until set, so a caller that unboxes them to int must check
     * for null first or it will get a NullPointerException.
     */
    private Integer total;
    private Integer current;
    private Integer pageNum;
    /**
     * getList returns this same reference and setList stores the caller's list without copying, so
     * later changes made through either reference are seen here.
     */
    private List<ListResponse> list;
    private WomenUserResponse womenUser;

    public WomenUserResponse getWomenUser() {
        return womenUser;
    }

    public void setWomenUser(WomenUserResponse womenUser) {
        this.womenUser = womenUser;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public List<ListResponse> getList() {
        return list;
    }

    public void setList(List<ListResponse> list) {
        this.list = list;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Per-user summary; every counter is a boxed Integer and stays null until set, so nothing here
     * can tell a missing count apart from one that was never filled.
     */
    public static class WomenUserResponse {

        private Integer replyCount;
        private String womenName;
        private String serialNo;
        private Integer totalCount;
        private Integer waitCount;

        public Integer getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(Integer replyCount) {
            this.replyCount = replyCount;
        }

        public String getWomenName() {
            return womenName;
        }

        public void setWomenName(String womenName) {
            this.womenName = womenName;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public Integer getWaitCount() {
            return waitCount;
        }

        public void setWaitCount(Integer waitCount) {
            this.waitCount = waitCount;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }
    }

    /**
     * One monitoring record; the upload time is kept as three separate strings (upTime,
     * upTimeHour, upTimeYear) that are stored as given, and none of them is derived from another.
     */
    public static class ListResponse {

        private String id;
        private String hisYunZhou;

        private String upTime;
        private String upTimeHour;
        private String upTimeYear;
        private String dsName;


        private String totalTime;

        /**
         * The numeric dataStatus and the text dataStatusName are stored independently, and nothing
         * here keeps the two in step.
         */
        private Integer dataStatus;
        private String dataStatusName;

        private Integer dataNo;

        private Integer doStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getDataNo() {
            return dataNo;
        }

        public void setDataNo(Integer dataNo) {
            this.dataNo = dataNo;
        }

        /**
         * Returns an empty string for a null dataNo because String.valueOf on a null Integer would
         * give the text "null"; for example, dataNo 7 gives "7".
         */
        public String getDataNoString() {
            if (dataNo == null) {
                return "";
            }
            return String.valueOf(dataNo);
        }

        public Integer getDoStatus() {
            return doStatus;
        }

        public void setDoStatus(Integer doStatus) {
            this.doStatus = doStatus;
        }

        public Integer getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(Integer dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getDataStatusName() {
            return dataStatusName;
        }

        public void setDataStatusName(String dataStatusName) {
            this.dataStatusName = dataStatusName;
        }

        public String getDsName() {
            return dsName;
        }

        public void setDsName(String dsName) {
            this.dsName = dsName;
        }

        public String getHisYunZhou() {
            return hisYunZhou;
        }

        public void setHisYunZhou(String hisYunZhou) {
            this.hisYunZhou = hisYunZhou;
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either case shows "---"; any
         * other value, including text that is only whitespace, is returned unchanged.
         */
        public String getHisYunZhouConvert() {
            if (TextUtils.isEmpty(hisYunZhou)) {
                return "---";
            }
            return hisYunZhou;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public String getUpTime() {
            return upTime;
        }

        public void setUpTime(String upTime) {
            this.upTime = upTime;
        }

        public String getUpTimeYear() {
            return upTimeYear;
        }

        public void setUpTimeYear(String upTimeYear) {
            this.upTimeYear = upTimeYear;
        }

        public String getUpTimeHour() {
            return upTimeHour;
        }

        public void setUpTimeHour(String upTimeHour) {
            this.upTimeHour = upTimeHour;
        }
    }
}
