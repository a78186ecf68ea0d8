/*
 * Submits a password change with the old password, the new one and its confirmation, and publishes
 * a message for the screen to show; errors go through setFailedMessage.
 */
package com.ellazo.zd.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.base.LongSession;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.NoneResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;

public class ChangePwdViewModel extends BaseViewModel {

    private final MutableLiveData<String> mChangeResult = new MutableLiveData<>();

    public void changePwd(String password, String newPwd, String confirmPwd) {
        MainHttp.get().editPwd(password, newPwd, confirmPwd, new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> data) {

                // A non-empty server message clears LongSession before it is published; an empty
                // one publishes a fixed success text and leaves the session as it is.
                if (!data.getMsg().isEmpty()) {

                    LongSession.get().clear();;
                    mChangeResult.setValue(data.getMsg());
                } else {

                    mChangeResult.setValue("修改成功");
                }

            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    public LiveData<String> getChangeResult() { return mChangeResult;}
}
