package com.ellazo.zd.event;

/**
 * <pre>
 *     desc  : 绑定设备
 * </pre>
 */

public class BindDeviceEvent {
}
