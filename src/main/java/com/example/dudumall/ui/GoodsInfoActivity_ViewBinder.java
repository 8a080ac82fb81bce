package com.example.dudumall.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a GoodsInfoActivity_ViewBinding for the target; the returned Unbinder clears it.
 */
public final class GoodsInfoActivity_ViewBinder implements ViewBinder<GoodsInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsInfoActivity target, Object source) {
    return new GoodsInfoActivity_ViewBinding<>(target, finder, source);
  }
}
