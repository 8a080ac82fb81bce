/*
 * Pages balance records from the cash list endpoint into one list that backs the adapter. Each
 * page's rows are appended to mData and the adapter is told to redraw. page and mHasNext carry the
 * paging state between calls: pull-to-refresh resets to page 1 and empties the list, while
 * load-more advances only when the last reply's object flag was true. Every request uses the token
 * read once in onCreate.
 */
package com.example.dudumall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.BillingStatementBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.SharedStorage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The balance records page by page; a tap opens MyMoneyDetailActivity with the record's id.
 */
public class BillingStatementActivity extends BaseActivity {

    private String mTokens;
    /**
     * The adapter holds this same list, so changes here show up after notifyDataSetChanged.
     */
    private List<BillingStatementBean.ListBean> mData = new ArrayList<>();
    private BaseQuickAdapter<BillingStatementBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * Page number sent with the next request; it starts at 1 and is raised only by load-more.
     */
    private int page = 1;
    /** The object flag of the latest page: while true, load-more asks the next page. */
    private boolean mHasNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_statement);
        mTokens = SharedStorage.sharedRead(this, "tokens");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows the type, the change, the time, and the balance after a 余额： label.
        mAdapter = new BaseQuickAdapter<BillingStatementBean.ListBean, BaseViewHolder>(R.layout.item_billing_statement, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BillingStatementBean.ListBean item) {
                helper.setText(R.id.tv_type, item.flagFormat)
                        .setText(R.id.tv_variation, item.getVariation())
                        .setText(R.id.tv_time, item.getCreateTime())
                        .setText(R.id.tv_balance, "余额：" + item.getBalance());
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The adapter shows this view while mData is empty, for example before the first reply or
        // when page 1 has no rows.
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.billingstatement_empty, null));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BillingStatementBean.ListBean item = (BillingStatementBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, MyMoneyDetailActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request so that it asks for page 1 and the old rows are not
                // kept.
                page = 1;
                mData.clear();
                getCashList();
                // Ends the refresh animation at once rather than when the reply arrives.
                refreshlayout.finishRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, if page 1 replied with object true, page becomes 2 and the rows of
                // page 2 are appended; with false, the gesture only ends the animation.
                if (mHasNext) {
                    page++;
                    getCashList();
                }
                refreshlayout.finishLoadmore();
            }
        });
        getCashList();
    }

    private void getCashList() {
        String url = Connector.my_CASHLIST_URL + "tk=" + mTokens + "&page=" + page;
        RxNoHttp.request(mContext, new JavaBeanRequest<>(url, BillingStatementBean.class), new SimpleSubscriber<Response<BillingStatementBean>>() {
            @Override
            public void onNext(Response<BillingStatementBean> response) {
                BillingStatementBean bean = response.get();
                // A reply without a list adds nothing but still redraws and updates the flag.
                if (bean.getList() != null) {
                    mData.addAll(bean.getList());
                }
                mAdapter.notifyDataSetChanged();
                // Set from each reply, so the last page received decides whether load-more
                // continues.
                mHasNext = bean.isObject();
            }
        }, false);
    }
}
