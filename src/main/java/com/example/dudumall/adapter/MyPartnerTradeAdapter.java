/*
 * Fills each trade row in convert, which BaseQuickAdapter calls once per item, using a fixed
 * layout.
 */
package com.example.dudumall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.dudumall.R;
import com.example.dudumall.bean.mypartner.MyPartnerTrade;

import java.util.List;

/**
 * Trade rows of one partner: goods, money and time.
 */
public class MyPartnerTradeAdapter extends BaseQuickAdapter<MyPartnerTrade.ListBean, BaseViewHolder> {

    public MyPartnerTradeAdapter(List<MyPartnerTrade.ListBean> data) {
        super(R.layout.item_my_partner_trade, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPartnerTrade.ListBean item) {
        helper.setText(R.id.tv_goods, item.getGoodsName());
        // money is a String, so it appears exactly as the server sent it, with no currency sign or
        // rounding added here.
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
