/*
 * Two-option dialog that posts the chosen sex to the user update endpoint with the stored token.
 * The reply decides the outcome. Status 200 updates the shared value, broadcasts and closes the
 * dialog. Any other status shows the server's message and leaves the dialog open for another try.
 * Unlike the progress and advice dialogs, this one does not show itself, so the caller calls
 * show().
 */
package com.example.dudumall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.AsynServer;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * Chooses 男 (m) or 女 (w) and saves it on the server; on success sets WorkerConstant.USER_SEX and
 * sends the AsynServer.ASYN broadcast.
 */
public class UPSexDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public UPSexDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_up_sex);
        findViewById(R.id.tv_sex_man).setOnClickListener(this);
        findViewById(R.id.tv_sex_woman).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sex_man:
                // Only the fixed codes m and w reach the URL, so no encoding is needed.
                upSex("m");
                break;
            case R.id.tv_sex_woman:
                upSex("w");
                break;
        }
    }

    private void upSex(final String sex) {
        // The token is read on each tap, so a token saved after the dialog was built is the one
        // used.
        String tokens = SharedStorage.sharedRead(context, "tokens");
        String url = Connector.my_USERUPDATE_URL + "tk=" + tokens + "&sex=" + sex;
        RxNoHttp.request(context, new JavaBeanRequest<>(url, RequestMethod.POST, BaseBean.class), new SimpleSubscriber<Response<BaseBean>>() {
            @Override
            public void onNext(Response<BaseBean> response) {
                BaseBean baseBean = response.get();
                if ("200".equals(baseBean.getStatus())) {
                    // The shared value is set before the broadcast, so receivers reading
                    // WorkerConstant.USER_SEX see the new code.
                    WorkerConstant.USER_SEX = sex;
                    context.sendBroadcast(new Intent(AsynServer.ASYN));
                    dismiss();
                } else {
                    ToastUtils.show(context, baseBean.getMessage());
                }
            }
        });
    }
}
