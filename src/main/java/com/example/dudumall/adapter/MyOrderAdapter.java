/*
 * Binds order rows from the list given to setData. State decides both the state text and whether
 * pay and cancel are shown, and every button sends the bound order's id, or its customer id, to
 * MyOrderAdapterListener. Nothing here changes the list, so a paid or cancelled order shows its
 * new state only after the owner calls setData again.
 */
package com.example.dudumall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.bean.MyOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the order list: number, goods, total and state; pay and cancel only while the order is
 * unpaid (state 0), contact service always. The buttons go to the listener.
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    private Context context;
    private MyOrderAdapterListener listener;
    /**
     * Starts empty so rows can be counted before setData. setData may replace it with null, which
     * getItemCount treats as empty.
     */
    private List<MyOrderBean.ListBean> list = new ArrayList<>();

    public MyOrderAdapter(Context context, MyOrderAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself and redraws all rows.
     */
    public void setData(List<MyOrderBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyOrderBean.ListBean bean = list.get(position);
        holder.tvOrderNo.setText("订单号：" + bean.getOrderNo());
        holder.tvGoodsName.setText(bean.getGoodsName());
        holder.tvTotalPrice.setText("合计：¥" + bean.getTotalPrice());
        // One value drives both buttons, so pay and cancel are always shown or hidden together:
        // state 0 gives VISIBLE, and 1, 2 or anything else gives GONE.
        int unpaid = bean.getState() == 0 ? View.VISIBLE : View.GONE;
        holder.tvPay.setVisibility(unpaid);
        holder.tvCancel.setVisibility(unpaid);
        // State 0 shows 待付款 and 1 shows 已付款. Any other value, 2 included, falls through to 已取消.
        if (bean.getState() == 0) {
            holder.tvState.setText("待付款");
        } else if (bean.getState() == 1) {
            holder.tvState.setText("已付款");
        } else {
            holder.tvState.setText("已取消");
        }
        // Listeners are set again on every bind because holders are reused. Each one holds this
        // row's bean, so a tap sends the id of the order shown. They are set even when the button
        // is hidden.
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.buyNow(bean.getId());
            }
        });
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.cancelOrder(bean.getId());
            }
        });
        holder.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the order's customerId, not its order id.
                listener.contactCustomer(bean.getCustomerId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNo;
        TextView tvState;
        TextView tvGoodsName;
        TextView tvTotalPrice;
        TextView tvContact;
        TextView tvCancel;
        TextView tvPay;

        ViewHolder(View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvState = itemView.findViewById(R.id.tv_state);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvTotalPrice = itemView.findViewById(R.id.tv_total_price);
            tvContact = itemView.findViewById(R.id.tv_contact);
            tvCancel = itemView.findViewById(R.id.tv_cancel);
            tvPay = itemView.findViewById(R.id.tv_pay);
        }
    }

    /**
     * Implemented by the order screen. Each call gets only an id, not a position.
     */
    public interface MyOrderAdapterListener {
        void buyNow(String orderId);

        void contactCustomer(String customerId);

        void cancelOrder(String orderId);
    }
}
