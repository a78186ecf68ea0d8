/*
 * Drives the device-binding screens: each public method sends one MainHttp request and, in its
 * callback, pushes the result into a LiveData that the screen observes through the read-only
 * getters at the end. Device lookups fill mDevData or mDevicePage, the three binding calls share
 * mBindResultData and mBindErrorMsg, and the lease detail is adjusted in place before it is
 * published. Lookup failures go through setFailedMessage from BaseViewModel, while binding
 * failures use their own error stream.
 */
package com.ellazo.zd.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.DevInfoResponse;
import com.ellazo.zd.net.bean.response.DevicePageResponse;
import com.ellazo.zd.net.bean.response.LeaseDetailResponse;
import com.ellazo.zd.net.bean.response.LeaseListResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;
import com.ellazo.zd.utils.ListUtils;

import java.util.List;

public class BindDevicesViewModel extends BaseViewModel {

    private final MutableLiveData<List<DevInfoResponse>> mDevData = new MutableLiveData<>();
    /**
     * Written by bindDev, boundDev and changeDev alike, so an observer cannot tell which of the
     * three calls produced a value.
     */
    private final MutableLiveData<String> mBindResultData = new MutableLiveData<>();
    /**
     * Binding errors use this stream instead of setFailedMessage; bindDev and boundDev never leave
     * it empty, while changeDev passes the message on as received.
     */
    private final MutableLiveData<String> mBindErrorMsg = new MutableLiveData<>();
    private MutableLiveData<DevicePageResponse> mDevicePage = new MutableLiveData<>();

    public  void  getDevInfo(String devNo){
        MainHttp.get().getDevInfo(devNo, new ResultCallBack<BaseResponse<List<DevInfoResponse>>>() {
            @Override
            public void onSucceed(BaseResponse<List<DevInfoResponse>> data) {

                // A null response is dropped without publishing, so observers keep the previous
                // list.
                if (null == data)
                    return;

                mDevData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }


    /**
     * Sends the order's lease number and getWomenUserId value together with the device number; an
     * empty error text is replaced with a fixed fallback message, so the error observer always
     * gets text to show.
     */
    public  void  bindDev(LeaseListResponse.ListDTO orderInfo, DevInfoResponse devInfo){
        MainHttp.get().bindDev(orderInfo.getLeaseNo(), devInfo.getDevNo(), orderInfo.getWomenUserId(), new ResultCallBack<BaseResponse<String>>() {

            @Override
            public void onSucceed(BaseResponse<String> data) {

                if (null == data)
                    return;

                mBindResultData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {

                String msgTip = msg;
                if (TextUtils.isEmpty(msgTip)){
                    msgTip = "设备绑定失败";
                }

                mBindErrorMsg.setValue(msgTip);
            }
        });
    }

    /**
     * Takes plain strings and calls the four-argument bindDev overload, reporting to the same two
     * LiveData fields with the same fallback for an empty error.
     */
    public void boundDev(String orderNo, String contactPhone, String devNo) {
        MainHttp.get().bindDev(orderNo, contactPhone, devNo, new ResultCallBack<BaseResponse<String>>() {
            @Override
            public void onSucceed(BaseResponse<String> data) {
                if (null == data)
                    return;
                mBindResultData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                String msgTip = msg;
                if (TextUtils.isEmpty(msgTip)) {
                    msgTip = "设备绑定失败";
                }
                mBindErrorMsg.setValue(msgTip);
            }
        });
    }

    public void  changeDev(String womenName, String contactPhone, DevInfoResponse deviceInfo,
                           String leaseMonths, String orderNo){
        // Only the device number is taken from deviceInfo; the other arguments go to the request
        // unchanged.
        MainHttp.get().changeDev(womenName, deviceInfo.getDevNo(),
                contactPhone, leaseMonths, orderNo, new ResultCallBack<BaseResponse<String>>() {

            @Override
            public void onSucceed(BaseResponse<String> data) {

                if (null == data)
                    return;
                mBindResultData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                mBindErrorMsg.setValue(msg);
            }
        });
    }


    /**
     * pageNo and pageSize are passed straight through, so paging is left to the caller, and each
     * response replaces the page held in mDevicePage rather than adding to it.
     */
    public void getDevList(int devTypeId, int pageNo, int pageSize, String devNo) {

        MainHttp.get().getDevList(devTypeId, pageNo, pageSize, devNo, new ResultCallBack<BaseResponse<DevicePageResponse>>() {

            @Override
            public void onSucceed(BaseResponse<DevicePageResponse> data) {

                mDevicePage.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {

                String msgTip = msg;
                // An empty error text becomes a fixed fallback message before it reaches the
                // shared failure channel.
                if (msgTip.isEmpty()){
                    msgTip  = "数据获取失败";
                }

                setFailedMessage(msgTip);

            }
        });
    }

    /**
     * Public, and also returned by getLeaseDetail, so callers can reach it either way.
     */
    public MutableLiveData<LeaseDetailResponse> mLeaseDetail = new MutableLiveData<>();

    public void getLeaseDetail(String orderNo) {

        MainHttp.get().getLeaseDetail(orderNo, new ResultCallBack<BaseResponse<LeaseDetailResponse>>() {
            @Override
            public void onSucceed(BaseResponse<LeaseDetailResponse> data) {

                if (null ==data.getData())
                    return;

                LeaseDetailResponse result = data.getData();

                // Each order detail gets the lease-level lastOverDays copied onto it, and the
                // lease is marked forbidRent when any item has orderStatus2 equal to 1; for items
                // with statuses 0, 1, 0 the flag ends up true. The loop only ever sets the flag to
                // true, so a lease with no such item keeps the value it arrived with.
                if (!ListUtils.isEmpty(result.getOrderDetailList())){

                    for (LeaseDetailResponse.OrderDetailListDTO item : result.getOrderDetailList()){

                        item.setLastOverDays(result.getLastOverDays());

                        if (1 == item.getOrderStatus2()){

                            result.setForbidRent(true);
                        }
                    }
                }

                mLeaseDetail.setValue(result);


            }

            @Override
            public void onError(String msg) {

                setFailedMessage(msg);
            }
        });
    }

    /**
     * The getters hand out the fields as LiveData, so only this ViewModel can write to them.
     */
    public LiveData<List<DevInfoResponse>> getDevData() { return  mDevData;}
    public LiveData<String> getBindResultData() { return  mBindResultData;}
    public LiveData<String> getBindErrorMsg() { return  mBindErrorMsg;}
    public LiveData<DevicePageResponse> getDevicePage() { return  mDevicePage;}
    public LiveData<LeaseDetailResponse> getLeaseDetail() { return  mLeaseDetail;}
}
