/*
 * Binds the user's addresses to rows. The list is only ever replaced whole by setData and never
 * edited here, so after a delete or a default change the owner has to fetch the list again and
 * call setData before any row changes. Both taps leave through AddressManagementListener: the
 * default tap passes a position, while delete passes the address id and its default flag.
 */
package com.example.dudumall.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.bean.AddressDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the address list: name, tel, address, the default mark (tap to make the row the default)
 * and delete. Both actions go to the listener.
 */
public class AddressManagementAdapter extends RecyclerView.Adapter<AddressManagementAdapter.ViewHolder> {

    /**
     * Used only to read colour resources; inflation uses activity instead.
     */
    private Context context;
    private AddressManagementListener listener;
    private Activity activity;
    /**
     * Starts empty so getItemCount works before the first setData. setData may store null here,
     * which getItemCount then counts as zero rows.
     */
    private List<AddressDetailsBean.ListBean> list = new ArrayList<>();

    public AddressManagementAdapter(Context context, AddressManagementListener listener, Activity activity) {
        this.context = context;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setData(List<AddressDetailsBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_address_management, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AddressDetailsBean.ListBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvTel.setText(bean.getTel());
        holder.tvAddress.setText(bean.getAddress());
        // Only exactly 1 counts as default. For example, 1 shows the gouxuan_gouwuche icon and
        // 默认地址 in bg_greea, while 0 or any other value shows gouxuan_no and 设为默认 in tv_b.
        if (bean.getIsDefault() == 1) {
            holder.ivDefault.setImageResource(R.mipmap.gouxuan_gouwuche);
            holder.tvDefault.setText("默认地址");
            holder.tvDefault.setTextColor(context.getResources().getColor(R.color.bg_greea));
        } else {
            holder.ivDefault.setImageResource(R.mipmap.gouxuan_no);
            holder.tvDefault.setText("设为默认");
            holder.tvDefault.setTextColor(context.getResources().getColor(R.color.tv_b));
        }
        // The position is read when the tap happens, so a holder that was recycled for another row
        // reports its current position, not the one it was first bound at.
        holder.llDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.modifyIsDefault(holder.getAdapterPosition());
            }
        });
        // Passes the bound bean's id and isDefault, so the listener can tell when the address
        // being removed is the default one.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.deleteAddress(bean.getId(), bean.getIsDefault());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTel;
        TextView tvAddress;
        View llDefault;
        ImageView ivDefault;
        TextView tvDefault;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTel = itemView.findViewById(R.id.tv_tel);
            tvAddress = itemView.findViewById(R.id.tv_address);
            llDefault = itemView.findViewById(R.id.ll_default);
            ivDefault = itemView.findViewById(R.id.iv_default);
            tvDefault = itemView.findViewById(R.id.tv_default);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Implemented by the owning screen. Neither call changes the adapter's data itself.
     */
    public interface AddressManagementListener {
        void deleteAddress(String aid, int isDefault);

        void modifyIsDefault(int position);
    }
}
