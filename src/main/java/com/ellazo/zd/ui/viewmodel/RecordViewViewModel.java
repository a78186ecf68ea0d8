/*
 * Loads the full data of one monitoring record by its id and hands it to observers through
 * getDataLiveData. Request errors are passed to setFailedMessage.
 */
package com.ellazo.zd.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.MonitorFullDataResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;

public class RecordViewViewModel extends BaseViewModel {
    private final MutableLiveData<MonitorFullDataResponse> mDataLiveData = new MutableLiveData<MonitorFullDataResponse>();

    public LiveData<MonitorFullDataResponse> getDataLiveData() {
        return mDataLiveData;
    }

    /**
     * The call is asynchronous: the result appears later in mDataLiveData, not as a return value.
     * The data object is published exactly as received, with no changes.
     */
    public void getRecordViewFull(String dataId) {
        MainHttp.get().getMonitorFullDataV18(dataId, new ResultCallBack<BaseResponse<MonitorFullDataResponse>>() {
            @Override
            public void onSucceed(BaseResponse<MonitorFullDataResponse> response) {
                mDataLiveData.setValue(response.getData());
            }

            @Override
            public void onError(String error) {
                setFailedMessage(error);
            }
        });
    }

}
