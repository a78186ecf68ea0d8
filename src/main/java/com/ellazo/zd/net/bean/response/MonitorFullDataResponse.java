/*
 * Models one monitoring data record as bound by fastjson. Annotated fields take the JSON key named
 * in @JSONField, while the later unannotated fields have no explicit key. Most methods are plain
 * accessors; a few getters derive display text from stored values without changing them. The three
 * YunZhou convert getters share one rule that swaps each comma for "周+", getAge2 and getFetusNum2
 * turn nullable numbers into text with different fallbacks, getDsNameConvert strips ellipses, and
 * isNormal, isRisk and isException read the dataStatus code. Nothing here validates input, so
 * every value is exactly what deserialization or a caller set.
 */
package com.ellazo.zd.net.bean.response;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 监护电子档案数据
 */
public class MonitorFullDataResponse {

    @JSONField(name = "id")
    private String id;
    @JSONField(name = "dataNo")
    private Integer dataNo;// 序号
    @JSONField(name = "serialNo")
    private String serialNo; //序列号
    @JSONField(name = "name")
    private String name;// 姓名
    @JSONField(name = "age")
    private Integer age; //年龄

    @JSONField(name = "upTime")
    private String upTime;
    @JSONField(name = "txData")
    private String txData;
    @JSONField(name = "nowYunZhou")
    private String nowYunZhou;
    @JSONField(name = "regYunZhou")
    private String regYunZhou;
    @JSONField(name = "dueDate")
    private String dueDate;
    /**
     * chanci and yunci, like dataStatus and doStatus, are primitive ints, so a missing key leaves
     * them at 0 rather than null. The boxed Integer and Long fields stay null instead.
     */
    @JSONField(name = "chanci")
    private int chanci;
    @JSONField(name = "yunci")
    private int yunci;
    @JSONField(name = "fetusNum")
    private Integer fetusNum;
    /**
     * Because this is a primitive int, a record whose JSON lacks dataStatus reads as 0, and
     * isNormal() returns true for it.
     */
    @JSONField(name = "dataStatus")
    private int dataStatus; // 健康状态 0=正常、1=风险、2=异常
    @JSONField(name = "doStatus")
    private int doStatus; // 医生诊断状态
    @JSONField(name = "startTime")
    private String startTime;
    @JSONField(name = "endTime")
    private String endTime;
    @JSONField(name = "totalTime")
    private String totalTime; // 监护时间
    @JSONField(name = "reply")
    private String reply;
    @JSONField(name = "replyTime")
    private String replyTime;
    @JSONField(name = "regDate")
    private String regDate;
    @JSONField(name = "dcType")
    private Integer dcType;
    @JSONField(name = "doctorName")
    private String doctorName;
    @JSONField(name = "replydocId")
    private Long replydocId;
    @JSONField(name = "replydocName")
    private String replydocName;
    @JSONField(name = "healthLog")
    private String healthLog;
    @JSONField(name = "tel")
    private String tel; //孕妇电话
    @JSONField(name = "contactTel")
    private String contactTel; //联系人电话
    private String dsName;
    private String womanId;
    private String hisYunZhou;

