/*
 * Attaches a NewMySettingActivity to its layout. The constructor finds seven views by ID and
 * writes them into the activity's fields. It gives six of them a debouncing click listener that
 * calls the activity's onViewClicked with the tapped view. Those six views are also held here, so
 * unbind can remove the listeners after it has nulled the activity's fields. unbind works once;
 * calling it again throws.
 */
package com.example.dudumall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.dudumall.R;

public class NewMySettingActivity_ViewBinding<T extends NewMySettingActivity> implements Unbinder {
  /**
   * Activity being bound; set to null at the end of unbind, which the check at the top of unbind
   * relies on.
   */
  protected T target;

  /**
   * One private field per clickable view, filled in the constructor and read only by unbind.
   */
  private View tradingPasswordLayoutView;

  private View modifyLoginPasswordLayoutView;

  private View rlAddressView;

  private View clearCacheLayoutView;

  private View exitLoginView;

  private View backView;

  public NewMySettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method and appears in the exception
    // findRequiredView throws when the ID is missing; castView likewise fails with a message when
    // the view is not a RelativeLayout.
    view = finder.findRequiredView(source, R.id.Trading_Password_Layout, "field 'mTradingPasswordLayout' and method 'onViewClicked'");
    target.mTradingPasswordLayout = finder.castView(view, R.id.Trading_Password_Layout, "field 'mTradingPasswordLayout'", RelativeLayout.class);
    tradingPasswordLayoutView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by getId();
    // the debouncing base class ignores a repeat tap until the main thread has finished handling
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Modify_Login_Password_Layout, "field 'mModifyLoginPasswordLayout' and method 'onViewClicked'");
    target.mModifyLoginPasswordLayout = finder.castView(view, R.id.Modify_Login_Password_Layout, "field 'mModifyLoginPasswordLayout'", RelativeLayout.class);
    modifyLoginPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Clear_Cache_Layout, "field 'mClearCacheLayout' and method 'onViewClicked'");
    target.mClearCacheLayout = finder.castView(view, R.id.Clear_Cache_Layout, "field 'mClearCacheLayout'", RelativeLayout.class);
    clearCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Exit_login, "field 'mExitLogin' and method 'onViewClicked'");
    target.mExitLogin = finder.castView(view, R.id.Exit_login, "field 'mExitLogin'", TextView.class);
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mShowCache only displays text, so it gets a typed lookup and no listener; the activity
    // writes the cache size into it after binding.
    target.mShowCache = finder.findRequiredViewAsType(source, R.id.show_Cache, "field 'mShowCache'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After one unbind target is null, so a second call throws here instead of touching view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTradingPasswordLayout = null;
    target.mModifyLoginPasswordLayout = null;
    target.rlAddress = null;
    target.mClearCacheLayout = null;
    target.mExitLogin = null;
    target.mBack = null;
    target.mShowCache = null;

    // The listeners are anonymous classes that capture target; setting them to null breaks that
    // link, so the views stop referencing the activity.
    tradingPasswordLayoutView.setOnClickListener(null);
    tradingPasswordLayoutView = null;
    modifyLoginPasswordLayoutView.setOnClickListener(null);
    modifyLoginPasswordLayoutView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    clearCacheLayoutView.setOnClickListener(null);
    clearCacheLayoutView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
