/*
 * Binds MyPartenrHomeActivity's back button, invite button, RecyclerView and refresh layout into
 * its fields. Clicks on both buttons go to onViewClicked through debouncing listeners that ignore
 * rapid repeat clicks. unbind nulls the four fields, detaches both listeners and clears target, so
 * calling it twice throws.
 */
package com.example.dudumall.ui.mypartenr;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.dudumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPartenrHomeActivity_ViewBinding<T extends MyPartenrHomeActivity> implements Unbinder {
    protected T target;

    private View backIvView;

    /**
     * Kept alongside backIvView so unbind can detach the listener set on the invite button.
     */
    private View invitePartnerView;

    public MyPartenrHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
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
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.invite_partner, "field 'mInvitePartner' and method 'onViewClicked'");
        target.mInvitePartner = finder.castView(view, R.id.invite_partner, "field 'mInvitePartner'", TextView.class);
        invitePartnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the refresh layout have no click binding, so each is found and cast in one
        // call.
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackIv = null;
        target.mInvitePartner = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
        invitePartnerView.setOnClickListener(null);
        invitePartnerView = null;

        this.target = null;
    }
}
