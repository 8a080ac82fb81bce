package com.example.dudumall.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a AddressManagementActivity_ViewBinding for the target; the returned Unbinder clears it.
 */
public final class AddressManagementActivity_ViewBinder implements ViewBinder<AddressManagementActivity> {
  @Override
  public Unbinder bind(Finder finder, AddressManagementActivity target, Object source) {
    return new AddressManagementActivity_ViewBinding<>(target, finder, source);
  }
}
