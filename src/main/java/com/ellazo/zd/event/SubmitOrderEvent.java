/*
 * Holds a women id and a first flag, both set by the constructor and afterward only read through
 * the two getters.
 */
package com.ellazo.zd.event;

/**
 * <pre>
 *     desc  : 提交订单
 * </pre>
 */

public class SubmitOrderEvent {
    private boolean isFirst = false;
    private String womenId;

    public SubmitOrderEvent(boolean isFirst, String womenId) {
        this.isFirst = isFirst;
        this.womenId = womenId;
    }

    public String getWomenId() {
        return womenId;
    }

    public boolean isFirst() {
        return isFirst;
    }
}
