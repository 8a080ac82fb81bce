/*
 * Shows one cash record. It reads the stored token and the record id from the intent, POSTs both
 * to the cash-info endpoint, and fills the type, amount, time and balance views from the reply. A
 * reply whose status is not "200" shows the server message as a toast instead.
 */
package com.example.dudumall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.DestoonCashInfoBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

public class MyMoneyDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.gomoney)
    TextView mGomoney;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.nowmoney)
    TextView mNowmoney;
    /**
     * Read in onCreate before the request is built, because getdestoon_cashInfo puts it in the
     * URL.
     */
    private String mTokens;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money_detail);
        ButterKnife.bind(this);
        mTokens = SharedStorage.sharedRead(this, "tokens");
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        getdestoon_cashInfo();

    }

    private void getdestoon_cashInfo() {
        // Token and id are sent as query parameters even though the method is POST. A missing "id"
        // extra gives the literal text "null".
        String url = Connector.my_destoon_cashInfo_URL + "tk=" + mTokens + "&id=" + mId;
        // The log line rebuilds the URL with the token masked, so the real token never reaches the
        // log.
        Log.e("gu", "path:::" + Connector.my_destoon_cashInfo_URL + "tk=***&id=" + mId);
        RxNoHttp.request(MyMoneyDetailActivity.this, new JavaBeanRequest<>(url, RequestMethod.POST, DestoonCashInfoBean.class),
                new SimpleSubscriber<Response<DestoonCashInfoBean>>() {


                    @Override
                    public void onNext(Response<DestoonCashInfoBean> stringResponse) {
                        DestoonCashInfoBean destoonCashInfoBean = stringResponse.get();
                        // Status is compared as the string "200". Any other status keeps the views
                        // empty and toasts getMessage().
                        if (destoonCashInfoBean.getStatus().equals("200")) {
                            DestoonCashInfoBean.ObjectBean objectBean = destoonCashInfoBean.getObject();
                            mType.setText(objectBean.flagFormat);
                            mGomoney.setText(objectBean.getVariation());
                            mTime.setText(objectBean.getCreateTime());
                            // Appending "" turns the balance into a String before it is passed to
                            // setText.
                            mNowmoney.setText(objectBean.getBalance()+"");
                        } else {
                            ToastUtils.show(mActivity, destoonCashInfoBean.getMessage());
                        }
                    }
                });
    }

    /**
     * The back icon only closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
