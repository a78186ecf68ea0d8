/*
 * A WebView that applies one set of settings in its constructor and, once setLifecycleOwner
 * registers it, follows its owner's resume, pause and destroy events. On destroy it removes itself
 * as observer, then stops, clears and destroys the view. The nested client classes give pages
 * typed bases for WebViewClient and WebChromeClient. The chrome client replaces JavaScript alert
 * boxes with a MessageDialog whose confirm completes the JsResult.
 */
package com.ellazo.zd.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.dialog.MessageDialog;

/**
 *    desc   : 浏览器 View：统一 WebView 设置，并跟随页面生命周期暂停、恢复、销毁
 */
public final class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(@NonNull Context context) {
        this(context, null);
    }

    public BrowserView(@NonNull Context context, AttributeSet attrs) {
        // Passing android.R.attr.webViewStyle keeps the platform's default WebView style for views
        // inflated from XML.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        // 页面需要 JS 与本地交互
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 允许 https 页面加载 http 资源
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Wide viewport together with overview mode lays a page out at its viewport width and
        // zooms out so it fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * 绑定生命周期，页面销毁时释放 WebView
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Nothing in this class pauses, resumes or destroys the view unless this is called.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                // resumeTimers and pauseTimers act on all WebViews in the process, not only on
                // this one.
                resumeTimers();
                break;
            case ON_PAUSE:
                onPause();
                pauseTimers();
                break;
            case ON_DESTROY:
                // Unregistering comes first so no further lifecycle events reach a destroyed view.
                source.getLifecycle().removeObserver(this);
                stopLoading();
                clearHistory();
                removeAllViews();
                // destroy is the last call; the view must not be used after it.
                destroy();
                break;
            default:
                break;
        }
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * 页面加载回调，由页面按需重写
     */
    public static class BrowserViewClient extends WebViewClient {
    }

    /**
     * 页面内容回调：网页的 alert 用应用自己的对话框显示
     */
    public static class BrowserChromeClient extends WebChromeClient {

        private final BrowserView mWebView;

        public BrowserChromeClient(BrowserView view) {
            mWebView = view;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog is not cancelable and its cancel text is set to null, so its confirm
            // callback is what calls result.confirm and lets the page's script continue.
            new MessageDialog.Builder(mWebView.getContext())
                    .setMessage(message)
                    .setConfirm(R.string.common_confirm)
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            result.confirm();
                        }
                    })
                    .show();
            // Returning true tells the WebView that the alert is handled here, so it shows no
            // default dialog.
            return true;
        }
    }
}
