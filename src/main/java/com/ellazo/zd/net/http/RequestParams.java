/*
 * Builds a request's URL and string parameter map with chained calls. It adds the saved session
 * token as the token parameter unless the boolean constructor receives true.
 */
package com.ellazo.zd.net.http;

import com.ellazo.zd.base.LongSession;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    private String url;
    private final Map<String, String> params = new HashMap<>();

    public RequestParams() {
        params.put("token", LongSession.get().getToken());
    }

    public RequestParams(boolean is) {
        if (!is) {
            params.put("token", LongSession.get().getToken());
        }
    }

    public RequestParams url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Keys are unique, so a repeated key, including token, replaces the earlier value.
     */
    public RequestParams params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
