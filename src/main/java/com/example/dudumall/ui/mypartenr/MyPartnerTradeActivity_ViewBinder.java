package com.example.dudumall.ui.mypartenr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a MyPartnerTradeActivity_ViewBinding for the target; the returned Unbinder clears it.
 */
public final class MyPartnerTradeActivity_ViewBinder implements ViewBinder<MyPartnerTradeActivity> {
  @Override
  public Unbinder bind(Finder finder, MyPartnerTradeActivity target, Object source) {
    return new MyPartnerTradeActivity_ViewBinding<>(target, finder, source);
  }
}
