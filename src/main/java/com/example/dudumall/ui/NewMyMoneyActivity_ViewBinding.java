/*
 * Connects a NewMyMoneyActivity to its layout. The constructor looks up ten views by ID through
 * the Finder and stores them in the activity's fields. Six of those views also get a debouncing
 * click listener that passes the tapped view to the activity's onViewClicked. Those six are kept
 * in private fields as well, because unbind nulls the activity's fields first and still needs the
 * views to remove their listeners. The constructor needs the layout to exist already, and unbind
 * works only once: a second call throws.
 */
package com.example.dudumall.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.dudumall.R;

public class NewMyMoneyActivity_ViewBinding<T extends NewMyMoneyActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Private copies of the clickable views, written in the constructor and read only by unbind to
   * detach listeners after the activity's own fields are cleared.
   */
  private View backView;

  private View billingStatementView;

  private View bandCardLayoutView;

  private View amountMoneyView;

  private View confirmationMoneyView;

  private View clearView;

  public NewMyMoneyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes this description when the ID is not in the
    // layout, so a missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing base class drops further clicks until the main thread has handled the one in
    // hand, so a quick double tap reaches onViewClicked once; the activity tells the views apart
    // by the ID of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Billing_statement, "field 'mBillingStatement' and method 'onViewClicked'");
    target.mBillingStatement = finder.castView(view, R.id.Billing_statement, "field 'mBillingStatement'", TextView.class);
    billingStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.band_card_Layout, "field 'mBandCardLayout' and method 'onViewClicked'");
    target.mBandCardLayout = finder.castView(view, R.id.band_card_Layout, "field 'mBandCardLayout'", RelativeLayout.class);
    bandCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.amount_money, "field 'mAmountMoney' and method 'onViewClicked'");
    target.mAmountMoney = finder.castView(view, R.id.amount_money, "field 'mAmountMoney'", EditText.class);
    amountMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Confirmation_money, "field 'mConfirmationMoney' and method 'onViewClicked'");
    target.mConfirmationMoney = finder.castView(view, R.id.Confirmation_money, "field 'mConfirmationMoney'", TextView.class);
    confirmationMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = finder.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views only display data, so they get a typed lookup and no listener, and unbind
    // has nothing to detach for them.
    target.mBankCardName = finder.findRequiredViewAsType(source, R.id.bank_card_name, "field 'mBankCardName'", TextView.class);
    target.mBankCardTailnum = finder.findRequiredViewAsType(source, R.id.bank_card_tailnum, "field 'mBankCardTailnum'", TextView.class);
    target.mTip = finder.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mLayoutContent = finder.findRequiredViewAsType(source, R.id.layoutContent, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, before it can call
    // setOnClickListener on view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mBillingStatement = null;
    target.mBandCardLayout = null;
    target.mAmountMoney = null;
    target.mConfirmationMoney = null;
    target.mClear = null;
    target.mBankCardName = null;
    target.mBankCardTailnum = null;
    target.mTip = null;
    target.mLayoutContent = null;

    // Each listener is an anonymous class that captures target, so clearing it stops the views
    // from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    billingStatementView.setOnClickListener(null);
    billingStatementView = null;
    bandCardLayoutView.setOnClickListener(null);
    bandCardLayoutView = null;
    amountMoneyView.setOnClickListener(null);
    amountMoneyView = null;
    confirmationMoneyView.setOnClickListener(null);
    confirmationMoneyView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
