/*
 * Screen for setting a payment password. The user requests a code, enters it with a new password,
 * and the screen posts both to the server along with the token read from shared storage. A single
 * TextWatcher on the three inputs checks them again after each edit. It restyles the code button
 * and enables the confirm button once the phone number is valid and the code and password are
 * non-empty. When the server answers with status 200, the screen records in SPUtils that a payment
 * password exists, keeps only its hash, and closes.
 */
package com.example.dudumall.ui;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.CountDown;
import com.example.dudumall.utils.PhoneUtils;
import com.example.dudumall.utils.SPUtils;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NewMyTradingPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView tv_fback;
    private TextView tv_fcode, tv_fok, tv_fshow;
    private EditText et_fcode, et_fphone, et_stpw;
    private RelativeLayout rl_fshowpw;
    private String code, pw, phoneNum, phone;
    /**
     * True while the password field is masked; each tap on tv_fshow flips it.
     */
    private boolean type = true;
    //倒计时
    private CountDown countDown;
    private GoogleApiClient client;
    private IntentFilter intentFilter;
    //验证手机号
    private boolean flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_trading_password);
        initView();
    }

    public void initView() {
        //本地读取的手机号
        phoneNum = SharedStorage.sharedRead(this, "phone");
        tv_fback = (ImageView) findViewById(R.id.tv_fback);
        tv_fcode = (TextView) findViewById(R.id.tv_fcode);
        tv_fok = (TextView) findViewById(R.id.tv_fok);
        tv_fshow = (TextView) findViewById(R.id.tv_fshow);
        et_fcode = (EditText) findViewById(R.id.et_fcode);
        et_fphone = (EditText) findViewById(R.id.et_fphone);
        et_fphone.setText(phoneNum);
        et_stpw = (EditText) findViewById(R.id.et_stpw);
        rl_fshowpw = (RelativeLayout) findViewById(R.id.rl_fshowpw);
        // The countdown is given tv_fcode, a text with one %s slot, and 60. It is started only
        // after a successful code request and stopped when the phone number becomes invalid.
        countDown = new CountDown(tv_fcode, "重新发送(%s秒)", 60);
        tv_fback.setOnClickListener(this);
        tv_fshow.setOnClickListener(this);

        // The code button starts clickable and styled as active, so the prefilled phone number can
        // request a code before any edit runs the watcher.
        tv_fcode.setClickable(true);
        tv_fcode.setOnClickListener(this);
        tv_fcode.setBackgroundResource(R.drawable.edit_focused_style);
        tv_fcode.setTextColor(getResources().getColor(R.color.bg_greea));

        // Focus changes only the background of rl_fshowpw, the wrapper around the password field.
        et_stpw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    rl_fshowpw.setBackgroundResource(R.drawable.edit_focused_style);
                } else {
                    rl_fshowpw.setBackgroundResource(R.drawable.edit_style);
                }
            }
        });
        // One watcher serves all three fields, so an edit in any of them checks the whole form
        // again.
        et_fphone.addTextChangedListener(watcher);
        et_fcode.addTextChangedListener(watcher);
        et_stpw.addTextChangedListener(watcher);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            tv_fcode.setOnClickListener(NewMyTradingPasswordActivity.this);
            code = et_fcode.getText().toString();
            // phone is refreshed only here, so the confirm button later checks the number as it
            // stood after the last edit.
            phone = et_fphone.getText().toString();
            pw = et_stpw.getText().toString();
            //true验证成功，false验证失败
            boolean b = PhoneUtils.isMobileNO(et_fphone.getText().toString());
            Log.e("xue", "当前输入的手机号状态为" + b);
            // Example: a valid number with code 1234 and an empty password greys out tv_fok, but
            // this does not remove a listener set by an earlier edit; that is why onClick checks
            // every field again.
            if (b) {
                tv_fcode.setBackgroundResource(R.drawable.edit_focused_style);
                tv_fcode.setTextColor(getResources().getColor(R.color.bg_greea));
                if (!code.equals("") && code != null) {
                    if (pw != null && !pw.equals("")) {
                        tv_fok.setOnClickListener(NewMyTradingPasswordActivity.this);
                        tv_fok.setClickable(true);
                        tv_fok.setTextColor(getResources().getColor(R.color.tv_b));
                    } else {
                        tv_fok.setTextColor(getResources().getColor(R.color.tv_default));
                    }
                }
            } else {
                //停止倒计时
                countDown.stop();
                tv_fcode.setText("获取验证码");
                tv_fcode.setBackgroundResource(R.drawable.code_style);
                tv_fcode.setTextColor(getResources().getColor(R.color.tv_qian_greea));
            }
        }
    };

    @Override
    public void onClick(View view) {
        // The token is read on every tap and is sent as tk in both request URLs.
        final String token = SharedStorage.sharedRead(this, "tokens");

        switch (view.getId()) {
            case R.id.tv_fback:
                finish();
                break;
            case R.id.tv_fcode:
                // The request carries only the token and type=paypw; the typed phone number is not
                // part of it.
                String url = Connector.my_verificationCode_URL + "tk=" + token + "&type=paypw";
                JavaBeanRequest<BaseBean> javaBeanRequest2 = new JavaBeanRequest<BaseBean>(url, BaseBean.class);
                RxNoHttp.request(mContext, javaBeanRequest2, new SimpleSubscriber<Response<BaseBean>>() {
                    @Override
                    public void onNext(Response<BaseBean> response) {
                        BaseBean baseBean = response.get();
                        // The countdown starts only on status 200; any other status shows the
                        // server's message. getObject() + "" stores the returned object as text,
                        // so a null object becomes the string null.
                        if (baseBean.getStatus().equals("200")) {
                            countDown.start();
                            WorkerConstant.get_code = baseBean.getObject() + "";
                        } else {
                            ToastUtils.show(mContext, baseBean.getMessage());
                        }

                    }

                });

                break;
            case R.id.tv_fshow:
                // From the masked state (type true) the text is shown and the icon is set to off;
                // the next tap reverses both.
                if (type) {
                    tv_fshow.setBackgroundResource(R.drawable.off);
                    et_stpw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // The cursor is put after the last character, for example at index 6 for a
                    // six-character password, so typing continues at the end.
                    et_stpw.setSelection(et_stpw.getText().toString().length());
                    type = false;
                } else {
                    tv_fshow.setBackgroundResource(R.drawable.on);
                    et_stpw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_stpw.setSelection(et_stpw.getText().toString().length());
                    type = true;
                }
                break;
            case R.id.tv_fok:
                code = et_fcode.getText().toString();
                pw = et_stpw.getText().toString();
                // This check uses phone from the last watcher run, not a fresh read of et_fphone.
                flag = PhoneUtils.isMobileNO(phone);
                if (flag) {
                    if (code != null && !code.equals("")) {
                        if (pw != null && !pw.equals("")) {

                            // Uri.encode escapes characters such as & and =, so a password like
                            // a&b is sent as a%26b and cannot split into a separate query
                            // parameter; the code is appended as typed.
                            String path = Connector.my_paymentPassword_URL + "tk=" + token + "&npw=" + Uri.encode(pw) + "&code=" + code;
                            Log.e("gu", "path:::" + Connector.my_paymentPassword_URL);
                            JavaBeanRequest<BaseBean> javaBeanRequest = new JavaBeanRequest<>(path, RequestMethod.POST, BaseBean.class);
                            RxNoHttp.request(this, javaBeanRequest, new SimpleSubscriber<Response<BaseBean>>() {
                                @Override
                                public void onNext(Response<BaseBean> response) {
                                    BaseBean baseBean = response.get();
                                    if (baseBean.getStatus().equals("200")) {

                                        // Two SPUtils entries record that a payment password is
                                        // set and store its hash; the plain password is not
                                        // stored.
                                        SPUtils.getInstance().put(WorkerConstant.paypassword, true);
                                        SPUtils.getInstance().put(WorkerConstant.mypaypassword, sha256(pw));
                                        finish();
                                    } else {
                                        ToastUtils.show(mActivity, baseBean.getMessage());
                                    }

                                }
                            });
                        } else {
                            ToastUtils.show(mContext, "请输入密码");
                        }
                    } else {
                        ToastUtils.show(mContext, "请输入验证码");
                    }
                } else {
                    ToastUtils.show(mContext, "该账号未注册");
                }
                break;
        }

    }

    /** The payment password is kept on the phone only as its SHA-256 hash, in Base64. */
    private static String sha256(String text) {
        try {
            // SHA-256 gives 32 bytes, which Base64 turns into 44 characters, the last being =
            // padding, and NO_WRAP keeps them on one line. Encoding as UTF-8 makes the same
            // password give the same hash on every device.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
