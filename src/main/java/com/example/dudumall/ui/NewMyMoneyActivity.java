/*
 * Loads the user's withdrawable balance and bound bank card with the stored token. It keeps the
 * balance in mBalance so a withdrawal can be checked before it is sent. A valid amount is posted
 * to the withdraw URL. On status "200" the input is cleared and the balance is loaded again. The
 * billing statement link opens BillingStatementActivity.
 */
package com.example.dudumall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.bean.MyMoneyBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.SharedStorage;
import com.example.dudumall.utils.ToastUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * My balance: the withdrawable balance and the bound card; withdraws an amount to the card; the
 * billing statement lists the balance records.
 */
public class NewMyMoneyActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.Billing_statement)
    TextView mBillingStatement;
    @BindView(R.id.bank_card_name)
    TextView mBankCardName;
    @BindView(R.id.bank_card_tailnum)
    TextView mBankCardTailnum;
    @BindView(R.id.band_card_Layout)
    RelativeLayout mBandCardLayout;
    @BindView(R.id.amount_money)
    EditText mAmountMoney;
    @BindView(R.id.clear)
    ImageView mClear;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.Confirmation_money)
    TextView mConfirmationMoney;
    @BindView(R.id.layoutContent)
    LinearLayout mLayoutContent;
    private String mTokens;
    /**
     * The balance from the last load. It stays 0 until the first response arrives, so until then
     * any amount above zero is refused.
     */
    private double mBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_money);
        ButterKnife.bind(this);
        mTokens = SharedStorage.sharedRead(this, "tokens");
        getMyMoney();
    }

    /* 余额和绑定的银行卡 */
    private void getMyMoney() {
        String url = Connector.my_MYMONEY_URL + "tk=" + mTokens;
        RxNoHttp.request(mContext, new JavaBeanRequest<>(url, MyMoneyBean.class), new SimpleSubscriber<Response<MyMoneyBean>>() {
            @Override
            public void onNext(Response<MyMoneyBean> response) {
                MyMoneyBean.ObjectBean objectBean = response.get().getObject();
                mBalance = objectBean.getBalance();
                // The tip shows the double as Java prints it; for example, 100.5 becomes
                // "可提现余额：100.5元".
                mTip.setText("可提现余额：" + mBalance + "元");
                mBankCardName.setText(objectBean.getBankName());
                String cardNo = objectBean.getCardNo();
                // Only the last four digits are shown: "6222021234567890" becomes "7890". Math.max
                // keeps a shorter number whole, so "123" stays "123".
                mBankCardTailnum.setText("尾号" + cardNo.substring(Math.max(0, cardNo.length() - 4)));
            }
        });
    }

    /* 提现 */
    private void withdraw(String money) {
        // The amount goes as the trimmed text the user typed, without any reformatting.
        String url = Connector.my_WITHDRAW_URL + "tk=" + mTokens + "&money=" + money;
        RxNoHttp.request(mContext, new JavaBeanRequest<>(url, RequestMethod.POST, BaseBean.class), new SimpleSubscriber<Response<BaseBean>>() {
            @Override
            public void onNext(Response<BaseBean> response) {
                BaseBean baseBean = response.get();
                if ("200".equals(baseBean.getStatus())) {
                    ToastUtils.show(mContext, "提现成功！");
                    // The field is cleared and the balance reloaded, so both the tip and mBalance
                    // reflect what is left.
                    mAmountMoney.setText("");
                    getMyMoney();
                } else {
                    ToastUtils.show(mContext, baseBean.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.Billing_statement, R.id.band_card_Layout, R.id.amount_money, R.id.Confirmation_money, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Billing_statement:
                startActivity(new Intent(mContext, BillingStatementActivity.class));
                break;
            case R.id.clear:
                mAmountMoney.setText("");
                break;
            case R.id.Confirmation_money:
                String money = mAmountMoney.getText().toString().trim();
                // A lone "." is refused along with empty input because it is not a number
                // Double.parseDouble can read.
                if (money.isEmpty() || money.equals(".")) {
                    ToastUtils.show(mContext, "请输入提现金额！");
                } else if (Double.parseDouble(money) > mBalance) {
                    ToastUtils.show(mContext, "提现金额不能大于可提现余额！");
                } else {
                    withdraw(money);
                }
                break;
        }
    }
}
