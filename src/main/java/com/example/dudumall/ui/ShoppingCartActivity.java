/*
 * Loads the user's cart from the server using the token stored under "tokens" and shows it in a
 * RecyclerView. The user selects items to buy, or in edit mode to delete. The adapter reports
 * selection back through the listener callbacks. getSelectPosition stores the chosen positions and
 * builds a comma-joined cart id string, and setAllImageSelect updates the total and the select-all
 * icon. Buying, deleting and quantity changes each send a request carrying that token. A delete,
 * or a successful quantity update, reloads the cart through getShoppingCartData, which replaces
 * list and resets the adapter with nothing selected.
 */
package com.example.dudumall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.adapter.ShoppingCartAdaper;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.bean.OrderConfirmBean;
import com.example.dudumall.bean.ShoppingCart;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.RecycleViewDivider;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity implements ShoppingCartAdaper.ShoppingCartAdaperListener {

    @BindView(R.id.rlv_shopping_cart)
    RecyclerView rlvShoppingCart;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_heji)
    LinearLayout llHeji;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.ll_null_shopping_cart)
    LinearLayout llNullShoppingCart;
    /**
     * Replaced with a new instance whenever the edit toggle returns to buy mode, because that
     * branch calls initView again.
     */
    private ShoppingCartAdaper shoppingCartAdaper;

    /**
     * Empty until the cart reply arrives.
     */
    private List<ShoppingCart.ListBean> list = new ArrayList<>();

    /**
     * Read once in onCreate and appended as the tk query parameter of every request.
     */
    private String tokens;
    private List<ShoppingCart.ListBean> nullList = new ArrayList<>();
    /**
     * Mirrors the adapter's last all-selected report; a select-all click reads it to choose
     * between selecting and clearing.
     */
    private boolean isAllSelelct = false;
    /**
     * Positions in list as last reported by the adapter; while it is empty, buy and delete only
     * show a toast.
     */
    private List<Integer> postion = new ArrayList<>();
    /**
     * True in buy mode and false in edit mode; it decides what the bottom button does and how it
     * is labelled.
     */
    private boolean zhuangTai = true;
    /**
     * Comma-joined cart ids of the selected items, rebuilt by getSelectPosition and sent as the
     * cartId parameter.
     */
    private String cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        // The token has to be read before the first request, because that request appends it to
        // the URL.
        tokens = SharedStorage.sharedRead(ShoppingCartActivity.this, "tokens");
        getShoppingCartData(tokens);
        initView();
    }

    private void initView() {
        shoppingCartAdaper = new ShoppingCartAdaper(this, this);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL);
        rlvShoppingCart.addItemDecoration(recycleViewDivider);
        rlvShoppingCart.setLayoutManager(new LinearLayoutManager(this));
        rlvShoppingCart.setAdapter(shoppingCartAdaper);
    }

    @OnClick({R.id.iv_back, R.id.tv_bianji, R.id.cb_all_select, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bianji:
                // Switching mode resets the shown total, and further down the select-all icon,
                // because the adapter is reset with nothing selected.
                tvTotalMoney.setText("¥ 0.00");
                zhuangTai = !zhuangTai;
                if (zhuangTai) {
                    // Buy mode gets a freshly built adapter here, while edit mode keeps the
                    // current one.
                    initView();
                    shoppingCartAdaper.setData(list, false);
                    tvBianji.setText("编辑");
                    llHeji.setVisibility(View.VISIBLE);
                    shoppingCartAdaper.setEditorOrBuy(zhuangTai);
                    tvBuyNow.setText("立即购买");
                } else {
                    shoppingCartAdaper.setData(list, false);
                    tvBianji.setText("完成");
                    llHeji.setVisibility(View.GONE);
                    shoppingCartAdaper.setEditorOrBuy(zhuangTai);
                    tvBuyNow.setText("删除");
                }
                cbAllSelect.setBackground(getResources().getDrawable(R.mipmap.gouxuan_no));
                shoppingCartAdaper.setData(list, false);
                break;
            case R.id.cb_all_select:
                // With an empty cart the icon stays unchecked and nothing is selected.
                if (list.size() == 0) {
                    cbAllSelect.setBackground(getResources().getDrawable(R.mipmap.gouxuan_no));
                    shoppingCartAdaper.setData(list, false);
                } else {
                    // isAllSelelct holds the adapter's last report, so a click while everything is
                    // selected clears all, and any other click selects all.
                    if (isAllSelelct) {
                        cbAllSelect.setBackground(getResources().getDrawable(R.mipmap.gouxuan_no));
                        shoppingCartAdaper.setData(list, false);
                    } else {
                        cbAllSelect.setBackground(getResources().getDrawable(R.mipmap.gouxuan_gouwuche));
                        shoppingCartAdaper.setData(list, true);
                    }
                }
                break;
            case R.id.tv_buy_now:
                if (list.size() == 0) {
                    ToastUtils.show(this, "购物车为空!");
                } else {
                    if (zhuangTai) {
                        // postion changes only in getSelectPosition, so with no selection reported
                        // the button shows a toast instead of sending a request.
                        if (postion == null || postion.size() == 0) {
                            ToastUtils.show(this, "请勾选要购买的商品!");
                        } else {
                            // Sends the string built in getSelectPosition, for example ",7,9" for
                            // two selected items.
                            orderConfirm(tokens, cardId);
                            Log.e("666", cardId);
                        }
                    } else {
                        if (postion == null || postion.size() == 0) {
                            ToastUtils.show(this, "请勾选要删除的商品!");
                        } else {
                            //删除购物车
                            deletShopping();
                        }
                    }
                }
                break;
        }
    }

    private void deletShopping() {
        // Uses the same cardId string as buying, with type=del; onNext reloads the whole cart
        // whatever status comes back.
        String url = Connector.my_EDITORSHOPPINGCART_URL + "tk=" + tokens + "&cartId=" + cardId + "&type=del";
        RxNoHttp.request(this, new JavaBeanRequest<BaseBean>(url, RequestMethod.POST, BaseBean.class), new SimpleSubscriber<Response<BaseBean>>() {
            @Override
            public void onNext(Response<BaseBean> response) {
                response.get().getStatus();
                getShoppingCartData(tokens);
            }
        });
    }

    private void orderConfirm(String tokens, String cardId) {
        // Only a "200" status opens OrderConfirmActivity, with cardId in the "cardId" extra; any
        // other status shows nothing to the user.
        String url = Connector.my_ORDERCONFIRM_URL + "tk=" + tokens + "&cartId=" + cardId;
        RxNoHttp.request(this, new JavaBeanRequest<OrderConfirmBean>(url, RequestMethod.GET, OrderConfirmBean.class), new SimpleSubscriber<Response<OrderConfirmBean>>() {
            @Override
            public void onNext(Response<OrderConfirmBean> response) {
                String status = response.get().getStatus();
                Log.e("666", status);
                if ("200".equals(status)) {
                    Intent intent = new Intent(ShoppingCartActivity.this, OrderConfirmActivity.class);
                    intent.putExtra("cardId", cardId);
                    startActivity(intent);
                }
            }
        });
    }

    private void getShoppingCartData(String tokens) {
        String url = Connector.my_SHOPPINGCARR_URL + "tk=" + tokens;
        RxNoHttp.request(this, new JavaBeanRequest<ShoppingCart>(url, RequestMethod.GET, ShoppingCart.class), new SimpleSubscriber<Response<ShoppingCart>>() {
            @Override
            public void onNext(Response<ShoppingCart> response) {
                // Replaces list as a whole; getSelectPosition later indexes this new list by
                // position.
                list = response.get().getList();
                // An empty cart hides the RecyclerView, shows the empty-cart layout and resets the
                // select-all state.
                if (list.size() == 0) {
                    llNullShoppingCart.setVisibility(View.VISIBLE);
                    rlvShoppingCart.setVisibility(View.GONE);
                    cbAllSelect.setBackground(getResources().getDrawable(R.mipmap.gouxuan_no));
                    isAllSelelct = false;
                } else {
                    llNullShoppingCart.setVisibility(View.GONE);
                    rlvShoppingCart.setVisibility(View.VISIBLE);
                }
                // The false flag, as in the select-all click, makes the items start out
                // unselected.
                shoppingCartAdaper.setData(list, false);
            }
        });
    }

    @Override
    public void setAllImageSelect(boolean isAllSelect, double total) {
        // The total is shown only while some position is selected; with none selected it reads ¥
        // 0.00, whatever total was passed.
        if (postion.size() != 0) {
            tvTotalMoney.setText("¥ " + total);
        } else {
            tvTotalMoney.setText("¥ 0.00");
        }
        if (isAllSelect) {
            cbAllSelect.setBackground(getResources().getDrawable(R.mipmap.gouxuan_gouwuche));
            isAllSelelct = true;
        } else {
            cbAllSelect.setBackground(getResources().getDrawable(R.mipmap.gouxuan_no));
            isAllSelelct = false;
        }
    }

    @Override
    public void getSelectPosition(List<Integer> positions) {
        postion = positions;
        // cardId is rebuilt from scratch on every report. For positions [0, 2] whose cart ids are
        // 7 and 9, each step adds a comma and an id, giving ",7,9".
        cardId = "";
        if (positions != null && postion.size() != 0) {
            for (int i = 0; i < postion.size(); i++) {
                Log.e("666", String.valueOf(positions.get(i)));
                // Each position indexes list, so the positions must be valid for the list held at
                // that moment.
                cardId = cardId + "," + list.get(postion.get(i)).getMap().getCartId();
            }

        } else {
            cardId = "";
        }
    }

    @Override
    public void editorShoppingCart(int position, String cartId, String goodsNumber) {
        setEditorShoppingCart(tokens, cartId, goodsNumber);
    }

    private void setEditorShoppingCart(final String tokens, String cartId, String goodsNumber) {
        // A quantity change is sent with type=update; the cart reloads only when the status is
        // "200".
        String url = Connector.my_EDITORSHOPPINGCART_URL + "tk=" + tokens + "&cartId=" + cartId + "&goodsNumber=" + goodsNumber + "&type=update";
        RxNoHttp.request(this, new JavaBeanRequest<BaseBean>(url, RequestMethod.POST, BaseBean.class), new SimpleSubscriber<Response<BaseBean>>() {
            @Override
            public void onNext(Response<BaseBean> response) {
                String status = response.get().getStatus();
                if ("200".equals(status)) {
                    // Reloading resets the adapter with nothing selected, as getShoppingCartData
                    // always does.
                    getShoppingCartData(tokens);
                }
            }
        });
    }
}
