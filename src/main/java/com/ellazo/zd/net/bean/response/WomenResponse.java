/*
 * Describes one pregnant woman's record from a response and adds formatted getters that turn
 * nullable server values into display text, defaults or booleans. These getters carry a 2, 3 or
 * Convert suffix or are is-questions. Several fields have a setter but no plain getter, so they
 * are read only through these formatted forms. editMode, by its field comment, marks a row being
 * edited locally.
 */
package com.ellazo.zd.net.bean.response;

import android.text.TextUtils;

import java.net.URLDecoder;

/**
 * 孕妇档案
 */
public class WomenResponse {

    private String womanId;
    private String account;
    private String name;
    private String tel;
    private String serialNo;
    private String regDate;
    private String salesmanName;
    private String nowYunZhou;
    private Integer totalCount;
    private Integer leaseCount;
    private Integer isLease;//是否有完整信息
    private Integer isContacts;//是否有紧急联系人
    private Integer isRecord;//是否有病史记录
    private String idCard;
    private String age;
    private String hisId;
    private String hisName;
    private String doctorId;
    private String doctorName;
    private String hstatus;//怀孕状态 0-怀孕中 1-当妈了 2-备孕中
    private String dueDate;
    private String regYunZhou;//注册孕周 周,天
    private Integer yunci;
    private Integer chanci;
    private Integer fetusNum;
    private boolean editMode;//本地编辑中

    public String getWomanId() {
        return womanId;
    }

    public void setWomanId(String womanId) {
        this.womanId = womanId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setNowYunZhou(String nowYunZhou) {
        this.nowYunZhou = nowYunZhou;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setLeaseCount(Integer leaseCount) {
        this.leaseCount = leaseCount;
    }

    public void setIsLease(Integer isLease) {
        this.isLease = isLease;
    }

    public void setIsContacts(Integer isContacts) {
        this.isContacts = isContacts;
    }

    public void setIsRecord(Integer isRecord) {
        this.isRecord = isRecord;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHisId() {
        return hisId;
    }

    public void setHisId(String hisId) {
        this.hisId = hisId;
    }

    public String getHisName() {
        return hisName;
    }

    public void setHisName(String hisName) {
        this.hisName = hisName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHstatus() {
        return hstatus;
    }

    public void setHstatus(String hstatus) {
        this.hstatus = hstatus;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getRegYunZhou() {
        return regYunZhou;
    }

    public void setRegYunZhou(String regYunZhou) {
        this.regYunZhou = regYunZhou;
    }

    public Integer getYunci() {
        return yunci;
    }

    public void setYunci(Integer yunci) {
        this.yunci = yunci;
    }

    public Integer getChanci() {
        return chanci;
    }

    public void setChanci(Integer chanci) {
        this.chanci = chanci;
    }

    public Integer getFetusNum() {
        return fetusNum;
    }

    public void setFetusNum(Integer fetusNum) {
        this.fetusNum = fetusNum;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Decodes the same way as for an emergency contact: a default-charset URL decode, falling back
     * to the raw name (or null) when decoding throws.
     */
    public String getNameDecode() {
        try {
            return URLDecoder.decode(name);
        } catch (Exception e) {
            e.printStackTrace();
            return name;
        }
    }

    /**
     * An empty or null name shows the placeholder "---" rather than a blank cell.
     */
    public String getSalesmanName2() {
        if (TextUtils.isEmpty(salesmanName)) return "---";
        return salesmanName;
    }

    public String getNowYunZhou2() {
        if (TextUtils.isEmpty(nowYunZhou)) return "---";
        return nowYunZhou;
    }

    /**
     * Unlike the other counters, a missing total gives an empty string instead of "---".
     */
    public String getTotalCount2() {
        if (totalCount == null) return "";
        return String.valueOf(totalCount);
    }

    /**
     * The display form keeps "---" for a missing lease count, while getLeaseCount3 below uses 0.
     */
    public String getLeaseCount2() {
        if (leaseCount == null) return "---";
        return String.valueOf(leaseCount);
    }

    /**
     * Numeric form for arithmetic or comparisons, where null counts as 0.
     */
    public int getLeaseCount3() {
        if (leaseCount == null) return 0;
        return leaseCount;
    }

    /**
     * Treats any non-zero value as true and null as false, so 1 and 2 both count as complete.
     * isContacts and isRecord below follow the same rule.
     */
    public boolean isCompleteInfo() {
        return isLease != null && isLease != 0;
    }

    public boolean isContacts() {
        return isContacts != null && isContacts != 0;
    }

    public boolean isRecord() {
        return isRecord != null && isRecord != 0;
    }

    //基本信息是否已填写
    public boolean isBaseComplete() {
        // All four must hold: non-empty idCard, age and regYunZhou, and a fetus count of at least
        // 1. A null or 0 fetusNum alone makes the base info incomplete.
        return !TextUtils.isEmpty(idCard) && !TextUtils.isEmpty(age)
                && !TextUtils.isEmpty(regYunZhou) && fetusNum != null && fetusNum > 0;
    }

    /**
     * Returns an input prompt instead of "---" when the ID number is empty, so the field reads as
     * something still to fill in.
     */
    public String getIdCard2() {
        if (TextUtils.isEmpty(idCard)) return "请输入身份证号";
        return idCard;
    }

    public String getAge2() {
        if (TextUtils.isEmpty(age)) return "---";
        return age;
    }

    public String getDoctorName2() {
        if (TextUtils.isEmpty(doctorName)) return "---";
        return doctorName;
    }

    /**
     * Compares as strings, so only exactly "0", "1" or "2" map to the status labels of the hstatus
     * field comment. Null, "" or " 1" fall through to "---".
     */
    public String getHstatus2() {
        if ("0".equals(hstatus)) return "怀孕中";
        if ("1".equals(hstatus)) return "当妈了";
        if ("2".equals(hstatus)) return "备孕中";
        return "---";
    }

    /**
     * Joins week and day with the week label and a plus sign, so "12,3" becomes "12周+3". Every
     * comma is replaced, so "12,3,1" gives two week labels. A value without a comma, such as "12",
     * is returned unchanged.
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

    /**
     * A missing count displays as "0" here, not "---". getChanci2 and getFetusNum2 do the same.
     */
    public String getYunci2() {
        if (yunci == null) return "0";
        return String.valueOf(yunci);
    }

    public String getChanci2() {
        if (chanci == null) return "0";
        return String.valueOf(chanci);
    }

    public String getFetusNum2() {
        if (fetusNum == null) return "0";
        return String.valueOf(fetusNum);
    }
}
