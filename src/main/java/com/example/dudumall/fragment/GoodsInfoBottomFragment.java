/*
 * Lower part of a goods page: a TabLayout over a ViewPager with two tabs, whose titles are added
 * in onCreate. onCreate also creates the pager adapter on the child fragment manager and requests
 * the goods details for the gid set through setData, passing the response's map to the adapter.
 * onResume attaches the adapter to the pager and the tabs. ButterKnife binds the views against the
 * root returned by BaseFragment and unbinds them in onDestroyView.
 */
package com.example.dudumall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.adapter.GoodsDetailsFragmentPagerAdapter;
import com.example.dudumall.bean.GoodsDetails;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.SharedStorage;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoBottomFragment extends BaseFragment {

    @BindView(R.id.tbl_details)
    TabLayout tblDetails;
    @BindView(R.id.vp_details)
    ViewPager vpDetails;
    private View view;
    /**
     * Sent as gid. setData must be called before onCreate, because onCreate sends the request.
     */
    private String gid;
    /**
     * The two tab titles, added in onCreate and handed to the adapter on each onResume.
     */
    private List<String> titles = new ArrayList<>();
    private GoodsDetailsFragmentPagerAdapter goodsDetailsFragmentPagerAdapter;
    private String tokens;
    private GoodsDetails.MapBean map;

    @Override
    protected View getSuccessView() {
        return view;
    }

    @Override
    protected Object requestData() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_goods_details_bottom, null);
        return WorkerConstant.STATE_SUCESS;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titles.add("图文详情");
        titles.add("产品参数");
        goodsDetailsFragmentPagerAdapter = new GoodsDetailsFragmentPagerAdapter(getChildFragmentManager());
        tokens = SharedStorage.sharedRead(getActivity(), "tokens");
        // The request starts before any view exists. Its response touches only the adapter, which
        // is created a few lines above.
        getData(tokens, gid);
    }

    private void getData(String tk, String gid) {
        String path = Connector.my_GOODS_DETAILS_URL + "tk=" + tk + "&gid=" + gid;
        JavaBeanRequest<GoodsDetails> task = new JavaBeanRequest<>(path, GoodsDetails.class);
        RxNoHttp.request(getActivity(), task, new SimpleSubscriber<Response<GoodsDetails>>() {
            @Override
            public void onNext(Response<GoodsDetails> goodsDetailsResponse) {
                GoodsDetails goodsDetails = goodsDetailsResponse.get();
                map = goodsDetails.getMap();
                goodsDetailsFragmentPagerAdapter.setH5Data(map);
            }
        }, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each time the fragment comes back the adapter is reattached,
        // the first tab is selected and the titles are handed over again.
        vpDetails.setAdapter(goodsDetailsFragmentPagerAdapter);
        vpDetails.setCurrentItem(0);
        tblDetails.setupWithViewPager(vpDetails);
        goodsDetailsFragmentPagerAdapter.setData(titles);
    }

    public void setData(String gid) {
        this.gid = gid;
    }

    /**
     * Set in onCreateView and used by onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife looks for tbl_details and vp_details below the view that the base class
        // returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
