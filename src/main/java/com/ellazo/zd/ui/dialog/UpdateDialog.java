/*
 * Downloads a new APK into the app cache and hands it to the system installer through a
 * FileProvider uri. The update button either installs a file already downloaded or starts a
 * download. The network callback writes the stream to disk, and progress, completion and failure
 * are posted back through mUpdateView. mDownloading, mDownloadComplete and mSuccessNotified decide
 * what a click does and keep the success callback to one call per download. That callback needs
 * both a finished file and an id from setDownloadId, and whichever of the two arrives last
 * triggers it.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ralvefen.lib.netserver.http.HttpManager;
import com.ralvefen.lib.netserver.http.file.DownModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 *    desc   : 升级对话框：下载新版本安装包并交给系统安装
 */
public final class UpdateDialog {

    /** FileProvider 的 authorities，与清单文件一致 */
    private static final String FILE_PROVIDER = "com.ellazo.zd.provider";

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final TextView mNameView;
        private final TextView mContentView;
        private final ProgressBar mProgressView;
        private final TextView mUpdateView;
        private final View mCloseView;
        private final View mCloseIconView;

        /** 新版本名称 */
        private String mVersionName = "";
        /** 下载地址 */
        private String mDownloadUrl;
        /** 服务端下载记录 id */
        private String mDownloadId;
        /** 是否强制更新 */
        private boolean mForceUpdate;

        /**
         * Set only when a download completes, and cleared when setVersionName receives a different
         * name.
         */
        private File mApkFile;
        /**
         * Blocks a second download while one is running; completion and failure both clear it.
         */
        private boolean mDownloading;
        private boolean mDownloadComplete;
        /** 下载完成是否已回调 */
        private boolean mSuccessNotified;

