/*
 * Binds AddressManagementActivity's three view fields and routes clicks on the back button and the
 * add-address row to onViewClicked. The constructor finds each view by id in the source and casts
 * it to the field's type. It keeps the two clickable views so unbind can remove their listeners.
 * unbind clears the fields, the listeners and the target, and it works once; a second call throws.
 */
package com.example.dudumall.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.dudumall.R;

public class AddressManagementActivity_ViewBinding<T extends AddressManagementActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View rlAddAddressView;

  public AddressManagementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener forwards the click through doClick and drops taps
    // that come too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvAddressManagement = finder.findRequiredViewAsType(source, R.id.rlv_address_management, "field 'rlvAddressManagement'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.rl_add_address, "field 'rlAddAddress' and method 'onViewClicked'");
    target.rlAddAddress = finder.castView(view, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
    rlAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rlvAddressManagement = null;
    target.rlAddAddress = null;

    // Removing the listeners stops the views from holding the activity, which the anonymous
    // listeners reach through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAddAddressView.setOnClickListener(null);
    rlAddAddressView = null;

    this.target = null;
  }
}
