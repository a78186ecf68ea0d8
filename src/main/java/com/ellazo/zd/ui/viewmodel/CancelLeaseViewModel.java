/*
 * Sends the two ways of ending a lease and reports each outcome through its own LiveData:
 * cancelling a single order item by its order id, or stopping a lease by order number. Both
 * failures go through setFailedMessage from BaseViewModel.
 */
package com.ellazo.zd.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.LeaseDetailResponse;
import com.ellazo.zd.net.bean.response.NoneResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;

public class CancelLeaseViewModel extends BaseViewModel {

    /**
     * Set to 1 on every successful cancel; the value carries no data and only signals that the
     * cancel went through.
     */
    private MutableLiveData<Integer> mCancelResultData = new MutableLiveData<>();
    private MutableLiveData<String> mStopResultData = new MutableLiveData<>();

    public void cancelOrder(LeaseDetailResponse.OrderDetailListDTO orderInfo, String cancelReasonId) {
        // Only the order id is taken from orderInfo and sent with the chosen reason id.
        MainHttp.get().cancelOrder(orderInfo.getOrderId(), cancelReasonId, new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onError(String msg) {

                setFailedMessage(msg);

            }

            @Override
            public void onSucceed(BaseResponse<NoneResponse> data) {

                mCancelResultData.setValue(1);
            }
        });
    }

    public void stopLease(String orderNo, String cancelReasonId) {
        MainHttp.get().stopLease(orderNo, cancelReasonId, new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onError(String msg) {

                setFailedMessage(msg);

            }

            @Override
            public void onSucceed(BaseResponse<NoneResponse> data) {

                // Publishes the server's message text rather than a fixed flag, unlike
                // cancelOrder.
                mStopResultData.setValue(data.getMsg());
            }
        });
    }


    public LiveData<Integer> getCancelResultData() { return mCancelResultData;}
    public LiveData<String> getStopResultData() { return mStopResultData;}

}
