package com.example.dudumall.RxJava;

import com.example.dudumall.MyApplication;
import com.example.dudumall.utils.ToastUtils;

import rx.Subscriber;

/**
 * Subscriber for RxNoHttp: the caller writes onNext; a failed request is told to the user.
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(MyApplication.getContext(), "网络请求失败，请稍后重试");
    }
}