        private OnDownload mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_update);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.CENTER);
            // Back presses and outside taps do not close this dialog; only the close views, and
            // only while they are visible.
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            mNameView = findViewById(R.id.tv_update_name);
            mContentView = findViewById(R.id.tv_update_content);
            mProgressView = findViewById(R.id.pb_update_progress);
            mUpdateView = findViewById(R.id.tv_update_update);
            mCloseView = findViewById(R.id.tv_update_close);
            mCloseIconView = findViewById(R.id.iv_update_close);
            // The bar is a percentage, matching the 0–100 values that writeFile computes.
            mProgressView.setMax(100);
            setOnClickListener(mUpdateView, mCloseView, mCloseIconView);
        }

        public Builder setVersionName(CharSequence name) {
            // A null name is compared as "", so passing null while the stored name is still ""
            // keeps any finished download.
            String versionName = name == null ? "" : name.toString();
            if (!TextUtils.equals(versionName, mVersionName)) {
                // 版本变了，之前下载的安装包不能再用
                mDownloadComplete = false;
                mApkFile = null;
            }
            mVersionName = versionName;
            mNameView.setText(name);
            return this;
        }

        public Builder setUpdateLog(CharSequence text) {
            mContentView.setText(text);
            mContentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            mForceUpdate = force;
            // A forced update hides both close views. downloadApk hides them as well, and
            // completion or failure calls this again to restore them when allowed.
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            mCloseIconView.setVisibility(force ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        public Builder setDownloadCallBack(OnDownload listener) {
            mListener = listener;
            return this;
        }

        /**
         * 服务端返回的下载记录 id；下载完成的回调要等有了这个 id 才发出，以便更新这条记录
         */
        public Builder setDownloadId(String id) {
            mDownloadId = id;
            // If the download has already finished, the id arriving here is what fires
            // onDownloadSuccess.
            notifyDownloadSuccess();
            return this;
        }

        @Override
        public void onClick(View view) {
            if (view == mCloseView || view == mCloseIconView) {
                dismiss();
            } else if (view == mUpdateView) {
                // A finished file that still exists on disk is installed again instead of being
                // downloaded again; a click during a running download does nothing.
                if (mDownloadComplete && mApkFile != null && mApkFile.isFile()) {
                    installApk();
                } else if (!mDownloading) {
                    downloadApk();
                }
            }
        }

        private void downloadApk() {
            // A null or empty url only shows the failure text and leaves every flag unchanged.
            if (TextUtils.isEmpty(mDownloadUrl)) {
                mUpdateView.setText(R.string.update_status_failed);
                return;
            }
            mDownloading = true;
            mDownloadComplete = false;
            mSuccessNotified = false;
            // Clearing the id means this download waits for a fresh setDownloadId before
            // onDownloadSuccess can fire.
            mDownloadId = null;
            // The close views are hidden during every download, whatever mForceUpdate is.
            mCloseView.setVisibility(View.GONE);
            mCloseIconView.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
            mProgressView.setProgress(0);
            mUpdateView.setText(R.string.update_status_start);
            // The listener's onClick runs on the calling thread, before the request is made.
            if (mListener != null) {
                // 先添加下载记录
                mListener.onClick();
            }

            File dir = new File(getContext().getCacheDir(), "apk");
            // The name is app name, "_", version name and ".apk" under cache/apk, so downloading
            // the same version again overwrites the same file.
            final File apkFile = new File(dir, getString(R.string.app_name) + "_" + mVersionName + ".apk");
            HttpManager.downFileToStream(mDownloadUrl, new HttpCallback<DownModel>() {
                @Override
                public void onSuccess(DownModel data) {
                    // 在网络线程中写文件
                    try {
                        writeFile(data, dir, apkFile);
                        // View.post moves each UI change onto the view's main thread, because
                        // widgets may only be changed there.
                        mUpdateView.post(() -> onDownloadComplete(apkFile));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mUpdateView.post(Builder.this::onDownloadFailed);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    mUpdateView.post(Builder.this::onDownloadFailed);
                }
            });
        }

        private void writeFile(DownModel data, File dir, File apkFile) throws Exception {
            // mkdirs is tried only when the directory is missing; if it fails, the exception is
            // caught in onSuccess.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IllegalStateException("can not create " + dir);
            }
            long total = data.getFileSize();
            long current = 0;
            int lastProgress = -1;
            // try-with-resources closes both streams even when a read or write throws.
            try (InputStream input = data.getInputStream();
                 OutputStream output = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = input.read(buffer)) != -1) {
                    output.write(buffer, 0, length);
                    current += length;
                    // When the size is unknown (0 or less), no progress is posted, and the bar
                    // stays at 0 until completion sets 100.
                    if (total > 0) {
                        // The multiplication is done in long before dividing: 3145728 of 12582912
                        // bytes gives 314572800/12582912 = 25.
                        final int progress = (int) (current * 100 / total);
                        // Posting only when the percentage changes limits a download to about 101
                        // UI posts instead of one per 8 KB chunk.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mUpdateView.post(() -> onDownloadProgress(progress));
                        }
                    }
                }
                output.flush();
            }
        }

        private void onDownloadProgress(int progress) {
            mProgressView.setProgress(progress);
            // The running-status string is formatted with the percentage as its only argument.
            mUpdateView.setText(String.format(getString(R.string.update_status_running), progress));
        }

        private void onDownloadComplete(File apkFile) {
            mDownloading = false;
            mDownloadComplete = true;
            mApkFile = apkFile;
            mProgressView.setProgress(100);
            mUpdateView.setText(R.string.update_status_successful);
            // Applying the force flag again shows the close views unless the update is forced.
            setForceUpdate(mForceUpdate);
            // This reports success only if setDownloadId has already arrived; otherwise
            // setDownloadId reports it later.
            notifyDownloadSuccess();
            // Install starts at once; a later click on the update button installs the same file
            // again.
            installApk();
        }

        private void onDownloadFailed() {
            mDownloading = false;
            // Failure hides the bar and leaves mDownloadComplete false, so the next click starts a
            // new download.
            mProgressView.setVisibility(View.GONE);
            mUpdateView.setText(R.string.update_status_failed);
            setForceUpdate(mForceUpdate);
        }

        private void notifyDownloadSuccess() {
            // Every condition must hold: a finished file, no earlier report, a non-empty id and a
            // listener.
            if (!mDownloadComplete || mSuccessNotified || TextUtils.isEmpty(mDownloadId) || mListener == null) {
                return;
            }
            // The flag is set before the call, so the listener fires at most once per download
            // even if both trigger paths run.
            mSuccessNotified = true;
            mListener.onDownloadSuccess();
        }

        /**
         * 通过 FileProvider 把安装包交给系统安装器
         */
        private void installApk() {
            try {
                // getUriForFile throws if the authority or the file's path is not configured;
                // that, like a missing installer activity, ends in the catch and shows the failure
                // text.
                Uri uri = FileProvider.getUriForFile(getContext(), FILE_PROVIDER, mApkFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // NEW_TASK lets a non-Activity context start the installer, and the read grant
                // lets the installer open the content uri.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                mUpdateView.setText(R.string.update_status_failed);
            }
        }
    }

    /**
     * onClick is called when a download starts; onDownloadSuccess is called once per download,
     * after both the file and the id are present.
     */
    public interface OnDownload {

        /**
         * 点击开始下载
         */
        void onClick();

        /**
         * 下载完成（已有下载记录 id）
         */
        void onDownloadSuccess();
    }
}
