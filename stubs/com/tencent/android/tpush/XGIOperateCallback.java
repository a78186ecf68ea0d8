// Stand-in for com.tencent.android.tpush.XGIOperateCallback (Tencent TPNS push SDK, not served): result of a push operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
