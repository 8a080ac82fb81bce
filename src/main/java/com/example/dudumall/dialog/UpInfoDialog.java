/*
 * Single-field dialog that edits either the name or the phone. The field is chosen once from
 * WorkerConstant.UP_TYPE when the dialog is built and is prefilled from the matching cached value.
 * Confirm trims the input, rejects an empty result and posts it to the user update endpoint with
 * the stored token. On status 200 the cache is updated before the broadcast; on any other status
 * the server message is shown and the dialog stays open. The caller must call show().
 */
package com.example.dudumall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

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
 * Edits the user's name (WorkerConstant.UP_TYPE 1) or phone (2) on the server. On success the new
 * value goes into WorkerConstant and the AsynServer.ASYN broadcast tells the profile screen.
 */
public class UpInfoDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private EditText etInfo;
    private int type;

    public UpInfoDialog(Context context) {
        super(context);
        this.context = context;
        // type is captured here, so changing UP_TYPE while the dialog is open does not switch the
        // field; any value other than 1 is treated as the phone.
        type = WorkerConstant.UP_TYPE;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_up_info);
        TextView tvTitle = (TextView) findViewById(R.id.tv_up_title);
        etInfo = (EditText) findViewById(R.id.et_up_info);
        if (type == 1) {
            tvTitle.setText("修改姓名");
            etInfo.setText(WorkerConstant.UP_NAMEHIN);
        } else {
            tvTitle.setText("修改手机号");
            etInfo.setText(WorkerConstant.UP_PHONEHIN);
        }
        findViewById(R.id.tv_up_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Trimming means input of only spaces counts as empty, and "  Li  " is sent as "Li".
        String value = etInfo.getText().toString().trim();
        if (value.isEmpty()) {
            ToastUtils.show(context, type == 1 ? "姓名不能为空！" : "手机号不能为空！");
            return;
        }
        upInfo(value);
    }

    private void upInfo(final String value) {
        String tokens = SharedStorage.sharedRead(context, "tokens");
        // The value is percent-encoded (UTF-8), as a name may hold Chinese or '&'.
        String url = Connector.my_USERUPDATE_URL + "tk=" + tokens + (type == 1 ? "&name=" : "&tel=") + Uri.encode(value);
        RxNoHttp.request(context, new JavaBeanRequest<>(url, RequestMethod.POST, BaseBean.class), new SimpleSubscriber<Response<BaseBean>>() {
            @Override
            public void onNext(Response<BaseBean> response) {
                BaseBean baseBean = response.get();
                if ("200".equals(baseBean.getStatus())) {
                    if (type == 1) {
                        // The cache keeps the trimmed, unencoded value, so the next dialog is
                        // prefilled with exactly what the user typed.
                        WorkerConstant.UP_NAMEHIN = value;
                    } else {
                        WorkerConstant.UP_PHONEHIN = value;
                    }
                    context.sendBroadcast(new Intent(AsynServer.ASYN));
                    dismiss();
                } else {
                    ToastUtils.show(context, baseBean.getMessage());
                }
            }
        });
    }
}
