/*
 * Shows one partner's header and trade history. onCreate takes the MyPartnerListBean.ListBean
 * passed as "itembean", fills the SuperTextView with the name, phone and a gender icon, and keeps
 * the entry's id. getMyPartnerTrade requests a page of that partner's trades by token, uid and
 * page, and appends the results to mDatas. Refresh clears the list and refetches page 1, while
 * load-more advances only when the last reply's object flag was true.
 */
package com.example.dudumall.ui.mypartenr;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.adapter.MyPartnerTradeAdapter;
import com.example.dudumall.bean.mypartner.MyPartnerListBean;
import com.example.dudumall.bean.mypartner.MyPartnerTrade;
import com.example.dudumall.net.Connector;
import com.example.dudumall.ui.BaseActivity;
import com.example.dudumall.utils.SharedStorage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class MyPartnerTradeActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.superTextView)
    SuperTextView mSuperTextView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list handed to the adapter, so changes here appear after notifyDataSetChanged.
     */
    private ArrayList<MyPartnerTrade.ListBean> mDatas;
    private String mTokens;
    private MyPartnerTradeAdapter mMyPartnerTradeAdapter;
    /**
     * Partner id taken from itembean and sent as uid with every trade request.
     */
    private String mId;
    /**
     * Object flag of the latest reply; load-more fetches another page only while it is true.
     */
    private boolean mIslastpage;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_partner_trade);
        ButterKnife.bind(this);

        mTokens = SharedStorage.sharedRead(this, "tokens");

        // The activity expects the "itembean" extra that MyPartenrHomeActivity sets when a list
        // entry is tapped.
        MyPartnerListBean.ListBean itembean = (MyPartnerListBean.ListBean) getIntent().getSerializableExtra("itembean");
        mId = itembean.getId();
        mSuperTextView.setCenterTopString(itembean.getName());
        mSuperTextView.setCenterBottomString(itembean.getTel());
        String sex = itembean.getSex();
        // "m" selects the male icon and "w" the female one; any other value sets no icon here.
        if (sex.equals("m")) {
            mSuperTextView.setLeftIcon(R.drawable.ddm_zh_home_nan);
        } else if (sex.equals("w")) {
            mSuperTextView.setLeftIcon(R.drawable.ddm_zh_home_nv);
        }


        mDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyPartnerTradeAdapter = new MyPartnerTradeAdapter(mDatas);
        mRecyclerView.setAdapter(mMyPartnerTradeAdapter);

        // The first page is requested before the refresh listener is attached; the listener only
        // governs later pulls.
        getMyPartnerTrade();

        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: if page 1 replied with object true, this sets page to 2 and fetches it;
                // otherwise page stays as it is and nothing is sent.
                if (mIslastpage) {
                    page++;
                    getMyPartnerTrade();
                }
                // The spinner closes immediately, without waiting for the reply; finishRefresh
                // below does the same.
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Emptying the list first keeps the refetched page 1 from being appended after old
                // rows.
                mDatas.clear();
                mMyPartnerTradeAdapter.notifyDataSetChanged();
                getMyPartnerTrade();
                refreshlayout.finishRefresh();
            }
        });

    }

    private void getMyPartnerTrade() {
        // Example: uid 7 on page 2 gives my_myPartnerTrade_URL followed by "tk=" plus the token,
        // then "&uid=7&page=2".
        String path = Connector.my_myPartnerTrade_URL + "tk=" + mTokens + "&uid=" + mId + "&page=" + page;
        Log.e("gu", "path:::" + Connector.my_myPartnerTrade_URL + "uid=" + mId + "&page=" + page);
        JavaBeanRequest<MyPartnerTrade> request = new JavaBeanRequest<>(path, MyPartnerTrade.class);
        RxNoHttp.request(mContext, request, new SimpleSubscriber<Response<MyPartnerTrade>>() {
            @Override
            public void onNext(Response<MyPartnerTrade> response) {
                MyPartnerTrade myPartnerTrade = response.get();
                // The flag is stored before the list check, so even an empty page decides whether
                // load-more will fetch again.
                mIslastpage = myPartnerTrade.isObject();
                List<MyPartnerTrade.ListBean> list = myPartnerTrade.getList();
                if (list != null && list.size() > 0) {
                    mDatas.addAll(list);
                    mMyPartnerTradeAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Takes no View because only the back button is bound to this handler.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
