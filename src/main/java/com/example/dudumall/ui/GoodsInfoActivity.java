/*
 * Shows one product's page: a top and a bottom fragment inside a vertical slide layout, plus a bar
 * of actions for the cart, buying, collecting, sharing and a customer service chat. On create it
 * reads two stored tokens, places both fragments, then asks the server for the product details and
 * the cart contents. The details reply fills map, picks a default type and sets the collect icon.
 * Type picks made elsewhere arrive through EventBus and overwrite goodsAid and goodsColor. Add to
 * cart and buy both read the amount from the top fragment's ed_num field and send the current type
 * and color.
 */
package com.example.dudumall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.bean.GoodsDetails;
import com.example.dudumall.bean.SelectGoodsTypeBean;
import com.example.dudumall.bean.ShoppingCart;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.fragment.GoodsInfoBottomFragment;
import com.example.dudumall.fragment.GoodsInfoTopFragment;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.example.dudumall.utils.VerticalSlide;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.first)
    FrameLayout first;
    @BindView(R.id.second)
    FrameLayout second;
    @BindView(R.id.dragLayout)
    VerticalSlide verticalSlide;
    @BindView(R.id.iv_is_collect)
    ImageView ivIsCollect;
    @BindView(R.id.ll_is_collect)
    LinearLayout llIsCollect;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.v_is_hava_goods)
    View vIsHavaGoods;
    @BindView(R.id.ll_kefu)
    LinearLayout llKeFu;

    /**
     * An empty goodsAid means no type is chosen yet. The details reply and EventBus selections
     * both write it, and add to cart and buy refuse to go on while it is empty.
     */
    private String goodsAid = "";
    private String goodsColor = "";
    private GoodsInfoTopFragment topFragment;
    private GoodsInfoBottomFragment bottomFragment;
    private String goodsId;
    /**
     * Holds the last details reply and stays null until the first getData answers. Sharing,
     * collecting and the Weibo share callback all read it.
     */
    private GoodsDetails.MapBean map;
    /**
     * tokens is sent as the tk parameter of every server request, while token is only passed to
     * RongIM.connect.
     */
    private String tokens;
    private String token;
    private List<ShoppingCart.ListBean> list;
    private EditText editTextNum;
    private String num;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Registering with EventBus here is undone in onDestroy. It happens before the fragments are
     * committed, so a type posted by them can reach Event.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        tokens = SharedStorage.sharedRead(this, "tokens");
        token = SharedStorage.sharedRead(this, "token");
        // The same goodsId goes to both fragments and to every request this screen makes.
        goodsId = getIntent().getStringExtra("goodsId");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        topFragment = new GoodsInfoTopFragment();

        topFragment.setData(goodsId);
        transaction.replace(R.id.first, topFragment);

        bottomFragment = new GoodsInfoBottomFragment();
        bottomFragment.setData(goodsId);
        // Both slide listeners are set but do nothing when the page changes.
        verticalSlide.setOnShowNextPageListener(new VerticalSlide.OnShowNextPageListener() {
            @Override
            public void onShowNextPage() {

            }
        });
        verticalSlide.setOnShowTopPageListener(new VerticalSlide.OnShowTopPageListener() {
            @Override
            public void onShowTopPage() {

            }
        });
        transaction.replace(R.id.second, bottomFragment);
        // Both replace calls go into one transaction, which is committed once here.
        transaction.commit();

        // The two requests run independently, and their replies may come back in either order.
        getData(tokens, goodsId);
        getShoppingCartData(tokens);

    }

    /**
     * ButterKnife routes clicks on all seven listed ids to this one method, which switches on the
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_shop_car, R.id.iv_share, R.id.ll_is_collect, R.id.tv_add_shop_car, R.id.tv_buy, R.id.ll_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing and collecting need the details reply.
                if (map == null) {
                    return;
                }
                showShare();
                break;
            case R.id.iv_shop_car:
                startActivity(new Intent(GoodsInfoActivity.this, ShoppingCartActivity.class));
                break;
            case R.id.ll_kefu:
                initRong();
                break;
            case R.id.ll_is_collect:
                // The choice between uncollect and collect follows isCollect from the last details
                // reply. The details are read again once the change request has answered.
                if (map == null) {
                    return;
                }
                if (map.isIsCollect()) {

                    unCollectGoods(tokens, goodsId);
                } else {
                    collectGoods(tokens, goodsId);
                }
                break;
            case R.id.tv_add_shop_car:
                if (goodsAid.equals("")) {
                    ToastUtils.show(this, "请选择商品类型！");
                    return;
                }
                addShopCar(tokens, goodsId);
                break;
            case R.id.tv_buy:
                // The amount is read from the top fragment's view, so that fragment's view must
                // already exist. The text is passed on as typed, without parsing.
                editTextNum = (EditText) topFragment.getView().findViewById(R.id.ed_num);
                num = editTextNum.getText().toString();

                if (goodsAid.equals("")) {
                    ToastUtils.show(this, "请选择商品类型！");
                    return;
                }
                // The order screen receives isBuyNow as true plus gid, aid, goodsColor and num,
                // the last four as strings.
                Intent intent = new Intent(GoodsInfoActivity.this, OrderConfirmActivity.class);
                intent.putExtra("isBuyNow", true);
                intent.putExtra("gid", goodsId);
                intent.putExtra("aid", goodsAid);
                intent.putExtra("goodsColor", goodsColor);
                intent.putExtra("num",num);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, the same thread the click handler uses to read these fields.
     * Appending "" turns the bean's value into text, so for example 12 becomes "12".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SelectGoodsTypeBean goodsType) {
        this.goodsAid = goodsType.getGoodsAid() + "";
        this.goodsColor = goodsType.getColor();
    }

    /**
     * Connects with token every time the service button is tapped. Only a successful connect opens
     * the chat with WorkerConstant.RONG_KEFU. The token-incorrect and error callbacks do nothing,
     * so in those cases the tap shows nothing.
     */
    private void initRong() {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userId) {
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("在线客服").build();
                RongIM.getInstance().startCustomerServiceChat(GoodsInfoActivity.this, WorkerConstant.RONG_KEFU, "在线客服", csInfo);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //得到购物车数据
    private void getShoppingCartData(String tk) {
        // The vIsHavaGoods badge is shown when the cart list has at least one entry and hidden
        // when it is empty. This runs at start and again after every add-to-cart reply, so the
        // badge follows the new cart.
        String url = Connector.my_SHOPPINGCARR_URL + "tk=" + tk;
        RxNoHttp.request(this, new JavaBeanRequest(url, RequestMethod.GET, ShoppingCart.class),
                new SimpleSubscriber<Response<ShoppingCart>>() {


                    @Override
                    public void onNext(Response<ShoppingCart> response) {
                        list = response.get().getList();

                        if (list.size() != 0) {
                            vIsHavaGoods.setVisibility(View.VISIBLE);
                        } else {
                            vIsHavaGoods.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //添加购物车
    private void addShopCar(String tokens, String gid) {
        // The amount text goes into the URL as typed. For example, gid 5, num 2, aid 7 and color
        // red give "...tk=...&gid=5&num=2&aid=7&color=red".
        editTextNum = (EditText) topFragment.getView().findViewById(R.id.ed_num);
        num = editTextNum.getText().toString();
        String url = Connector.my_ADDSHOPCART_URL + "tk=" + tokens + "&gid=" + gid + "&num=" + num + "&aid=" + goodsAid + "&color=" + goodsColor;
        // the token is left out of the log
        Log.e("666", "gid=" + gid + "&num=" + num + "&aid=" + goodsAid + "&color=" + goodsColor);
        RxNoHttp.request(this, new JavaBeanRequest(url, RequestMethod.POST, BaseBean.class),
                new SimpleSubscriber<Response<BaseBean>>() {


                    @Override
                    public void onNext(Response<BaseBean> response) {
                        String status = response.get().getStatus();
                        // The success toast appears only for status "200". The cart is read again
                        // whatever the status.
                        if (status.equals("200")) {
                            ToastUtils.show(GoodsInfoActivity.this, "加入购物车成功！");
                        }
                        getShoppingCartData(tokens);
                    }
                });
    }

    //添加商品到收藏
    public void collectGoods(String tk, String gid) {
        // Whatever the reply says, the details are fetched again, so map.isIsCollect and the icon
        // come from the server's new state.
        String url = Connector.my_COLLECT_URL + "tk=" + tk + "&gid=" + gid;
        RxNoHttp.request(this, new JavaBeanRequest(url, RequestMethod.POST, BaseBean.class),
                new SimpleSubscriber<Response<BaseBean>>() {


                    @Override
                    public void onNext(Response<BaseBean> response) {
                        String status = response.get().getStatus();
                        getData(tk, gid);
                    }
                });
    }

    //从收藏中移除商品
    public void unCollectGoods(String tk, String gid) {
        // The id is sent under the gids parameter here, while collecting uses gid.
        String url = Connector.my_UNCOLLECT_URL + "tk=" + tk + "&gids=" + gid;
        RxNoHttp.request(this, new JavaBeanRequest(url, RequestMethod.POST, BaseBean.class),
                new SimpleSubscriber<Response<BaseBean>>() {


                    @Override
                    public void onNext(Response<BaseBean> response) {
                        String status = response.get().getMessage();
                        getData(tk, gid);
                    }
                });
    }

    //请求数据
    private void getData(String tk, String gid) {
        String url = Connector.my_GOODS_DETAILS_URL + "tk=" + tk + "&gid=" + gid;
        RxNoHttp.request(this, new JavaBeanRequest(url, GoodsDetails.class),
                new SimpleSubscriber<Response<GoodsDetails>>() {

                    @Override
                    public void onNext(Response<GoodsDetails> response) {
                        map = response.get().getMap();
                        // Until a type is chosen, the selection defaults to the first attribute: its
                        // id, and the first comma-separated color. For example, "red,blue" gives
                        // "red". A type picked earlier is kept, also after a collect toggle.
                        if (goodsAid.equals("")) {
                            goodsAid = map.getGoods().getGoodsAttr().get(0).getId() + "";
                            String color = map.getGoods().getGoodsAttr().get(0).getColor();
                            String[] split = color.split(",");
                            goodsColor = split[0];
                        }
                        // The collected image is shown when isCollect is true and the uncollect
                        // image otherwise. This runs after every details reply, including those
                        // that follow a toggle.
                        if (map.isIsCollect()) {
                            ivIsCollect.setImageDrawable(getResources().getDrawable(R.mipmap.collected));
                        } else {
                            ivIsCollect.setImageDrawable(getResources().getDrawable(R.mipmap.uncollect));

                        }
                    }
                }, false);
    }

    /**
     * For Sina Weibo only, the share text becomes the share URL. Other platforms keep the goods
     * name set in showShare. It reads map, so it relies on the null check made before showShare.
     */
    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

            if (SinaWeibo.NAME.equals(platform.getName())) {//判断是否是新浪微博
                paramsToShare.setText(map.getShareUrl());
            }
        }
    }

    /**
     * Builds the share sheet from map. The title and text are the goods name, the title link, url
     * and site url are the share URL, and the image is the goods image. The second setImageUrl and
     * setSiteUrl calls set the same values again.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
        // title标题
        oks.setTitle(map.getGoods().getGoodsName());
        // titleUrl跳转链接


        oks.setTitleUrl(map.getShareUrl());
        // text是分享文本
        oks.setText(map.getGoods().getGoodsName());


        oks.setImageUrl(map.getGoods().getGoodsImg());
        oks.setUrl(map.getShareUrl());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(map.getShareUrl());

        oks.setImageUrl(map.getGoods().getGoodsImg());
        oks.setSiteUrl(map.getShareUrl());

        // 启动分享GUI
        oks.show(GoodsInfoActivity.this);
    }
}
