/*
 * Carries one WomenUserResponse and turns its counts and name into display strings. Any missing
 * count becomes "0", and a missing user gives an empty title.
 */
package com.ellazo.zd.event;

import com.ellazo.zd.net.bean.response.PregnantMonitorResponse;

/**
 * <pre>
 *     desc  : 患者的消息数量
 * </pre>
 */

public class PregnantCountEvent {
    public PregnantMonitorResponse.WomenUserResponse mWomenUser;

    public PregnantCountEvent(PregnantMonitorResponse.WomenUserResponse womenUser) {
        this.mWomenUser = womenUser;
    }

    /**
     * Returns "0" when either the user or its total count is null; otherwise, for example, a count
     * of 12 becomes "12". The other two count getters follow the same pattern.
     */
    public String getTotalCount() {
        if (mWomenUser == null) {
            return "0";
        }
        if (mWomenUser.getTotalCount() == null) {
            return "0";
        }
        return String.valueOf(mWomenUser.getTotalCount());
    }

    public String getReplyCount() {
        if (mWomenUser == null) {
            return "0";
        }
        if (mWomenUser.getReplyCount() == null) {
            return "0";
        }
        return String.valueOf(mWomenUser.getReplyCount());
    }

    public String getWaitCount() {
        if (mWomenUser == null) {
            return "0";
        }
        if (mWomenUser.getWaitCount() == null) {
            return "0";
        }
        return String.valueOf(mWomenUser.getWaitCount());
    }

    public String getTitle() {
        if (mWomenUser == null) {
            return "";
        }
        // Formats the title as name(serial). A null name or serial appears as the text null,
        // because string concatenation does not check for it.
        return mWomenUser.getWomenName() + "(" + mWomenUser.getSerialNo() + ")";
    }
}
