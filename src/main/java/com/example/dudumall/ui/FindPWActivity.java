/*
 * Login password screen in which the token read in onCreate identifies the user in both requests.
 * Tapping tv_code asks the verification code endpoint for a loginpw code and starts the countdown
 * on status 200. Tapping OK checks that the code and then the password are non-empty, posts both
 * encoded to the login password endpoint, and closes the screen on status 200. Any other status
 * shows the server message.
 */
package com.example.dudumall.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.CountDown;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * Changes the login password with an SMS code sent to the stored phone.
 */
public class FindPWActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_phone, et_code, et_pw;
    private TextView tv_code;
    private CountDown countDown;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pw);
        token = SharedStorage.sharedRead(this, "tokens");
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        et_pw = findViewById(R.id.et_pw);
        tv_code = findViewById(R.id.tv_code);
        et_phone.setText(SharedStorage.sharedRead(this, "phone"));
        // CountDown gets the button, a label format with a %s slot, and 60; it is started only
        // after the server accepts the code request.
        countDown = new CountDown(tv_code, "重新发送(%s秒)", 60);
        tv_code.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // The code request names the loginpw type and identifies the user by token only.
                String url = Connector.my_verificationCode_URL + "tk=" + token + "&type=loginpw";
                RxNoHttp.request(mContext, new JavaBeanRequest<>(url, BaseBean.class), new SimpleSubscriber<Response<BaseBean>>() {
                    @Override
                    public void onNext(Response<BaseBean> response) {
                        BaseBean baseBean = response.get();
                        if ("200".equals(baseBean.getStatus())) {
                            countDown.start();
                        } else {
                            // On failure the countdown does not start, so the user can tap again
                            // at once.
                            ToastUtils.show(mContext, baseBean.getMessage());
                        }
                    }
                });
                break;
            case R.id.tv_ok:
                String code = et_code.getText().toString().trim();
                String pw = et_pw.getText().toString().trim();
                // The code is checked before the password, so with both empty only the code prompt
                // shows.
                if (code.isEmpty()) {
                    ToastUtils.show(mContext, "请输入验证码");
                } else if (pw.isEmpty()) {
                    ToastUtils.show(mContext, "请输入密码");
                } else {
                    // Both values are percent-encoded, so a password like a&b=c is sent as
                    // a%26b%3Dc and cannot split the query.
                    String path = Connector.my_LOGINPASSWORD_URL + "tk=" + token + "&npw=" + Uri.encode(pw) + "&code=" + Uri.encode(code);
                    RxNoHttp.request(mContext, new JavaBeanRequest<>(path, RequestMethod.POST, BaseBean.class), new SimpleSubscriber<Response<BaseBean>>() {
                        @Override
                        public void onNext(Response<BaseBean> response) {
                            BaseBean baseBean = response.get();
                            if ("200".equals(baseBean.getStatus())) {
                                ToastUtils.show(mContext, "密码修改成功");
                                // Closing only after status 200 keeps the entered values on screen
                                // when the change fails.
                                finish();
                            } else {
                                ToastUtils.show(mContext, baseBean.getMessage());
                            }
                        }
                    });
                }
                break;
        }
    }
}
