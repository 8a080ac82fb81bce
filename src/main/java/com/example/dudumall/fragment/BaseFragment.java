/*
 * Base for fragments whose screen is a ContentPage. onCreateView builds the page once and points
 * its loadData and createSuccessView hooks at the subclass's requestData and getSuccessView. On
 * later calls it detaches that same page from its old parent and returns it again. The fragment is
 * registered with the default EventBus each time its view is created and unregistered in
 * onDestroy, so subclass methods marked as subscribers can receive posted events.
 */
package com.example.dudumall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.example.dudumall.widget.ContentPage;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment extends Fragment{
    /**
     * Kept across view recreations, so the page and the content it loaded are reused instead of
     * being built again.
     */
    private ContentPage contentPage;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(getActivity() != null){
            if(contentPage == null){
                contentPage = new ContentPage(getActivity()) {
                    @Override
                    protected Object loadData() {
                        return requestData();
                    }

                    @Override
                    protected View createSuccessView() {
                        return getSuccessView();
                    }

                };
            }else if(contentPage != null){
                // A view can have only one parent, so the reused page is removed from the
                // container it was last attached to before it is returned.
                ViewParent parent = contentPage.getParent();
                if(parent instanceof ViewGroup){
                    ((ViewGroup) parent).removeView(contentPage);
                }
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentPage.setLayoutParams(params);
        }

        EventBus.getDefault().register(this);
        return contentPage;
    }

    protected abstract View getSuccessView();

    protected abstract Object requestData();
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
