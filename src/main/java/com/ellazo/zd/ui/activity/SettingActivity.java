/*
 * Settings screen showing the app version, with entries for the privacy policy and a manual update
 * check. A tap on the version row asks HomeViewModel to check for updates. The resulting
 * AppVersion goes to showUpdateDialog, which reuses one UpdateDialog builder. A download id from
 * the view model is forwarded to that builder, and view-model messages appear as toasts.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.databinding.ActivitySettingBinding;
import com.ellazo.zd.net.ApiUrl;
import com.ellazo.zd.net.bean.response.AppVersion;
import com.ellazo.zd.ui.dialog.UpdateDialog;
import com.ellazo.zd.ui.viewmodel.HomeViewModel;
import com.ellazo.zd.utils.AppUtils;

/**
 * 设置
 */
public class SettingActivity extends AppActivity<ActivitySettingBinding> {

    /**
     * Created on the first update result and reused afterwards, so download-id updates reach the
     * dialog currently shown.
     */
    private UpdateDialog.Builder mUpdateBuilder;

    private HomeViewModel mHomeViewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivitySettingBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySettingBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        // Prefixes the version name with "V", e.g. "1.2.0" shows as "V1.2.0".
        getBinding().sbSettingVersion.setRightText("V" + AppUtils.getAppVersionName());
        setOnClickListener(R.id.sb_setting_policy, R.id.sb_setting_version);
    }

    @Override
    protected void initData() {
        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mHomeViewModel.getAppVersionLiveData().observe(this, new Observer<AppVersion>() {
            @Override
            public void onChanged(AppVersion appVersion) {
                showUpdateDialog(appVersion);
            }
        });
        mHomeViewModel.getDownloadIdLiveData().observe(this, id -> {
            // Ignores empty ids, and ids that arrive before any dialog has been built.
            if (mUpdateBuilder != null && !TextUtils.isEmpty(id)) {
                mUpdateBuilder.setDownloadId(id);
            }
        });
        mHomeViewModel.getToastLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                toast(s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().sbSettingVersion) {
            // Passes true to checkAppVersion for this user-started check.
            mHomeViewModel.checkAppVersion(true);
        } else if (v == getBinding().sbSettingPolicy) {
            WebActivity.start(getActivity(), ApiUrl.APP_PRIVACY, "隐私政策");
        }
    }

    private void showUpdateDialog(AppVersion appVersion) {
        if (appVersion == null) {
            return;
        }
        // Only an explicit 1 forces the update; null or 0 gives false.
        boolean isMust = appVersion.getIsMust() != null && appVersion.getIsMust() == 1;
        if (mUpdateBuilder == null) {
            mUpdateBuilder = new UpdateDialog.Builder(getActivity());
        }

        // A dialog that is already open is dismissed before being reconfigured and shown again
        // with the new version's details.
        if (mUpdateBuilder.isShowing()) {
            mUpdateBuilder.dismiss();
        }
        mUpdateBuilder.setVersionName("V" + appVersion.getVersionName())
                .setForceUpdate(isMust)
                .setUpdateLog(appVersion.getRemark())
                .setDownloadUrl(appVersion.getDownUrl())
                .setDownloadCallBack(new UpdateDialog.OnDownload() {
                    @Override
                    public void onClick() {
                        if (mHomeViewModel != null) {
                            // Logs the download start with an empty download id, since none exists
                            // yet.
                            mHomeViewModel.saveDownLog("", appVersion.getId());
                        }
                    }

                    @Override
                    public void onDownloadSuccess() {
                        if (mHomeViewModel != null) {
                            // After a finished download, the id stored in BaseSingleUser is
                            // logged; if it is empty, nothing is sent.
                            String downloadId = BaseSingleUser.getInstance().getDownloadId();
                            if (!TextUtils.isEmpty(downloadId)) {
                                mHomeViewModel.saveDownLog(downloadId, appVersion.getId());
                            }
                        }
                    }
                })
                .show();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
