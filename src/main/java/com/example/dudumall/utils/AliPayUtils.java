/*
 * Pays a signed order string through the Alipay SDK and shows the outcome as a toast. paySign runs
 * payTask.payV2 on a new thread because that call returns its result map synchronously. It then
 * posts the status check to a main-looper handler, so the toast is made on the UI thread.
 */
package com.example.dudumall.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order sign with Alipay off the main thread and tells the user the outcome.
 */
public class AliPayUtils {
    private Activity activity;
    /**
     * Bound to the main looper whichever thread builds the object, so runnables posted from the
     * payment thread run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public AliPayUtils(Activity activity) {
        this.activity = activity;
    }

    public void paySign(final String sign) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // The second argument asks the SDK to show its own loading view while the payment
                // is in progress.
                final Map<String, String> result = payTask.payV2(sign, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // "9000" is Alipay's status of a paid order.
                        if ("9000".equals(result.get("resultStatus"))) {
                            ToastUtils.show(activity, "支付成功");
                        } else {
                            ToastUtils.show(activity, "支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}
