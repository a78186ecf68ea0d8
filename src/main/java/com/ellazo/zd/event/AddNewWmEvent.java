package com.ellazo.zd.event;

/**
 * <pre>
 *     desc  : 添加新的妊娠用户
 * </pre>
 */

public class AddNewWmEvent {
}
