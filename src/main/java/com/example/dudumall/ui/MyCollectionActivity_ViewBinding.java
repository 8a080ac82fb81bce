/*
 * Binds MyCollectionActivity's back button, select-all checkbox, collection list and empty-record
 * layout to its fields. It routes clicks on those two controls and on the delete text to the
 * activity's single onViewClicked(View), which tells them apart by the view passed in. unbind()
 * undoes this and may run only once per binder.
 */
package com.example.dudumall.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.dudumall.R;

/**
 * 我的收藏
 */
public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind() can detach their listeners after the target's
   * fields are cleared.
   */
  private View ivBackView;

  private View ivSelectAllView;

  private View tvDeleteView;

  public MyCollectionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener passes the clicked view to doClick, so the handler receives the
    // actual view and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", CheckBox.class);
    ivSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlvMyCollection = finder.findRequiredViewAsType(source, R.id.rlv_my_collection, "field 'rlvMyCollection'", RecyclerView.class);
    target.llNullRecord = finder.findRequiredViewAsType(source, R.id.ll_null_record, "field 'llNullRecord'", LinearLayout.class);
    // The delete text gets a click listener only and no field, so unbind() has no target field to
    // clear for it, only tvDeleteView.
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivSelectAll = null;
    target.rlvMyCollection = null;
    target.llNullRecord = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;

    this.target = null;
  }
}
