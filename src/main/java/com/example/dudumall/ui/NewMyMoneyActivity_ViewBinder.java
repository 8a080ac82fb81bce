package com.example.dudumall.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a NewMyMoneyActivity_ViewBinding for the target; the returned Unbinder clears it.
 */
public final class NewMyMoneyActivity_ViewBinder implements ViewBinder<NewMyMoneyActivity> {
  @Override
  public Unbinder bind(Finder finder, NewMyMoneyActivity target, Object source) {
    return new NewMyMoneyActivity_ViewBinding<>(target, finder, source);
  }
}
