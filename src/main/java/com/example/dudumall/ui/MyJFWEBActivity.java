/*
 * Shows a web page in a WebView and turns the page's link clicks into native actions. Every
 * navigation goes through shouldOverrideUrlLoading. A URL carrying one of three share markers
 * fills the shared* fields and opens the share sheet. A URL equal to preUrl closes this screen.
 * Any other URL opens in a new NewWebViewActivity. The page can also call pushNativeVC through the
 * injected Native_API object to open the points screen. When a share completes, a statistics GET
 * is sent with the current itemId and id.
 */
package com.example.dudumall.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.dudumall.R;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.dialog.DataProgressDialog;
import com.example.dudumall.net.Connector;
import com.example.dudumall.ui.webview.NewWebViewActivity;
import com.example.dudumall.utils.SharedStorage;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

/**
 * 注释： 我的积分网页
 */
@SuppressLint("JavascriptInterface")
public class MyJFWEBActivity extends BaseActivity {
    private WebView mWebView;
    /**
     * currUrl and preUrl come from the launching intent. id starts as the stored user id, but the
     * distribution-invite share branch overwrites it with the userId from the clicked URL.
     */
    private String id, user, currUrl, preUrl;

    private DataProgressDialog dataProgressDialog;
    private List<HttpCookie> cookies;
    /**
     * 分享的标题
     */
    private String sharedTitle;
    /**
     * 分享的图标
     */
    private String sharedImg;
    /**
     * 分享的详情
     */
    private String sharedText;
    /**
     * 分享的链接
     */
    private String sharedUrl;

