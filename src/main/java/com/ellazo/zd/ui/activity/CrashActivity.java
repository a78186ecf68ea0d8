/*
 * Displays a Throwable handed over by start: its simple class name as the title and its stack
 * trace as text. In that text, each file:line location is underlined and colored gray for frames
 * in system or language packages and blue for any other frame. Toolbar buttons open a side drawer,
 * share the raw trace as plain text, or close the screen.
 */
package com.ellazo.zd.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.ellazo.zd.R;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.app.AppConfig;
import com.ellazo.zd.databinding.ActivityCrashBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CrashActivity extends AppActivity<ActivityCrashBinding> {
    /**
     * The Throwable travels as a Serializable extra and is read back with getSerializable in
     * initData.
     */
    private static final String INTENT_KEY_IN_THROWABLE = "throwable";
    /**
     * A frame counts as a system frame when its text starts with "at " plus one of these prefixes;
     * because startsWith is used, "java" also covers "javax" and "android" covers "androidx".
     */
    private static final String[] SYSTEM_PACKAGE_PREFIX_LIST = new String[]{
            // Android 相关
            "android", "com.android", "androidx", "com.google.android",
            // 编程语言相关
            "java", "javax",
            // 虚拟机相关
            "dalvik",
            // kotlin 相关
            "kotlin"};
    /**
     * Matches a parenthesized location such as "(Foo.java:42)"; "(Unknown Source)" and "(Native
     * Method)" do not match and stay unstyled.
     */
    private static final Pattern CODE_REGEX = Pattern.compile("\\(\\w+\\.\\w+:\\d+\\)");
    private String mStackTrace;


    /**
     * A null throwable is ignored; NEW_TASK is required because the activity is started from an
     * Application context, not from an activity.
     */
    public static void start(Application application, Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Intent intent = new Intent(application, CrashActivity.class);
        intent.putExtra(INTENT_KEY_IN_THROWABLE, throwable);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    protected ActivityCrashBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCrashBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.iv_crash_info, R.id.iv_crash_share, R.id.iv_crash_restart);
        ImmersionBar.setTitleBar(this, findViewById(R.id.ll_crash_bar));
        ImmersionBar.setTitleBar(this, findViewById(R.id.ll_crash_info));
    }

    @Override
    protected void initData() {
        // Without the extra, the screen stays with its default texts.
        final Throwable throwable = (Throwable) getSerializable(INTENT_KEY_IN_THROWABLE);
        if (throwable == null) {
            return;
        }

        getBinding().tvCrashTitle.setText(throwable.getClass().getSimpleName());
        final StringWriter stackTrace = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stackTrace);
        // Writes the full trace, then the direct cause's own trace, into one string that is also
        // the text shared later.
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        if (cause != null) {
            cause.printStackTrace(printWriter);
        }
        mStackTrace = stackTrace.toString();

        final Matcher matcher = CODE_REGEX.matcher(mStackTrace);
        SpannableStringBuilder stackTraceSpan = new SpannableStringBuilder(mStackTrace);
        if (stackTraceSpan.length() > 0) {
            while (matcher.find()) {
                // Start and end move inward by one to drop the parentheses, so "(Foo.java:42)" is
                // styled as "Foo.java:42".
                int spanStart = matcher.start() + 1;
                int spanEnd = matcher.end() - 1;

                int color = 0xFF999999;
                // Searches back from the location for the start of its frame, for example "at
                // java.lang.Thread.run"; with no "at " before it, the span keeps the gray default.
                int lastIndex = mStackTrace.lastIndexOf("at ", spanStart);
                if (lastIndex != -1) {
                    CharSequence firstParagraph = stackTraceSpan.subSequence(lastIndex, spanStart);
                    // An empty slice is skipped without any span.
                    if (TextUtils.isEmpty(firstParagraph)) {
                        continue;
                    }
                    boolean isAppPackage = true;
                    for (String packagePrefix : SYSTEM_PACKAGE_PREFIX_LIST) {
                        if (firstParagraph.toString().startsWith("at " + packagePrefix)) {
                            isAppPackage = false;
                            break;
                        }
                    }
                    if (isAppPackage) {
                        color = 0xFF287BDE;
                    }
                }
                stackTraceSpan.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stackTraceSpan.setSpan(new UnderlineSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The styled text is set only for a non-empty trace.
            getBinding().tvCrashMessage.setText(stackTraceSpan);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenMinWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int densityDPI = displayMetrics.densityDpi;
        float scaledDensity = displayMetrics.density;

        String deviceBrand = Build.BRAND;
        String deviceModel = Build.MODEL;
        isTablet();
        densityDPI = displayMetrics.densityDpi;
        scaledDensity = displayMetrics.density;

        String systemVersion = null;
        int targetSdkVersion = Build.VERSION_CODES.LOLLIPOP;
        String supportedAbi = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            systemVersion = Build.VERSION.RELEASE;
            targetSdkVersion = Build.VERSION.SDK_INT;
            supportedAbi = Build.SUPPORTED_ABIS[0];
        }
        String versionName = AppConfig.getVersionName();
        int versionCode = AppConfig.getVersionCode();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_crash_info) {
            // 设备信息
            getBinding().dlCrashDrawer.openDrawer(Gravity.START);
        } else if (id == R.id.iv_crash_share) {
            // 分享异常日志
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, mStackTrace);
            // Shares the unstyled trace string through the system chooser.
            startActivity(Intent.createChooser(intent, ""));
        } else if (id == R.id.iv_crash_restart) {
            // 关闭页面
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @NonNull
    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Keeps the base status bar setup and sets the navigation bar to white.
        return super.createStatusBarConfig()
                .navigationBarColor(R.color.white);
    }

    /**
     * True for the large and xlarge screen size classes, since those constants sort above normal
     * and small.
     */
    public boolean isTablet() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
