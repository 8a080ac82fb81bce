/*
 * ButterKnife entry point for GoodsDetailsFragment: bind creates a
 * GoodsDetailsFragment_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.example.dudumall.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailsFragment_ViewBinder implements ViewBinder<GoodsDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailsFragment target, Object source) {
    return new GoodsDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
