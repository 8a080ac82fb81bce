/*
 * Binds MyInvitePartnerActivity's views by id into its fields and routes clicks on the back and
 * invitation views to onViewClicked. The clicks pass through debouncing listeners that suppress
 * rapid repeat clicks. The constructor does all the lookups, and unbind reverses them by nulling
 * the fields and detaching both listeners. unbind may run only once, since a second call finds
 * target null and throws.
 */
package com.example.dudumall.ui.mypartenr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.dudumall.R;

public class MyInvitePartnerActivity_ViewBinding<T extends MyInvitePartnerActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on it; invitationView below is kept for the
     * same reason.
     */
    private View backIvView;

    private View invitationView;

    public MyInvitePartnerActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method if the layout has
        // no back_iv, and castView then checks that the view is an ImageView.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = finder.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The QR image and the code text have no click handler, so each is looked up and cast in a
        // single call.
        target.mCode = finder.findRequiredViewAsType(source, R.id.code, "field 'mCode'", ImageView.class);
        target.mCodenumber = finder.findRequiredViewAsType(source, R.id.codenumber, "field 'mCodenumber'", TextView.class);
        view = finder.findRequiredView(source, R.id.invitation, "field 'mInvitation' and method 'onViewClicked'");
        target.mInvitation = finder.castView(view, R.id.invitation, "field 'mInvitation'", TextView.class);
        invitationView = view;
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
        // Guards against a second unbind, after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackIv = null;
        target.mCode = null;
        target.mCodenumber = null;
        target.mInvitation = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
        invitationView.setOnClickListener(null);
        invitationView = null;

        this.target = null;
    }
}
