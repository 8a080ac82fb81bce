package com.example.dudumall.ui.mypartenr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a MyPartenrHomeActivity_ViewBinding for the target; the returned Unbinder clears it.
 */
public final class MyPartenrHomeActivity_ViewBinder implements ViewBinder<MyPartenrHomeActivity> {
  @Override
  public Unbinder bind(Finder finder, MyPartenrHomeActivity target, Object source) {
    return new MyPartenrHomeActivity_ViewBinding<>(target, finder, source);
  }
}
