/*
 * Builds the order's query parameters once from the intent: goods, address, color and count for
 * buy-now, or the cart id otherwise. It requests the confirmation with the token and shows the
 * default address, one inflated row per goods and the total. It also keeps the address id. Submit
 * posts the same parameters plus that address id and closes the page on status "200".
 */
package com.example.dudumall.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.bean.OrderConfirmBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 确认订单: the order the server confirms for the cart rows (extra cardId) or for buy-now (isBuyNow
 * with gid, aid, goodsColor, num): the default address, the goods and the total. Submitting it
 * makes the order.
 */
public class OrderConfirmActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvAddressName;
    private TextView tvAddressTel;
    private TextView tvAddress;
    private LinearLayout llGoods;
    private TextView tvTotal;
    private String tokens;
    /** The order's parameters, sent alike to confirm and submit. */
    private String params;
    /**
     * Stays empty until a confirmation returns an address, in which case submit sends an empty
     * addressId.
     */
    private String addressId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        tokens = SharedStorage.sharedRead(this, "tokens");
        Intent intent = getIntent();
        // isBuyNow defaults to false, so an intent without it takes the cart path.
        if (intent.getBooleanExtra("isBuyNow", false)) {
            // Only the color is encoded; for example, the color "dark blue" with num "2" gives
            // "&color=dark%20blue&num=2".
            params = "&gid=" + intent.getStringExtra("gid") + "&aid=" + intent.getStringExtra("aid")
                    + "&color=" + Uri.encode(intent.getStringExtra("goodsColor")) + "&num=" + intent.getStringExtra("num");
        } else {
            // The value read from the "cardId" extra is sent under the name cartId.
            params = "&cartId=" + intent.getStringExtra("cardId");
        }
        tvAddressName = findViewById(R.id.tv_address_name);
        tvAddressTel = findViewById(R.id.tv_address_tel);
        tvAddress = findViewById(R.id.tv_address);
        llGoods = findViewById(R.id.ll_goods);
        tvTotal = findViewById(R.id.tv_total);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // The views are looked up before this call because the response writes straight into them.
        orderConfirm();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                orderSubmit();
                break;
        }
    }

    private void orderConfirm() {
        String url = Connector.my_ORDERCONFIRM_URL + "tk=" + tokens + params;
        RxNoHttp.request(this, new JavaBeanRequest<>(url, RequestMethod.GET, OrderConfirmBean.class),
                new SimpleSubscriber<Response<OrderConfirmBean>>() {
                    @Override
                    public void onNext(Response<OrderConfirmBean> response) {
                        OrderConfirmBean bean = response.get();
                        // On any status other than "200", the message is shown and the page keeps
                        // whatever it showed before.
                        if (!"200".equals(bean.getStatus())) {
                            ToastUtils.show(OrderConfirmActivity.this, bean.getMessage());
                            return;
                        }
                        OrderConfirmBean.MapBean.AddressBean address = bean.getMap().getAddress();
                        // Without an address, the prompt replaces the name and addressId keeps its
                        // previous value.
                        if (address == null) {
                            tvAddressName.setText("请先添加收货地址");
                        } else {
                            addressId = address.getId();
                            tvAddressName.setText(address.getName());
                            tvAddressTel.setText(address.getTel());
                            tvAddress.setText(address.getAddress());
                        }
                        // Old rows are removed first, so a repeated confirmation does not list the
                        // goods twice.
                        llGoods.removeAllViews();
                        for (OrderConfirmBean.MapBean.ListBean goods : bean.getMap().getList()) {
                            // Inflating with the parent but attach set to false gives the row
                            // llGoods's layout params; addView then attaches it exactly once.
                            View row = LayoutInflater.from(OrderConfirmActivity.this).inflate(R.layout.item_order_confirm, llGoods, false);
                            ((TextView) row.findViewById(R.id.tv_goods_name)).setText(goods.getGoodsName());
                            ((TextView) row.findViewById(R.id.tv_goods_color)).setText(goods.getColor());
                            ((TextView) row.findViewById(R.id.tv_goods_price)).setText("¥" + goods.getPrice());
                            ((TextView) row.findViewById(R.id.tv_goods_num)).setText("x" + goods.getNum());
                            llGoods.addView(row);
                        }
                        // The total is shown exactly as the server computed it.
                        tvTotal.setText("¥ " + bean.getMap().getTotal());
                    }
                });
    }

    private void orderSubmit() {
        // The same params as the confirmation, so the server gets the goods it just confirmed.
        String url = Connector.my_ORDERSUBMIT_URL + "tk=" + tokens + params + "&addressId=" + addressId;
        RxNoHttp.request(this, new JavaBeanRequest<>(url, RequestMethod.POST, BaseBean.class),
                new SimpleSubscriber<Response<BaseBean>>() {
                    @Override
                    public void onNext(Response<BaseBean> response) {
                        if ("200".equals(response.get().getStatus())) {
                            ToastUtils.show(OrderConfirmActivity.this, "提交订单成功！");
                            finish();
                        } else {
                            ToastUtils.show(OrderConfirmActivity.this, response.get().getMessage());
                        }
                    }
                });
    }
}
