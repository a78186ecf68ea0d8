/*
 * Shows a web page whose URL and optional title come from the launching intent, in a BrowserView
 * with a progress bar and a status layout for errors. The view client keeps every navigation in
 * the same view and records the URL of each page as it starts. On a load error, or when a page
 * finishes while the device is offline, it shows an error with a reload retry. The chrome client
 * drives the progress bar and takes the title from the page only when none was passed. A
 * JavaScript bridge named "android" hands pages the session token only while the current page
 * matches the start URL's scheme and host, and lets pages close the activity.
 */
package com.ellazo.zd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.base.LongSession;
import com.ellazo.zd.databinding.ActivityWebBinding;
import com.ellazo.zd.net.ApiUrl;
import com.ellazo.zd.ui.view.BrowserView;
import com.ellazo.zd.ui.view.StatusLayout;
import com.hjq.bar.TitleBar;

import timber.log.Timber;

public class WebActivity extends AppActivity<ActivityWebBinding> implements StatusAction {

    private static final String KEY_SUB_URL = "SUB_URL";

    private static final String KEY_TITLE = "TITLE";

    private String mSubUrl;

    private String mTitle;

    /**
     * Written by onPageStarted and read by the bridge's token method, which WebView calls on a
     * background thread; volatile makes the latest page URL visible there.
     */
    private volatile String mPageUrl;

    public static void start(Context context, String subUrl, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_SUB_URL, subUrl);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWebBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityWebBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        getBinding().webView.setLifecycleOwner(this);
        getBinding().webView.setBrowserViewClient(new AppBrowserViewClient());
        getBinding().webView.setBrowserChromeClient(new AppBrowserChromeClient(getBinding().webView));
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected void initData() {
        mSubUrl = getString(KEY_SUB_URL);
        mTitle = getString(KEY_TITLE);

        // With no sub URL, nothing loads, the bridge is not added and the title is not set.
        if (TextUtils.isEmpty(mSubUrl)) {
            return;
        }

        getBinding().webView.loadUrl(mSubUrl);
        // Page script reaches AndroidToJs as the global object android, for example
        // android.token() or android.finishActivity().
        getBinding().webView.addJavascriptInterface(new AndroidToJs(), "android");
        setTitle(mTitle);
        // The title bar may be absent; when present, long titles are cut with an ellipsis at the
        // end.
        if (getTitleBar() != null) {
            getTitleBar().getTitleView().setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        // For the feedback page, the title bar's back button closes the screen even if the WebView
        // has history.
        if (!TextUtils.isEmpty(mSubUrl) && mSubUrl.contains(ApiUrl.APP_FEEDBACK)) {
            finish();
            return;
        }

        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 不需要返回上一层 ，所以直接返回该方法的super
        if (!TextUtils.isEmpty(mSubUrl) && mSubUrl.contains(ApiUrl.APP_FEEDBACK)) {
            return super.onKeyDown(keyCode, event);
        }
        // The back key walks back through WebView history first; default handling runs only when
        // there is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Injects a script that sets every img element's max width to 100% and its height to auto, so
     * images scale to the view width and keep their aspect ratio.
     */
    private void imgReset() {
        Timber.d("imgReset: %s ", "imgReset");
        getBinding().webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  {" +
                "var img = objs[i]; " +
                "   img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    private void reload() {
        getBinding().webView.reload();
    }

    /**
     * Compares only scheme and host, ignoring case; path, port and query are ignored. Example: a
     * start URL with scheme https and host h matches a page with scheme HTTPS and host H, but not
     * one with scheme http. An empty URL, or a start URL without a host or scheme, gives false.
     */
    private boolean isStartPage(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mSubUrl)) {
            return false;
        }
        Uri start = Uri.parse(mSubUrl);
        Uri page = Uri.parse(url);
        return start.getHost() != null && start.getScheme() != null
                && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getScheme().equalsIgnoreCase(page.getScheme());
    }


    private class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Timber.d("onReceivedError: %s ", errorCode);
            // The error view is posted rather than shown inline; its retry reloads the current
            // page.
            post(() -> WebActivity.this.showError(listener -> reload()));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.d("onPageStarted: %s ", url);
            // Recorded before the page loads so the token check compares against the page now
            // showing.
            mPageUrl = url;
            getBinding().pbBrowserProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Timber.d("onPageFinished: %s ", url);
            // The status view is cleared first; if the device is offline, the error view then
            // replaces it, even though the page reported it finished.
            showComplete();
            getBinding().pbBrowserProgress.setVisibility(View.GONE);
            if (!NetworkUtils.isConnected()) {
                WebActivity.this.showError(new StatusLayout.OnRetryListener() {
                    @Override
                    public void onRetry(StatusLayout layout) {
                        reload();
                    }
                });
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every URL, of any scheme, in this same view; returning true tells WebView the
            // app handled the navigation itself.
            view.loadUrl(url);
            return true;
        }
    }

    private class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private AppBrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            Timber.d("onReceivedTitle: %s ", title);
            if (TextUtils.isEmpty(title)) {
                return;
            }

            // A title passed in the intent always wins; page titles are used only when none was
            // given.
            if (TextUtils.isEmpty(mTitle)) {
                setTitle(title);
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            getBinding().pbBrowserProgress.setProgress(newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {

        }
    }

    public class AndroidToJs{
        @JavascriptInterface
        public String token(){
            // Returns an empty string instead of the token once navigation has left the start
            // URL's scheme and host, for example after a link to another host.
            if (!isStartPage(mPageUrl)) {
                return "";
            }
            return LongSession.get().getToken();
        }

        /**
         * 完成页面
         */
        @JavascriptInterface
        public void finishActivity(){
            // Bridge methods run off the UI thread, so finish is handed to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

    }

}
