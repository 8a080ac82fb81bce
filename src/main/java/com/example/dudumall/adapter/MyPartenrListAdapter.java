/*
 * Fills each partner row in convert, which BaseQuickAdapter calls once per item. The row layout is
 * fixed in the constructor.
 */
package com.example.dudumall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.dudumall.R;
import com.example.dudumall.bean.mypartner.MyPartnerListBean;

import java.util.List;

/**
 * Partner rows: name, phone and sex ("m" shows 男, otherwise 女).
 */
public class MyPartenrListAdapter extends BaseQuickAdapter<MyPartnerListBean.ListBean, BaseViewHolder> {

    public MyPartenrListAdapter(List<MyPartnerListBean.ListBean> data) {
        super(R.layout.item_my_partenr_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPartnerListBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_tel, item.getTel());
        // Calling equals on the literal keeps a null sex from failing, but null, "f" or any value
        // other than exactly "m" all show 女.
        helper.setText(R.id.tv_sex, "m".equals(item.getSex()) ? "男" : "女");
    }
}
