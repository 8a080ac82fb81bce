// Stand-in for NoHttp's rest.Request: a URL, a method and the parsing of the reply body.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    /**
     * Turns the body of a 2xx reply into the result; a thrown exception makes the request fail.
     */
    protected abstract T parseResponse(byte[] body) throws Exception;
}
