/*
 * Gives ButterKnife a factory for ContactCustomerActivity bindings: bind returns a new
 * ContactCustomerActivity_ViewBinding for the target and source, and that class does all the
 * lookups and listener wiring.
 */
package com.example.dudumall.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactCustomerActivity_ViewBinder implements ViewBinder<ContactCustomerActivity> {
  @Override
  public Unbinder bind(Finder finder, ContactCustomerActivity target, Object source) {
    return new ContactCustomerActivity_ViewBinding<>(target, finder, source);
  }
}
