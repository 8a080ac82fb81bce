/*
 * Lists customers for one flag value, with a search box, pull-to-refresh and load-more.
 * requestData inflates and wires the views, reads the stored token and requests the first page.
 * getcustomerList builds the request from flag, start and the current search text, and appends
 * each returned page to listdata, the list the adapter was built on. Pull-to-refresh, a search
 * action and a "refreshCustomer" event each set start back to 1, clear listdata and request again.
 * Load-more advances start only when the last response set mObject to 1, and tapping a row opens a
 * web page for that customer's id.
 */
package com.example.dudumall.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.adapter.ContentcustomerAdapter;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.bean.CustomerListBean;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.net.Connector;
import com.example.dudumall.ui.webview.NewWebViewActivity;
import com.example.dudumall.utils.SharedStorage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@SuppressLint("ValidFragment")
public class ContentFragment extends BaseFragment {
    private View view;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Sent as the flag parameter: 0 is sent as an empty value, and any other value is sent as its
     * number.
     */
    private int flag = 0;
    /**
     * Page number sent as start; 1 is the first page.
     */
    private int start = 1;
    private String mTokens;
    /**
     * Object value from the last response. 1 lets load-more request the next page, and any other
     * value stops paging.
     */
    private int mObject;
    private String name = "";
    private EditText mSearch_et;
    /**
     * The adapter holds this same list object, so it is cleared and appended in place and the
     * adapter is then notified; it is never replaced.
     */
    List<CustomerListBean.ListBean> listdata;
    private ContentcustomerAdapter mContentcustomerAdapter;

    /**
     * The flag is held only in the field. The ValidFragment lint check flags a fragment with a
     * non-default constructor, and the annotation on the class suppresses that check.
     */
    public ContentFragment(int flag) {
        this.flag = flag;
    }


    @Override
    protected View getSuccessView() {
        return view;
    }

    @Override
    protected Object requestData() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.content_newcustomer, null);
        initView(view);
        // The token is read before the first request because that request puts it in the URL;
        // initView uses it only later, from the click listener.
        mTokens = SharedStorage.sharedRead(getActivity(), "tokens");
        getcustomerList();
        return WorkerConstant.STATE_SUCESS;
    }

    private void getcustomerList() {
        // The search box is read on every request, so load-more pages keep the current filter. For
        // example, flag 3 and start 2 give "&flag=3&start=2&name=" followed by the encoded search
        // text.
        name = mSearch_et.getText().toString().trim();
        String flagText = (flag == 0) ? "" : flag + "";
        String path = Connector.my_customerList_URL + "tk=" + mTokens + "&flag=" + flagText + "&start=" + start + "&name=" + Uri.encode(name);
        Log.e("customer", "path:::" + Connector.my_customerList_URL + "flag=" + flagText + "&start=" + start + "&name=" + name);
        JavaBeanRequest<CustomerListBean> webTask = new JavaBeanRequest<>(path, CustomerListBean.class);
        RxNoHttp.request(getContext(), webTask, new SimpleSubscriber<Response<CustomerListBean>>() {
            @Override
            public void onNext(Response<CustomerListBean> customerListBeanResponse) {
                CustomerListBean customerListBean = customerListBeanResponse.get();
                mObject = customerListBean.getObject();
                List<CustomerListBean.ListBean> list = customerListBean.getList();
                // A null or empty page adds nothing, but mObject is still updated and the list is
                // redrawn, so a search or refresh that cleared it shows the empty view.
                if (list != null && list.size() > 0) {
                    listdata.addAll(list);
                }
                mContentcustomerAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initView(View view) {
        mSearch_et = (EditText) view.findViewById(R.id.search_et);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        listdata = new ArrayList<>();
        mContentcustomerAdapter = new ContentcustomerAdapter(R.layout.contentcustomer_item, listdata);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shows this view while listdata is empty, for example after a search with no
        // matches.
        View inflate = getLayoutInflater().inflate(R.layout.customer_empty, null, false);
        mContentcustomerAdapter.setEmptyView(inflate);
        mRecyclerView.setAdapter(mContentcustomerAdapter);
        mContentcustomerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listdata directly because the adapter was built on the same
                // list.
                String id = listdata.get(position).getId();
                Intent intent = new Intent(getContext(), NewWebViewActivity.class);
                intent.putExtra("url", Connector.my_showcustomer_URL + id + "&tk=" + mTokens);
                intent.putExtra("preUrl", Connector.GETVERSION);
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, if page 1 returned mObject 1, load-more sets start to 2 and
                // requests it; for any other value it only closes the indicator.
                if (mObject == 1) {
                    start++;
                    getcustomerList();
                    // The indicator is closed as soon as the request is sent, not when its
                    // response arrives.
                    refreshlayout.finishLoadmore();
                } else {
                    refreshlayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 1;
                // Clearing before the request stops page 1 from being appended after the old rows.
                // Notifying right away empties the screen while the request is pending.
                listdata.clear();
                mContentcustomerAdapter.notifyDataSetChanged();
                getcustomerList();
                refreshlayout.finishRefresh();
            }
        });
        mSearch_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action resets and reloads. The new text is picked up because
                // getcustomerList reads the box itself. Returning false leaves the event to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) mSearch_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    start = 1;
                    listdata.clear();
                    mContentcustomerAdapter.notifyDataSetChanged();
                    getcustomerList();
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * EventBus calls this when an event with this tag is posted while the fragment is registered.
     * It reloads from page 1 with the current search text, the same way pull-to-refresh does.
     */
    @Subscriber(tag = "refreshCustomer")
    private void finish(BaseBean bean) {
        start = 1;
        listdata.clear();
        mContentcustomerAdapter.notifyDataSetChanged();
        getcustomerList();
        mRefreshLayout.finishRefresh();
    }

}
