/*
 * Holds one lease package type from the server plus two fields marked as local: a selection flag
 * and a saved list of that type's package details.
 */
package com.ellazo.zd.net.bean.response;

import java.util.List;

/**
 * 租赁套餐类型
 */
public class LeaseTypeResponse {

    private String id;
    private String packName;
    private String remark;
    /**
     * Primitive, so it starts false until setSelect changes it.
     */
    private boolean select;//本地选中
    /**
     * Null until set through setDetailList; callers reading it need a null check.
     */
    private List<LeaseTypeDetailResponse> detailList;//本地保存的套餐详情

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<LeaseTypeDetailResponse> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<LeaseTypeDetailResponse> detailList) {
        this.detailList = detailList;
    }
}
