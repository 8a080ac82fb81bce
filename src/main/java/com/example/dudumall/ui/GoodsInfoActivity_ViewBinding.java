/*
 * Binds GoodsInfoActivity's views and clicks for ButterKnife. The constructor looks up each
 * required view by id in source and stores it in the activity's field. For each of the seven
 * clickable ids it also keeps the view and sets a debouncing listener that forwards to
 * onViewClicked. unbind reverses this: it clears every bound field, removes those seven listeners
 * and drops the target, so a second unbind throws. A required lookup fails when an id is missing
 * from the layout, so the layout and field ids must match.
 */
package com.example.dudumall.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.dudumall.R;
import com.example.dudumall.utils.VerticalSlide;

public class GoodsInfoActivity_ViewBinding<T extends GoodsInfoActivity> implements Unbinder {
  /**
   * target becomes null once unbind has run, and that null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivShopCarView;

  private View ivShareView;

  private View llIsCollectView;

  private View tvAddShopCarView;

  private View tvBuyView;

  private View llKeFuView;

  public GoodsInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each clickable id: it is found, cast into the field, stored, then given
    // its listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = finder.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call, with no view kept here.
    target.first = finder.findRequiredViewAsType(source, R.id.first, "field 'first'", FrameLayout.class);
    target.second = finder.findRequiredViewAsType(source, R.id.second, "field 'second'", FrameLayout.class);
    target.verticalSlide = finder.findRequiredViewAsType(source, R.id.dragLayout, "field 'verticalSlide'", VerticalSlide.class);
    target.ivIsCollect = finder.findRequiredViewAsType(source, R.id.iv_is_collect, "field 'ivIsCollect'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_is_collect, "field 'llIsCollect' and method 'onViewClicked'");
    target.llIsCollect = finder.castView(view, R.id.ll_is_collect, "field 'llIsCollect'", LinearLayout.class);
    llIsCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onViewClicked'");
    target.tvAddShopCar = finder.castView(view, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
    tvAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vIsHavaGoods is declared as a plain View, so it needs no cast type.
    target.vIsHavaGoods = finder.findRequiredView(source, R.id.v_is_hava_goods, "field 'vIsHavaGoods'");
    view = finder.findRequiredView(source, R.id.ll_kefu, "field 'llKeFu' and method 'onViewClicked'");
    target.llKeFu = finder.castView(view, R.id.ll_kefu, "field 'llKeFu'", LinearLayout.class);
    llKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivShopCar = null;
    target.ivShare = null;
    target.first = null;
    target.second = null;
    target.verticalSlide = null;
    target.ivIsCollect = null;
    target.llIsCollect = null;
    target.tvAddShopCar = null;
    target.tvBuy = null;
    target.vIsHavaGoods = null;
    target.llKeFu = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llIsCollectView.setOnClickListener(null);
    llIsCollectView = null;
    tvAddShopCarView.setOnClickListener(null);
    tvAddShopCarView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llKeFuView.setOnClickListener(null);
    llKeFuView = null;

    this.target = null;
  }
}
