package com.example.dudumall.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a SearchGoodsActivity_ViewBinding for the target; the returned Unbinder clears it.
 */
public final class SearchGoodsActivity_ViewBinder implements ViewBinder<SearchGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchGoodsActivity target, Object source) {
    return new SearchGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
