package com.example.dudumall.ui.mypartenr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a MyInvitePartnerActivity_ViewBinding for the target; the returned Unbinder clears it.
 */
public final class MyInvitePartnerActivity_ViewBinder implements ViewBinder<MyInvitePartnerActivity> {
  @Override
  public Unbinder bind(Finder finder, MyInvitePartnerActivity target, Object source) {
    return new MyInvitePartnerActivity_ViewBinding<>(target, finder, source);
  }
}
