/*
 * Connects ShoppingCartActivity's annotated fields to views found by id in the source. It routes
 * clicks on the back, edit, select-all and buy views to the activity's onViewClicked. The four
 * clickable views are held in fields of their own so that unbind can remove their listeners.
 * unbind also nulls all nine bound fields and the target, and a repeated call throws
 * IllegalStateException. Views that only display data, such as the total and the empty-cart
 * layout, are looked up without a click listener.
 */
package com.example.dudumall.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.dudumall.R;

public class ShoppingCartActivity_ViewBinding<T extends ShoppingCartActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind is detected.
   */
  protected T target;

  private View ivBackView;

  private View tvBianjiView;

  private View cbAllSelectView;

  private View tvBuyNowView;

  public ShoppingCartActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source or the view has the wrong
    // type, so the layout must hold every one of these ids.
    target.rlvShoppingCart = finder.findRequiredViewAsType(source, R.id.rlv_shopping_cart, "field 'rlvShoppingCart'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Ignores a click that arrives before the main thread has run again after the previous one, so
    // a quick double tap on back or buy runs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onViewClicked'");
    target.tvBianji = finder.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    tvBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
    // Bound as a CheckBox, but its click still goes to onViewClicked, which sets the checked or
    // unchecked background itself.
    target.cbAllSelect = finder.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllSelect = finder.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.llHeji = finder.findRequiredViewAsType(source, R.id.ll_heji, "field 'llHeji'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNullShoppingCart = finder.findRequiredViewAsType(source, R.id.ll_null_shopping_cart, "field 'llNullShoppingCart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvShoppingCart = null;
    target.ivBack = null;
    target.tvBianji = null;
    target.cbAllSelect = null;
    target.tvAllSelect = null;
    target.tvTotalMoney = null;
    target.llHeji = null;
    target.tvBuyNow = null;
    target.llNullShoppingCart = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBianjiView.setOnClickListener(null);
    tvBianjiView = null;
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;

    this.target = null;
  }
}
