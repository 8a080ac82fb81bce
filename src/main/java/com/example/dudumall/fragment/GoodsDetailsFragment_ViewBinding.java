/*
 * Binds the fragment's mWebView to the required H5WebView with id h5_web when constructed.
 * unbind() nulls that field and the stored target, so a second unbind() throws
 * IllegalStateException.
 */
package com.example.dudumall.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.dudumall.R;
import com.example.dudumall.views.H5WebView;

/**
 * Looks up mWebView for a GoodsDetailsFragment; unbind clears it.
 */
public class GoodsDetailsFragment_ViewBinding<T extends GoodsDetailsFragment> implements Unbinder {
  protected T target;

  public GoodsDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebView = finder.findRequiredViewAsType(source, R.id.h5_web, "field 'mWebView'", H5WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
