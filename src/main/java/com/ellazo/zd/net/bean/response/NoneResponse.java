/*
 * Declares no members, so an instance carries only what BaseResponse provides.
 */
package com.ellazo.zd.net.bean.response;

public class NoneResponse extends BaseResponse<NoneResponse> {
}
