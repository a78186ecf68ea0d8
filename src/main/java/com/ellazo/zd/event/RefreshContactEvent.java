package com.ellazo.zd.event;

/**
 * <pre>
 *     desc  : 重新获取联系人
 * </pre>
 */

public class RefreshContactEvent {
}
