/*
 * Holds a doctor entry with id, name, a type code and a local selection flag; toString returns the
 * name so the object can be shown directly as text.
 */
package com.ellazo.zd.net.bean.response;

/**
 * 医院医生
 */
public class DocResponse {

    private String id;
    private String name;
    private Integer dcType;//0-主诊医生
    private boolean hasSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDcType() {
        return dcType;
    }

    public void setDcType(Integer dcType) {
        this.dcType = dcType;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    @Override
    public String toString() {
        // Returns null when name is unset.
        return name;
    }
}
