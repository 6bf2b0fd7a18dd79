/*
 * Shows and stores the app settings through AppContext's boolean store: the mobile-data download
 * flag NO_WIFI_DOWN (which VideoCacheActivity.canDownload also reads) and the push and jump
 * switches. Five rows share onClick, which either opens another screen or starts the update check.
 * A newer version opens a QYUpdateWindow, and its listeners call back into downloadUpdate or
 * install the APK. Those listener classes and the cache-size task read this activity's
 * package-private fields, so ButterKnife.bind in onCreate must have filled the views before any of
 * them runs.
 */
package com.meltavik.look.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppApi;
import com.meltavik.look.AppConstants;
import com.meltavik.look.AppContext;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.bean.VersionInfo;
import com.meltavik.look.download.FileDownloadManager;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.ToastUtil;
import com.meltavik.look.widget.SwitchButton;
import com.meltavik.look.widget.pop.QYUpdateWindow;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Settings: downloads without Wi-Fi (turned on only after a confirm), push and jump switches, the
 * cache size and clearing it, the quality and path pickers, and the update check with download and
 * install.
 */
public class SettingActivity extends BaseActivity {
    static final String KEY_PUSH = "sp_key_push";
    static final String KEY_JUMP = "sp_key_jump";
    /**
     * File name under AppConstants.DOWNLOAD_PATH; SettingUpdateConfirmListener and
     * SettingUpdateInstallListener spell the same name out, so a rename has to reach them too.
     */
    static final String APK_NAME = "video-install.apk";

    /**
     * Holds the activity itself; SettingUpdateConfirmListener passes it to the Wi-Fi check.
     */
    Context context;
    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper.
     */
    final Handler handler = new Handler();
    /**
     * Holds the most recent update window; SettingUpdateDismissListener reads this field when it
     * fires, so it always closes the latest window.
     */
    QYUpdateWindow updateWindow;
    TextView mCacheSize;
    SwitchButton mSwitch;
    CompoundButton mPushSwitch;
    CompoundButton mJumpSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = this;
        // Must come before the lines below, which use the switch and text fields that the binding
        // assigns.
        ButterKnife.bind(this);
        // The stored flag defaults to false, so downloads over mobile data start out blocked.
        mSwitch.setChecked(AppContext.getBoolean("NO_WIFI_DOWN", false));
        mSwitch.setAutoCheck(mSwitch.isChecked());
        // Push defaults to on and jump to off. CompoundButton.setChecked notifies the listeners
        // set during bind whenever the state changes, so restoring push to true writes the same
        // value back.
        mPushSwitch.setChecked(AppContext.getBoolean(KEY_PUSH, true));
        mJumpSwitch.setChecked(AppContext.getBoolean(KEY_JUMP, false));
        findViewById(R.id.rl_clear_cache).setOnClickListener(new SettingClearCacheClickListener(this));
        // Runs at every create, so the size shown is read fresh each time the screen opens.
        refreshCacheSize();
    }

    void onBack(View view) {
        finish();
    }

    void onClick(View view) {
        // Rows are told apart by view ID; an ID not listed here does nothing.
        switch (view.getId()) {
            case R.id.rl_quality:
                startActivity(new Intent(this, QltActivity.class));
                break;
            case R.id.rl_path:
                startActivity(new Intent(this, PathSelectActivity.class));
                break;
            case R.id.rl_history:
                startActivity(new Intent(this, VideoHistoryActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(this, WebActivity.class).putExtra("url", "http://app.example:82/userback/needPagel.html"));
                break;
            case R.id.rl_update:
                // The loading indicator goes up first. The config is fetched on the IO scheduler,
                // and SettingUpdateObserver receives it on the main thread.
                showLoading(getString(R.string.setting_checking));
                ApiFactory.create(AppApi.class).fetchConfig(0).subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread()).subscribe(new SettingUpdateObserver(this));
                break;
        }
    }

    /** The Wi-Fi switch: turning it off is stored at once, turning it on asks first. */
    void onChanged(boolean isChecked) {
        // Turning the switch off needs no confirmation, so VideoCacheActivity.canDownload blocks
        // mobile data again at once.
        if (!isChecked) {
            AppContext.putBoolean("NO_WIFI_DOWN", false);
            mSwitch.setAutoCheck(false);
        } else if (!mSwitch.isChecked()) {
            // Reuses a network prompt layout: its wifi_text view becomes confirm and its set_text
            // view becomes cancel. Nothing is written to the store in this branch.
            View view = LayoutInflater.from(this).inflate(R.layout.net_toast_layout, null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
            ((TextView) view.findViewById(R.id.net_toast_text)).setText(R.string.setting_no_wifi_tip);
            TextView confirm = (TextView) view.findViewById(R.id.wifi_text);
            confirm.setText(R.string.btn_confirm);
            confirm.setOnClickListener(new SettingWifiConfirmListener(this, dialog));
            TextView cancel = (TextView) view.findViewById(R.id.set_text);
            cancel.setText(R.string.btn_cancel);
            cancel.setOnClickListener(new SettingDismissClickListener(this, dialog));
            dialog.show();
        }
    }

    void onPushSwitch(boolean isChecked) {
        AppContext.putBoolean(KEY_PUSH, isChecked);
    }

    void onJumpSwitch(boolean isChecked) {
        AppContext.putBoolean(KEY_JUMP, isChecked);
    }

    void refreshCacheSize() {
        // Runs CacheSizeReadTask on AsyncTask's shared thread pool instead of the UI thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new CacheSizeReadTask(this));
    }

    void showUpdateDialog(VersionInfo info) {
        // A null result or a server version that is not newer counts as up to date. For example,
        // server 12 against installed 12 shows the toast, while 13 opens the window.
        if (info == null || info.getVersionCode() <= ApkInstaller.getVersionCode(this)) {
            ToastUtil.show(getString(R.string.setting_latest));
        } else {
            showUpdateWindow(info, false);
        }
    }

    void showUpdateWindow(VersionInfo info, boolean installReady) {
        // A new window is built on each call and replaces the field, so the dismiss listener
        // reaches this one.
        updateWindow = new QYUpdateWindow(this);
        // showUpdateDialog always passes false here, so confirming downloads first.
        updateWindow.setConfirmListener(new SettingUpdateConfirmListener(this, installReady, info));
        updateWindow.setDismissListener(new SettingUpdateDismissListener(this));
        updateWindow.setInstallListener(new SettingUpdateInstallListener(this));
        // mCacheSize only serves as the parent view; with Gravity.CENTER and zero offsets the
        // window is centred whatever view is used.
        updateWindow.showAtLocation(mCacheSize, Gravity.CENTER, 0, 0);
    }

    /** Downloads the APK afresh to the update path; install opens the installer when it is done. */
    void downloadUpdate(VersionInfo info, boolean install) {
        // The returned boolean is ignored, so a file that is not there causes no error.
        new File(AppConstants.DOWNLOAD_PATH + APK_NAME).delete();
        // US symbols keep a dot in the "0.0" pattern on every device locale, so a value prints as
        // 12.5 and never 12,5.
        FileDownloadManager.getInstance().download(this, info.getDownloadUrl(), AppConstants.DOWNLOAD_PATH, APK_NAME, false, null,
                getString(R.string.app_name), new ApkDownloadListener(this, new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US)), install, info));
    }
}
