/*
 * Binds MyPartnerTradeActivity's back button, header SuperTextView, RecyclerView and refresh
 * layout into its fields. Back-button clicks go to the no-argument onViewClicked through a
 * debouncing listener that ignores rapid repeats. unbind nulls those fields, detaches the one
 * listener it set and clears target, so a second call throws.
 */
package com.example.dudumall.ui.mypartenr;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allen.library.SuperTextView;
import com.example.dudumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPartnerTradeActivity_ViewBinding<T extends MyPartnerTradeActivity> implements Unbinder {
    protected T target;

    /**
     * The only view given a listener, kept so unbind can detach it.
     */
    private View backIvView;

    public MyPartnerTradeActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if back_iv is missing, and castView
        // then checks that it is an ImageView.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = finder.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not forwarded because the target method takes no arguments.
                target.onViewClicked();
            }
        });
        // These three views have no click binding, so each is found and cast in one call.
        target.mSuperTextView = finder.findRequiredViewAsType(source, R.id.superTextView, "field 'mSuperTextView'", SuperTextView.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackIv = null;
        target.mSuperTextView = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        backIvView.setOnClickListener(null);
        backIvView = null;

        this.target = null;
    }
}
