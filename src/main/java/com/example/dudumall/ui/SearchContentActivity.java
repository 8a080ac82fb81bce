/*
 * Searches goods for the keyWords extra, which also becomes the title, and shows them in a
 * two-column grid. Pull-to-refresh reloads page 1. Load-more asks for the next page only when the
 * last response's object flag was true. Every page is added to listAll, page 1 replaces its
 * contents, and the whole list goes to the adapter.
 */
package com.example.dudumall.ui;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.adapter.LeiBieAdapter;
import com.example.dudumall.bean.LeiBieBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.GridItemDivider;
import com.example.dudumall.utils.SharedStorage;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results (extra keyWords): the matching goods in the two-column goods grid, page by page.
 */
public class SearchContentActivity extends BaseActivity {
    private XRecyclerView xRecyclerView;
    private TextView tvNull;
    private LeiBieAdapter leiBieAdapter;
    private List<LeiBieBean.ListBean> listAll = new ArrayList<>();
    private String tokens;
    private String keyWords;
    /**
     * The next page to request; refresh resets it to 1 and load-more increases it.
     */
    private int page = 1;
    /**
     * Copied from each response's object flag. It stays false until the first response, so
     * load-more does nothing until then.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_content);
        tokens = SharedStorage.sharedRead(this, "tokens");
        keyWords = getIntent().getStringExtra("keyWords");
        ((TextView) findViewById(R.id.tv_title)).setText(keyWords);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvNull = findViewById(R.id.tv_null);
        xRecyclerView = findViewById(R.id.xRecyclerView);
        xRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        xRecyclerView.addItemDecoration(new GridItemDivider(5, Color.parseColor("#FFFFFF")));
        leiBieAdapter = new LeiBieAdapter(this);
        xRecyclerView.setAdapter(leiBieAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(page);
            }

            @Override
            public void onLoadMore() {
                if (isLoadMore) {
                    page++;
                    getData(page);
                } else {
                    // Without more pages, this only stops the spinner and sends no request.
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
        getData(page);
    }

    /**
     * The page parameter shadows the field, so each callback sees the page it actually requested.
     */
    private void getData(final int page) {
        String url = Connector.my_SEARCHGOODS_URL + "tk=" + tokens + "&keyWords=" + Uri.encode(keyWords) + "&page=" + page;
        RxNoHttp.request(this, new JavaBeanRequest<>(url, LeiBieBean.class), new SimpleSubscriber<Response<LeiBieBean>>() {
            @Override
            public void onNext(Response<LeiBieBean> response) {
                // Both indicators are stopped, whichever gesture started the request.
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                // A refresh (page 1) clears the old results before adding, while page 3 from
                // load-more is appended.
                if (page == 1) {
                    listAll.clear();
                }
                listAll.addAll(response.get().getList());
                isLoadMore = response.get().isObject();
                tvNull.setVisibility(listAll.size() == 0 ? View.VISIBLE : View.GONE);
                // The adapter always gets the full accumulated list, not just the new page.
                leiBieAdapter.setData(listAll);
            }
        }, false);
    }
}
