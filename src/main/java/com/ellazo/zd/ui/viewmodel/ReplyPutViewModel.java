/*
 * Backs a screen with two independent asynchronous loads: the full data of one monitoring record,
 * and a page of a patient's history records. Before the page is published, each history entry's
 * comma-separated picture field is expanded into two parallel lists, one of thumbnail URLs and one
 * of full-size image URLs. Errors from either request go to setFailedMessage.
 */
package com.ellazo.zd.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.net.ApiUrl;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.HisRecordResponse;
import com.ellazo.zd.net.bean.response.MonitorFullDataResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;
import com.ellazo.zd.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplyPutViewModel extends BaseViewModel {
    private final MutableLiveData<MonitorFullDataResponse> mDataLiveData = new MutableLiveData<MonitorFullDataResponse>();

    private final MutableLiveData<HisRecordResponse> mHistoryRecord = new MutableLiveData<HisRecordResponse>();

    public LiveData<MonitorFullDataResponse> getDataLiveData() {
        return mDataLiveData;
    }
    public LiveData<HisRecordResponse> getHistoryRecord() {
        return mHistoryRecord;
    }

    /**
     * The record data is published unchanged through getDataLiveData once the request completes.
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


    public void getHisRecord(String patientId,int pageNum,int pageSize) {
        MainHttp.get().getHisRecord(patientId,pageNum,pageSize,new ResultCallBack<BaseResponse<HisRecordResponse>>() {
            @Override
            public void onSucceed(BaseResponse<HisRecordResponse> response) {
                // A null page is dropped without publishing a value or reporting an error, so
                // observers keep whatever value they had before.
                if(response.getData() ==null){
                    return;
                }
                // An empty list is published as it is, with no URL work.
                if (ListUtils.isEmpty(response.getData().getList())) {
                    mHistoryRecord.setValue(response.getData());
                } else {
                    for (HisRecordResponse.ListDTO listDTO : response.getData().getList()) {
                        // New lists are created for each entry, so an entry without a picture
                        // still ends up with two empty lists rather than null.
                        List<String> picUrlList = new ArrayList<>();
                        List<String> picFullUrlList = new ArrayList<>();
                        if(!TextUtils.isEmpty(listDTO.getPicUrl())){
                            // For example, "a,b" gives thumbnails [small(a), small(b)] and full
                            // images [full(a), full(b)]. The two lists stay index-aligned, so
                            // position i in one matches position i in the other. split drops
                            // trailing empty pieces, so "a," gives one entry.
                            if(listDTO.getPicUrl().contains(",")){
                                for (String str : listDTO.getPicUrl().split(",")){
                                    String smallImage = ApiUrl.getSmallImage(str);
                                    String fullImage = ApiUrl.getFullImage(str);
                                    picUrlList.add(smallImage);
                                    picFullUrlList.add(fullImage);
                                }
                            }else{
                                // A single name with no comma still produces one-element lists.
                                String smallImage = ApiUrl.getSmallImage(listDTO.getPicUrl());
                                String fullImage = ApiUrl.getFullImage(listDTO.getPicUrl());
                                picUrlList.add(smallImage);
                                picFullUrlList.add(fullImage);
                            }
                        }
                        listDTO.setPicUrlList(picUrlList);
                        listDTO.setPicFullUrlList(picFullUrlList);
                    }

                    // Published once, after every entry has its URL lists filled in.
                    mHistoryRecord.setValue(response.getData());
                }

            }

            @Override
            public void onError(String error) {
                setFailedMessage(error);
            }
        });
    }
}
