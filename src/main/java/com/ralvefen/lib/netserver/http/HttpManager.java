/*
 * Sends each kind of request (JSON post, form post, GET, multipart file upload with or without
 * progress, byte-array upload, download) through the HttpServer singleton. It wraps the caller's
 * HttpCallback in a RequestCall<Response>. Successful responses from every request method except
 * the download go through parseResult, which reads the body as text and then either passes the
 * text on as is or parses it with fastjson into the callback's generic type. Failures go straight
 * to the callback's onFail. Downloads skip parsing and hand over the body stream and its length.
 * Callbacks run on whatever thread OkHttp's enqueue delivers on, not the caller's thread.
 */
package com.ralvefen.lib.netserver.http;

import com.alibaba.fastjson.JSONObject;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ralvefen.lib.netserver.call.HttpProgressCallback;
import com.ralvefen.lib.netserver.call.RequestCall;
import com.ralvefen.lib.netserver.call.UploadRequestCall;
import com.ralvefen.lib.netserver.http.file.DownModel;
import com.ralvefen.lib.netserver.http.file.FileUpModel;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class HttpManager {

    /**
     * Same as the four-argument overload but sends no extra headers.
     */
    public static void postJson(String url, String jsonStr, HttpCallback callback) {
        postJson(url, jsonStr, null, callback);
    }

    public static void postJson(String url, String jsonStr, Map<String, String> headMap, final HttpCallback callback) {
        HttpServer.getInstance().postJsonData(url, jsonStr, headMap, new RequestCall<Response>() {
            @Override
            public void onSuccess(Response data) {
                parseResult(data, callback);
            }

            @Override
            public void onFail(Exception e) {
                callback.onFail(e);
            }
        });

    }


    /**
     * Reads the whole body once with string(), so the Response must not have been consumed yet. If
     * the callback's type is a plain Class whose simple name is "Object" or "String", the raw text
     * is delivered. Any other type, such as User or List<User>, is parsed from the text. Any
     * exception from reading or parsing is routed to onFail instead of being thrown.
     */
    private static void parseResult(Response data, final HttpCallback callback) {
        try {
            String string = data.body().string();
            Type genericityType = callback.getGenericityType();
            boolean ifNeedParse = false;
            // Parameterized types such as List<User> are not Class instances, so they always go to
            // fastjson; the check is by simple name only, so any class named "String" or "Object"
            // also gets raw text.
            if (genericityType instanceof Class) {
                String name = ((Class) genericityType).getSimpleName();
                switch (name) {
                    case "Object":
                    case "String":
                        ifNeedParse = true;
                        break;
                }
            }
            if (ifNeedParse) {
                callback.onSuccess(string);
            } else {
                callback.onSuccess(JSONObject.parseObject(string, genericityType));
            }
        } catch (Exception e) {
            callback.onFail(e);
        }
    }

    /**
     * Only this overload checks for nulls. The map itself must be non-null, because hasNullParam
     * iterates it directly and a null map would throw to the caller rather than reach the
     * callback.
     */
    public static void postForm(String url, final Map<String, String> map, final HttpCallback callback) {
        if (hasNullParam(map)) {
            callback.onFail(new Exception("参数有误"));
            return;
        }
        postForm(url, map, null, callback);
    }

    /**
     * True if any key or any value is null, e.g. {"a": null} gives true and an empty map gives
     * false.
     */
    public static boolean hasNullParam(Map<String, String> map) {
        boolean ifHasNullKey = false;
        for (String key : map.keySet()) {
            if (key == null) {
                ifHasNullKey = true;
                break;
            }
        }
        boolean ifHasNullValue = false;

        for (String key : map.values()) {
            if (key == null) {
                ifHasNullValue = true;
                break;
            }
        }
        return ifHasNullKey || ifHasNullValue;
    }

    public static void postForm(String url, Map<String, String> paramsMap, Map<String, String> headMap, final HttpCallback callback) {

        HttpServer.getInstance().postFormData(url, paramsMap, headMap, new RequestCall<Response>() {
            @Override
            public void onSuccess(Response data) {
                parseResult(data, callback);
            }

            @Override
            public void onFail(Exception e) {
                callback.onFail(e);
            }
        });

    }


    /**
     * GET with neither query parameters nor extra headers.
     */
    public static void get(String url, HttpCallback callback) {
        get(url, null, null, callback);
    }


    /**
     * Each paramsMap entry becomes a query parameter appended by HttpServer.get; null maps add
     * nothing.
     */
    public static void get(String url, Map<String, String> paramsMap, Map<String, String> headMap, final HttpCallback callback) {

        HttpServer.getInstance().get(url, paramsMap, headMap, new RequestCall<Response>() {
            @Override
            public void onSuccess(Response data) {
                parseResult(data, callback);
            }

            @Override
            public void onFail(Exception e) {
                callback.onFail(e);
            }
        });
    }

    public static void get(String url, Map<String, String> paramsMap, final HttpCallback callback) {
        get(url, paramsMap, null, callback);
    }

    /**
     * Wraps the single model into a one-element list so the list-based upload path handles it.
     */
    public static void upFile(String url, Map<String, String> formParams, FileUpModel fileModel, HttpCallback callback) {
        List<FileUpModel> files = new ArrayList<>();
        files.add(fileModel);
        upFile(url, formParams, files, callback);
    }

    public static void upFile(String url, Map<String, String> formParams, List<FileUpModel> fileList, HttpCallback callback) {
        upFile(url, formParams, null, fileList, callback);
    }

    /**
     * Each FileUpModel's file is sent as a multipart part named "files"; on failure the stack
     * trace is printed after the callback is told.
     */
    public static void upFile(String url, Map<String, String> formParams, Map<String, String> headMap, List<FileUpModel> fileList, final HttpCallback callback) {
        HttpServer.getInstance().postFile(url, formParams, headMap, fileList, new RequestCall<Response>() {
            @Override
            public void onSuccess(Response data) {
                parseResult(data, callback);
            }

            @Override
            public void onFail(Exception e) {
                callback.onFail(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * File-only upload with no form fields and no extra headers.
     */
    public static void upFile(String url, List<FileUpModel> fileList, HttpCallback callback) {
        upFile(url, null, null, fileList, callback);
    }

    public static void upFileProgress(String url, Map<String, String> formParams, List<FileUpModel> fileList, HttpProgressCallback callback) {
        upFileProgress(url, formParams, null, fileList, callback);
    }

    /**
     * Upload whose callback also receives progress percentages as the body is written.
     */
    public static void upFileProgress(String url, Map<String, String> formParams, Map<String, String> headMap, List<FileUpModel> fileList, final HttpProgressCallback callback) {
        // Because the anonymous class is an UploadRequestCall, this call resolves to HttpServer's
        // progress-reporting postFile overload.
        HttpServer.getInstance().postFile(url, formParams, headMap, fileList, new UploadRequestCall<Response>() {
            @Override
            public void onSuccess(Response data) {
                parseResult(data, callback);
            }

            @Override
            public void onFail(Exception e) {
                callback.onFail(e);
                e.printStackTrace();
            }

            @Override
            public void onProgress(int percent) {
                callback.onProgress(percent);
            }
        });
    }

    /**
     * The byte array is sent as one octet-stream part; an empty array sends only the form fields,
     * and a null or empty fileFieldName becomes "file".
     */
    public static void upFileBytes(String url, Map<String, String> formParams, String filename, byte[] byteArray, String fileFieldName, HttpCallback callback) {
        upFileBytes(url, formParams, null, filename, byteArray, fileFieldName, callback);
    }

    public static void upFileBytes(String url, Map<String, String> formParams, Map<String, String> headMap, String filename, byte[] byteArray, String fileFieldName, final HttpCallback callback) {
        HttpServer.getInstance().postFileBytes(url, formParams, headMap, filename, byteArray, fileFieldName, new RequestCall<Response>() {
            @Override
            public void onSuccess(Response data) {
                parseResult(data, callback);
            }

            @Override
            public void onFail(Exception e) {
                callback.onFail(e);
                e.printStackTrace();
            }
        });
    }


    /**
     * A zero value selects downLoadFiles' default read timeout of 15 minutes.
     */
    public static void downFileToStream(String url, HttpCallback<DownModel> callback) {
        downFileToStream(url, 0, callback);
    }

    /**
     * The value passed as fileSize reaches downLoadFiles as its read timeout in seconds; the size
     * handed to the callback is read from the response instead.
     */
    public static void downFileToStream(String url, long fileSize, HttpCallback<DownModel> callback) {
        HttpServer.getInstance().downLoadFiles(url, fileSize, new RequestCall<Response>() {
            @Override
            public void onSuccess(Response data) {
                try {
                    // The stream is passed on unread; the receiver must read and close it, and
                    // contentLength is -1 when the server sends no length.
                    InputStream inputStream = data.body().byteStream();
                    long fileSize = data.body().contentLength();
                    callback.onSuccess(new DownModel(inputStream, fileSize));
                } catch (Exception e) {
                    return;
                }
            }

            @Override
            public void onFail(Exception e) {
                callback.onFail(e);
            }
        });
    }
}
