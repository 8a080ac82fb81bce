// Stand-in for RongCloud's RongIM (service chat is not rebuilt): connect accepts any non-empty token,
// and opening the customer-service chat only toasts its title.
package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Answers at once on the calling thread; the user id is derived from the token. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess("user_" + Integer.toHexString(token.hashCode()));
        }
    }

    public void startCustomerServiceChat(Context context, String kefuId, String title, CSCustomServiceInfo info) {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }
}
