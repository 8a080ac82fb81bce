/*
 * Shows a confirmation dialog, with the given title, that asks whether to call the customer
 * service number. Choosing 拨打 opens the dialer with the number filled in, while 取消 only closes the
 * dialog. The dialog is built with context and the dial intent is started from activity, so both
 * must be supplied.
 */
package com.example.dudumall.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks whether to call the number; on confirm opens the dialer with it.
 */
public class CallPhoneDiaUtil {
    private Context context;
    private String title;
    private String phone;
    private Activity activity;

    public CallPhoneDiaUtil(Context context, String title, String phone, Activity activity) {
        this.context = context;
        this.title = title;
        this.phone = phone;
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("确定拨打客服电话：" + phone + " 吗？")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
