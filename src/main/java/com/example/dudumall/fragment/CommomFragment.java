/*
 * Shows one category's items in a two-column grid with pull-to-refresh and paging. requestData
 * reads the stored token, inflates the layout and sends the first request. getData builds the
 * category URL from the id set through setId, the token and a page number. On each response it
 * adds the page to listAll and hands the whole list to the adapter. isRefresh decides whether a
 * response replaces the list or extends it, and isLoadMore, taken from each response, decides
 * whether load-more asks for another page.
 */
package com.example.dudumall.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.adapter.LeiBieAdapter;
import com.example.dudumall.bean.LeiBieBean;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.GridItemDivider;
import com.example.dudumall.utils.SharedStorage;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

//普通类别
public class CommomFragment extends BaseFragment {

    /**
     * Sent as typeId. It stays empty until setId is called, and setId must run before requestData
     * for the first request to carry it.
     */
    private String id = "";
    private String tokens;
    private View view;
    private XRecyclerView xRecyclerView;
    private int page = 1;
    private LeiBieAdapter leiBieAdapter;
    private List<LeiBieBean.ListBean> list;
    /**
     * Holds every page loaded since the last refresh; the adapter is always given this whole list,
     * not only the latest page.
     */
    public List<LeiBieBean.ListBean> listAll = new ArrayList<>();
    /**
     * Set from the response's object field on every response; while it is false, load-more only
     * ends the loading indicator.
     */
    private boolean isLoadMore = false; //判断是否还有下一页
    private boolean isRefresh = false;

    @Override
    protected View getSuccessView() {
        return view;
    }

    @Override
    protected Object requestData() {
        tokens = SharedStorage.sharedRead(getActivity(), "tokens");
        //初始化View
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_commom, null);
        initView(view);
        return WorkerConstant.STATE_SUCESS;
    }

    private void initView(View view) {
        // 先得到数据
        getData(id, tokens, 1);

        xRecyclerView = (XRecyclerView) view.findViewById(R.id.xRecyclerView);

        //设置刷新模式
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Marks the coming response as a replacement, so onNext clears listAll before
                // adding page 1.
                isRefresh = true;
                page = 1;
                getData(id, tokens, 1);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // 判断是否是最后一页，如果是则不加载
                if (isLoadMore) {
                    // For example, if page 1 reported more data, page becomes 2, only page 2 is
                    // requested, and its items are appended after page 1.
                    page++;
                    getData(id, tokens, page);
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }
        });

        // 两列网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        //得到间隙
        GridItemDivider itemDecoration = new GridItemDivider(5, Color.parseColor("#FFFFFF"));

        //设置间隙
        xRecyclerView.addItemDecoration(itemDecoration);
        // 设置布局管理器
        xRecyclerView.setLayoutManager(layoutManager);

        // 设置适配器，因为一开始不知道数据，所以没有传入数据
        leiBieAdapter = new LeiBieAdapter(getActivity());
        xRecyclerView.setAdapter(leiBieAdapter);

    }

    // 得到数据
    private void getData(String typeid, String tokens, int page) {
        // For example, token abc, id 7 and page 2 give "tk=abc&typeId=7&page=2" after the base
        // URL.
        String path = Connector.my_LEIBIE_URL + "tk=" + tokens + "&typeId=" + typeid + "&page=" + page;
        Log.e("666", Connector.my_LEIBIE_URL + "typeId=" + typeid + "&page=" + page);
        JavaBeanRequest<LeiBieBean> task = new JavaBeanRequest<>(path, LeiBieBean.class);
        RxNoHttp.request(getContext(), task, new SimpleSubscriber<Response<LeiBieBean>>() {
            @Override
            public void onNext(Response<LeiBieBean> leiBieBeanResponse) {
                // Both indicators are ended on every response, because the response may answer
                // either a refresh or a load-more.
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                //得到类别数据
                list = leiBieBeanResponse.get().getList();
                if (isRefresh) {
                    listAll.clear();
                }
                // Read from this latest page, so the next load-more follows whatever the last
                // response reported.
                isLoadMore = leiBieBeanResponse.get().isObject();
                listAll.addAll(list);
                leiBieAdapter.setData(listAll);
            }
        }, false);
    }

    // 接收值
    public void setId(String id) {
        this.id = id;
    }
}
