package com.example.dudumall.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a MyMoneyDetailActivity_ViewBinding for the target; the returned Unbinder clears it.
 */
public final class MyMoneyDetailActivity_ViewBinder implements ViewBinder<MyMoneyDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MyMoneyDetailActivity target, Object source) {
    return new MyMoneyDetailActivity_ViewBinding<>(target, finder, source);
  }
}
