package com.example.dudumall.RxJava;

import android.content.Context;

import com.example.dudumall.dialog.DataProgressDialog;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Runs a NoHttp request on an io thread and hands the response to the subscriber on the main
 * thread. A response that did not succeed (no answer, HTTP error, unparsable body) goes to
 * onError, never to onNext.
 */
public class RxNoHttp {

    public static <T> void request(Context context, Request<T> request, SimpleSubscriber<Response<T>> subscriber) {
        request(context, request, subscriber, true);
    }

    public static <T> void request(Context context, final Request<T> request, SimpleSubscriber<Response<T>> subscriber, boolean showDialog) {
        // The dialog shows itself here and is dismissed once the request has ended either way.
        final DataProgressDialog dialog = showDialog ? new DataProgressDialog(context) : null;
        Observable.create(new Observable.OnSubscribe<Response<T>>() {
            @Override
            public void call(Subscriber<? super Response<T>> s) {
                Response<T> response = NoHttp.startRequestSync(request);
                if (response.isSucceed()) {
                    s.onNext(response);
                    s.onCompleted();
                } else {
                    s.onError(response.getException());
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .subscribe(subscriber);
    }
}