    /**
     * A primitive int, so it is 0 until set.
     */
    private int tsLong;
    private String beatZdCount;
    private String heartRateAvg; //平均心率
    private String tocoWaveAvg; //平均宫缩波
    private String nowHealth;//健康状态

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

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * Gives age as display text. A null age yields an empty string instead of the literal "null"
     * that String.valueOf produces for a null object.
     */
    public String getAge2() {
        if (age == null) {
            return "";
        }
        return String.valueOf(age);

    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getTxData() {
        return txData;
    }

    public void setTxData(String txData) {
        this.txData = txData;
    }

    public String getNowYunZhou() {
        return nowYunZhou;
    }

    public void setNowYunZhou(String nowYunZhou) {
        this.nowYunZhou = nowYunZhou;
    }

    /**
     * Returns an empty string for null or empty input. Otherwise every comma is replaced with
     * "周+", so "38,2" becomes "38周+2", and a value without a comma comes back unchanged.
     */
    public String getNowYunZhouConvert() {
        if (TextUtils.isEmpty(nowYunZhou)) {
            return "";
        }
        // The contains check is only a shortcut, since replace on text without a comma would
        // return the same text.
        if (nowYunZhou.contains(",")) {
            return nowYunZhou.replace(",", "周+");
        }
        return nowYunZhou;
    }

    public String getRegYunZhou() {
        return regYunZhou;
    }

    public void setRegYunZhou(String regYunZhou) {
        this.regYunZhou = regYunZhou;
    }

    /**
     * Same rule as getNowYunZhouConvert, applied to regYunZhou. Changing one of the three convert
     * getters without the others makes their output differ.
     */
    public String getRegYunZhouConvert() {
        if (TextUtils.isEmpty(regYunZhou)) {
            return "";
        }
        if (regYunZhou.contains(",")) {
            return regYunZhou.replace(",", "周+");
        }
        return regYunZhou;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public int getChanci() {
        return chanci;
    }

    public void setChanci(int chanci) {
        this.chanci = chanci;
    }

    public int getYunci() {
        return yunci;
    }

    public void setYunci(int yunci) {
        this.yunci = yunci;
    }

    public Integer getFetusNum() {
        return fetusNum;
    }

    public void setFetusNum(Integer fetusNum) {
        this.fetusNum = fetusNum;
    }

    /**
     * Unlike getAge2, a null fetusNum gives "0" rather than an empty string, so the result is
     * always a number in text form.
     */
    public String getFetusNum2() {
        if (fetusNum == null) {
            return "0";
        }
        return String.valueOf(fetusNum);
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public int getDoStatus() {
        return doStatus;
    }

    public void setDoStatus(int doStatus) {
        this.doStatus = doStatus;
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

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public Integer getDcType() {
        return dcType;
    }

    public void setDcType(Integer dcType) {
        this.dcType = dcType;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public Long getReplydocId() {
        return replydocId;
    }

    public void setReplydocId(Long replydocId) {
        this.replydocId = replydocId;
    }

    public String getReplydocName() {
        return replydocName;
    }

    public void setReplydocName(String replydocName) {
        this.replydocName = replydocName;
    }

    public String getHealthLog() {
        return healthLog;
    }

    public void setHealthLog(String healthLog) {
        this.healthLog = healthLog;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getDsName() {
        return dsName;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    /**
     * Removes every "..." run, so "abc..." becomes "abc" and "a...b..." becomes "ab", while "...."
     * leaves "."; null or empty input gives an empty string.
     */
    public String getDsNameConvert() {
        if (TextUtils.isEmpty(dsName)) {
            return "";
        }

        if (!TextUtils.isEmpty(dsName) && dsName.contains("...")) {
            return dsName.replace("...", "");
        }

        return dsName;
    }

    public String getWomanId() {
        return womanId;
    }

    public void setWomanId(String womanId) {
        this.womanId = womanId;
    }

    public String getHisYunZhou() {
        return hisYunZhou;
    }

    public void setHisYunZhou(String hisYunZhou) {
        this.hisYunZhou = hisYunZhou;
    }

    /**
     * Same comma-to-"周+" rule as the other two convert getters, applied to hisYunZhou.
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

    public int getTsLong() {
        return tsLong;
    }

    public void setTsLong(int tsLong) {
        this.tsLong = tsLong;
    }

    public String getBeatZdCount() {
        return beatZdCount;
    }

    public void setBeatZdCount(String beatZdCount) {
        this.beatZdCount = beatZdCount;
    }

    public String getHeartRateAvg() {
        return heartRateAvg;
    }

    public void setHeartRateAvg(String heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public String getTocoWaveAvg() {
        return tocoWaveAvg;
    }

    public void setTocoWaveAvg(String tocoWaveAvg) {
        this.tocoWaveAvg = tocoWaveAvg;
    }

    public String getNowHealth() {
        return nowHealth;
    }

    public void setNowHealth(String nowHealth) {
        this.nowHealth = nowHealth;
    }

    /**
     * The three status checks are mutually exclusive, and a dataStatus outside 0 to 2 makes all of
     * them false.
     */
    public boolean isNormal() {
        return dataStatus == 0;
    }

    public boolean isRisk() {
        return dataStatus == 1;
    }

    public boolean isException() {
        return dataStatus == 2;
    }
}
