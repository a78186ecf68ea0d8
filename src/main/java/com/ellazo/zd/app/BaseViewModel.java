/*
 * ViewModel base exposing one LiveData of NetworkState that a page observes for loaded, empty,
 * no-network and failed states. LOADED, EMPTY and NO_NET use setValue, so those calls must come
 * from the main thread; the empty and failed states that carry a message use postValue and can
 * come from any thread.
 */
package com.ellazo.zd.app;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellazo.zd.net.bean.NetworkState;

/**
 * 类描述 数据更新的ViewModel基类
 */

public class BaseViewModel extends ViewModel {
    private final MutableLiveData<NetworkState> mStateLiveData = new MutableLiveData<>();

    /**
     * 更新成功状态
     */
    public void setSuccess() {
        mStateLiveData.setValue(NetworkState.LOADED);
    }

    /**
     * 更新数据为空状态
     */
    public void setDataEmpty() {
        mStateLiveData.setValue(NetworkState.EMPTY);
    }

    /**
     * 更新数据为空 并提示
     * @param message
     */
    public void setDataEmpty(String message) {
        // A posted value lands later on the main thread and overrides any setValue made in
        // between; e.g. setDataEmpty(msg) then setSuccess leaves EMPTY with msg once the post
        // runs.
        mStateLiveData.postValue(new NetworkState(NetworkState.Status.EMPTY, message));
    }

    /**
     * 更新网络错误信息
     */
    public void setNetError() {
        mStateLiveData.setValue(NetworkState.NO_NET);
    }

    /**
     * 更新失败信息
     */
    public void setFailedMessage(String message) {
        mStateLiveData.postValue(new NetworkState(NetworkState.Status.FAILED, message));
    }

    /**
     * 获取页面状态变换
     * @return mStateLiveData
     */
    public LiveData<NetworkState> getStateLiveData() {
        return mStateLiveData;
    }

    /**
     * 判断网络是否可用
     *
     * @return 返回可用状态
     */
    public boolean hasNet() {
        // Asks NetworkUtils at call time with nothing cached, so each call reflects the current
        // connection.
        return NetworkUtils.isConnected();
    }

}
