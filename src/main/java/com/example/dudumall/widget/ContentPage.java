/*
 * Swaps a single full-size child among a loading view, an error view and a success view according
 * to mState. Construction shows the loading view, then calls the subclass's loadData on the same
 * thread and maps its result to a state. refreshPage lets a caller apply a result later. The
 * loading and error views are inflated once and reused, while createSuccessView rebuilds the
 * success view each time success is shown.
 */
package com.example.dudumall.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.example.dudumall.R;
import com.example.dudumall.constans.WorkerConstant;

public abstract class ContentPage extends LinearLayout {
    /**
     * Starts as loading, so the first showView call in the constructor puts the loading view in
     * place before any data is requested.
     */
    private int mState = WorkerConstant.STATE_LOADING;
    private View loadingView;//加载的试图
    private View successView;//成功的试图
    private View errorView;

    public ContentPage(Context context) {
        super(context);
        initContentPage();
    }

    /**
     * 初始化Content
     */
    private void initContentPage() {
        //展现的所有状态
        showView();//此时应该展现loadingView
        //请求并处理数据
        loadDataAndRefreshPage();

    }

    /**
     * 请求数据，并处理
     */
    private void loadDataAndRefreshPage() {
        Object data = loadData();
        //校验数据
        mState = checkData(data);

        showView();//用校验好的数据，对应的刷新界面
    }

    /**
     * 根据data返回的数据类型，确定相应的状态
     */
    private int checkData(Object data) {
        // A null result means error. The loading constant, compared by object identity with its
        // boxed value, keeps the loading view up. Any other object counts as success.
        if (data == null) {
            return WorkerConstant.STATE_ERROR;
        }else if (data == Integer.valueOf(WorkerConstant.STATE_LOADING)){
            return WorkerConstant.STATE_LOADING;
        }else {
            return WorkerConstant.STATE_SUCESS;
        }
    }

    /**
     * 根据data返回的数据，确定相应的状态
     */
    public void refreshPage(Object data) {
        // Unlike checkData, this treats any non-null object as success, including a boxed loading
        // constant.
        if (data == null) {
            mState = WorkerConstant.STATE_ERROR;
        } else {//data不为空
            mState = WorkerConstant.STATE_SUCESS;
        }
        showView();
    }

    /**
     * 根据当前的状态，把应该展现的试图展现到布局里
     */
    private void showView() {
        Log.i("mao", mState + "");
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Any other state leaves the current child unchanged.
        switch (mState) {
            case WorkerConstant.STATE_LOADING://显示loadingView
                if (loadingView == null) {
                    loadingView = View.inflate(getContext(), R.layout.activity_loading_view,null);
                }
                // Clearing first keeps exactly one child, so a state switch replaces the view
                // instead of stacking a second one.
                this.removeAllViews();
                this.addView(loadingView, layoutParams);
                break;
            case WorkerConstant.STATE_ERROR://显示errorView
                if (errorView == null) {
                    errorView = View.inflate(getContext(),R.layout.activity_fail_net, null);
                    ImageButton img_net_btn = (ImageButton) errorView.findViewById(R.id.img_net_btn);
                    // The retry listener is attached only when the error view is first inflated.
                    // It shows the loading view and then runs loadData again synchronously.
                    img_net_btn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mState = WorkerConstant.STATE_LOADING;
                            showView();//显示加载页面
                            loadDataAndRefreshPage();//加载数据并刷新界面
                        }
                    });
                }
                this.removeAllViews();
                this.addView(errorView, layoutParams);
                break;
            case WorkerConstant.STATE_SUCESS://显示successView
                this.removeAllViews();
                successView = createSuccessView();//必须要子类自己实现
                this.addView(successView, layoutParams);
                break;
        }

    }

    //抽象方法
    protected abstract Object loadData();
    protected abstract View createSuccessView();
}
