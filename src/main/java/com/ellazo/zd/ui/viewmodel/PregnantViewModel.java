/*
 * Fetches a page of pregnancy monitoring records through MainHttp and splits each record's upload
 * timestamp into separate date and time strings. The finished page is then published through
 * mPregnantMonitorLiveData for observers. Request failures go to the base class through
 * setFailedMessage, not into the LiveData.
 */
package com.ellazo.zd.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.PregnantMonitorResponse;
import com.ellazo.zd.net.bean.response.PregnantResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;
import com.ellazo.zd.utils.ListUtils;
import com.ellazo.zd.utils.TimeUtils;

public class PregnantViewModel extends BaseViewModel {

    private MutableLiveData<PregnantResponse> mPregnantLiveData = new MutableLiveData<PregnantResponse>();
    private MutableLiveData<PregnantMonitorResponse> mPregnantMonitorLiveData = new MutableLiveData<PregnantMonitorResponse>();

    /**
     * The result arrives later through getPregnantMonitorLiveData, not as a return value. The
     * string filters are handed to MainHttp in the order its request expects.
     */
    public void getMonitorPage(int pageNum,String pageNumber, String pageSize,String patientName,
                               String icCard,String dateType,String startTime,String endTime,String status) {
        MainHttp.get().getMonitorPage(pageNumber,pageSize,patientName,
                icCard,dateType,startTime,endTime,status,new ResultCallBack<BaseResponse<PregnantMonitorResponse>>() {
                    @Override
                    public void onSucceed(BaseResponse<PregnantMonitorResponse> response) {
                        // A null or empty list skips the formatting step, but the page is still
                        // published below, so observers also see empty results.
                        if(!ListUtils.isEmpty(response.getData().getList())){
                            for(PregnantMonitorResponse.ListResponse listResponse :response.getData().getList()){
                                try {
                                    // Only a 19-character value, the length of a yyyy-MM-dd
                                    // HH:mm:ss string, is split into a date part and a time part.
                                    // Values of any other length leave the split fields unset.
                                    if (!TextUtils.isEmpty(listResponse.getUpTime()) && listResponse.getUpTime().length() == 19) {
                                        String year = TimeUtils.convertFormat(listResponse.getUpTime(), "yyyy-MM-dd");
                                        String hour = TimeUtils.convertFormat(listResponse.getUpTime(), "HH:mm:ss");
                                        listResponse.setUpTimeYear(year);
                                        listResponse.setUpTimeHour(hour);
                                    }
                                }catch (Exception e){
                                    // A conversion failure is logged and the loop moves on to the
                                    // next record, so one bad timestamp does not stop the page
                                    // from being published.
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Published once, after every record has been processed, so observers
                        // never see a partly formatted page.
                        mPregnantMonitorLiveData.setValue(response.getData());
                    }

                    @Override
                    public void onError(String error) {
                        setFailedMessage(error);
                    }
                });
    }

    public LiveData<PregnantResponse> getPregnantLiveData() {
        return mPregnantLiveData;
    }

    /**
     * Returns the mutable type, so callers can also set values on it directly.
     */
    public MutableLiveData<PregnantMonitorResponse> getPregnantMonitorLiveData() {
        return mPregnantMonitorLiveData;
    }
}
