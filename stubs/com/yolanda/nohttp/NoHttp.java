// Stand-in for NoHttp's entry point: a small HttpURLConnection client with only the members this app calls.
package com.yolanda.nohttp;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.StringRequest;
import com.yolanda.nohttp.rest.SyncExecutor;

public final class NoHttp {

    private NoHttp() {
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    /**
     * Sends the request on the calling thread. Never throws: a failure is carried by the Response.
     */
    public static <T> Response<T> startRequestSync(Request<T> request) {
        return SyncExecutor.execute(request);
    }
}
