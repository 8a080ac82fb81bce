/*
 * onCreate binds the views, reads the token from SharedStorage and the "tid" extra, and starts
 * getData, which fills phoneNum and map from the server response. A tap on tv_save runs both click
 * handlers in order through the binding. First onViewClicked(View) checks the fields and shows the
 * first problem as a toast. Then onViewClicked() repeats the checks without messages and, if they
 * pass, posts the feedback and closes the screen on status "200". The call dialog's number stays
 * empty until getData answers.
 */
package com.example.dudumall.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.bean.ContactCustomerBean;
import com.example.dudumall.dialog.SelectAdviceDialog;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.CallPhoneDiaUtil;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * Feedback screen: loads a customer-service phone number for the call dialog, checks the phone
 * and advice fields and sends the feedback to the shop server.
 */
public class ContactCustomerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_advice)
    EditText etAdvice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.iv_select_problem)
    ImageView ivSelectProblem;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private String tokens;
    private String tid;

    /**
     * Starts as "" so a tap on the call button before getData returns hands the dialog an empty
     * string rather than null.
     */
    private String phoneNum = "";
    private ContactCustomerBean.MapBean map;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_customer);
        ButterKnife.bind(this);
        tokens = SharedStorage.sharedRead(this, "tokens");
        tid = getIntent().getStringExtra("tid");
        initView();
        getData();
    }

    /* 获取客服手机号 */
    private void getData() {
        // Token and tid are sent as query parameters; if the launching Intent has no "tid" extra,
        // tid is null and string concatenation appends the text "null".
        String url = Connector.my_MYFEEDBACK_RL + "tk=" + tokens + "&tid=" + tid;
        JavaBeanRequest javaBeanRequest = new JavaBeanRequest(url, RequestMethod.GET, ContactCustomerBean.class);
        RxNoHttp.request(this, javaBeanRequest, new SimpleSubscriber<Response<ContactCustomerBean>>() {
            @Override
            public void onNext(Response<ContactCustomerBean> response) {
                ContactCustomerBean bean = response.get();
                phoneNum = bean.getObject();
                map = bean.getMap();

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_call_phone, R.id.iv_select_problem, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call_phone:
                // Passes the current phoneNum, which is "" until the getData response has arrived.
                new CallPhoneDiaUtil(this, "提示", phoneNum, this).show();
                break;
            case R.id.iv_select_problem:
                SelectAdviceDialog dialog = new SelectAdviceDialog(this);
                break;
            case R.id.tv_save:
                /* 提交 */
                String phone = etPhone.getText().toString().trim();
                String advice = etAdvice.getText().toString().trim();
                // The checks run in order and only the first failure is shown: empty phone, then
                // any length other than 11, then empty advice. For example, "1380013" (7
                // characters) gets the format message even when the advice is also empty.
                if (phone.isEmpty()) {
                    ToastUtils.show(this, "手机号不能为空！");
                } else {
                    if (phone.length() != 11) {
                        ToastUtils.show(this, "手机号格式不合法！");
                    } else {
                        if (advice.isEmpty()) {
                            ToastUtils.show(this, "请填写您的建议！");
                        }
                    }
                }
                break;
        }
    }

    private void initView() {

    }

    /**
     * Also bound to tv_save; the binding calls it right after onViewClicked(View), which has told
     * the user what is wrong. Sends the feedback when those checks pass.
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        String phone = etPhone.getText().toString().trim();
        String advice = etAdvice.getText().toString().trim();
        // Same conditions as the toast checks in a shorter form: an empty phone has length 0, so
        // it also fails the 11-character test.
        if (phone.length() != 11 || advice.isEmpty()) {
            return;
        }
        // Phone, selected problem text and advice are percent-encoded with Uri.encode, so spaces,
        // "&" or non-ASCII text cannot split the query; token and tid are appended unencoded.
        String url = Connector.my_ADDFEEDBACK_URL + "tk=" + tokens + "&tid=" + tid + "&phone=" + Uri.encode(phone)
                + "&problem=" + Uri.encode(tvProblem.getText().toString()) + "&advice=" + Uri.encode(advice);
        RxNoHttp.request(this, new JavaBeanRequest<>(url, RequestMethod.POST, BaseBean.class), new SimpleSubscriber<Response<BaseBean>>() {
            @Override
            public void onNext(Response<BaseBean> response) {
                BaseBean bean = response.get();
                // The server's message is shown for every status; only "200" closes the screen.
                ToastUtils.show(ContactCustomerActivity.this, bean.getMessage());
                if ("200".equals(bean.getStatus())) {
                    finish();
                }
            }
        });
    }
}
