// Stand-in for NoHttp's rest.Response: the parsed result, or the exception that stopped it.
package com.yolanda.nohttp.rest;

public class Response<T> {
    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The parsed body; null when the request failed. */
    public T get() {
        return result;
    }

    /** True for an HTTP 2xx reply whose body was parsed. */
    public boolean isSucceed() {
        return exception == null;
    }

    /** What went wrong; null on success. */
    public Exception getException() {
        return exception;
    }
}
