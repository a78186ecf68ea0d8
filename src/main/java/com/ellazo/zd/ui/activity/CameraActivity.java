/*
 * Takes a photo with the system camera into an app-specific Pictures file shared through a
 * FileProvider, and returns either the file path or an error message as its activity result. start
 * registers a one-shot result callback on the caller's ActivityResultRegistry and launches this
 * activity. That callback unregisters itself and turns the result into onSelected or onError. The
 * target path is kept in saved state, so a recreated instance can still match the camera result to
 * its file.
 */
package com.ellazo.zd.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ellazo.base.BaseActivity;
import com.ellazo.zd.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *    desc   : 拍照：调起系统相机，照片存到 FileProvider 共享目录（外部私有 Pictures），返回照片路径
 */
public final class CameraActivity extends AppCompatActivity {

    /** 返回的照片路径 */
    public static final String INTENT_KEY_OUT_FILE = "file";
    /** 失败时返回的原因 */
    public static final String INTENT_KEY_OUT_ERROR = "error";
    /** 拍照失败的结果码 */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    /**
     * getUriForFile throws IllegalArgumentException unless this authority matches a declared
     * FileProvider.
     */
    private static final String FILE_PROVIDER = "com.ellazo.zd.provider";
    private static final int REQUEST_CAMERA = 1024;

    /**
     * Gives each registration a distinct key, e.g. CameraActivity#1 and then CameraActivity#2, so
     * overlapping launches do not collide in the registry.
     */
    private static final AtomicInteger KEY_INDEX = new AtomicInteger();

    private File mFile;

    public static void start(BaseActivity<?> activity, OnCameraListener listener) {
        // A one-element array lets the lambda reach the launcher that register is still in the
        // middle of returning.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("CameraActivity#" + KEY_INDEX.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregisters on the first result, so each start uses exactly one registry
                    // key.
                    launcher[0].unregister();
                    if (listener == null) {
                        return;
                    }
                    Intent data = result.getData();
                    // RESULT_OK without a path and RESULT_CANCELED reach neither listener method.
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        String path = data.getStringExtra(INTENT_KEY_OUT_FILE);
                        if (path != null) {
                            listener.onSelected(new File(path));
                        }
                    } else if (result.getResultCode() == RESULT_ERROR) {
                        String error = data == null ? null : data.getStringExtra(INTENT_KEY_OUT_ERROR);
                        // Falls back to a generic message when the result carries none.
                        listener.onError(error == null ? activity.getString(R.string.camera_image_error) : error);
                    }
                });
        launcher[0].launch(new Intent(activity, CameraActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the camera app may still be open, so only the saved path is restored and
        // the camera is not launched a second time.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(INTENT_KEY_OUT_FILE);
            mFile = path == null ? null : new File(path);
            return;
        }

        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Fails when external storage gives no directory or the directory cannot be created.
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            finishWithError(R.string.camera_launch_fail);
            return;
        }
        // The name has the form IMG_yyyyMMdd_HHmmss.jpg, so two captures within the same second
        // get the same file name.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        mFile = new File(dir, name);
        Uri uri = FileProvider.getUriForFile(this, FILE_PROVIDER, mFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app temporary read and write access to the content URI so it can write
        // the photo.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // ActivityNotFoundException means no app handles ACTION_IMAGE_CAPTURE.
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            finishWithError(R.string.camera_launch_fail);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFile != null) {
            // Saved so the path survives process death while the camera app is in front.
            outState.putString(INTENT_KEY_OUT_FILE, mFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != RESULT_OK) {
            // 取消拍照，删掉空文件
            if (mFile != null && mFile.length() == 0) {
                mFile.delete();
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Even with RESULT_OK, a missing or empty file counts as a failure.
        if (mFile == null || !mFile.isFile() || mFile.length() == 0) {
            finishWithError(R.string.camera_image_error);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_OUT_FILE, mFile.getPath()));
        finish();
    }

    private void finishWithError(int messageId) {
        // The error text is resolved here, so the caller receives a ready message and not a
        // resource id.
        setResult(RESULT_ERROR, new Intent().putExtra(INTENT_KEY_OUT_ERROR, getString(messageId)));
        finish();
    }

    public interface OnCameraListener {

        /**
         * 拍照成功
         */
        void onSelected(File file);

        /**
         * 拍照失败
         */
        void onError(String message);
    }
}
