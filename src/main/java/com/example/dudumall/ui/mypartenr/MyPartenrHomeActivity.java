/*
 * Lists the user's partners page by page. getMyPartnerNet requests the current page with the
 * stored token and appends any returned entries to the list backing the adapter. Pull-to-refresh
 * resets to page 1 and clears the list before fetching again, while load-more advances the page
 * only when the previous reply's object flag was true. Tapping an entry opens
 * MyPartnerTradeActivity with that entry as the serializable "itembean" extra, and the invite
 * button opens MyInvitePartnerActivity.
 */
package com.example.dudumall.ui.mypartenr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.adapter.MyPartenrListAdapter;
import com.example.dudumall.bean.mypartner.MyPartnerListBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.ui.BaseActivity;
import com.example.dudumall.utils.SharedStorage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class MyPartenrHomeActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.invite_partner)
    TextView mInvitePartner;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Read once in onCreate and sent as tk with every page request.
     */
    private String mTokens;
    /**
     * Shared with the adapter by reference, so clear and addAll on this list change what is shown
     * once notifyDataSetChanged is called.
     */
    private List<MyPartnerListBean.ListBean> mMyPartenrListData;
    private MyPartenrListAdapter mMyPartenrListAdapter;
    /**
     * Page number sent with the next request; it starts at 1, is reset to 1 by refresh and is
     * raised by one on each accepted load-more.
     */
    private int page = 1;
    /**
     * Holds the object flag of the most recent reply; it stays false until the first reply
     * arrives, so load-more requests nothing before then.
     */
    private boolean mIslastpage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_partenr_home);
        ButterKnife.bind(this);

        mTokens = SharedStorage.sharedRead(this, "tokens");

        mMyPartenrListData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyPartenrListAdapter = new MyPartenrListAdapter(mMyPartenrListData);
        mRecyclerView.setAdapter(mMyPartenrListAdapter);

        View emptyView = View.inflate(mContext, R.layout.billingstatement_empty, null);
        // Shown by the adapter whenever the list has no items, for example before the first reply
        // or right after a refresh clears it.
        mMyPartenrListAdapter.setEmptyView(emptyView);

        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Example: if page 1 replied with object true, a load-more sets page to 2 and
                // requests it; if that reply had object false, page stays 1 and no request is
                // sent.
                if (mIslastpage) {
                    page++;
                    getMyPartnerNet();
                }
                // The indicator is closed at once, without waiting for the request to finish;
                // finishRefresh below behaves the same way.
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Clearing before the fetch keeps the fresh page 1 from being appended after the
                // old entries.
                mMyPartenrListData.clear();
                mMyPartenrListAdapter.notifyDataSetChanged();
                getMyPartnerNet();
                refreshlayout.finishRefresh();
            }
        });

        mMyPartenrListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyPartnerListBean.ListBean item = (MyPartnerListBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, MyPartnerTradeActivity.class);
                intent.putExtra("itembean", item);
                startActivity(intent);
            }
        });

        getMyPartnerNet();
    }

    private void getMyPartnerNet() {
        //后台地址+接口名+？+参数
        String path = Connector.my_myPartner_URL + "tk=" + mTokens + "&page=" + page;
        // Logs the URL with the token left out.
        Log.e("gu", "path:::" + Connector.my_myPartner_URL + "page=" + page);
        JavaBeanRequest<MyPartnerListBean> request = new JavaBeanRequest<>(path, MyPartnerListBean.class);
        RxNoHttp.request(mContext, request, new SimpleSubscriber<Response<MyPartnerListBean>>() {
            @Override
            public void onNext(Response<MyPartnerListBean> response) {
                MyPartnerListBean myPartnerListBean = response.get();
                List<MyPartnerListBean.ListBean> list = myPartnerListBean.getList();

                // A null or empty list leaves the shown data as it is, but the flag is still taken
                // from this reply.
                if (list != null && list.size() > 0) {
                    mMyPartenrListData.addAll(list);
                    mMyPartenrListAdapter.notifyDataSetChanged();
                }
                mIslastpage = myPartnerListBean.isObject();
            }
        }, false);

    }

    @OnClick({R.id.back_iv, R.id.invite_partner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.invite_partner:
                startActivity(new Intent(mContext, MyInvitePartnerActivity.class));
                break;
        }
    }
}
