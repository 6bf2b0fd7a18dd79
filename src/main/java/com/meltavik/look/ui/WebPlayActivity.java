/*
 * Reads the "url" extra and loads it into a QYWebView that is created in code and added to the
 * bound container, with JavaScript turned on. A custom chrome client moves the page's full-screen
 * view into a dialog and dismisses it on hide. The only control is a close button that finishes
 * the screen.
 */
package com.meltavik.look.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.meltavik.look.R;
import com.meltavik.look.web.QYWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import butterknife.ButterKnife;

/** A page that plays video in the X5 web view, with a close button; its full-screen view shows in a dialog. */
public class WebPlayActivity extends BaseActivity {
    FrameLayout mWebLayout;
    QYWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_play);
        // Binding has to run before addView, because mWebLayout is set by the binding.
        ButterKnife.bind(this);
        mWebView = new QYWebView(this);
        mWebLayout.addView(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebPlayChromeHost());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * This overload takes a View so it can serve as a click target; it just finishes the screen.
     */
    void finish(View view) {
        finish();
    }

    /** Shows the page's full-screen view in a dialog. */
    class WebPlayChromeHost extends WebChromeClient {
        /**
         * Null until the first full-screen show, then holds the latest dialog so onHideCustomView
         * can close it.
         */
        Dialog dialog;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            dialog = new Dialog(WebPlayActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(view);
            // The page's callback goes to the dismiss listener together with this host.
            dialog.setOnDismissListener(new WebPlayDismissListener(this, callback));
            dialog.show();
        }

        @Override
        public void onHideCustomView() {
            // The null check covers a hide that arrives before any show.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
