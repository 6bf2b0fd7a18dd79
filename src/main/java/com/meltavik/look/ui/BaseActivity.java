/*
 * Gives every screen that extends it a single ProgressDialog, created lazily. showLoading builds
 * it on first use, so outside taps don't cancel it, and afterwards only swaps the message. Before
 * that first call, isLoadingShowing returns false and dismissLoading does nothing.
 */
package com.meltavik.look.ui;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: a loading dialog with a message.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
