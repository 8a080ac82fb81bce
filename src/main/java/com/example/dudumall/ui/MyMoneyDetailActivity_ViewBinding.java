/*
 * Binds MyMoneyDetailActivity's back icon and four detail text views to its fields, and sends back
 * clicks to its no-argument onViewClicked(). unbind() clears those fields, detaches the listener
 * and may run only once.
 */
package com.example.dudumall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.dudumall.R;

public class MyMoneyDetailActivity_ViewBinding<T extends MyMoneyDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener even after target.mBack is nulled.
   */
  private View backView;

  public MyMoneyDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when R.id.back is absent from the layout. The description string
    // names the field and method for that failure.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mType = finder.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mGomoney = finder.findRequiredViewAsType(source, R.id.gomoney, "field 'mGomoney'", TextView.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mNowmoney = finder.findRequiredViewAsType(source, R.id.nowmoney, "field 'mNowmoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so a repeated call is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mType = null;
    target.mGomoney = null;
    target.mTime = null;
    target.mNowmoney = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
