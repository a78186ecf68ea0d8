/*
 * Loads four paged, filterable lists: data, lease, create and return. Each method passes its
 * paging, status and search arguments to MainHttp. On success it sets the response body on its own
 * LiveData. On failure it calls the shared setFailedMessage. The create and return lists share the
 * NewCreateResponse type but keep separate LiveData fields, so the two lists have separate
 * observers.
 */
package com.ellazo.zd.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.NewCreateResponse;
import com.ellazo.zd.net.bean.response.NewDataResponse;
import com.ellazo.zd.net.bean.response.NewLeaseResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;

public class NewDataViewModel extends BaseViewModel {

    /**
     * Each successful getNewData call replaces this value; pages are not merged here, so any
     * appending is up to the observer.
     */
    private MutableLiveData<NewDataResponse> mNewDataLive = new MutableLiveData<>();

    private MutableLiveData<NewLeaseResponse> mNewLeaseLive = new MutableLiveData<>();

    private MutableLiveData<NewCreateResponse> mNewCreateData = new MutableLiveData<>();

    private MutableLiveData<NewCreateResponse> mNewReturnData = new MutableLiveData<>();

    public void getNewData(int pageNum, int pageSize, String status, String search) {
        MainHttp.get().getNewData(pageNum, pageSize, status, search, new ResultCallBack<BaseResponse<NewDataResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NewDataResponse> data) {
                mNewDataLive.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }


    /**
     * Unlike the other three methods, this one takes status as an int and passes an extra
     * backStatus string filter.
     */
    public void getNewLease(int pageNum, int pageSize, int status, String backStatus, String search) {
        MainHttp.get().getNewLease(pageNum, pageSize, status, backStatus, search, new ResultCallBack<BaseResponse<NewLeaseResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NewLeaseResponse> data) {
                mNewLeaseLive.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * 新建列表
     * @param pageNum
     * @param pageSize
     * @param status
     * @param search
     */
    public void getNewCreate(int pageNum, int pageSize, String status, String search) {
        MainHttp.get().getNewCreate(pageNum, pageSize, status, search, new ResultCallBack<BaseResponse<NewCreateResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NewCreateResponse> data) {
                mNewCreateData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * 获取退租消息列表
     * @param pageNum
     * @param pageSize
     * @param status
     * @param search
     */
    public void getNewReturn(int pageNum, int pageSize, String status, String search) {
        // Uses the same response type as getNewCreate but writes to mNewReturnData, so create
        // results and return results never overwrite each other.
        MainHttp.get().getNewReturn(pageNum, pageSize, status, search, new ResultCallBack<BaseResponse<NewCreateResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NewCreateResponse> data) {
                mNewReturnData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                // All four methods report errors through the same setFailedMessage, so the message
                // alone does not show which list request failed.
                setFailedMessage(msg);
            }
        });
    }

    /**
     * Each getter returns its field as read-only LiveData, so observers cannot set values.
     */
    public LiveData<NewDataResponse> getNewDataLive() {
        return mNewDataLive;
    }

    public LiveData<NewLeaseResponse> getNewLeaseLive() {
        return mNewLeaseLive;
    }

    public LiveData<NewCreateResponse> getNewCreateData() {
        return mNewCreateData;
    }

    public LiveData<NewCreateResponse> getNewReturnData() {
        return mNewReturnData;
    }
}
