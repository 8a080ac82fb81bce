// Stand-in for Alipay's PayTask (billing is not rebuilt): it takes no payment and answers "unpaid"
// (resultStatus 6001). Only a test's own call to answerPaidForTest(true) may make it answer paid
// (9000); the app never calls that.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** The app runs this off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        return result;
    }
}