    /**
     * itemId is set only by the knowledge-share branch. The share callback still reads it, so
     * after other share types it holds the previous value or null.
     */
    private String itemId;
    private String imgPath;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_web);
        // initView must run first, because initWeb uses mWebView and currUrl, which initView
        // assigns.
        initView();
        initWeb();
    }

    public void initView() {
        mWebView = (WebView) findViewById(R.id.webview);
        Intent intent = getIntent();
        currUrl = intent.getStringExtra("url");
        preUrl = intent.getStringExtra("preUrl");
        user = SharedStorage.sharedRead(this, "username");
        id = SharedStorage.sharedRead(this, "id");



    }



    @SuppressLint("JavascriptInterface")
    private void initWeb() {//配置加载
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持JavaScript
        // LOAD_NO_CACHE makes each load go to the network rather than the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);//设置开启本地DOM存储
        settings.setDefaultTextEncodingName("utf-8");

        mWebView.requestFocus();
        mWebView.setWebChromeClient(new WebChromeClient());


        //注入js改造页面
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), "Native_API");

        //开始访问一条网络
        mWebView.loadUrl(currUrl);

        // The client is installed after loadUrl has been called, so the first page's callbacks
        // depend on it being registered before loading actually starts.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("mao", url);
                //拦截到分享的url时，跳转到分享界面
                if (url.contains(WorkerConstant.HYTT_SHARED)) {
                    // Each query value is read from a fresh Uri.parse of the same URL.
                    // getQueryParameter returns null for a missing key, so the shared fields may
                    // be null.
                    itemId = Uri.parse(url).getQueryParameter("id");

                    sharedTitle = Uri.parse(url).getQueryParameter("title");
                    sharedImg = Uri.parse(url).getQueryParameter("img");
                    sharedText = Uri.parse(url).getQueryParameter("context");
                    sharedUrl =
                            "http://oa.shopsite.example/share/shareKnowledge.html?id=" + itemId + "&userId=" + id;

                    // A missing image, or the literal text "undefined" sent by the page, is
                    // replaced with a fixed default image address so the share always has a
                    // picture.
                    if (sharedImg == null || sharedImg.equals("undefined")) {
                        sharedImg = "http://m.shopsite.example/imageService/jnkwPic/fck/default.png";
                    }
                    showShare();
                } else if (url.contains(WorkerConstant.FXYKH_SHARED)) {
                    //  分销邀客分享
                    sharedTitle = Uri.parse(url).getQueryParameter("title");
                    sharedImg =
                            "http://oa.shopsite.example/imageService/uploadFiles/" + Uri.parse(url).getQueryParameter(
                                    "image");
                    sharedText = Uri.parse(url).getQueryParameter("context");
                    // This assignment also changes the id used later by the share-success
                    // statistics request.
                    id = Uri.parse(url).getQueryParameter("userId");
                    sharedUrl = "http://oa.shopsite.example/aioa/share/shareActivity.html?userId=" + id;
                    showShare();
                } else if (url.contains(WorkerConstant.WYZQ_SHARED)) {
                    String goodsId = Uri.parse(url).getQueryParameter("id");

                    sharedTitle = Uri.parse(url).getQueryParameter("title");
                    sharedImg = Uri.parse(url).getQueryParameter("img");
                    // The text for this goods share is a fixed string, not taken from the URL.
                    sharedText = "测试文本";
                    sharedUrl = "http://oa.shopsite.example/aioa/share/shareGoods.html?goodsId=" + goodsId;

                    showShare();
                } else {
                    // 点击的前两个地址相同则关闭当前页面，否则加入新页面
                    if (url.equals(preUrl)) {
                        finish();
                    } else {
                        Intent intent = new Intent(MyJFWEBActivity.this, NewWebViewActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("preUrl", currUrl);
                        startActivity(intent);
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A redirect starts the next page before the last one finished.
                if (dataProgressDialog != null) {
                    dataProgressDialog.dismiss();
                }
                // The dialog is constructed here and dismissed in onPageFinished. This code never
                // calls show() on it.
                dataProgressDialog = new DataProgressDialog(mActivity);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                dataProgressDialog.dismiss();
            }
        });
    }

    /**
     * 分享各个平台(圆形跳转)
     */
    private void showShare() {
        // ShareSDK is initialised on every call before OnekeyShare is built. The sheet takes the
        // title, text, image and link from the shared* fields as they stand at this moment.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(sharedTitle);
        oks.setTitleUrl(sharedUrl);
        oks.setText(sharedText);
        //分享网络图片
        oks.setImageUrl(sharedImg);
        oks.setUrl(sharedUrl);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(sharedUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                // On success, the report is a fire-and-forget GET built from itemId and id. Its
                // response is only logged, and failures are ignored.
                String shadPath = Connector.HOST + "/share/successKnowledge.html?typeId=" + itemId + "&userId=" + id;
                NoHttp.newRequestQueue().add(0, NoHttp.createStringRequest(shadPath, RequestMethod.GET),
                        new OnResponseListener<String>() {
                            @Override public void onStart(int what) {

                            }

                            @Override public void onSucceed(int what, Response<String> response) {
                                String shadJson = response.get();
                                Log.e("xue", "分享成功之后，统计" + shadJson);
                            }

                            @Override public void onFailed(int what, Response<String> response) {

                            }

                            @Override public void onFinish(int what) {

                            }
                        });
                Log.e("xue", "shadPath" + shadPath);
            }

            // Share errors and cancellations are ignored silently.
            @Override public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 供页面js调用的接口
     */
    class JavaScriptInterface {

        /**
         * context is stored but unused; pushNativeVC starts the activity through the outer
         * MyJFWEBActivity.this.
         */
        Context context;

        public JavaScriptInterface(Context c) {
            this.context = c;
        }

        /**
         * 进入我的积分
         */
        @JavascriptInterface public void pushNativeVC(String str) {
            // The string argument from the page is ignored; every call opens
            // NewMyIntegrationActivity.
            startActivity(new Intent(MyJFWEBActivity.this, NewMyIntegrationActivity.class));
        }
    }

    //设置回退
    //覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history. Only when there is no earlier page does it
        // fall through to the default handling, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
