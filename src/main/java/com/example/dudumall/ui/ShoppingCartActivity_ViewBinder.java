package com.example.dudumall.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a ShoppingCartActivity_ViewBinding for the target; the returned Unbinder clears it.
 */
public final class ShoppingCartActivity_ViewBinder implements ViewBinder<ShoppingCartActivity> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCartActivity target, Object source) {
    return new ShoppingCartActivity_ViewBinding<>(target, finder, source);
  }
}
