package com.meltavik.look.web;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view, on the X5 web core.
 */
public class QYWebView extends WebView {
    public QYWebView(Context context) {
        super(context);
    }
}
