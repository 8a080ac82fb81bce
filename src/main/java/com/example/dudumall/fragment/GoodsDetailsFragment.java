/*
 * Shows a goods description in an H5WebView. requestData inflates the layout and binds mWebView
 * through ButterKnife. setData turns the given string into HTML with WebH5Utils.replaceData and
 * loads it with JavaScript enabled. setData uses mWebView, which is set only by that binding, so
 * requestData must run first.
 */
package com.example.dudumall.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dudumall.R;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.utils.WebH5Utils;
import com.example.dudumall.views.H5WebView;

public class GoodsDetailsFragment extends BaseFragment {

    @BindView(R.id.h5_web)
    H5WebView mWebView;
    private WebSettings webSettings;

    private View view;
    private String url;
    private String mGoodsDeschtml;

    @Override
    protected View getSuccessView() {
        return view;
    }

    @Override
    protected Object requestData() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_goods_bottom, null);
        initView(view);
        return WorkerConstant.STATE_SUCESS;
    }

    public void setData(String url) {
        this.url = url;
        // Null or empty input leaves the web view as it was: nothing is loaded and no settings are
        // changed.
        if (url != null && !url.isEmpty()) {
            mGoodsDeschtml = WebH5Utils.replaceData(url);
            webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.loadDataWithBaseURL(null,mGoodsDeschtml,"text/html","utf-8",null);
            mWebView.setWebChromeClient(new WebChromeClient());
        }
    }


    private void initView(View view) {
        ButterKnife.bind(this, view);
    }
}
