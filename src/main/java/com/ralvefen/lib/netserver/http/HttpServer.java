/*
 * Holds one lazily created HttpServer and its shared OkHttpClient, through which every method
 * except downLoadFiles sends an asynchronous request with enqueue. Each method copies the optional
 * header map into the request, builds a body (JSON text, url-encoded form, multipart files or
 * bytes, or query parameters for GET), and forwards OkHttp's onFailure and onResponse to
 * RequestCall's onFail and onSuccess with the raw, unread Response. onResponse fires for any HTTP
 * status, so error statuses also arrive as onSuccess. Form posts are tagged with their url and
 * kept in mCallLinkedList while pending, so cancel(tag) can find them. All logging goes through
 * HttpLogger, which prints only while the static flag openHttpLog is on.
 */
package com.ralvefen.lib.netserver.http;

import android.util.Log;

import com.ralvefen.lib.netserver.call.ProgressRequestBody;
import com.ralvefen.lib.netserver.call.RequestCall;
import com.ralvefen.lib.netserver.call.UploadRequestCall;
import com.ralvefen.lib.netserver.http.file.FileUpModel;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpServer {
    private static final String TAG = "HttpServer";
    /**
     * Built in intiHttp; setOkHttpClient can replace it, which affects only calls made afterwards.
     */
    private OkHttpClient mOkHttpClient;
    private HttpLoggingInterceptor loggingInterceptor;
    /**
     * Pending form-post calls, added after enqueue and removed on response; every access
     * synchronizes on the list itself.
     */
    private LinkedList<Call> mCallLinkedList = new LinkedList<>();

    /**
     * Created on the first getInstance call.
     */
    private static HttpServer httpServer;
    //设置MediaType  可以在API中查看完整的Content-Type列表
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type given to every file part in both postFile overloads.
     */
    private static final MediaType multipart = MediaType.parse("multipart/form-data");
    /**
     * Content type of the raw byte part in postFileBytes.
     */
    private static final MediaType octet_stream = MediaType.parse("application/octet-stream");

    /**
     * Static, so logOnOff on the instance also controls the loggers of the per-download clients.
     */
    private static boolean openHttpLog = false;
    private static Long connectTimeout = 60L;
    /**
     * Copies connectTimeout at class initialisation, so both timeouts are 60 seconds.
     */
    private static Long readTimeout = connectTimeout;

    private HttpServer() {
        intiHttp();
    }

    /**
     * The interceptor logs full request and response bodies at BODY level, but HttpLogger prints
     * only while openHttpLog is true.
     */
    private void intiHttp() {
        loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        mOkHttpClient = new OkHttpClient().newBuilder()
                .addNetworkInterceptor(loggingInterceptor)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Creates the instance on first use and returns the same one afterwards.
     */
    public static HttpServer getInstance() {
        if (httpServer == null) {
            httpServer = new HttpServer();
        }
        return httpServer;
    }


    /**
     * The replacement client serves every method except downLoadFiles, and cancel searches its
     * dispatcher.
     */
    public void setOkHttpClient(OkHttpClient mOkHttpClient) {
        this.mOkHttpClient = mOkHttpClient;
    }

    /**
     * HttpLogger reads the flag on every log line, so this takes effect immediately without
     * rebuilding the client.
     */
    public void logOnOff(boolean isOpen) {
        openHttpLog = isOpen;
    }


    /**
     * A null headmap sends no extra headers.
     */
    public void postJsonData(String url, String jsonStr, Map<String, String> headmap, final RequestCall requestCall) {

        Headers.Builder headerBulider = new Headers.Builder();
        if (headmap != null) {
            for (Map.Entry<String, String> entry : headmap.entrySet()) {
                headerBulider.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(url).headers(headerBulider.build());
        // 根据Url,发起请求
        if (jsonStr != null && !jsonStr.isEmpty()) {
            builder.post(FormBody.create(jsonStr, JSON));
        } else {
            // Null or empty JSON still posts, with an empty form body.
            builder.post(new FormBody.Builder().build());
        }
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is left unread; the RequestCall owns and consumes it.
                requestCall.onSuccess(response);
            }
        });
    }

    /**
     * Url-encoded form post; a null bodyMap sends an empty form.
     */
    public void postFormData(String url, Map<String, String> bodyMap, Map<String, String> headmap, final RequestCall requestCall) {

        Headers.Builder headerBulider = new Headers.Builder();

        if (headmap != null) {
            for (Map.Entry<String, String> entry : headmap.entrySet()) {
                headerBulider.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody.Builder form_body = new FormBody.Builder();

        if (bodyMap != null) {
            for (Map.Entry<String, String> entry : bodyMap.entrySet()) {
                form_body.add(entry.getKey(), entry.getValue());
            }
        }

        // The url doubles as the request tag, so cancel(url) matches this call.
        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headerBulider.build())
                .tag(url);

        builder.post(form_body.build());

        // 根据Url,发起请求
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Removed before onSuccess so the list holds only calls still waiting for a
                // response.
                synchronized (mCallLinkedList) {
                    mCallLinkedList.remove(call);
                }
                requestCall.onSuccess(response);
            }
        });
        // Recorded so cancel can also reach it through the list.
        if (mCallLinkedList != null) {
            synchronized (mCallLinkedList) {
                mCallLinkedList.add(call);
            }
        }
    }

    /**
     * Multipart upload of form fields and files, without progress reporting.
     */
    public void postFile(String url, Map<String, String> formParams, Map<String, String> headmap, List<FileUpModel> fileList, final RequestCall requestCall) {


        Request.Builder builder = new Request.Builder();
        // A throwaway request is built only to get its empty header set as a builder base; the url
        // stays on builder for the real request.
        Headers headers = builder.url(url).build().headers();
        Headers.Builder mheaderBuilder = headers.newBuilder();
        if (headmap != null) {
            for (Map.Entry<String, String> entry : headmap.entrySet()) {
                mheaderBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        // No setType call, so the body keeps the builder's default multipart/mixed type.
        MultipartBody.Builder formbodyBuilder = new MultipartBody.Builder();

        if (formParams != null) {
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                formbodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        if (fileList != null && fileList.size() > 0) {


            for (FileUpModel fileModel : fileList) {
                // Every file uses the same part name "files" with its own file name; getFile()
                // must return a non-null file.
                formbodyBuilder.addFormDataPart("files", fileModel.getFile().getName(), RequestBody.create(fileModel.getFile(), multipart));
            }
        }

        RequestBody requestBody = formbodyBuilder.build();
        builder.headers(mheaderBuilder.build()).post(requestBody);
        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                requestCall.onSuccess(response);
            }
        });
    }


    /**
     * 上传文件
     */
    public void postFile(String url, Map<String, String> formParams, Map<String, String> headmap, List<FileUpModel> fileList, UploadRequestCall requestCall) {


        // Same body as the other postFile, but wrapped so write progress reaches the
        // UploadRequestCall.
        Request.Builder builder = new Request.Builder();
        Headers headers = builder.url(url).build().headers();
        Headers.Builder mheaderBuilder = headers.newBuilder();
        if (headmap != null) {
            for (Map.Entry<String, String> entry : headmap.entrySet()) {
                mheaderBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        MultipartBody.Builder formbodyBuilder = new MultipartBody.Builder();

        if (formParams != null) {
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                formbodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        if (fileList != null && fileList.size() > 0) {


            for (FileUpModel fileModel : fileList) {
                formbodyBuilder.addFormDataPart("files", fileModel.getFile().getName(), RequestBody.create(fileModel.getFile(), multipart));
            }
        }

        RequestBody requestBody = formbodyBuilder.build();

        // ProgressRequestBody wraps the finished multipart body and reports percentages through
        // its listener, which are passed on unchanged.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, new ProgressRequestBody.UploadProgressListener() {
            @Override
            public void onProgress(int percent) {
                requestCall.onProgress(percent);
            }
        });
        builder.headers(mheaderBuilder.build()).post(progressRequestBody);

        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                requestCall.onSuccess(response);
            }
        });
    }

    /**
     * byteArray must be non-null because its length is read. An empty array sends only form
     * fields. A null or empty fileFieldName falls back to "file".
     */
    public void postFileBytes(String url, Map<String, String> formParams, Map<String, String> headmap, String filename, byte[] byteArray, String fileFieldName, RequestCall requestCall) {


        Request.Builder builder = new Request.Builder();
        Headers headers = builder.url(url).build().headers();
        Headers.Builder mheaderBuilder = headers.newBuilder();
        if (headmap != null) {
            for (Map.Entry<String, String> entry : headmap.entrySet()) {
                mheaderBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        MultipartBody.Builder formbodyBuilder = new MultipartBody.Builder();

        if (formParams != null) {
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                formbodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        if (byteArray.length > 0) {
            if (fileFieldName == null || fileFieldName.isEmpty()) {
                fileFieldName = "file";
            }
            formbodyBuilder.addFormDataPart(fileFieldName, filename, RequestBody.create(byteArray, octet_stream));
        }


        builder.headers(mheaderBuilder.build()).post(formbodyBuilder.build());

        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                requestCall.onSuccess(response);
            }
        });
    }


    /**
     * GET with optional query parameters and headers; a null paramesMap leaves the url as given.
     */
    public void get(String url, Map<String, String> paramesMap, Map<String, String> headmap, final RequestCall requestCall) {

        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).build();
        Headers headers = request.headers();
        Headers.Builder mheaderBuilder = headers.newBuilder();
        if (headmap != null) {
            for (Map.Entry<String, String> entry : headmap.entrySet()) {
                mheaderBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        HttpUrl.Builder httpBuilder = request.url().newBuilder();
        if (paramesMap != null) {
            for (Map.Entry<String, String> entry : paramesMap.entrySet()) {
                httpBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        // The same builder is reused, its url replaced by the extended one.
        builder.url(httpBuilder.build()).headers(mheaderBuilder.build());
        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                requestCall.onSuccess(response);
            }
        });
    }


    /**
     * Builds a fresh client per download that logs only headers, with a 60-second connect timeout.
     * The read timeout is timeOut seconds if positive, else 15 × 60 = 900 seconds. It limits each
     * wait for data, not the whole transfer.
     */
    public void downLoadFiles(String url, long timeOut, final RequestCall requestCall) {

        OkHttpClient mDownOkHttpClient = new OkHttpClient().newBuilder()
                .addNetworkInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.HEADERS))
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout((timeOut > 0L) ? timeOut : 15L * 60L, TimeUnit.SECONDS)
                .build();
        Request.Builder builder = new Request.Builder();
        // The built request is discarded; only the url set on the builder matters.
        builder.url(url).build();
        mDownOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                requestCall.onSuccess(response);
            }
        });
    }

    public OkHttpClient getClient() {
        return mOkHttpClient;
    }

    /**
     * A null tag does nothing. Otherwise every queued and running call of the shared client whose
     * request tag equals the given tag is cancelled, then every recorded form-post call with that
     * tag that is not already cancelled. Downloads run on their own clients and are never
     * recorded, so they fall outside this search.
     */
    public void cancel(Object tag) {
        if (tag==null){
            return;
        }
        if (mOkHttpClient != null) {
            for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    Log.d(TAG, "cancel: ");
                }
            }

            for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    Log.d(TAG, "cancel: ");
                }
            }
        }
        // Locks the same list the form-post callbacks lock, so iteration does not overlap a
        // removal.
        synchronized (mCallLinkedList) {
            if (mCallLinkedList != null && mCallLinkedList.size()>0) {
                for (Call call : mCallLinkedList) {
                   if(call.request().tag()!=null){
                       if (tag.equals(call.request().tag()) && !call.isCanceled()) {
                           call.cancel();
                           Log.d(TAG, "cancel: "+tag);
                       }
                   }

                }
            }
        }
    }

    /**
     * Sends OkHttp log lines to Log.e under TAG, but only while openHttpLog is true.
     */
    public class HttpLogger implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String message) {
            if (openHttpLog) {
                Log.e(TAG, message);
            }
        }
    }


}
