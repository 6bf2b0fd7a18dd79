package com.meltavik.look.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.meltavik.look.R;
import com.meltavik.look.web.QYWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import butterknife.ButterKnife;

/**
 * A web page in the X5 web view, with back and close controls; page video plays full screen in a
 * dialog.
 */
public class WebActivity extends BaseActivity {
    FrameLayout mWebLayout;
    QYWebView mWebView;

    /** Opens the page from any context; a true flag opens it in the web play page (H5 games). */
    public static void start(Context context, String url, boolean flag) {
        context.startActivity(new Intent(context, flag ? WebPlayActivity.class : WebActivity.class).putExtra("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        mWebView = new QYWebView(this);
        mWebLayout.addView(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeHost());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        back(null);
    }

    void back(View view) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    void finish(View view) {
        finish();
    }

    /** Shows the page's full-screen view in a dialog. */
    class WebChromeHost extends WebChromeClient {
        Dialog dialog;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            dialog = new Dialog(WebActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(view);
            dialog.setOnDismissListener(new WebActivityDismissListener(this, callback));
            dialog.show();
        }

        @Override
        public void onHideCustomView() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
