package com.ellazo.zd.event;

/**
 * <pre>
 *     desc  : 取消租赁
 * </pre>
 */

public class CancelLeaseEvent {
}
