package com.example.dudumall.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a NewMySettingActivity_ViewBinding for the target; the returned Unbinder clears it.
 */
public final class NewMySettingActivity_ViewBinder implements ViewBinder<NewMySettingActivity> {
  @Override
  public Unbinder bind(Finder finder, NewMySettingActivity target, Object source) {
    return new NewMySettingActivity_ViewBinding<>(target, finder, source);
  }
}
