package com.example.dudumall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that shows the goods' HTML parts.
 */
public class H5WebView extends WebView {

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
