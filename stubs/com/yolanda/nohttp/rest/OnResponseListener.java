// Stand-in for NoHttp's rest.OnResponseListener: the callbacks RequestQueue makes on the main looper.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
