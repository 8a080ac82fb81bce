/*
 * Lists the user's saved addresses and lets the list adapter delete an address or make one the
 * default. onCreate binds views with ButterKnife, reads the stored token and sets up the
 * RecyclerView. The list is loaded in onResume, so it reloads every time the screen comes back,
 * including after NewAddAddressActivity closes. The activity is the adapter's
 * AddressManagementListener: deleteAddress and modifyIsDefault send POST requests and reload
 * through getData after the server answers. The last loaded list is kept in the list field, which
 * modifyIsDefault indexes by row position.
 */
package com.example.dudumall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.adapter.AddressManagementAdapter;
import com.example.dudumall.bean.AddressDetailsBean;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.RecycleViewDivider;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

public class AddressManagementActivity extends BaseActivity implements AddressManagementAdapter.AddressManagementListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlv_address_management)
    RecyclerView rlvAddressManagement;
    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddAddress;

    private String tokens;
    private AddressManagementAdapter addressManagementAdapter;
    private List<AddressDetailsBean.ListBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_management);
        ButterKnife.bind(this);
        tokens = SharedStorage.sharedRead(this, "tokens");
        initView();
    }

    /* 获取保存的地址 */
    private void getData(String tokens) {
        // "tk=" is appended with no separator, so the base URL must already end where a query
        // parameter can begin.
        String url = Connector.my_USERUSERADDRESS_URL + "tk=" + tokens;
        JavaBeanRequest javaBeanRequest = new JavaBeanRequest(url, RequestMethod.GET, AddressDetailsBean.class);
        RxNoHttp.request(this, javaBeanRequest, new SimpleSubscriber<Response<AddressDetailsBean>>() {
            @Override
            public void onNext(Response<AddressDetailsBean> response) {
                AddressDetailsBean addressDetailsBean = response.get();
                // Keeps the list so modifyIsDefault can turn a row position into an address id;
                // the adapter gets the same list.
                list = addressDetailsBean.getList();
                addressManagementAdapter.setData(list);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the addresses whenever the activity
        // resumes.
        getData(tokens);
    }

    private void initView() {
        // The activity serves as the adapter's AddressManagementListener, so row actions arrive at
        // deleteAddress and modifyIsDefault.
        addressManagementAdapter = new AddressManagementAdapter(this, this, this);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL);
        rlvAddressManagement.addItemDecoration(recycleViewDivider);
        rlvAddressManagement.setLayoutManager(new LinearLayoutManager(this));
        rlvAddressManagement.setAdapter(addressManagementAdapter);
    }

    /* 删除地址 */
    @Override
    public void deleteAddress(String aid, int isDefault) {
        // A default address (isDefault == 1) is refused locally with a toast and no request is
        // sent; any other value goes to the server.
        if (isDefault == 1) {
            ToastUtils.show(this, "默认地址不能删除!");
        } else {
            String url = Connector.my_ADDADDRESSDELETE_URL + "tk=" + tokens + "&aid=" + aid;
            JavaBeanRequest javaBeanRequest = new JavaBeanRequest(url, RequestMethod.POST, BaseBean.class);
            RxNoHttp.request(this, javaBeanRequest, new SimpleSubscriber<Response<BaseBean>>() {
                @Override
                public void onNext(Response<BaseBean> baseBeanResponse) {
                    // The list reloads only on status "200"; any other status leaves it unchanged
                    // and shows no message.
                    if ("200".equals(baseBeanResponse.get().getStatus())) {
                        getData(tokens);
                    }
                }
            });
        }
    }

    @Override
    public void modifyIsDefault(int id) {
        // id is a row position in the last loaded list, not an address id: position 2 sends the id
        // of list.get(2). flag is always sent as 1.
        String url = Connector.my_userAddressUpdate_URL + "tk=" + tokens + "&flag=" + 1 + "&aid=" + list.get(id).getId();
        JavaBeanRequest javaBeanRequest = new JavaBeanRequest(url, RequestMethod.POST, BaseBean.class);
        RxNoHttp.request(this, javaBeanRequest, new SimpleSubscriber<Response<BaseBean>>() {
            @Override
            public void onNext(Response<BaseBean> baseBeanResponse) {
                String status = baseBeanResponse.get().getStatus();
                // The list reloads whatever status comes back, so it shows what the server now
                // holds.
                getData(tokens);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.rl_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_add_address:
                // The new-address screen is started without asking for a result; onResume reloads
                // the list when this screen returns.
                startActivity(new Intent(this, NewAddAddressActivity.class));
                break;
        }
    }

}
