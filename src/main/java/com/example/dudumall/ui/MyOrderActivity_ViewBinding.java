/*
 * Binds MyOrderActivity's back icon, order list and empty-record layout to its fields, and sends
 * back clicks to its no-argument onViewClicked(). unbind() nulls the fields, detaches the listener
 * and refuses a second call.
 */
package com.example.dudumall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.dudumall.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 注释： 我的订单
 */
public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the click listener after target.ivBack is cleared.
   */
  private View ivBackView;

  public MyOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType both finds the view and checks that it is an XRecyclerView, failing
    // at bind time if either is wrong.
    target.rlvMyOrder = finder.findRequiredViewAsType(source, R.id.rlv_my_order, "field 'rlvMyOrder'", XRecyclerView.class);
    target.llNullRecord = finder.findRequiredViewAsType(source, R.id.ll_null_record, "field 'llNullRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binder can be unbound only once; after this target stays null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rlvMyOrder = null;
    target.llNullRecord = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
