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
  protected T target;

  private View view2131296402;

  private View view2131296285;

  private View view2131296404;

  private View view2131296396;

  private View view2131296293;

  private View view2131296467;

  public NewMyMoneyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Billing_statement, "field 'mBillingStatement' and method 'onViewClicked'");
    target.mBillingStatement = finder.castView(view, R.id.Billing_statement, "field 'mBillingStatement'", TextView.class);
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.band_card_Layout, "field 'mBandCardLayout' and method 'onViewClicked'");
    target.mBandCardLayout = finder.castView(view, R.id.band_card_Layout, "field 'mBandCardLayout'", RelativeLayout.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.amount_money, "field 'mAmountMoney' and method 'onViewClicked'");
    target.mAmountMoney = finder.castView(view, R.id.amount_money, "field 'mAmountMoney'", EditText.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Confirmation_money, "field 'mConfirmationMoney' and method 'onViewClicked'");
    target.mConfirmationMoney = finder.castView(view, R.id.Confirmation_money, "field 'mConfirmationMoney'", TextView.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = finder.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankCardName = finder.findRequiredViewAsType(source, R.id.bank_card_name, "field 'mBankCardName'", TextView.class);
    target.mBankCardTailnum = finder.findRequiredViewAsType(source, R.id.bank_card_tailnum, "field 'mBankCardTailnum'", TextView.class);
    target.mTip = finder.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mLayoutContent = finder.findRequiredViewAsType(source, R.id.layoutContent, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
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

    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;

    this.target = null;
  }
}
