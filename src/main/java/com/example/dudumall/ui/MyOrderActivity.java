/*
 * Lists the user's orders one page at a time in an XRecyclerView. Pull-to-refresh restarts at page
 * 1, and load-more asks for the next page only when the last reply allowed it. Every page received
 * is appended to AllList, which is handed whole to the adapter. The adapter calls back for paying,
 * cancelling and contacting support. A successful pay or cancel clears AllList and reloads page 1.
 */
package com.example.dudumall.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.adapter.MyOrderAdapter;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.bean.MyOrderBean;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.AliPayUtils;
import com.example.dudumall.utils.RecycleViewDivider;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释： 我的订单
 */
public class MyOrderActivity extends BaseActivity implements MyOrderAdapter.MyOrderAdapterListener {

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.rlv_my_order) XRecyclerView rlvMyOrder;
  @BindView(R.id.ll_null_record) LinearLayout llNullRecord;

  private MyOrderAdapter myOrderAdapter;
  /**
   * Holds only the most recently fetched page, not the accumulated list.
   */
  private List<MyOrderBean.ListBean> list;
  private String tokens;
  private String token;
  /**
   * Accumulates every page fetched since the last reset. Each reload of page 1 must clear it
   * first, or the orders appear twice.
   */
  private List<MyOrderBean.ListBean> AllList = new ArrayList<>();
  private int page = 1;
  /**
   * Set from isObject() on each reply and read by onLoadMore to decide whether another page is
   * requested.
   */
  private boolean object;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_order);
    ButterKnife.bind(this);
    tokens = SharedStorage.sharedRead(this, "tokens");
    token = SharedStorage.sharedRead(this, "token");
    initView();
    getData(page);
  }

  private void initView() {
    myOrderAdapter = new MyOrderAdapter(this, this);
    // Draws a 15-unit divider in #F2F2F2 between order items.
    RecycleViewDivider recycleViewDivider =
        new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 15,
            Color.parseColor("#F2F2F2"));
    rlvMyOrder.addItemDecoration(recycleViewDivider);
    rlvMyOrder.setLayoutManager(new LinearLayoutManager(this));
    rlvMyOrder.setAdapter(myOrderAdapter);
    rlvMyOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
        // Clearing AllList before fetching page 1 stops refreshed orders from being appended after
        // the old ones.
        AllList.clear();
        page = 1;
        getData(page);
      }

      @Override public void onLoadMore() {
        // If the last reply said no further page, the load-more spinner is stopped and no request
        // is sent, so page stays unchanged.
        if (object == true) {
          page++;
          getData(page);
        } else {
          rlvMyOrder.loadMoreComplete();
        }
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
  }

  /**
   * The page parameter shadows the field. The URL uses the value passed in, and callers update the
   * field themselves.
   */
  private void getData(int page) {
    String myorder_url = Connector.my_MYMYORDER_URL + "tk=" + tokens + "&page=" + page;
    RxNoHttp.request(MyOrderActivity.this, new JavaBeanRequest<>(myorder_url, RequestMethod.GET, MyOrderBean.class),
        new SimpleSubscriber<Response<MyOrderBean>>() {
          @Override public void onNext(Response<MyOrderBean> stringResponse) {
            // Both spinners are stopped on every reply, whichever gesture started the request.
            rlvMyOrder.refreshComplete();
            rlvMyOrder.loadMoreComplete();
            MyOrderBean myOrderBean = stringResponse.get();
            list = myOrderBean.getList();
            // The empty layout depends on the size of the page just fetched, not on AllList.
            // Example: page 1 with zero orders shows ll_null_record and hides the list.
            if (list.size()==0){
              llNullRecord.setVisibility(View.VISIBLE);
              rlvMyOrder.setVisibility(View.GONE);
            }else {
              llNullRecord.setVisibility(View.GONE);
              rlvMyOrder.setVisibility(View.VISIBLE);
            }
            object = myOrderBean.isObject();
            // The new page is appended, and the adapter receives the same AllList instance each
            // time.
            AllList.addAll(list);
            myOrderAdapter.setData(AllList);
          }
        });
  }

  @OnClick(R.id.iv_back) public void onViewClicked() {
    finish();
  }

  @Override public void buyNow(final String orderId) {
    // The order id is sent as tid. Only a "200" reply moves on to payment, and its object is the
    // value passed to AliPayUtils.paySign.
    String alipayTrade_url = Connector.my_ALIPAYTRADE_URL + "tk=" + tokens + "&tid=" + orderId;
    RxNoHttp.request(MyOrderActivity.this, new JavaBeanRequest<>(alipayTrade_url, RequestMethod.GET, BaseBean.class),
        new SimpleSubscriber<Response<BaseBean>>() {
          @Override public void onNext(Response<BaseBean> stringResponse) {
            if ("200".equals(stringResponse.get().getStatus())) {
              AliPayUtils aliPayUtils = new AliPayUtils(MyOrderActivity.this);
              aliPayUtils.paySign(stringResponse.get().getObject());
              // The list reloads from page 1 right after paySign is called, without waiting for
              // any payment result.
              AllList.clear();
              page = 1;
              getData(1);
            }
          }
        });
  }

  @Override public void contactCustomer(String customerId) {
    // Connects with the "token" value, which is separate from the "tokens" value used for order
    // requests. customerId is not used. The chat opens only in onSuccess, and connection errors or
    // a rejected token do nothing.
    RongIM.connect(token, new RongIMClient.ConnectCallback() {
      @Override public void onSuccess(String s) {
        CSCustomServiceInfo csCustomServiceInfo =
            new CSCustomServiceInfo.Builder().nickName("在线客服").build();
        RongIM.getInstance()
            .startCustomerServiceChat(MyOrderActivity.this, WorkerConstant.RONG_KEFU, "在线客服",
                csCustomServiceInfo);
      }

      @Override public void onError(RongIMClient.ErrorCode errorCode) {

      }

      @Override public void onTokenIncorrect() {

      }
    });
  }

  @Override public void cancelOrder(String orderId) {
    // Cancel is a POST with tid = orderId. On "200" it toasts and reloads page 1, and any other
    // status is ignored.
    String cacanceOrder_url = Connector.my_CACANCELORDER_URL + "tk=" + tokens + "&tid=" + orderId;
    RxNoHttp.request(MyOrderActivity.this, new JavaBeanRequest<>(cacanceOrder_url, RequestMethod.POST, BaseBean.class),
        new SimpleSubscriber<Response<BaseBean>>() {
          @Override public void onNext(Response<BaseBean> stringResponse) {
            if ("200".equals(stringResponse.get().getStatus())) {
              ToastUtils.show(MyOrderActivity.this, "取消成功！");
              AllList.clear();
              page = 1;
              getData(1);
            }
          }
        });
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only delegates to the default handling, so back behaves as in any activity.
    return super.onKeyDown(keyCode, event);
  }
}
