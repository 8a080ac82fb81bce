/*
 * Fills each customer row in convert, which BaseQuickAdapter calls once per item with a recycled
 * helper.
 */
package com.example.dudumall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.dudumall.R;
import com.example.dudumall.bean.CustomerListBean;
import com.example.dudumall.widget.XingtextView;

import java.util.List;

/**
 * Customer rows: name and phone, with a circle showing the name's first character, coloured by the
 * phone's last digit.
 */
public class ContentcustomerAdapter extends BaseQuickAdapter<CustomerListBean.ListBean, BaseViewHolder> {

    public ContentcustomerAdapter(int layoutResId, List<CustomerListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerListBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getTel());
        XingtextView xingtextView = helper.getView(R.id.xingtextView);
        // Takes the first char of the name, e.g. "张三" shows "张". The name must be non-null and at
        // least one char long.
        xingtextView.setText(item.getName().substring(0, 1));
        // The whole phone string is passed, not only its last digit.
        xingtextView.setLastNum(item.getTel());
    }
}
