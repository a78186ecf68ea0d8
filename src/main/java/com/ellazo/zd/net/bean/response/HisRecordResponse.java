/*
 * Holds one page of history records with a total count. Each record holds a comma-separated
 * picture id string, thumbnail and full-size URL lists, a creation time, a week value and two
 * logs. The week getter turns a comma into a week separator for display, and the log getters
 * URL-decode their text, falling back to the raw text if decoding fails.
 */
package com.ellazo.zd.net.bean.response;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.List;

/**
 * 病史记录分页
 */
public class HisRecordResponse {

    private List<ListDTO> list;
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

        private String picUrl;//图片objectId，多个以逗号分隔
        private String hisYunZhou;
        private String createTime;
        private String healthLog;
        private String fetalLog;
        /**
         * Not derived from picUrl in this class; both lists are set only through their setters.
         */
        private List<String> picUrlList;//缩略图地址
        private List<String> picFullUrlList;//大图地址

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setHisYunZhou(String hisYunZhou) {
            this.hisYunZhou = hisYunZhou;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHealthLog(String healthLog) {
            this.healthLog = healthLog;
        }

        public void setFetalLog(String fetalLog) {
            this.fetalLog = fetalLog;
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

        /**
         * Null or empty gives ""; otherwise every comma becomes "周+", e.g. "12,3" gives "12周+3",
         * and text without a comma is returned as is.
         */
        public String getHisYunZhouConvert() {
            if (TextUtils.isEmpty(hisYunZhou)) {
                return "";
            }
            if (hisYunZhou.contains(",")) {
                return hisYunZhou.replace(",", "周+");
            }
            return hisYunZhou;
        }

        public String getHealthLog2() {
            // Decodes healthLog; null or empty yields "".
            return decode(healthLog);
        }

        public String getFetalLog2() {
            return decode(fetalLog);
        }

        /**
         * Uses the one-argument URLDecoder.decode with the platform default charset, turning "+"
         * into a space and percent sequences into characters, e.g. "a%20b" gives "a b"; a
         * malformed sequence throws and the catch returns the raw text instead.
         */
        private String decode(String text) {
            if (TextUtils.isEmpty(text)) return "";
            try {
                return URLDecoder.decode(text);
            } catch (Exception e) {
                e.printStackTrace();
                return text;
            }
        }
    }
}
