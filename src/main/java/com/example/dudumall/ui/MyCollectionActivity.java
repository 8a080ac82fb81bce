/*
 * Lists the user's collected goods, fetched with the stored token, in a RecyclerView whose rows
 * carry check boxes. The checked state lives only in checkedIds, keyed by goods id. Row clicks and
 * the select-all box both edit that list, and the adapter redraws rows from it. Delete joins the
 * checked ids and posts an uncollect request. Its response triggers getData, which reloads the
 * list and resets every selection.
 */
package com.example.dudumall.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.bean.LeiBieBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.RecycleViewDivider;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the collected goods with check boxes; select all; delete uncollects the checked ones.
 */
public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_select_all)
    CheckBox ivSelectAll;
    @BindView(R.id.rlv_my_collection)
    RecyclerView rlvMyCollection;
    @BindView(R.id.ll_null_record)
    LinearLayout llNullRecord;

    /**
     * Token read once in onCreate and appended as the tk parameter to both requests.
     */
    private String tokens;
    /**
     * The same list object the adapter was built with; getData refills it in place so the adapter
     * keeps seeing it.
     */
    private List<LeiBieBean.ListBean> list = new ArrayList<>();
    /** Ids of the checked goods. */
    private List<String> checkedIds = new ArrayList<>();
    private BaseQuickAdapter<LeiBieBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        tokens = SharedStorage.sharedRead(this, "tokens");
        // The adapter is built before getData runs, so the first response always finds an adapter
        // to notify.
        adapter = new BaseQuickAdapter<LeiBieBean.ListBean, BaseViewHolder>(R.layout.item_my_collection, list) {
            @Override
            protected void convert(BaseViewHolder helper, final LeiBieBean.ListBean item) {
                helper.setText(R.id.tv_goods_name, item.getGoodsName());
                helper.setText(R.id.tv_goods_price, "¥" + item.getPrice());
                final CheckBox cbCollect = helper.getView(R.id.cb_collect);
                // Rows are recycled, so the box is set from checkedIds on every bind rather than
                // keeping the state of the goods it showed before.
                cbCollect.setChecked(checkedIds.contains(item.getId()));
                cbCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // By the time the click listener runs, the box has already toggled, so
                        // isChecked gives the new state.
                        if (cbCollect.isChecked()) {
                            checkedIds.add(item.getId());
                        } else {
                            checkedIds.remove(item.getId());
                        }
                        // Keeps select-all in step with the rows: with 3 goods, checking the third
                        // makes 3 == 3 and ticks it, and unchecking any one makes 2 != 3 and
                        // clears it.
                        ivSelectAll.setChecked(checkedIds.size() == list.size());
                    }
                });
            }
        };
        rlvMyCollection.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        rlvMyCollection.setLayoutManager(new LinearLayoutManager(this));
        rlvMyCollection.setAdapter(adapter);
        getData();
    }

    @OnClick({R.id.iv_back, R.id.iv_select_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_all:
                // Clearing first stops ids from doubling when select-all is ticked again, and
                // leaves nothing checked when it is unticked.
                checkedIds.clear();
                if (ivSelectAll.isChecked()) {
                    for (LeiBieBean.ListBean bean : list) {
                        checkedIds.add(bean.getId());
                    }
                }
                // Redraws every row so convert reapplies the new checkedIds.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                if (checkedIds.size() == 0) {
                    ToastUtils.show(this, "请勾选要删除的商品!");
                } else {
                    // Checked ids "12" and "15" become the gids value "12,15".
                    unCollect(TextUtils.join(",", checkedIds));
                }
                break;
        }
    }

    private void getData() {
        String url = Connector.my_COLLECTLIST_URL + "tk=" + tokens;
        RxNoHttp.request(this, new JavaBeanRequest<>(url, RequestMethod.GET, LeiBieBean.class),
                new SimpleSubscriber<Response<LeiBieBean>>() {
                    @Override
                    public void onNext(Response<LeiBieBean> response) {
                        // Clear and addAll replace the contents without swapping the reference the
                        // adapter holds.
                        list.clear();
                        list.addAll(response.get().getList());
                        // Old ids may no longer exist after a reload, such as after a delete, so
                        // the selection starts empty.
                        checkedIds.clear();
                        ivSelectAll.setChecked(false);
                        // With no goods, the empty-record layout takes the list's place.
                        if (list.size() == 0) {
                            llNullRecord.setVisibility(View.VISIBLE);
                            rlvMyCollection.setVisibility(View.GONE);
                        } else {
                            llNullRecord.setVisibility(View.GONE);
                            rlvMyCollection.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void unCollect(String gids) {
        String url = Connector.my_UNCOLLECT_URL + "tk=" + tokens + "&gids=" + gids;
        RxNoHttp.request(this, new JavaBeanRequest<>(url, RequestMethod.POST, BaseBean.class),
                new SimpleSubscriber<Response<BaseBean>>() {
                    @Override
                    public void onNext(Response<BaseBean> response) {
                        // Any response reloads the list, and that reload drops all checks.
                        getData();
                    }
                });
    }
}
