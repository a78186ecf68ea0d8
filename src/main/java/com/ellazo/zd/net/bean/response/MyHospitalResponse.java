/*
 * Holds an id and a selection flag on top of BaseResponse. Its four constructors set neither, one
 * or both values; whatever a constructor leaves unset stays at 0 or false, and the setters can
 * change either later.
 */
package com.ellazo.zd.net.bean.response;

public class MyHospitalResponse extends BaseResponse<MyHospitalResponse> {

    public MyHospitalResponse() {
    }

    public MyHospitalResponse(int id) {
        this.id = id;
    }

    public MyHospitalResponse(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public MyHospitalResponse(int id, boolean hasSelect) {
        this.id = id;
        this.hasSelect = hasSelect;
    }

    private int id;
    private boolean hasSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }
}
