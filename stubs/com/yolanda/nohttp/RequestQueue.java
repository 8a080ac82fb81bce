// Stand-in for NoHttp's RequestQueue: each request runs on its own background thread and the
// listener hears about it on the main looper.
package com.yolanda.nohttp;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

public class RequestQueue {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    RequestQueue() {
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });
        // NoHttp's own queue hands requests to a fixed pool of dispatcher threads; here each
        // request gets a new thread, so nothing caps, orders or cancels them.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = NoHttp.startRequestSync(request);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSucceed()) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response);
                        }
                        listener.onFinish(what);
                    }
                });
            }
        }, "NoHttp-request");
        thread.setDaemon(true);
        thread.start();
    }
}
