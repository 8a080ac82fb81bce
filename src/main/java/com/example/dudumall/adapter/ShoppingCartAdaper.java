/*
 * Keeps a checks array that runs parallel to list and has the same indexes. setData rebuilds it, a
 * check box tap flips one entry, and report then sends the checked positions and their total to
 * the listener. Quantity changes are not applied here: - and + only ask the listener for the new
 * number. A row changes only when setData runs again, which also resets every check to allChecked.
 */
package com.example.dudumall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.bean.ShoppingCart;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Cart rows: check box, name, colour, price and number, with - / + in buy mode. Whenever the checks
 * change (setData too) it reports the checked positions, then whether all are checked and the total
 * of the checked rows (price × number).
 */
public class ShoppingCartAdaper extends RecyclerView.Adapter<ShoppingCartAdaper.ViewHolder> {
    private Context context;
    private ShoppingCartAdaperListener listener;
    private List<ShoppingCart.ListBean> list = new ArrayList<>();
    /**
     * One flag per row, at the same index as list. Its length must stay equal to list.size(),
     * which setData keeps true.
     */
    private boolean[] checks = new boolean[0];
    /**
     * Starts in buy mode, so - and + are shown until setEditorOrBuy(false).
     */
    private boolean isBuy = true;

    public ShoppingCartAdaper(Context context, ShoppingCartAdaperListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<ShoppingCart.ListBean> list, boolean allChecked) {
        this.list = list;
        // Rebuilt at the new list's size, so earlier checks are dropped rather than carried over.
        // list must be non-null.
        checks = new boolean[list.size()];
        for (int i = 0; i < checks.length; i++) {
            checks[i] = allChecked;
        }
        notifyDataSetChanged();
        // Reports right after loading, e.g. allChecked true with 3 rows gives positions [0, 1, 2]
        // and all selected.
        report();
    }

    /** true: buy mode, the rows show - / +; false: edit mode, they do not. */
    public void setEditorOrBuy(boolean isBuy) {
        this.isBuy = isBuy;
        notifyDataSetChanged();
    }

    /**
     * Collects the checked positions and adds up price × number in BigDecimal, so sums like 19.9 ×
     * 2 + 0.1 × 3 come out exactly 40.1. Positions always go out before the all-selected flag and
     * total.
     */
    private void report() {
        List<Integer> positions = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < checks.length; i++) {
            if (checks[i]) {
                positions.add(i);
                ShoppingCart.ListBean.MapBean map = list.get(i).getMap();
                total = total.add(BigDecimal.valueOf(map.getPrice()).multiply(BigDecimal.valueOf(map.getGoodsNumber())));
            }
        }
        listener.getSelectPosition(positions);
        // All-selected needs at least one row and every row checked, so an empty cart reports
        // false with a total of 0.0.
        listener.setAllImageSelect(positions.size() != 0 && positions.size() == list.size(), total.doubleValue());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopping_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ShoppingCart.ListBean.MapBean map = list.get(position).getMap();
        holder.tvName.setText(map.getGoodsName());
        holder.tvColor.setText(map.getColor());
        holder.tvPrice.setText("¥" + map.getPrice());
        holder.tvNumber.setText(String.valueOf(map.getGoodsNumber()));
        // setChecked does not fire an OnClickListener, so rebinding a row never triggers report.
        holder.cbSelect.setChecked(checks[position]);
        holder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked is the new
                // state. The index is read at tap time so it follows the row's current position.
                checks[holder.getAdapterPosition()] = holder.cbSelect.isChecked();
                report();
            }
        });
        // In edit mode, - and + are hidden and take no taps.
        holder.tvMinus.setVisibility(isBuy ? View.VISIBLE : View.GONE);
        holder.tvAdd.setVisibility(isBuy ? View.VISIBLE : View.GONE);
        holder.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Never asks for fewer than 1: at 2 it requests "1", and at 1 a tap does nothing.
                if (map.getGoodsNumber() > 1) {
                    listener.editorShoppingCart(holder.getAdapterPosition(), map.getCartId(), String.valueOf(map.getGoodsNumber() - 1));
                }
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is applied here. The new number is sent as a String, e.g. 3
                // becomes "4".
                listener.editorShoppingCart(holder.getAdapterPosition(), map.getCartId(), String.valueOf(map.getGoodsNumber() + 1));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbSelect;
        TextView tvName;
        TextView tvColor;
        TextView tvPrice;
        TextView tvNumber;
        TextView tvMinus;
        TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            cbSelect = (CheckBox) itemView.findViewById(R.id.cb_select);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvColor = (TextView) itemView.findViewById(R.id.tv_color);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvMinus = (TextView) itemView.findViewById(R.id.tv_minus);
            tvAdd = (TextView) itemView.findViewById(R.id.tv_add);
        }
    }

    /**
     * Implemented by the cart screen, which has to call setData again to show quantity changes.
     */
    public interface ShoppingCartAdaperListener {
        void setAllImageSelect(boolean isAllSelect, double total);

        void getSelectPosition(List<Integer> positions);

        void editorShoppingCart(int position, String cartId, String goodsNumber);
    }
}
