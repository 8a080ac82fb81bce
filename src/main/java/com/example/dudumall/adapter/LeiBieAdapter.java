/*
 * Shows goods as grid cells from the list given to setData. Each cell's tap listener holds its own
 * bean, so the tap opens GoodsInfoActivity for that exact goods even after the list scrolls.
 */
package com.example.dudumall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.bean.LeiBieBean;
import com.example.dudumall.ui.GoodsInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods grid cells: name and price. A tap opens the goods page with goodsId.
 */
public class LeiBieAdapter extends RecyclerView.Adapter<LeiBieAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setData. getItemCount has no null guard, so
     * setData must be given a non-null list.
     */
    private List<LeiBieBean.ListBean> list = new ArrayList<>();

    public LeiBieAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list as is and redraws all cells.
     */
    public void setData(List<LeiBieBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the cell the RecyclerView's layout params without
        // attaching it; the RecyclerView attaches it later.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_leibie, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LeiBieBean.ListBean bean = list.get(position);
        holder.tvGoodsName.setText(bean.getGoodsName());
        // The double is concatenated as is, e.g. 12.5 shows "¥12.5" and 12 shows "¥12.0".
        holder.tvGoodsPrice.setText("¥" + bean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id travels under the key "goodsId", which the goods page must read
                // with the same key.
                Intent intent = new Intent(context, GoodsInfoActivity.class);
                intent.putExtra("goodsId", bean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGoodsName;
        TextView tvGoodsPrice;

        ViewHolder(View itemView) {
            super(itemView);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
