/*
 * Holds one emergency contact as read from a response (id, name, phone and a relation code), with
 * getters that turn the URL-encoded name and the code into display text.
 */
package com.ellazo.zd.net.bean.response;

import java.net.URLDecoder;

/**
 * 紧急联系人
 */
public class UrgencyListResponse {

    private String id;
    private Integer relType;//关系 0-丈夫 1-父亲 2-母亲 3-其他
    private String name;
    private String tel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getRelType() {
        return relType;
    }

    public void setRelType(Integer relType) {
        this.relType = relType;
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

    /**
     * URL-decodes name with the platform default charset, so "a+b" becomes "a b". On a malformed
     * escape or a null name, the exception is printed and the raw name is returned.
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
     * Null and any code outside 0 to 3 both give an empty string.
     */
    public String getRelTypeValue() {
        if (relType == null) return "";
        switch (relType) {
            case 0:
                return "丈夫";
            case 1:
                return "父亲";
            case 2:
                return "母亲";
            case 3:
                return "其他";
            default:
                return "";
        }
    }
}
