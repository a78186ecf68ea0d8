/*
 * Fetches paged FHR records and a monitoring count through MainHttp, publishing each result into
 * its own LiveData. Each request runs asynchronously. On success the response's payload replaces
 * the previous value. On error the message goes to setFailedMessage, and the previous value is
 * left unchanged. The two page queries feed separate holders, so observers of one list never
 * receive the other's results.
 */
package com.ellazo.zd.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.FhrNumResponse;
import com.ellazo.zd.net.bean.response.FhrPageResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;

/**
 * FHR情况监测
 *
 */
public class FhrSituationViewModel extends BaseViewModel {

    /**
     * Latest payload from getFhrPage; holds null until the first successful response.
     */
    private MutableLiveData<FhrPageResponse> mFhrData = new MutableLiveData<>();
    /**
     * Kept apart from mFhrData so getFhrPageNew results cannot overwrite the filtered page list.
     */
    private MutableLiveData<FhrPageResponse> mFhrNewData = new MutableLiveData<>();
    private MutableLiveData<FhrNumResponse> mFhrNumData = new MutableLiveData<>();

    public void getFhrPage(int pageNum, int pageSize, String startTime, String endTime, int syncStatus, String doctorId, int checkStatus) {
        MainHttp.get().getFhrPage(pageNum, pageSize, startTime, endTime, syncStatus, doctorId, checkStatus, new ResultCallBack<BaseResponse<FhrPageResponse>>() {
            @Override
            public void onSucceed(BaseResponse<FhrPageResponse> data) {
                // LiveData.setValue only works on the main thread, so this callback must arrive
                // there. A null payload is stored as-is.
                mFhrData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    public void getFhrPageNew(int pageNum, int pageSize, String startTime, String endTime) {
        MainHttp.get().getFhrPageNew(pageNum, pageSize, startTime, endTime, new ResultCallBack<BaseResponse<FhrPageResponse>>() {
            @Override
            public void onSucceed(BaseResponse<FhrPageResponse> data) {
                mFhrNewData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    public void getWomenMonitorCountByHisId(String startTime, String endTime, int syncStatus, String searchKey) {
        MainHttp.get().getWomenMonitorCountByHisId(startTime, endTime, syncStatus, searchKey, new ResultCallBack<BaseResponse<FhrNumResponse>>() {
            @Override
            public void onSucceed(BaseResponse<FhrNumResponse> data) {
                // Only this callback checks for a null response; a null response keeps the
                // previous count.
                if (data != null) {
                    mFhrNumData.setValue(data.getData());
                }
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * Returned as LiveData so observers can read values but not set them.
     */
    public LiveData<FhrPageResponse> getFhrData() {
        return mFhrData;
    }

    public LiveData<FhrPageResponse> getFhrNewData() {
        return mFhrNewData;
    }

    public LiveData<FhrNumResponse> getFhrNumData() {
        return mFhrNumData;
    }
}
