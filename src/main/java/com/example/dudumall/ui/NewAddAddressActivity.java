/*
 * A form that collects a consignee name, phone and address and checks them in that order, stopping
 * at the first one that is empty. Once all three are filled, it posts them with the stored token
 * to the add-address URL. On status "200" it toasts and closes. Otherwise it shows the server's
 * message and keeps the form open.
 */
package com.example.dudumall.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * Form that adds an address (name, tel, address) and returns to the list, which reloads on resume.
 */
public class NewAddAddressActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_name;
    private EditText et_tel;
    private EditText et_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_address);
        et_name = findViewById(R.id.et_name);
        et_tel = findViewById(R.id.et_tel);
        et_address = findViewById(R.id.et_address);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Trimming means a field holding only spaces counts as empty.
                String name = et_name.getText().toString().trim();
                String tel = et_tel.getText().toString().trim();
                String address = et_address.getText().toString().trim();
                // Only the first empty field's toast appears, so the user fixes the fields one at
                // a time.
                if (name.isEmpty()) {
                    ToastUtils.show(this, "请填写收货人！");
                } else if (tel.isEmpty()) {
                    ToastUtils.show(this, "请填写手机号码！");
                } else if (address.isEmpty()) {
                    ToastUtils.show(this, "请填写详细地址！");
                } else {
                    addAddress(name, tel, address);
                }
                break;
        }
    }

    /* 新增地址 */
    private void addAddress(String name, String tel, String address) {
        String tokens = SharedStorage.sharedRead(this, "tokens");
        // Uri.encode keeps spaces, Chinese text and '&' from breaking the query; for example,
        // "Room 3&4" is sent as "Room%203%264".
        String url = Connector.my_ADDADDRESS_URL + "tk=" + tokens + "&name=" + Uri.encode(name)
                + "&tel=" + Uri.encode(tel) + "&address=" + Uri.encode(address);
        JavaBeanRequest javaBeanRequest = new JavaBeanRequest(url, RequestMethod.POST, BaseBean.class);
        RxNoHttp.request(this, javaBeanRequest, new SimpleSubscriber<Response<BaseBean>>() {
            @Override
            public void onNext(Response<BaseBean> baseBeanResponse) {
                BaseBean baseBean = baseBeanResponse.get();
                // Putting the constant first means a null status goes to the else branch instead
                // of throwing.
                if ("200".equals(baseBean.getStatus())) {
                    ToastUtils.show(NewAddAddressActivity.this, "添加成功！");
                    // The activity finishes only on success, so after a failure the typed values
                    // stay for correction.
                    finish();
                } else {
                    ToastUtils.show(NewAddAddressActivity.this, baseBean.getMessage());
                }
            }
        });
    }
}
