/*
 * Binds the nine view fields of ContactCustomerActivity and attaches click listeners to the back,
 * call, select-problem and save views. Each field is found by id in the source and cast to its
 * declared type. The views that get a listener are also kept here so unbind can detach them.
 * unbind nulls the fields, the listeners and finally the target, and any later call throws
 * IllegalStateException.
 */
package com.example.dudumall.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.dudumall.R;

public class ContactCustomerActivity_ViewBinding<T extends ContactCustomerActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvCallPhoneView;

  private View ivSelectProblemView;

  private View tvSaveView;

  public ContactCustomerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description strings are used only in ButterKnife's error text when a required view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only assigned, so nothing extra is kept for them in
    // unbind.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = finder.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    tvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAdvice = finder.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", EditText.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvProblem = finder.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_select_problem, "field 'ivSelectProblem' and method 'onViewClicked'");
    target.ivSelectProblem = finder.castView(view, R.id.iv_select_problem, "field 'ivSelectProblem'", ImageView.class);
    ivSelectProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_save is bound to both onViewClicked overloads, which is why its description names the
    // method twice.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave', method 'onViewClicked', and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Order matters here: the View overload first shows any validation toast, then the
        // no-argument overload checks the same fields again and sends the request only if they
        // pass. A failed tap therefore gives a single toast and no request.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCallPhone = null;
    target.etPhone = null;
    target.etAdvice = null;
    target.tvType = null;
    target.tvProblem = null;
    target.ivSelectProblem = null;
    target.tvSave = null;

    // Detaching every listener lets the four views drop their reference to the activity, which
    // each anonymous listener holds through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
    ivSelectProblemView.setOnClickListener(null);
    ivSelectProblemView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
