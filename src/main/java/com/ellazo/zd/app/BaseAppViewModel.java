/*
 * AndroidViewModel base holding one LiveData of NetworkState for a page to observe. setDataEmpty
 * sets EMPTY synchronously, and setFailedMessage posts a FAILED state that carries a message.
 */
package com.ellazo.zd.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.zd.net.bean.NetworkState;

/**
 * 类描述 数据更新的ViewModel基类
 * 如果不需要networkstate 可以不使用。
 */

public class BaseAppViewModel extends AndroidViewModel {
    private MutableLiveData<NetworkState> mStateLiveData = new MutableLiveData<>();

    public BaseAppViewModel(@NonNull Application application) {
        super(application);
    }

    public void setDataEmpty() {
        // setValue must run on the main thread, whereas setFailedMessage uses postValue and may be
        // called from any thread.
        mStateLiveData.setValue(NetworkState.EMPTY);
    }

    /**
     * 获取页面状态变换
     *
     * @return mStateLiveData
     */
    public LiveData<NetworkState> getStateLiveData() {
        return mStateLiveData;
    }

    /**
     * Replaces the held LiveData; observers attached to the earlier instance keep it and receive
     * no later states, so call this before observing.
     */
    public void setStateLiveData(MutableLiveData<NetworkState> mLivedata) {
        this.mStateLiveData = mLivedata;
    }


    /**
     * 更新失败信息
     */
    protected void setFailedMessage(String message) {
        mStateLiveData.postValue(new NetworkState(NetworkState.Status.FAILED, message));
    }

}
