/*
 * Shows the user's points: reads the stored token, requests the integration URL with it, and puts
 * the response's object into txt_integration. The back icon closes the page.
 */
package com.example.dudumall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.SharedStorage;
import com.yolanda.nohttp.rest.Response;

/**
 * 注释： 我的积分 (the user's points, as the server's object)
 */
public class NewMyIntegrationActivity extends BaseActivity {
    private TextView txt_integration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_integration);
        txt_integration = findViewById(R.id.txt_integration);
        ImageView back_iv = findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String tokens = SharedStorage.sharedRead(this, "tokens");
        String path = Connector.my_INTEGRATION_URL + "tk=" + tokens;
        // The request is sent as soon as the views are found, so the callback always has
        // txt_integration to write to.
        RxNoHttp.request(this, new JavaBeanRequest<>(path, BaseBean.class), new SimpleSubscriber<Response<BaseBean>>() {
            @Override
            public void onNext(Response<BaseBean> baseBeanResponse) {
                // The object is shown exactly as the server returns it, with no label or
                // formatting added.
                txt_integration.setText(baseBeanResponse.get().getObject());
            }
        });
    }
}
