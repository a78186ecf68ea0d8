package com.ellazo.zd.event;

/**
 * <pre>
 *     desc  : 切换医院
 * </pre>
 */

public class ChangeHospitalEvent {
}
