package com.ellazo.zd.event;

/**
 * 退租事件
 */
public class QuitLeaseEvent {
}
