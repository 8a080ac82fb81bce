/*
 * Connects SearchGoodsActivity's annotated fields to views found by id in the source. It routes
 * clicks on the clear, cancel and delete-history views to the activity's onViewClicked. The three
 * clickable views are also kept in fields of their own so that unbind can detach their listeners.
 * unbind then nulls every bound field and the target; a second call throws IllegalStateException.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchGoodsActivity_ViewBinding<T extends SearchGoodsActivity> implements Unbinder {
  /**
   * Null after unbind, and unbind checks it to detect a repeated call.
   */
  protected T target;

  private View searchCancleView;

  private View cancleView;

  private View deleteHistoryView;

  public SearchGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source or the view is not an EditText; the quoted string
    // describes the field in that error.
    target.mSearchText = finder.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", EditText.class);
    view = finder.findRequiredView(source, R.id.search_cancle, "field 'searchCancle' and method 'onViewClicked'");
    target.searchCancle = finder.castView(view, R.id.search_cancle, "field 'searchCancle'", ImageView.class);
    searchCancleView = view;
    // Ignores a click that arrives before the main thread has run again after the previous one, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_history, "field 'deleteHistory' and method 'onViewClicked'");
    target.deleteHistory = finder.castView(view, R.id.delete_history, "field 'deleteHistory'", ImageView.class);
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlowlayout = finder.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchText = null;
    target.searchCancle = null;
    target.cancle = null;
    target.deleteHistory = null;
    target.mFlowlayout = null;

    // Listeners are cleared before the view references are dropped, so the views no longer reach
    // the activity through them.
    searchCancleView.setOnClickListener(null);
    searchCancleView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;

    this.target = null;
  }
}
